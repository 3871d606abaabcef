package com.cyvovex.oss.shared.ppt;

/**
 * String keys for attributes; each constant's value equals its own name.
 */
public class PPTAttrId {
	public static final String isLocked = "isLocked"; // indicates a BO is locked to a user
	public static final String isPPTTemplate = "isPPTTemplate"; // indicates that a BO is a PPT template
	public static final String isForSetTrace = "isForSetTrace";
	public static final String pptData = "pptData";
}
