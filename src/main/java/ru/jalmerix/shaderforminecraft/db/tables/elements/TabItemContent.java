/*
 * Content entry attached to a TabItem through the foreign "tab" column; apart from that owner it
 * is built and resolved like any Content.
 */
package ru.jalmerix.shaderforminecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

public class TabItemContent extends Content {
	public static final String NAME_FIELD_ID_TAB = "tab";
	
	/***
	 * Идетификатор вкладки
	 */
	@DatabaseField(columnName = NAME_FIELD_ID_TAB, foreign = true)
	private TabItem tabItem;
	
	public TabItemContent() {
		super();
	}
	
	
	public TabItemContent(TabItem tabItem, String type, String value, String font, String color, int size, String style) {
		super(type, value, font, color, size, style);
		this.tabItem = tabItem;
	}
}
