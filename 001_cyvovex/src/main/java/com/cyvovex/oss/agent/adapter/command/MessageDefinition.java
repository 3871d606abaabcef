/*
 * Base for command and event definitions. It holds a name that also serves as a regular
 * expression, plus the worker, result granularity, message types, ignored errors, collation
 * attribute and privilege levels. The constructor enforces its rules at creation, and
 * getDefException builds exceptions tagged with the message name.
 */
package com.cyvovex.oss.agent.adapter.command;

import java.util.List;
import java.util.regex.Pattern;

public abstract class MessageDefinition {
	protected String name;
	// The name compiled as a regular expression, once at construction time.
	protected Pattern pattern; 
	protected MessageWorker msgWorker;
	protected Granularity resultGranularity;
	protected List messageTypes;
	protected List errorsIgnored;
	protected String collateAttribute;
	protected List msgPrivilegeLevels;

	public MessageDefinition(String msgName, Granularity granularity,
			List msgTypes, List msgErrorsIgnored, String collateAttr,
			MessageWorker worker, List msgPrivilegeValues) throws MessageDefinitionException {
		if (msgName == null)
			throw getDefException(MessageDefinitionError.ILLEGAL_ARGUMENT, "Message name cannot be null!");

		this.name = msgName;
		// Compiling here makes a name that is not valid regex syntax throw PatternSyntaxException
		// from the constructor.
		this.pattern = Pattern.compile(this.name);
		
		// A null granularity defaults to ELEMENT.
		if (granularity == null)
			this.resultGranularity = Granularity.ELEMENT;
		else
			this.resultGranularity = granularity;

		this.messageTypes = msgTypes;
		this.errorsIgnored = msgErrorsIgnored;

		// Only ATTRIBUTE granularity requires collateAttr; ATTRIBUTE with a null collateAttr
		// throws ILLEGAL_ARGUMENT.
		if (this.resultGranularity.equals(Granularity.ATTRIBUTE)
				&& collateAttr == null)
			throw getDefException(MessageDefinitionError.ILLEGAL_ARGUMENT, "Collation attribute needs to be specified!");

		this.collateAttribute = collateAttr;
		this.msgWorker = worker;
		this.msgPrivilegeLevels = msgPrivilegeValues;
	}

	public String getName() {
		return name;
	}

	public boolean matches(String name) {
		// The whole name must match, so pattern "get.*" matches "getPorts", but pattern "port"
		// does not match "portList".
		return pattern.matcher(name).matches();
	}

	public boolean exactlyMatches(String name) {
		// Plain string equality, so regex characters in the name count literally here.
		return this.name.equals(name);
	}

	public Granularity getGranularity() {
		return resultGranularity;
	}

	public List getMessageTypes() {
		return messageTypes;
	}

	public List getIgnoredErrors() {
		return errorsIgnored;
	}

	public String getCollateAttr() {
		return collateAttribute;
	}

	public MessageWorker getMessageWorker() {
		return this.msgWorker;
	}

	public MessageDefinitionException getDefException(MessageDefinitionError error, String msg) {
		MessageDefinitionException ex = new MessageDefinitionException(error, msg);
		ex.setMsgName(getName());
		return ex;
	}

	public MessageDefinitionException getDefException(MessageDefinitionError error, Throwable t) {
		MessageDefinitionException ex = new MessageDefinitionException(error, t);
		ex.setMsgName(getName());
		return ex;
	}
}
