package com.cyvovex.adapter.api.responsedata.inventory.logical;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.TrafficDirection;

import org.apache.commons.lang.Validate;

/**
 * A trail termination point: where a facility of a network layer and rate ends on the NE. Enum
 * attributes are stored as their labels.
 */
public class TTPResponseData extends InventoryResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String MIN_ENTITY_TYPE = "minEntityType";
    protected static final String NETWORK_LAYER = "networkLayer";
    protected static final String NETWORK_LAYER_RATE = "networkLayerRate";
    protected static final String TRAFFIC_DIRECTION = "trafficDirection";
    protected static final String RECEIVED_TRACE = "receivedTrace";
    protected static final String TRANSMITTED_TRACE = "transmittedTrace";

    public TTPResponseData() {
        super();
    }

    /**
     * @param id entity id and entity type of the TTP
     * @param parentId the port, or the managed element for a TTP on no port
     * @param minEntityType the entity type without its facility type part, e.g. "Y.1731" for
     *            "Y.1731-ETH-EXTRA"
     * @param instanceId id of the TTP among the children of its parent
     * @param networkLayer e.g. "Ethernet"
     * @param networkLayerRate e.g. "10GigLAN"
     */
    public TTPResponseData(InventoryId id, InventoryMinimalId parentId, String minEntityType, String instanceId,
            String networkLayer, String networkLayerRate) {
        super(new InventoryFullId(MOType.TTP, id), parentId, instanceId);
        put(MIN_ENTITY_TYPE, minEntityType);
        put(NETWORK_LAYER, networkLayer);
        put(NETWORK_LAYER_RATE, networkLayerRate);
    }

    public String getMinEntityType() {
        return get(MIN_ENTITY_TYPE);
    }

    public String getNetworkLayer() {
        return get(NETWORK_LAYER);
    }

    public String getNetworkLayerRate() {
        return get(NETWORK_LAYER_RATE);
    }

    public TrafficDirection getTrafficDirection() {
        return (TrafficDirection) EnumSet.lookup(TrafficDirection.class, (String) get(TRAFFIC_DIRECTION));
    }

    public void setTrafficDirection(TrafficDirection trafficDirection) {
        Validate.notNull(trafficDirection);
        put(TRAFFIC_DIRECTION, trafficDirection.getLabel());
    }

    public String getReceivedTrace() {
        return get(RECEIVED_TRACE);
    }

    public void setReceivedTrace(String receivedTrace) {
        put(RECEIVED_TRACE, receivedTrace);
    }

    public String getTransmittedTrace() {
        return get(TRANSMITTED_TRACE);
    }

    public void setTransmittedTrace(String transmittedTrace) {
        put(TRANSMITTED_TRACE, transmittedTrace);
    }

    public String getUserLabel() {
        return get(USER_LABEL);
    }
}
