package ru.jalmerix.shaderforminecraft.db.tables.simples;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;

/**
 * Base of the tables that belong to a screen and carry a header.
 */
public class SimpleTable {
	/**
	 * Column names are shared with queries, so renaming one changes both.
	 */
	public static final String NAME_FIELD_SCREEN = "screen";
	public static final String NAME_FIELD_HEADER = "header";

	/**
	 * Уникальный id записи
	 */
	@DatabaseField(generatedId = true)
	private int Id;

	/**
	 * Экран
	 */
	@DatabaseField(columnName = NAME_FIELD_SCREEN, foreign = true)
	private Screen screen;

	/**
	 * Тип
	 */
	@DatabaseField(columnName = NAME_FIELD_HEADER, dataType = DataType.STRING)
	private String header;

	/**
	 * ORMLite needs a no-argument constructor to build rows.
	 */
	public SimpleTable() {

	}

	/**
	 * screen is a foreign field, so only its id is stored in this row.
	 */
	public SimpleTable(Screen screen, String header) {
		this.screen = screen;
		this.header = header;
	}

	public int getId() {
		return Id;
	}
}
