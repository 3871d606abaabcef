package com.cyvovex.oss.shared.ppt;

import com.cyvovex.oss.shared.exception.CyvovexException;

import java.io.Serializable;

/**
 * Adds no state; all four constructor arguments go unchanged to CyvovexException.
 */
public class ConfigDataException extends CyvovexException implements Serializable {

	private static final long serialVersionUID = 1L;

	public ConfigDataException(String clientMsgKey, Throwable cause, String msgKey, String[] args) {
		super(clientMsgKey, cause, msgKey, args);
	}
}
