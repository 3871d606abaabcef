package com.cyvovex.shared.type.system;

/**
 * Severity levels, each with a display label.
 */
public enum Severity {
	/**
	 * Declaration order fixes ordinal() and compareTo(), so reordering these constants changes how
	 * levels compare.
	 */
	INFO("Info"),
	NOTICE("Notice"),
	WARN("Warn"),
	ERROR("error"),
	CRITICAL("Critical");
	
	private String label;
	
	private Severity(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return this.label;
	}
}
