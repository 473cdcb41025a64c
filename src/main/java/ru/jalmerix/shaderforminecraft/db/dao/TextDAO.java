package ru.jalmerix.shaderforminecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.jalmerix.shaderforminecraft.db.tables.items.Text;

/**
 * Looks up localized texts by their text identifier.
 */
public class TextDAO extends BaseDaoImpl<Text, Integer> {
	public TextDAO(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, Text.class);
	}

	/**
	 * The text with this identifier in this language, or null.
	 */
	public Text getTextByLanguage(String textId, String language) throws SQLException {
		// Both values are bound as parameters; if several rows share the identifier and language,
		// the first one is returned.
		return queryBuilder().where().eq("textID", new SelectArg(textId))
				.and().eq("language", new SelectArg(language)).queryForFirst();
	}

	/**
	 * The default text with this identifier, or null.
	 */
	public Text getDefaultText(String textId) throws SQLException {
		// Only rows whose default column is true match, and the first such row is returned.
		return queryBuilder().where().eq("textID", new SelectArg(textId))
				.and().eq("default", new SelectArg(true)).queryForFirst();
	}
}
