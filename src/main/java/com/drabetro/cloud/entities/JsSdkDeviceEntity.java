/*
 * A plain bean of five string properties describing a device, with a getter and setter for each;
 * nothing in it checks or derives values.
 */
package com.drabetro.cloud.entities;

public class JsSdkDeviceEntity {
	private String name;
	private String os;
	private String type;
	private String version;
	private String sign;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getOs() { return os; }
	public void setOs(String os) { this.os = os; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
}
