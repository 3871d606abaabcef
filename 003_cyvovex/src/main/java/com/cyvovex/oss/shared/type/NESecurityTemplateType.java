/*
 * Three template scopes as shared instances, each an id and label handed to the superclass; the
 * private constructor fixes the set.
 */
package com.cyvovex.oss.shared.type;

public final class NESecurityTemplateType extends EnumSet
{
	/**
	 * A fixed serial version lets serialized instances be read back while the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	public static final int NESECURITY_ONLY_ID = 1;
	public static final int SESSION_BROKER_ONLY_ID = 2;
	/**
	 * The combined scope has its own id 3 rather than being built from ids 1 and 2.
	 */
	public static final int NESECURITY_AND_SESSION_BROKER_ID = 3;

	public static final NESecurityTemplateType NESECURITY_ONLY = new NESecurityTemplateType (NESECURITY_ONLY_ID, "NESecurityOnly");
	public static final NESecurityTemplateType SESSION_BROKER_ONLY = new NESecurityTemplateType (SESSION_BROKER_ONLY_ID, "SessionBrokerOnly");
	public static final NESecurityTemplateType NESECURITY_AND_SESSION_BROKER = new NESecurityTemplateType (NESECURITY_AND_SESSION_BROKER_ID, "NESecurityAndSessionBroker");

	// private constructors
	private NESecurityTemplateType(int id, String v)
	{
		super(id, v);
	}
}
