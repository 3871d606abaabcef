package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.Map;

/**
 * @deprecated use {@link EthernetServiceControlCapabilityCPEBuilder}
 */
@Deprecated
public class EthernetServiceControlCapabilityCEBuilder extends EthernetServiceControlCapabilityBuilder
{
    /**
     * @deprecated use {@link EthernetServiceControlCapabilityCPEBuilder#EthernetServiceControlCapabilityCPEBuilder(String, Map, int, int)}
     */
    @Deprecated
    public EthernetServiceControlCapabilityCEBuilder(String defaultHostname, Map<String, String> normalisedToNativeInterfaceIdMap)
    {
        // Sets only the CPE role. A null hostname or map is stored but then skipped by
        // getAdapterCapability.
        super(false, false, true);

        setDefaultHostname(defaultHostname);
        setNormalisedToNativeInterfaceIdMap(normalisedToNativeInterfaceIdMap);
    }

    /**
     * @param cfmMinimumAssociationId the minimum association identifier that is supported
     * @param cfmMaximumAssociationId the maximum association identifier that is supported
     */
    public EthernetServiceControlCapabilityCEBuilder(String defaultHostname, Map<String, String> normalisedToNativeInterfaceIdMap, int cfmMinimumAssociationId, int cfmMaximumAssociationId)
    {
        this(defaultHostname, normalisedToNativeInterfaceIdMap);
        // Both int bounds are boxed into non-null Integer fields, so both are always forwarded,
        // unlike with the two-argument constructor.
        this.cfmMinimumAssociationId = cfmMinimumAssociationId;
        this.cfmMaximumAssociationId = cfmMaximumAssociationId;
    }
}
