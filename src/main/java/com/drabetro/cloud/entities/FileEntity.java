/*
 * A plain data holder with three string properties and their accessors; it has no logic of its
 * own.
 */
package com.drabetro.cloud.entities;

public class FileEntity {
	private String vid;
	private String url;
	private String file_identifier;

	public String getVid() { return vid; }
	public void setVid(String vid) { this.vid = vid; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getFile_identifier() { return file_identifier; }
	public void setFile_identifier(String file_identifier) { this.file_identifier = file_identifier; }
}
