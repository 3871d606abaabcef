/*
 * Three agent kinds; equals(AgentType) compares names and returns false for null.
 */
package com.cyvovex.agent;

public enum AgentType
{
	AGENT,
	AGENTV2,
	PROXY;
	
	public boolean equals(AgentType aType)
	{
		if (aType == null)
		{
			return false;
		}
		
		return name().equals(aType.name());
	}
}
