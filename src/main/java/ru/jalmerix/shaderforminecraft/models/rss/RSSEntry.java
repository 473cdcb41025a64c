package ru.jalmerix.shaderforminecraft.models.rss;

/**
 * One item of an RSS feed.
 */
public class RSSEntry {
	/**
	 * Null until the parser meets the item's title element.
	 */
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
