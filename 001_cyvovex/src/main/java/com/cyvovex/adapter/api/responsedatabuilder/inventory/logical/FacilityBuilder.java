package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.EntityCodeUtil;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.FacilityIdInterpreterFactory;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;
import com.cyvovex.oss.shared.type.TrafficDirection;
import com.cyvovex.shared.type.inventory.NetworkResourceAttributeName;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a facility: the TTP where it terminates, at index 0 of ttps, and any extra TTPs that
 * subclasses add. The TTP entity type is "<minimal entity type>-<facility type>", e.g.
 * "MEP-MEP", plus the entity code if one is given.
 *
 * Each TTP is reported as one network resource of the builder's resource type (Facility unless a
 * subclass sets another), whose entity type is the TTP entity type without its minimal entity type
 * part, e.g. "ETH" for "ETH-ETH" or "ETH-EXTRA" for "Y.1731-ETH-EXTRA". The first resource also
 * carries the raw attributes of the builder.
 */
public abstract class FacilityBuilder extends ResponseDataBuilder {

    /**
     * Instance id of a facility TTP placed under a port.
     */
    protected static final String PORT_TTP_INSTANCE_ID = "1";

    /**
     * The TTPs of the facility; the first is the one the facility terminates in.
     */
    protected List<TTPResponseData> ttps = new ArrayList<TTPResponseData>();

    private String entityId;
    private String resourceType = NetworkResourceType.FACILITY.toString();

    protected FacilityBuilder() {
        super();
    }

    /**
     * A facility terminating in a TTP on the given port.
     *
     * @param entityCode appended to the TTP entity type; null for none
     * @param minEntityType null to use the facility type
     */
    protected FacilityBuilder(String entityCode, String entityId, String facType, String minEntityType,
            String networkLayer, String networkLayerRate, String portEntityId, TrafficDirection direction) {
        this(entityCode, entityId, facType, minEntityType, networkLayer, networkLayerRate, direction,
                new InventoryMinimalId(MOType.PORT, portEntityId), PORT_TTP_INSTANCE_ID);
    }

    /**
     * A facility terminating in a TTP under the given parent, e.g. the managed element for a LAG.
     *
     * @param entityCode appended to the TTP entity type; null for none
     * @param minEntityType null to use the facility type
     */
    protected FacilityBuilder(String entityCode, String entityId, String facType, String minEntityType,
            String networkLayer, String networkLayerRate, TrafficDirection direction, InventoryMinimalId parentId,
            String instanceId) {
        super();
        this.entityId = entityId;
        String minimalType = minEntityType != null ? minEntityType : facType;
        String entityType = EntityCodeUtil.addEntityCode(minimalType + "-" + facType, entityCode);
        TTPResponseData ttp = new TTPResponseData(new InventoryId(entityId, entityType), parentId, minimalType,
                instanceId, networkLayer, networkLayerRate);
        ttp.setTrafficDirection(direction);
        ttps.add(ttp);
    }

    /**
     * @return the facility type, e.g. "ETH"; equal to the one given to the constructor
     */
    protected abstract String getFacTypeName();

    /**
     * Subclasses return an interpreter of their own kind of facility id.
     */
    protected FacilityIdInterpreter createMyIdInterpreter(InventoryId id) {
        return FacilityIdInterpreterFactory.createIdInterpreter(id);
    }

    /**
     * @return an interpreter of the id of the facility TTP
     */
    public FacilityIdInterpreter getFacilityIdInterpreter() {
        return createMyIdInterpreter(ttps.get(0).getFullId().getInventoryId());
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    /**
     * @param resourceType e.g. "AggFacility" for a link aggregation group
     */
    protected void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setDescription(String description) {
        addRawAttr(NetworkResourceAttributeName.DESCRIPTION.toString(), description);
    }

    /**
     * A monitor-only facility carries no traffic of its own, e.g. a member of a LAG.
     */
    public void setMonitorOnly(boolean monitorOnly) {
        addRawAttr(NetworkResourceAttributeName.MONITOR_ONLY.toString(), Boolean.toString(monitorOnly));
    }

    /**
     * @return the list of the superclass with one resource per TTP added, in TTP order
     */
    @Override
    public List<RawAttrsResourceResponseData> getRawAttrsResponseData() {
        List<RawAttrsResourceResponseData> rawAttrsList = super.getRawAttrsResponseData();
        for (int i = 0; i < ttps.size(); i++) {
            TTPResponseData ttp = ttps.get(i);
            InventoryId ttpId = ttp.getFullId().getInventoryId();
            RawAttrsResourceResponseData respData = new RawAttrsResourceResponseData(
                    new ResourceId(ttpId.getEntityId(), getResourceEntityType(ttp), resourceType));
            if (i == 0) {
                respData.addRawAttrs(getRawAttrs());
            }
            respData.addRawAttrs(getTTPAttrs(ttp));
            InventoryMinimalId parentId = ttp.getParentId();
            respData.setParentId(new ResourceMinimalId(parentId.getEntityId(), parentId.getEntityType(),
                    parentId.getEntityType()));
            respData.setInstanceId(ttp.getInstanceId());
            respData.setNativeName(ttpId.getEntityId());
            rawAttrsList.add(respData);
        }
        return rawAttrsList;
    }

    /**
     * The TTP entity type without its entity code and without its leading minimal entity type.
     */
    private static String getResourceEntityType(TTPResponseData ttp) {
        String entityType = EntityCodeUtil.deleteEntityCode(ttp.getFullId().getInventoryId()).getEntityType();
        String prefix = ttp.getMinEntityType() + "-";
        return entityType.startsWith(prefix) ? entityType.substring(prefix.length()) : entityType;
    }

    /**
     * Attributes that are set; an unset trace or label is left out.
     */
    private static Map<String, String> getTTPAttrs(TTPResponseData ttp) {
        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put(NetworkResourceAttributeName.MINIMAL_ENTITY_TYPE.toString(), ttp.getMinEntityType());
        attrs.put(NetworkResourceAttributeName.NETWORK_LAYER.toString(), ttp.getNetworkLayer());
        attrs.put(NetworkResourceAttributeName.NETWORK_LAYER_RATE.toString(), ttp.getNetworkLayerRate());
        putIfSet(attrs, NetworkResourceAttributeName.TRAFFIC_DIRECTION,
                ttp.getTrafficDirection() == null ? null : ttp.getTrafficDirection().getLabel());
        putIfSet(attrs, NetworkResourceAttributeName.TRANSMITTED_TRACE, ttp.getTransmittedTrace());
        putIfSet(attrs, NetworkResourceAttributeName.RECEIVED_TRACE, ttp.getReceivedTrace());
        putIfSet(attrs, NetworkResourceAttributeName.USER_LABEL, ttp.getUserLabel());
        return attrs;
    }

    private static void putIfSet(Map<String, String> attrs, NetworkResourceAttributeName name, String value) {
        if (value != null) {
            attrs.put(name.toString(), value);
        }
    }
}
