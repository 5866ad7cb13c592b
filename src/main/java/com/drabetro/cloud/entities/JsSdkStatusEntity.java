/*
 * Sent to the page as an action's answer, for example by QrcodeScanActivity for qrcodeScan; any
 * field that is never set stays null.
 */
package com.drabetro.cloud.entities;

/** The answer of an action that reports a status, with an id, a url or a text where it has one. */
public class JsSdkStatusEntity {
	private String status;
	private String id;
	private String url;
	private String text;

	public JsSdkStatusEntity() {
	}

	/**
	 * QrcodeScanActivity starts with "failed" and changes it to "complete" only after a successful
	 * decode.
	 */
	public JsSdkStatusEntity(String status) {
		this.status = status;
	}

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
}
