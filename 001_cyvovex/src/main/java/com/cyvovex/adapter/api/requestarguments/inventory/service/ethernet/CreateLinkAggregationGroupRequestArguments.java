/*
 * Carries the arguments for creating a link aggregation group, stored in the inherited key-value
 * store: a numeric identifier, a configuration type and a list of member ids. All three are set
 * once by the argument constructor through private setters. The getters fall back to defaults when
 * an entry is absent, as after the no-argument constructor.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class CreateLinkAggregationGroupRequestArguments extends RequestArguments
{
	private static final long serialVersionUID = 1L;

	protected static final String LAG_IDENTIFIER_ID = "lagIdentifier";
	protected static final String LAG_CONFIGURATION_TYPE = "lagConfigurationType";
	protected static final String LAG_MEMBER_IDS_ID = "lagMemberIds";

	public CreateLinkAggregationGroupRequestArguments()
	{}

	public CreateLinkAggregationGroupRequestArguments(final int lagId, final LAGConfigurationType lagConfigType,
	        final List<String> lagMemberIds)
	{
		this.setLAGId(lagId);
		this.setLAGConfigType(lagConfigType);
		this.setLAGMemberIds(lagMemberIds);
	}

	public int getLAGId()
	{
		// Returns 0 when no id was stored.
		return this.get(LAG_IDENTIFIER_ID, Integer.valueOf(0));
	}

	private void setLAGId(final int lagId)
	{
		this.put(LAG_IDENTIFIER_ID, lagId);
	}

	public LAGConfigurationType getLAGConfigType()
	{
		// The type is stored as its toString text and parsed back with valueOf, so the round trip
		// works only while toString yields the constant name. An absent entry gives UNKNOWN.
		return LAGConfigurationType.valueOf(this.get(LAG_CONFIGURATION_TYPE, LAGConfigurationType.UNKNOWN.toString()));
	}

	private void setLAGConfigType(final LAGConfigurationType lagConfigType)
	{
		Validate.notNull(lagConfigType, "lagConfigType is null");
		this.put(LAG_CONFIGURATION_TYPE, lagConfigType.toString());
	}

	public List<String> getLAGMemberIds()
	{
		// Returns a new empty list when no members were stored.
		return this.get(LAG_MEMBER_IDS_ID, new ArrayList<String>());
	}

	/**
	 * Rejects a null list and any null member id with IllegalArgumentException; an empty list is
	 * accepted.
	 */
	private void setLAGMemberIds(final List<String> lagMemberIds)
	{
		Validate.notNull(lagMemberIds, LAG_MEMBER_IDS_ID + " is null");
		Validate.noNullElements(lagMemberIds, LAG_MEMBER_IDS_ID + " has null element");
		this.put(LAG_MEMBER_IDS_ID, lagMemberIds);
	}
}
