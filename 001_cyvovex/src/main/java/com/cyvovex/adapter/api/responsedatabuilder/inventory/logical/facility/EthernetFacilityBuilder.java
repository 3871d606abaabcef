package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.FacilityBuilder;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.TrafficDirection;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;

import java.util.Map;

/**
 * Builds a bidirectional Ethernet facility, facility type "ETH". Its Ethernet attributes are
 * reported among the raw attributes of the facility.
 */
public abstract class EthernetFacilityBuilder extends FacilityBuilder {

    public static final String ETHERNET_FAC_TYPE = "ETH";

    /**
     * Raw attribute telling whether the port is optical ("true") or electrical ("false").
     */
    public static final String OPTICAL = "optical";

    private EthernetAttrsFull ethernetAttrs;

    protected EthernetFacilityBuilder() {
        super();
    }

    /**
     * An Ethernet facility on a port.
     *
     * @param ethernetAttrs null for none
     */
    protected EthernetFacilityBuilder(String entityId, String portEntityId, EthernetNetworkLayerOrRate rate,
            boolean optical, EthernetAttrsFull ethernetAttrs) {
        super(null, entityId, ETHERNET_FAC_TYPE, null, NetworkLayer.ETHERNET.getLabel(), rate.toString(), portEntityId,
                TrafficDirection.BIDIRECTIONAL);
        addRawAttr(OPTICAL, Boolean.toString(optical));
        setEthernetAttrs(ethernetAttrs);
    }

    /**
     * An Ethernet facility under the given parent, e.g. a LAG under the managed element.
     *
     * @param rate rate text, e.g. "10GigLAN"
     * @param ethernetAttrs null for none
     */
    protected EthernetFacilityBuilder(String entityId, String rate, EthernetAttrsFull ethernetAttrs,
            InventoryMinimalId parentId, String instanceId) {
        super(null, entityId, ETHERNET_FAC_TYPE, null, NetworkLayer.ETHERNET.getLabel(), rate,
                TrafficDirection.BIDIRECTIONAL, parentId, instanceId);
        setEthernetAttrs(ethernetAttrs);
    }

    /**
     * Replaces the Ethernet attributes: those of the attributes set before are removed from the raw
     * attributes, and those given added. Null removes them.
     */
    @SuppressWarnings("unchecked")
    protected void setEthernetAttrs(EthernetAttrsFull ethernetAttrs) {
        if (this.ethernetAttrs != null) {
            rawAttrs.keySet().removeAll(this.ethernetAttrs.getAllAsStrings().keySet());
        }
        this.ethernetAttrs = ethernetAttrs;
        if (ethernetAttrs != null) {
            for (Map.Entry<Object, Object> attr : ((Map<Object, Object>) ethernetAttrs.getAllAsStrings()).entrySet()) {
                addRawAttr(String.valueOf(attr.getKey()), attr.getValue() == null ? null : String.valueOf(attr.getValue()));
            }
        }
    }
}
