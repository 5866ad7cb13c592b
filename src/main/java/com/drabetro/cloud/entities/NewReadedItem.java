/*
 * A row type for DatabaseManager: TABLE_NAME names the table, the two instance fields are its
 * columns, and the empty constructor lets queryList create rows.
 */
package com.drabetro.cloud.entities;

public class NewReadedItem {
	public static final String TABLE_NAME = "newsReadedTable";
	private String contentid;
	private int readed;

	public NewReadedItem() {
	}

	public NewReadedItem(String contentid, int readed) {
		this.contentid = contentid;
		this.readed = readed;
	}

	public String getContentid() {
		return contentid;
	}
}
