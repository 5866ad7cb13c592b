/*
 * A location answer that pairs a boolean state with a nested JSLocation of coordinates and address
 * parts; it has accessors only and no logic.
 */
package com.drabetro.cloud.entities;

public class JsSdkLocationEntity {
	private boolean state;
	private JSLocation data;

	public boolean isState() { return state; }
	public void setState(boolean state) { this.state = state; }
	public JSLocation getData() { return data; }
	public void setData(JSLocation data) { this.data = data; }

	/**
	 * Also reused by JsSdkPictureEntity.Imgs. The coordinates are primitive doubles, so unset ones
	 * read 0.0 rather than null, while the address strings can be null.
	 */
	public static class JSLocation {
		private double latitude;
		private double longitude;
		private String country;
		private String city;
		private String area;
		private String address;

		public double getLatitude() { return latitude; }
		public void setLatitude(double latitude) { this.latitude = latitude; }
		public double getLongitude() { return longitude; }
		public void setLongitude(double longitude) { this.longitude = longitude; }
		public String getCountry() { return country; }
		public void setCountry(String country) { this.country = country; }
		public String getCity() { return city; }
		public void setCity(String city) { this.city = city; }
		public String getArea() { return area; }
		public void setArea(String area) { this.area = area; }
		public String getAddress() { return address; }
		public void setAddress(String address) { this.address = address; }
	}
}
