package com.cyvovex.oss.agent.request;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Priority with which a request's messages are queued to its association.
 */
public class RequestPriority extends EnumSet {
	private static final long serialVersionUID = 1L;

	public final static int NORMAL_ID = 1;
	public final static int EXPEDITED_ID = 2;

	public final static RequestPriority NORMAL = new RequestPriority(NORMAL_ID, "Normal");
	public final static RequestPriority EXPEDITED = new RequestPriority(EXPEDITED_ID, "Expedited");

	private RequestPriority(int id, String label) {
		super(id, label);
	}
}
