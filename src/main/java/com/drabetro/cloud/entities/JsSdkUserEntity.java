/*
 * Parsed from the login response in LoginActivity and sent as the userLogin answer; state stays
 * false unless the response sets it.
 */
package com.drabetro.cloud.entities;

public class JsSdkUserEntity {
	private boolean state;
	private String userid;
	private String username;

	public boolean isState() { return state; }
	public void setState(boolean state) { this.state = state; }
	public String getUserid() { return userid; }
	public void setUserid(String userid) { this.userid = userid; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
}
