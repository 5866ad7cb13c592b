/*
 * A picture answer: a status string plus a list of image entries, each holding a creation time,
 * size, URL and location; it has plain accessors only.
 */
package com.drabetro.cloud.entities;

import java.util.List;

public class JsSdkPictureEntity {
	private String status;
	private List<Imgs> imgs;

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public List<Imgs> getImgs() { return imgs; }
	public void setImgs(List<Imgs> imgs) { this.imgs = imgs; }

	/**
	 * Each entry reuses JsSdkLocationEntity.JSLocation for its location; createAt and size read 0
	 * when unset.
	 */
	public static class Imgs {
		private long createAt;
		private double size;
		private String url;
		private JsSdkLocationEntity.JSLocation location;

		public long getCreateAt() { return createAt; }
		public void setCreateAt(long createAt) { this.createAt = createAt; }
		public double getSize() { return size; }
		public void setSize(double size) { this.size = size; }
		public String getUrl() { return url; }
		public void setUrl(String url) { this.url = url; }
		public JsSdkLocationEntity.JSLocation getLocation() { return location; }
		public void setLocation(JsSdkLocationEntity.JSLocation location) { this.location = location; }
	}
}
