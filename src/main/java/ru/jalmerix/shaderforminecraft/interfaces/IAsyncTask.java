/*
 * Callback that delivers loaded RSS entries and separately reports on the internet connection.
 */
package ru.jalmerix.shaderforminecraft.interfaces;

import java.util.List;

import ru.jalmerix.shaderforminecraft.models.rss.RSSEntry;

public interface IAsyncTask {
	void onLoadFinished(List<RSSEntry> result);

	void onConnectionInternet();

}
