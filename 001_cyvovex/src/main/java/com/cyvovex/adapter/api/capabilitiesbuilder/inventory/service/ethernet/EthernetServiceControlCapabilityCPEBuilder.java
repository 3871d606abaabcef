package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.Map;

public class EthernetServiceControlCapabilityCPEBuilder extends EthernetServiceControlCapabilityBuilder
{
    /**
     * @deprecated use {@link EthernetServiceControlCapabilityCPEBuilder#EthernetServiceControlCapabilityCPEBuilder(String, Map, int, int)}
     */
    @Deprecated
    private EthernetServiceControlCapabilityCPEBuilder(String defaultHostname, Map<String, String> normalisedToNativeInterfaceIdMap)
    {
        // Sets only the CPE role. A null hostname or map is stored but never forwarded.
        super(false, false, true);

        setDefaultHostname(defaultHostname);
        setNormalisedToNativeInterfaceIdMap(normalisedToNativeInterfaceIdMap);
    }

    /**
     * @param defaultHostname a default hostname
     * @param normalisedToNativeInterfaceIdMap the mapping from normalised interface identifiers to native interface identifiers
     * @param cfmMinimumAssociationId the minimum association identifier that is supported
     * @param cfmMaximumAssociationId the maximum association identifier that is supported
     */
    public EthernetServiceControlCapabilityCPEBuilder(String defaultHostname, Map<String, String> normalisedToNativeInterfaceIdMap, int cfmMinimumAssociationId, int cfmMaximumAssociationId)
    {
        this(defaultHostname, normalisedToNativeInterfaceIdMap);
        // Boxing makes both Integer fields non-null, so getAdapterCapability always forwards both
        // CFM bounds.
        this.cfmMinimumAssociationId = cfmMinimumAssociationId;
        this.cfmMaximumAssociationId = cfmMaximumAssociationId;
    }
}
