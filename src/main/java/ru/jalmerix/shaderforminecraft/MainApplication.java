package ru.jalmerix.shaderforminecraft;

import android.app.Application;

import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;

/**
 * Opens the database helper for the whole process, so every screen has it.
 */
public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Opened before any activity is created, so HelperFactory.getHelper() is already set when
		// a screen queries the database.
		HelperFactory.setHelper(getApplicationContext());
	}

	@Override
	public void onTerminate() {
		// Released before super.onTerminate so the helper's use count drops to zero.
		HelperFactory.releaseHelper();
		super.onTerminate();
	}
}
