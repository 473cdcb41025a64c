/*
 * Builds the app's SQLite database through ORMLite. On first creation it makes one table per class
 * in TABLES, then inserts a Sound row and a Text row for each entry of SOUNDS, sharing the text
 * identifier between them. The three DAO getters build their DAO on first call and return the same
 * one afterwards; onCreate itself uses getTextDAO. The single helper instance is reached through
 * HelperFactory.
 */
package ru.jalmerix.shaderforminecraft.db.factory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import ru.jalmerix.shaderforminecraft.db.dao.TabItemDao;
import ru.jalmerix.shaderforminecraft.db.dao.TextDAO;
import ru.jalmerix.shaderforminecraft.db.dao.TextOptionsDao;
import ru.jalmerix.shaderforminecraft.db.tables.elements.NavigationItem;
import ru.jalmerix.shaderforminecraft.db.tables.elements.PageContent;
import ru.jalmerix.shaderforminecraft.db.tables.elements.TabItem;
import ru.jalmerix.shaderforminecraft.db.tables.elements.TabItemContent;
import ru.jalmerix.shaderforminecraft.db.tables.items.Image;
import ru.jalmerix.shaderforminecraft.db.tables.items.Sound;
import ru.jalmerix.shaderforminecraft.db.tables.items.Text;
import ru.jalmerix.shaderforminecraft.db.tables.items.Video;
import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Navigation;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;

/**
 * Creates the content tables and hands out their DAOs.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Raising DATABASE_VERSION makes Android call onUpgrade on existing installs, where the stored
	 * version is lower.
	 */
	private static final String DATABASE_NAME = "content.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Every table of the content model.
	 */
	private static final Class<?>[] TABLES = {Text.class, TextOptions.class, Screen.class, Navigation.class,
			NavigationItem.class, TabItem.class, TabItemContent.class, PageContent.class, Image.class, Sound.class,
			Video.class};

	/**
	 * The bundled sounds: the sound id, its asset file and its title's text identifier and default text.
	 */
	private static final String[][] SOUNDS = {{"track1", "track1.wav", "sound_track1", "Track 1"},
			{"track2", "track2.wav", "sound_track2", "Track 2"}};

	private TextDAO textDAO;
	private TextOptionsDao textOptionsDao;
	private TabItemDao tabItemDao;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			// All tables are created before any row is inserted, because the Sound and Text
			// inserts below need their tables.
			for (Class<?> table : TABLES) {
				TableUtils.createTable(connectionSource, table);
			}
			// For the first entry this gives new Sound("track1", "track1.wav", "sound_track1") and
			// new Text("sound_track1", true, "", "Track 1").
			for (String[] sound : SOUNDS) {
				getDao(Sound.class).create(new Sound(sound[0], sound[1], sound[2]));
				getTextDAO().create(new Text(sound[2], true, "", sound[3]));
			}
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Cannot create the tables and the sound data", e);
			// onCreate cannot throw SQLException, so it is rethrown unchecked; it escapes the
			// transaction SQLiteOpenHelper runs onCreate in, so that transaction is not committed
			// and the open fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Only one version exists so far.
	}

	/**
	 * Built with the helper's connection source on the first call and reused afterwards; onCreate
	 * calls it too, so it may exist before any screen asks.
	 */
	public TextDAO getTextDAO() throws SQLException {
		if (textDAO == null) {
			textDAO = new TextDAO(getConnectionSource());
		}
		return textDAO;
	}

	public TextOptionsDao getTextOptionsDao() throws SQLException {
		if (textOptionsDao == null) {
			textOptionsDao = new TextOptionsDao(getConnectionSource());
		}
		return textOptionsDao;
	}

	public TabItemDao getTabItemDao() throws SQLException {
		if (tabItemDao == null) {
			tabItemDao = new TabItemDao(getConnectionSource());
		}
		return tabItemDao;
	}
}
