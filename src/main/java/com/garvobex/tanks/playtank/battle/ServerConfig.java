package com.garvobex.tanks.playtank.battle;

public class ServerConfig {

	private String id;
	private String name;
	private String title;
	private String summary;
	private String price;
	private String enabled;

	private String link;

	/**
	 * 备用构造函数
	 */
	public ServerConfig(String title, String summary,
			String name) {
		this.title = title;
		this.summary = summary;
		this.name = name;
	}

	public ServerConfig(String id, String name,
			String title, String summary, String price,
			String link, String enabled) {
		this.id = id;
		this.name = name;
		this.title = title;
		this.summary = summary;
		this.price = price;
		this.link = link;
		this.enabled = enabled;
	}

	public String getTitle() {
		return this.title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getName() {
		return this.name;
	}

	public String getId() {
		return this.id;
	}

	public String getPrice() {
		return this.price;
	}

	public String getLink() {
		return this.link;
	}

	public boolean isEnabled() {
		return this.enabled.equalsIgnoreCase("true");
	}

	// the same fields under the names the editor reads them by: the map data is the title, the author the summary,
	// the vote count the link and "voted" the enabled flag
	public String getData() {
		return this.title;
	}

	public String getAuthor() {
		return this.summary;
	}

	public String getVotes() {
		return this.link;
	}

	public void setVotes(String votes) {
		this.link = votes;
	}

	public void setVoted(String voted) {
		this.enabled = voted;
	}
}
