package ru.jalmerix.shaderforminecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import ru.jalmerix.shaderforminecraft.db.tables.elements.TabItem;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;

/**
 * Изображение 
 *
 */

public class Image {
	/**
	 * An image attaches either to a TabItem or to a Screen. Each constructor fills one of them,
	 * and the other stays null.
	 */
	public static final String NAME_FIELD_ID = "TabItem";
	public static final String NAME_FIELD_SCREEN = "Screen";
	/**
	 * The name is the resource name of the image, not a text identifier.
	 */
	public static final String NAME_FIELD_NAME = "name";
	
	/**
	 * Id изображения
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Пункт структуры страницы, к которой прикреплено изображение
	 */
	@DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
	private TabItem tabItem;
	
	/**
	 * Название ресурса
	 */
	@DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
	private String name;
	
	
	
	/**
	 * Экран, к которому прикреплено изображение
	 */
	@DatabaseField(columnName = NAME_FIELD_SCREEN, foreign = true)
	private Screen screen;
	
	
	
	/**
	 * Конструктор
	 */
	public Image() {
		
	}
	
	/**
	 * Конструктор
	 * 
	 * @param tabItem пункт структуры
	 * @param name название ресурса
	 */
	public Image(TabItem tabItem, String name) {
		this.tabItem = tabItem;
		this.name = name;
	}
	
	
	/**
	 * Конструктор
	 * 
	 * @param screen экран
	 * @param name название ресурса
	 */
	public Image(Screen screen, String name) {
		this.screen = screen;
		this.name = name;
	}
	
	

	/**
	 * Name getter.
	 */
	public String getName() {
		return name;
	}
}
