/*
 * An ORMLite table holding only a generated id; SimpleTable rows refer to it.
 */
package ru.jalmerix.shaderforminecraft.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;

/**
 * Экран
 */
public class Screen {
	/**
	 * Id экрана
	 */
	@DatabaseField(generatedId = true)
	private int Id;

	public Screen() {

	}
}
