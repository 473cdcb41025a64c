/*
 * A DAO for TextOptions rows whose one added method fetches a row by its generated id.
 */
package ru.jalmerix.shaderforminecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;

/**
 * Loads text options by id.
 */
public class TextOptionsDao extends BaseDaoImpl<TextOptions, Integer> {
	public TextOptionsDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, TextOptions.class);
	}

	public TextOptions getTextOptions(int id) throws SQLException {
		// queryForId returns null when no row has this id.
		return queryForId(id);
	}
}
