/*
 * Sets up an aggregator builder with no equipment type mappings, marked as a cloud aggregator, and
 * lets callers choose the lower-case interface id setting that getAdapterCapability passes on for
 * cloud aggregators.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.ArrayList;

public class EthernetServiceControlCapabilityCloudAggBuilder extends EthernetServiceControlCapabilityAggBuilder
{
    public EthernetServiceControlCapabilityCloudAggBuilder()
    {
        super(new ArrayList<>());
        setIsCloudAgg(true);
    }

    public void setUseLowerCaseInterfaceIds(boolean useLowerCaseInterfaceIds)
    {
        this.useLowerCaseInterfaceIds = useLowerCaseInterfaceIds;
    }
    
    /**
     * The cloud aggregator name is not used.
     * 
     * @deprecated use empty constructor
     */
	@Deprecated
	public EthernetServiceControlCapabilityCloudAggBuilder(String cloudAggName)	
	{
	    this();
	}

}
