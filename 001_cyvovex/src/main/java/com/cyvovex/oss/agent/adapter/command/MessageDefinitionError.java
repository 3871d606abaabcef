package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Fixed set of message definition error kinds. The private constructor keeps the constants below
 * as the only instances.
 */
public class MessageDefinitionError extends EnumSet {
	private static final long serialVersionUID = 1L;

	public final static int ILLEGAL_ARGUMENT_ID = 0;
	public final static int OBJECT_DOES_NOT_EXIST_ID = 1;

	public final static MessageDefinitionError ILLEGAL_ARGUMENT = new MessageDefinitionError(ILLEGAL_ARGUMENT_ID, "IllegalArgument");
	public final static MessageDefinitionError OBJECT_DOES_NOT_EXIST = new MessageDefinitionError(OBJECT_DOES_NOT_EXIST_ID, "ObjectDoesNotExist");

	private MessageDefinitionError(int id, String label) {
		super(id, label);
	}
}
