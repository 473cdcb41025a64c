/*
 * Content entry attached to a Screen through the foreign "screen" column; it inherits every
 * content column and the text lookup in getValue.
 */
package ru.jalmerix.shaderforminecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;

/**
 * Содержимое страницы
 *
 */

public class PageContent extends Content {
	public static final String NAME_FIELD_ID = "screen";
	
	/***
	 * Идентификатор экрана
	 */
	@DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
	private Screen screen;
	
	
	public PageContent() {
		super();
	}
	
	
	public PageContent(Screen screen, String type, String value, String font, String color, int size, String style) {
		super(type, value, font, color, size, style);
		this.screen = screen;
	}

}
