/*
 * Maps one navigation entry to an ORMLite row. The entry links a parent Navigation, stored in the
 * "navigation" column, to the identifier of the target screen. The two-argument constructor fills
 * only those two fields; title, icon image, position and icon background color are set later
 * through setters. getTitle does not return the stored reference directly; it reloads the full
 * TextOptions record by its id.
 */
package ru.jalmerix.shaderforminecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Navigation;

public class NavigationItem {
	public static final String NAME_FIELD_TITLE = "title";
	public static final String NAME_FIELD_SCREEN = "screen";
	/**
	 * Despite the name, this constant is the column holding the parent navigation, not the row's
	 * own generated id.
	 */
	public static final String NAME_FIELD_ID = "navigation";
	
	/***
	 * Уникальный идентификатор настроечной информации
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Идентификатор заголовка пункта навигации
	 */
	@DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
	private TextOptions title;
	/**
	 * Идентификатор экрана
	 */
	@DatabaseField(columnName = NAME_FIELD_SCREEN, dataType = DataType.STRING)
	private String screen;
	/**
	 * Иконка
	 */
	@DatabaseField(columnName = "image", dataType = DataType.STRING)
	private String image;
	
	/**
	 * Положение
	 */
	@DatabaseField(columnName = "position", dataType = DataType.STRING)
	private String position;
	
	/**
	 * Цвет фона иконки
	 */
	@DatabaseField(columnName = "color", dataType = DataType.STRING)
	private String color;
	
	/**
	 * Навигация к которой прикреплен пункт навигации
	 */
	@DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
	private Navigation navigation;
	
	/**
	 * Конструктор..
	 */
	public NavigationItem() {
		
	}

	/**
	 * Конструктор
	 * 
	 * @param navigation навигация, к которой прикреплен пункт
	 * @param screen идентификатор экрана, куда происходит переход
	 */
	public NavigationItem(Navigation navigation, String screen) {
		// Title, image, position and color stay null until their setters are called.
		this.screen = screen;
		this.navigation = navigation;
	}
	
	public void setTitle(TextOptions title) {
		this.title = title;
	}
	
	public TextOptions getTitle() throws SQLException {
		// A foreign field read by ORMLite without auto-refresh carries only the id, so the record
		// is fetched again here. A null title throws NullPointerException, and an SQLException
		// reaches the caller, unlike the fallback in Content.getValue.
		return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
	}
	
	public String getScreen() {
		return screen;
	}
	
	
	public String getImage() {
		return image;
	}
	
	
	public void setImage(String image) {
		this.image = image;
	}

	public String getColor() {
		return color;
	}
	
	
	public void setColor(String color) {
		this.color = color;
	}
	
	public String getPosition() {
		return position;
	}
	
	public void setPosition(String position) {
		this.position = position;
	}
}
