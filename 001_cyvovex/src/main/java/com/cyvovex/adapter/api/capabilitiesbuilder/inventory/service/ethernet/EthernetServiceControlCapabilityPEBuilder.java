/*
 * Sets the base builder to the PE role only, with no further settings.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

public class EthernetServiceControlCapabilityPEBuilder extends EthernetServiceControlCapabilityBuilder
{
	public EthernetServiceControlCapabilityPEBuilder()
	{
		super(true, false, false);
	}
}
