/*
 * A DAO for TabItem rows with one added query: the rows whose TabItem.NAME_FIELD_TAB_ITEM column
 * equals a given id.
 */
package ru.jalmerix.shaderforminecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import ru.jalmerix.shaderforminecraft.db.tables.elements.TabItem;

/**
 * Loads the items nested under a tab item.
 */
public class TabItemDao extends BaseDaoImpl<TabItem, Integer> {
	public TabItemDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, TabItem.class);
	}

	public List<TabItem> getItemsFromTab(int id) throws SQLException {
		// The id is bound as a SelectArg query parameter; an id with no matching rows gives an
		// empty list.
		return queryBuilder().where().eq(TabItem.NAME_FIELD_TAB_ITEM, new SelectArg(id)).query();
	}
}
