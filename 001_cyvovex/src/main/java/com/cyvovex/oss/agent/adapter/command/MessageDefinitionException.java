/*
 * Carries a message-definition error kind together with optional context names (adapter, message,
 * attribute, worker, translator, transform, mapping) and renders them into one readable string.
 * Each constructor leaves every context field null. Callers fill in the ones they know through the
 * setters after construction, and toString prints only the non-null ones. The same exception can
 * therefore be enriched as it passes through different layers.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.shared.exception.BaseException;

public class MessageDefinitionException extends BaseException {

	private static final long serialVersionUID = 1L;

	/**
	 * The seven context fields are only read back by the getters and toString; none of them
	 * changes the error kind or the message handed to the superclass.
	 */
	protected String attrName;
	protected String msgName;
	protected String adapterName;
	protected String transformName;
	protected String mapping;
	protected String worker;
	protected String translator;

	public MessageDefinitionException(final MessageDefinitionError problem) {
		super(problem, (String)null);
		attrName = null;
		msgName = null;
		adapterName = null;
		transformName = null;
		mapping = null;
		worker = null;
		translator = null;
	}

	/**
	 * This constructor flows the original error up the error stack.
	 *
	 * @param problem the actual error
	 * @param cause the flowed up error
	 */
	public MessageDefinitionException(final MessageDefinitionError problem, final Throwable cause) {
		super(problem, cause);
		attrName = null;
		msgName = null;
		adapterName = null;
		transformName = null;
		mapping = null;
		worker = null;
		translator = null;
	}

	public MessageDefinitionException(final MessageDefinitionError problem, final String message) {
		super(problem, message);
		attrName = null;
		msgName = null;
		adapterName = null;
		transformName = null;
		mapping = null;
		worker = null;
		translator = null;
	}

	public String getAdapterName() {
		return adapterName;
	}

	public void setAdapterName(final String value) {
		adapterName = value;
	}

	public String getMsgName() {
		return msgName;
	}

	public void setMsgName(final String value) {
		msgName = value;
	}

	public String getTransformName() {
		return transformName;
	}

	public void setTransformName(final String value) {
		transformName = value;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(final String value) {
		attrName = value;
	}

	public String getMapping() {
		return mapping;
	}

	public void setMapping(final String value) {
		mapping = value;
	}

	public String getTranslator() {
		return translator;
	}

	public void setTranslator(final String value) {
		translator = value;
	}

	public String getWorker() {
		return worker;
	}

	public void setWorker(final String value) {
		worker = value;
	}

	@Override
	public String toString() {
		// Fields are appended in a fixed order, each as "Label: value, ". With adapterName "A" and
		// msgName "M" set and nothing else, the prefix is "Adapter: A, Command: M, " before the
		// problem label. Note that msgName is printed under the "Command" label.
		String retStr = new String("");

		if (adapterName != null) {
			retStr = retStr.concat("Adapter: " + adapterName + ", ");
		}

		if (msgName != null) {
			retStr = retStr.concat("Command: " + msgName + ", ");
		}

		if (attrName != null) {
			retStr = retStr.concat("Attribute: " + attrName + ", ");
		}

		if (worker != null) {
			retStr = retStr.concat("Worker: " + worker + ", ");
		}

		if (translator != null) {
			retStr = retStr.concat("Translator: " + translator + ", ");
		}

		if (transformName != null) {
			retStr = retStr.concat("Transform: " + transformName + ", ");
		}

		if (mapping != null) {
			retStr = retStr.concat("Mapping: " + mapping + ", ");
		}

		retStr = retStr.concat(getProblem().getLabel());

		// The message takes precedence over the cause: a cause is only appended when getMessage()
		// returns null, giving for example "Adapter: A, <label> - <cause text>".
		if (getMessage() != null) {
			retStr = retStr.concat(" - " + getMessage());
		}
		else if (getCause() != null) {
			retStr = retStr.concat(" - " + getCause().toString());
		}

		return retStr;
	}

}
