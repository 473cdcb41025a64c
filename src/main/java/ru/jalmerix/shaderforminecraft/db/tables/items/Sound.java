package ru.jalmerix.shaderforminecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;

/**
 * Аудиофайл
 *
 */

public class Sound {
	/**
	 * Audio entry. The generated Id is separate from idSound, the string identifier of the file.
	 */
	public static final String NAME_FIELD_ID = "idSound";
	public static final String NAME_FIELD_VALUE = "value";
	public static final String NAME_FIELD_TITLE = "title";
	
	/**
	 * Id  аудиофайла
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Идентификатор файла
	 */
	@DatabaseField(columnName = NAME_FIELD_ID)
	private String idSound;
	
	/**
	 * Значение аудиофайла
	 */
	@DatabaseField(columnName = NAME_FIELD_VALUE)
	private String value;
	
	/**
	 * Заголовок файла
	 */
	@DatabaseField(columnName = NAME_FIELD_TITLE)
	private String title;
	
	
	/**
	 * Конструктор аудиофайла
	 */
	public Sound() {
		
	}
	
	
	
	/**
	 * Конструктор аудиофайла
	 * 
	 * @param id идентификатор аудиофайла
	 * @param value значение 
	 * @param title заголовок
	 */
	public Sound(String id, String value, String title) {
		this.idSound = id;
		this.value = value;
		this.title = title;
	}
	
	
	
	/**
	 * Getter идентификатора аудиофайла
	 * 
	 * @return
	 */
	public String getSoundId() {
		return this.idSound;
	}
	
	
	
	/**
	 * Setter идентификатора аудиофайла
	 * 
	 * @param id
	 */
	public void setSoundId(String id) {
		this.idSound = id;
	}
	
	
	
	/**
	 * Getter для значения аудиофайла
	 * 
	 * @return
	 */
	public String getValue() {
		return this.value;
	}
	
	
	
	/**
	 * Setter для значения аудиофайла
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	
	
	/**
	 * Getter заголовка
	 * 
	 * @return
	 */
	public Text getTitle() {
		Text tmpText = null;
		try {
			// The title is a text identifier, resolved in order: device language, then default
			// text, then the raw title as the text.
			tmpText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(title, Locale.getDefault().getLanguage());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (tmpText == null) {
			try {
				tmpText = HelperFactory.getHelper().getTextDAO().getDefaultText(title);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (tmpText == null) {
				// When lookup fails, the identifier itself becomes the text, so the result is
				// never null.
				tmpText = new Text("", false, "", title);
			}
		}
		return tmpText;
	}
	
	
	
	/**
	 * Setter название
	 * 
	 * @param title новое название
	 */
	public void setTitle(String title) {
		// This stores the identifier; getTitle resolves it only when called.
		this.title = title;
	}
}
