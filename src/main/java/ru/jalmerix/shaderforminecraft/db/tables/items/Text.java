package ru.jalmerix.shaderforminecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * Текст
 * 
 *
 */
public class Text {
	
	/**
	 * Id текстового блока
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Идентификатор текстового блока
	 */
	@DatabaseField(columnName = "textID", dataType = DataType.STRING)
	private String textID;
	
	/**
	 * Основной ли текст для данного идентификатора
	 */
	@DatabaseField(columnName = "default", dataType = DataType.BOOLEAN)
	private boolean isDefault;
	
	/**
	 * Язык текста
	 */
	@DatabaseField(columnName = "language", dataType = DataType.STRING)
	private String language;
	
	/**
	 * Значение текста
	 */
	@DatabaseField(columnName = "text", dataType = DataType.STRING)
	private String text;
	
	
	/**
	 * Конструктор
	 */
	public Text() {
		// The no-argument constructor uses empty strings instead of nulls, so getText never
		// returns null for such objects.
		this.textID = "";
		this.isDefault = false;
		this.language = "";
		this.text = "";
	}
	
	
	/**
	 * Конструктор
	 * 
	 * @param id идентификатор текста
	 * @param isDefault язык по умолчанию или нет
	 * @param language язык текста
	 * @param text текст
	 */
	public Text(String id, boolean isDefault, String language, String text) {
		// isDefault marks the row chosen when no text in the requested language exists.
		this.textID = id;
		this.isDefault = isDefault;
		this.language = language;
		this.text = text;
	}
	
	
	/**
	 * Getter текста
	 * 
	 * @return
	 */
	public String getText() {
		return this.text;
	}
}
