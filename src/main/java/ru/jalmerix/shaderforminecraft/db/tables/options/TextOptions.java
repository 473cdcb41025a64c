/*
 * An ORMLite table whose only column is a generated integer id.
 */
package ru.jalmerix.shaderforminecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;

/**
 * Настройки текста
 */
public class TextOptions {
	/**
	 * Id настроек текста
	 */
	@DatabaseField(generatedId = true)
	private int Id;

	public TextOptions() {

	}

	public int getID() {
		return Id;
	}
}
