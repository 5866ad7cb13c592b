/*
 * A generic pair of a method name and a payload of type T, with plain accessors.
 */
package com.drabetro.cloud.entities;

public class JsSdkEntity<T> {
	private String method;
	private T data;

	public String getMethod() { return method; }
	public void setMethod(String method) { this.method = method; }
	public T getData() { return data; }
	public void setData(T data) { this.data = data; }
}
