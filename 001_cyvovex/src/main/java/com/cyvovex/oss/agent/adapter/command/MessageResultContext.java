package com.cyvovex.oss.agent.adapter.command;

/**
 * Base class for the result context provider that operations can call
 * to provide schema information about the result produced. 
 */
public abstract class MessageResultContext {
	
	/**
	 * When no provider is attached this stays null and every method below does nothing. Operations
	 * can call them without checking first.
	 */
	protected ResultContext currentContext;
	
	/**
	 * Tell the context provider to indicate there is a new element on the same level as 
	 * the element that most recent was added.
	 */
	public void newElement() {
		if (currentContext != null) {
			currentContext.newElement();
		}
	}
	
	/**
	 * Tell the context provider to create a new structure starting from the root.
	 */
	public void newCommand() {
		if (currentContext != null) {
			currentContext.newCommand();
		}
	}
	
	/**
	 * Add a field that represents attribute with specific value. If the operation issued a new element, then 
	 * the attribute is added to that element. If not, then its either added as a new element on the same level
	 * of the attributes (on the most inner OID segment), or added to an existing element if the command contains one.
	 * 
	 * @param attrName the name of the attribute (can contain a period)
	 * @param attrValue the value
	 */
	public void addAttribute(String attrName, Object attrValue) {
		if (currentContext != null) {
			currentContext.addAttribute(attrName, attrValue);
		}
	}
}
