package com.cyvovex.oss.shared.util;

import java.io.Serializable;

/**
 * Plain ResourceInfo: a JNDI name and an optional prefix (empty by default), which
 * getLocalBean3 puts in front of the name.
 */
public class ResourceInfoImpl implements ResourceInfo, Serializable {

	private static final long serialVersionUID = 1L;

	private String prefix = "";
	private String name;

	public ResourceInfoImpl(String name) {
		this("", name);
	}

	public ResourceInfoImpl(String prefix, String name) {
		setPrefix(prefix);
		this.name = name;
	}

	@Override
	public void setPrefix(String prefix) {
		// null is kept as "" so that prefix + name never reads "null..."
		this.prefix = (prefix == null) ? "" : prefix;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return prefix + name;
	}
}
