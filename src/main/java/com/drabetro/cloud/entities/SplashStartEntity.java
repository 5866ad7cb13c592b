/*
 * A nested config tree in which config holds global and transcode. global holds the auth_domain
 * list of entries that each carry a url, and transcode holds an integer version. There are
 * accessors only, with no logic.
 */
package com.drabetro.cloud.entities;

import java.io.Serializable;
import java.util.List;

/** The start config that the app loads from its server and keeps as "splashdata". */
public class SplashStartEntity implements Serializable {
	private Config config;

	public Config getConfig() { return config; }
	public void setConfig(Config config) { this.config = config; }

	/**
	 * Every nested class also implements Serializable, because AppUtil.saveDataToLocate writes the
	 * whole tree with ObjectOutputStream, which fails on any member that is not serializable.
	 */
	public static class Config implements Serializable {
		private Global global;
		private Transcode transcode;

		public Global getGlobal() { return global; }
		public void setGlobal(Global global) { this.global = global; }
		public Transcode getTranscode() { return transcode; }
		public void setTranscode(Transcode transcode) { this.transcode = transcode; }

		public static class Global implements Serializable {
			private List<AuthDomain> auth_domain;

			public List<AuthDomain> getAuth_domain() { return auth_domain; }
			public void setAuth_domain(List<AuthDomain> auth_domain) { this.auth_domain = auth_domain; }

			public static class AuthDomain implements Serializable {
				private String url;

				public String getUrl() { return url; }
				public void setUrl(String url) { this.url = url; }
			}
		}

		public static class Transcode implements Serializable {
			/**
			 * A primitive int, so a config that gives no version reads 0.
			 */
			private int version;

			public int getVersion() { return version; }
			public void setVersion(int version) { this.version = version; }
		}
	}
}
