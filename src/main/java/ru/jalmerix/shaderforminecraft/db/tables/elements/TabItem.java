package ru.jalmerix.shaderforminecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.items.Text;
import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;
import ru.jalmerix.shaderforminecraft.db.tables.simples.SimpleTable;

/**
 * Tab entry. It either belongs to a Screen through SimpleTable, or is nested under a parent
 * TabItem through the tab_item column.
 */
public class TabItem extends SimpleTable {
	/**
	 * Self-reference column: child items point to their parent here, and getItems queries by it.
	 */
	public static final String NAME_FIELD_TAB_ITEM = "tab_item";
	
	public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
	
	public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
	
	public static final String NAME_FIELD_DESCRIPTION = "description";
	
	/**
	 * Название содержимого в ресурсе
	 */
	public static final String NAME_FIELD_NAME = "name";
	
	/**
	 * Название заголовка
	 */
	public static final String NAME_FIELD_TITLE = "title";
	
	/**
	 * Идентификатор подструктуры содержимого
	 */
	public static final String NAME_FIELD_TITLE_ID = "idTabItem";
	
	/***
	 * Значение
	 */
	public static final String NAME_FIELD_VALUE = "value";
	
	/***
	 * Идентификатор иконки для вкладки
	 */
	public static final String NAME_FIELD_ICON = "icon";
	
	/***
	 * Заголовок вкладки
	 */
	@DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
	private TextOptions title;
	
	
	/***
	 * Описание страницы
	 */
	@DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
	private TextOptions description;
	
	
	/***
	 * Название содержимого в ресурсе
	 */
	@DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
	private String name;
	
	/***
	 * Идентификатор страницы
	 */
	@DatabaseField(columnName = NAME_FIELD_TITLE_ID, dataType = DataType.STRING)
	private String idTabItem;
	
	
	/***
	 * Иконка
	 */
	@DatabaseField(columnName = "icon", dataType = DataType.STRING)
	private String icon;
	
	/***
	 * Значение
	 */
	@DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
	private String value;
	
	/***
	 * Группа
	 */
	@DatabaseField(columnName = TabItem.NAME_FIELD_TAB_ITEM, foreign = true)
	private TabItem tabItem;
	
	/***
	 * Тип фона
	 */
	@DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
	private String typeBg;
	
	/***
	 * Значение фона
	 */
	@DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
	private String valueBg;
	
	/***
	 * Стиль
	 */
	@DatabaseField(columnName = "style", dataType = DataType.STRING)
	private String style;
	
	
	public TabItem() {
		super();
	}
	
	/**
	 * Конструктор
	 * 
	 * @param screen экран
	 * @param id идентификатор структуры
	 * @param header тип
	 * @param name название содержимого
	 * @param value значение
	 * @param icon иконка структуры
	 * @param style стиль
	 */
	public TabItem(Screen screen, String id, String header, String name, String value, String icon, String style) {
		// Top-level item: the screen is passed up and tabItem stays null.
		super(screen, header);
		this.name = name;
		this.idTabItem = id;
		this.value = value;
		this.icon = icon;
		this.style = style;
	}
	
	/**
	 * @param tabItem Группа
	 * @param id идентификатор структуры
	 * @param header тип
	 * @param name название содержимого
	 * @param value значение
	 * @param icon иконка
	 * @param style стиль
	 */
	public TabItem(TabItem tabItem, String id, String header, String name, String value, String icon, String style) {
		// Nested item: the screen is null and the parent is kept in tabItem. Code that reads the
		// screen must expect null for such items.
		super(null, header);
		this.name = name;
		this.idTabItem = id;
		this.value = value;
		this.icon = icon;
		this.style = style;
		this.tabItem = tabItem;
	};
	
	
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Value getter
	 */
	public String getValue() {
		return this.value;
	}
	
	/**
	 * Name getter.
	 */
	public Text getName() {
		Text tmpText = null;
		try {
			// Same fallback as Content.getValue: device language, then default text, then the raw
			// name as the text. The result is never null.
			tmpText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(name, Locale.getDefault().getLanguage());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (tmpText == null) {
			try {
				tmpText = HelperFactory.getHelper().getTextDAO().getDefaultText(name);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (tmpText == null) {
				tmpText = new Text("", false, "", name);
			}
		};
		return tmpText;
	};
	
	
	/**
	 * Name setter.
	 */
	public void setName(String name) {
		this.name = name;
	} 
	
	
	
	/**
	 * IdTabItem getter.
	 */
	public String getIdTabItem() {
		return this.idTabItem;
	} 
	
	
	
	/**
	 * Icon getter
	 */
	public String getIcon() {
		return this.icon;
	}
	
	
	
	/**
	 * Title getter
	 * 
	 * @return
	 * @throws SQLException 
	 */
	public TextOptions getTitle() throws SQLException {
		// Unlike NavigationItem and Video, a null title gives null here instead of throwing.
		return title == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
	}
	
	
	
	/**
	 * Title setter
	 */
	public void setTitle(TextOptions title) {
		this.title = title;
	}
	
	
	
	/**
	 * Description getter
	 * 
	 * @return
	 * @throws SQLException 
	 */
	public TextOptions getDescription() throws SQLException {
		// A null description also gives null. Otherwise it is reloaded in full by id.
		return description == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
	}
	
	
	
	/**
	 * Description setter
	 */
	public void setDescription(TextOptions description) {
		this.description = description;
	}
	
	
	/**
	 * TypeBg getter
	 */
	public String getTypeBg() {
		return this.typeBg;
	};
	
	
	
	/**
	 * Background setter
	 * 
	 * @param type тип фона
	 * @param value значение фона
	 */
	public void setBg(String type, String value) {
		// The type and value of the background are always set together, so they cannot come from
		// different calls.
		this.typeBg = type;
		this.valueBg = value;
	}
	
	
	/**
	 * ValBg getter
	 */
	public String getValueBg() {
		return this.valueBg;
	};
	
	
	/**
	 * Style getter
	 */
	public String getStyle() {
		return this.style;
	}
	
	/**
	 * Получение всех вложенных данных
	 * 
	 * @throws SQLException 
	 */
	public List<TabItem> getItems() throws SQLException {
		// Children are found by this item's own id, which is how nested items from the second
		// constructor are reached.
		return HelperFactory.getHelper().getTabItemDao().getItemsFromTab(this.getId());
	}
}
