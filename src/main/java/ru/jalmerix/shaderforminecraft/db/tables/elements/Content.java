/*
 * Maps one styled content entry to a database row through ORMLite annotations: a type, a value,
 * and the text's color, size, font and style. getValue turns the stored value into a Text object.
 * When the type is "text", the value is treated as a text identifier and looked up through the
 * text DAO, first in the device language and then as the default text. Any other type, or a failed
 * lookup, wraps the raw value itself. Subclasses add a foreign link to their owner and reuse these
 * columns and this lookup.
 */
package ru.jalmerix.shaderforminecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.items.Text;

/**
 * Содержимое
 *
 */
public class Content {
	
	/**
	 * Column-name constants used by the annotations below; the style column is given as a literal
	 * instead.
	 */
	public static final String NAME_FIELD_TYPE = "type";
	public static final String NAME_FIELD_VALUE = "value";
	public static final String NAME_FIELD_COLOR = "color";
	public static final String NAME_FIELD_SIZE = "size";
	public static final String NAME_FIELD_FONT = "font";
	
	
	/**
	 * уникальный id контента
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * тип содержимого
	 */
	@DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
	private String type;
	
	/**
	 * идентификатор содержимого
	 */
	@DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
	private String value;
	
	/**
	 * Цвет содержимого
	 */
	@DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
	private String color;
		
	/**
	 * Размер текста
	 */
	@DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
	private int size;
	
	
	/**
	 * Шрифт текста
	 */
	@DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
	private String font;
	
	/**
	 * Стиль текста
	 */
	@DatabaseField(columnName = "style", dataType = DataType.STRING)
	private String style;	
	
	/**
	 * Конструктор--заглушка
	 */
	public Content() {
		
	}
	
	/**
	 * Конструктор.
	 * 
	 * @param type тип содержимого
	 * @param value идентификатор содержимого
	 * @param font шрифт
	 * @param color цвет текста
	 * @param size размер текста
	 * @param style стиль текста
	 */
	public Content(String type, String value, String font, String color, int size, String style) {
		super();
		this.type = type;
		this.value = value;
		this.color = color;
		this.size = size;
		this.font = font;
		this.style = style;
	}
	
	/**
	 * Id getter.
	 */
	public int getId() {
		return Id;
	}
	
	/**
	 * Значение содержимого
	 */
	public Text getValue() {
		// type must be non-null here, since equals is called on it; only the exact lowercase
		// "text" takes the lookup path.
		if (type.equals("text")) {
			Text tmpText = null;
			try {
				// The language comes from Locale.getDefault(), e.g. "ru" on a Russian device; an
				// SQLException is printed and handled as if nothing matched.
				tmpText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(value, Locale.getDefault().getLanguage());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// A missing translation falls back to the text marked as default for the same
			// identifier.
			if (tmpText == null) {
				try {
					tmpText = HelperFactory.getHelper().getTextDAO().getDefaultText(value);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				if (tmpText == null) {
					// The final fallback shows the identifier itself, with an empty id and
					// language, so the method never returns null.
					tmpText = new Text("", false, "", value);
				}
			}
			return tmpText;
		} else {
			// Non-text types are wrapped the same way, so callers always get a Text.
			return new Text("", false, "", value);
		}
	}
	
	public String getColor() {
		return this.color;
	}
	
	public int getSize() {
		return this.size;
	}
	
	public String getFont() {
		return this.font;
	}
	
	public String getType() {
		return type;
	}
	
	public String getStyle() {
		return style;
	}
}
