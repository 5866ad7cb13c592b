/*
 * A plain bean with a getter and setter for an audio result's status, id, URL and whole-number
 * duration; it holds no logic, and the duration reads 0 when unset.
 */
package com.drabetro.cloud.entities;

public class JsSdkAudioEntity {
	private String status;
	private String audioId;
	private String audioUrl;
	private int audioDuration;

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getAudioId() { return audioId; }
	public void setAudioId(String audioId) { this.audioId = audioId; }
	public String getAudioUrl() { return audioUrl; }
	public void setAudioUrl(String audioUrl) { this.audioUrl = audioUrl; }
	public int getAudioDuration() { return audioDuration; }
	public void setAudioDuration(int audioDuration) { this.audioDuration = audioDuration; }
}
