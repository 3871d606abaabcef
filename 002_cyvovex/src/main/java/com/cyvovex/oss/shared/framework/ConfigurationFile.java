/*
 * Holds a file name and its format type; ConfigManager joins the name to its config directory and
 * picks a loader by the type, so the name should be relative.
 */
package com.cyvovex.oss.shared.framework;

import java.io.Serializable;

public class ConfigurationFile implements Serializable {
	private static final long serialVersionUID = 135974164630986723L;

	private ConfigurationFileType type;
	private String	fileName;
	
	public ConfigurationFile(String fileName, ConfigurationFileType type) {
	    this.fileName = fileName;
	    this.type = type;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public ConfigurationFileType getType() {
		return type;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * Replaces the stored type, despite the getter-style name.
	 */
	public void getType(ConfigurationFileType type) {
		this.type = type;
	}
}
