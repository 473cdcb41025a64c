/*
 * An ORMLite table with only a generated id and no accessors.
 */
package ru.jalmerix.shaderforminecraft.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;

/**
 * Навигация
 */
public class Navigation {
	/**
	 * Id навигации
	 */
	@DatabaseField(generatedId = true)
	private int Id;

	public Navigation() {

	}
}
