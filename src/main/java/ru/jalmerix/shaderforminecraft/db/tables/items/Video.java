package ru.jalmerix.shaderforminecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;

/**
 * Значение и описание видео 
 *
 */
public class Video {
	/**
	 * The generated Id is separate from idVideo, the string identifier of the video.
	 */
	public static final String NAME_FIELD_ID = "idVideo";
	public static final String NAME_FIELD_VALUE = "value";
	public static final String NAME_FIELD_TITLE = "title";
	public static final String NAME_FIELD_DESCRIPTION = "description";
	
	/**
	 * Идентификатор видеофайла
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Описание видеофайла
	 */
	@DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
	private TextOptions description;
	
	
	/**
	 * Заголовок видео
	 */
	@DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
	private TextOptions title;
	
	
	/**
	 * Идентификатор видеофайла
	 */
	@DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
	private String idVideo;
	
	
	/**
	 * Значение видеофайла
	 */
	@DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
	private String value;
	
	
	
	/**
	 * Конструктор видеофайла
	 */
	public Video() {
		
	}
	
	
	
	/**
	 * Конструктор видеофайла
	 * 
	 * @param id идентификатор видеофайла
	 * @param value значение
	 */
	public Video(String id, String value) {
		// The title and description stay null until they are set. Their getters throw if they are
		// called first.
		this.idVideo = id;
		this.value = value;
	}
	
	
	
	/**
	 * Setter для заголовка видеофайла
	 * 
	 * @param title заголовок видео
	 */
	public void setTitle(TextOptions title) {
		this.title = title;
	}
	
	
	
	/**
	 * Getter для заголовка видеофайла
	 * 
	 * @return заголовок
	 * @throws SQLException 
	 */
	public TextOptions getTitle() throws SQLException {
		// Reloads the title by id. A null title throws instead of returning null.
		return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
	}
	
	
	
	/**
	 * Setter для описания видеофайла
	 * 
	 * @param description описание видеофайла 
	 */
	public void setDescription(TextOptions description) {
		this.description = description;
	}
	
	
	
	/**
	 * Getter для описания видеофайла
	 * 
	 * @return описание
	 * @throws SQLException 
	 */
	public TextOptions getDescription() throws SQLException {
		// Reloads the description by id. A null description throws.
		return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
	}
	
	
	
	/**
	 * Getter для идентификатора видеофайла
	 * 
	 * @return
	 */
	public String getVideoId() {
		return this.idVideo;
	}
	
	
	
	/**
	 * Getter для значения видеофайла
	 * 
	 * @return
	 */
	public String getValue() {
		return this.value;
	}
}
