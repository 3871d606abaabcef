package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.NetworkLayerRate;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.TTP;
import com.cyvovex.oss.shared.type.TrafficDirection;

import java.util.ArrayList;
import java.util.Map;

/** 
 * TTPDataHelper
 */
public class TTPDataHelper extends AdapterInventoryDataHelper {

    /**
     * Default version for serialization
     */
    private static final long serialVersionUID = 1;

    /**
     * SONET line layer
     */
    public static final String SONET_LINE = "LINE";

    /**
     * SONET path layer
     */
    public static final String SONET_PATH = "PATH";

    /**
     * SONET section layer
     */
    public static final String SONET_SECTION = "SECT";

    /**
     * OCH layer
     */
    public static final String OCH = "OCH";

    /**
     * OTS layer
     */
    public static final String OTS = "OTS";

    /**
     * STS
     */
    public static final String STS = "STS";

    /**
     * Ethernet layer
     */
    public static final String ETHERNET = "ETH";
    /**
     * DS1 layer
     */
    public static final String DS1 = "DS1";

    /**
     * DS3 layer
     */
    public static final String DS3 = "DS3";

    /**
     * Constructor using an attribute map.
     * 
     * @param data
     *        The attribute map
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    public TTPDataHelper(Map data) throws MissingMandatoryAttrException {
        // The map goes to the superclass first, so the checks below run against the attributes it
        // holds. Value types are not inspected here. A value of the wrong type shows up later as a
        // ClassCastException in a getter, or as an entry from checkAllAttributes.
        super(data);
        // Only these five keys are enforced on this path. "monitorOnly" is not among them, so a
        // map without it still builds, and isMonitorOnly then reports false.
        enforceMandatoryAttr("moPK");
        enforceMandatoryAttr("moType");
        enforceMandatoryAttr("networkLayerString");
        enforceMandatoryAttr("networkLayerRateString");
        enforceMandatoryAttr("trafficDirection");
    }

    /**
     * Shared body of all the field constructors. networkLayer, networkLayerRate and
     * trafficDirection must be non-null because their setters reject null. layerSpecificAttrs must
     * be non-null because its setter reads from it.
     */
    private void initializeClassSpecific(TTPPK pk, TTP type, String defaultMOLabel, boolean monitorOnly, String networkLayer, String networkLayerRate, String userLabel, TrafficDirection trafficDirection,
            AdministrativeState administrativeState, OperationalState operationalState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace, String receivedTrace, String channel,
            String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId, LayerSpecificAttrsDataHelper layerSpecificAttrs)
            throws MissingMandatoryAttrException {

        // The setters run in this order. If one of the three checked setters throws, the setters
        // above it have already written into the map.
        this.setPk(pk);
        this.setType(type);
        this.setDefaultMOLabel(defaultMOLabel);
        this.setMonitorOnly(monitorOnly);
        this.setNetworkLayer(networkLayer);
        this.setNetworkLayerRate(networkLayerRate);
        this.setTrafficDirection(trafficDirection);
        this.setUserLabel(userLabel);
        this.setAdministrativeState(administrativeState);
        this.setOperationalState(operationalState);
        this.setExpectedTrace(expectedTrace);
        this.setTransmittedTrace(transmittedTrace);
        this.setReceivedTrace(receivedTrace);
        this.setSupportingTTPPK(supportingTTPPK);
        this.setChannel(channel);
        this.setFarEndNEId(farEndNEId);
        this.setFarEndNEIPAddr(farEndNEIPAddr);
        this.setFarEndNEOSIAddr(farEndNEOSIAddr);
        this.setFarEndTTPEntityData(farEndTTPEntityData);
        this.setFarEndTTPEntityId(farEndTTPEntityId);
        // setLayerSpecificAttrs dereferences its argument, so a null here throws
        // NullPointerException rather than MissingMandatoryAttrException.
        this.setLayerSpecificAttrs(layerSpecificAttrs);
    }

    /**
     * Constructor using mandatory attributes.
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP" or use {@link #TTPDataHelper(String, String, String, TTPPK, TTP, String, boolean, String, String, String, TrafficDirection, AdministrativeState, OperationalState, PrimaryKey, String, String, String, String, String, String, String, String, String, LayerSpecificAttrsDataHelper)
     *        cascaded constructor}
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param trafficDirection
     *        The traffic direction
     * @param pk
     *        The primary key
     * @throws MissingMandatoryAttrException
     *         If a no mandatory attribute is defined
     */
    public TTPDataHelper(String entityID, String entityType, String networkLayer, String networkLayerRate, TrafficDirection trafficDirection, TTPPK pk, TTP type)
            throws MissingMandatoryAttrException {
        // The two-argument superclass constructor is used, so no entity id type is passed on.
        super(entityID, entityType);
        // Everything beyond the mandatory values gets a default. Each string becomes "Not
        // reported", both states become UNKNOWN, monitorOnly becomes false, and the layer-specific
        // attributes come from a new no-argument LayerSpecificAttrsDataHelper.
        initializeClassSpecific(pk, type, "Not reported", false, networkLayer, networkLayerRate, "Not reported", trafficDirection, AdministrativeState.UNKNOWN, OperationalState.UNKNOWN, null, /* supportingTTPPK */
                "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", new LayerSpecificAttrsDataHelper());
    }

    /**
     * Constructor using mandatory attributes.
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP"
     * @param entityIdType
     *        Entity id type
     * @param pk
     *        The pk
     * @param defaultMOLabel
     *        The default MO label
     * @param monitorOnly
     *        Monitor Only flag
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param userLabel
     *        User label
     * @param trafficDirection
     *        The traffic direction
     * @param administrativeState
     *        The administrative state
     * @param operationalState
     *        The operational state
     * @param supportingTTPPK
     *        The supporting TTP pk
     * @param expectedTrace
     *        The expected trace
     * @param transmittedTrace
     *        The transmitted trace
     * @param receivedTrace
     *        The received Trace
     * @param channel
     *        The channel
     * @param farEndNEId
     *        The far end element id
     * @param farEndNEIPAddr
     *        The far end IP address
     * @param farEndNEOSIAddr
     *        The far end OSI address
     * @param farEndTTPEntityData
     *        The far end TTP enitty data
     * @param farEndTTPEntityId
     *        The far end TTP entity id
     * @param layerSpecificAttrs
     *        The layer specific attributes
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    public TTPDataHelper(String entityID, String entityType, String entityIdType, TTPPK pk, TTP type, String defaultMOLabel, boolean monitorOnly, String networkLayer, String networkLayerRate,
            String userLabel, TrafficDirection trafficDirection, AdministrativeState administrativeState, OperationalState operationalState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace,
            String receivedTrace, String channel, String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId,
            LayerSpecificAttrsDataHelper layerSpecificAttrs) throws MissingMandatoryAttrException {
        // The three-argument superclass constructor receives the entity id type.
        super(entityID, entityType, entityIdType);
        // The string network layer and rate go into the map unchanged. A null for either one
        // throws MissingMandatoryAttrException from its setter.
        initializeClassSpecific(pk, type, defaultMOLabel, monitorOnly, networkLayer, networkLayerRate, userLabel, trafficDirection, administrativeState, operationalState, supportingTTPPK, expectedTrace,
                transmittedTrace, receivedTrace, channel, farEndNEId, farEndNEIPAddr, farEndNEOSIAddr, farEndTTPEntityData, farEndTTPEntityId, layerSpecificAttrs);
    }

    /**
     * Constructor using mandatory attributes.
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP" or use the {@link #TTPDataHelper(String, String, String, TTPPK, TTP, String, boolean, NetworkLayer, NetworkLayerRate, String, TrafficDirection, AdministrativeState, OperationalState, PrimaryKey, String, String, String, String, String, String, String, String, String, LayerSpecificAttrsDataHelper)
     *        cascaded constructor}
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param trafficDirection
     *        The traffic direction
     * @param pk
     *        The primary key
     * @throws MissingMandatoryAttrException
     *         If a no mandatory attribute is defined
     */
    @Deprecated
    public TTPDataHelper(String entityID, String entityType, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate, TrafficDirection trafficDirection, TTPPK pk, TTP type)
            throws MissingMandatoryAttrException {
        // Deprecated enum variant of the short constructor. Only the enum labels are kept, so it
        // produces the same map as the String variant.
        super(entityID, entityType);
        // getLabel() runs before any non-null check. A null networkLayer or networkLayerRate
        // therefore throws NullPointerException here instead of MissingMandatoryAttrException.
        initializeClassSpecific(pk, type, "Not reported", false, networkLayer.getLabel(), networkLayerRate.getLabel(), "Not reported", trafficDirection, AdministrativeState.UNKNOWN, OperationalState.UNKNOWN,
                null, /* supportingTTPPK */
                "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", new LayerSpecificAttrsDataHelper());
    }

    /**
     * Constructor using mandatory attributes.
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP" or use the {@link #TTPDataHelper(String, String, String, TTPPK, TTP, String, boolean, NetworkLayer, NetworkLayerRate, String, TrafficDirection, AdministrativeState, OperationalState, PrimaryKey, String, String, String, String, String, String, String, String, String, LayerSpecificAttrsDataHelper)
     *        cascaded constructor}
     * @param entityIdType
     *        Entity id type
     * @param pk
     *        The pk
     * @param defaultMOLabel
     *        The default MO label
     * @param monitorOnly
     *        Monitor Only flag
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param userLabel
     *        User label
     * @param trafficDirection
     *        The traffic direction
     * @param administrativeState
     *        The administrative state
     * @param operationalState
     *        The operational state
     * @param supportingTTPPK
     *        The supporting TTP pk
     * @param expectedTrace
     *        The expected trace
     * @param transmittedTrace
     *        The transmitted trace
     * @param receivedTrace
     *        The received Trace
     * @param channel
     *        The channel
     * @param farEndNEId
     *        The far end element id
     * @param farEndNEIPAddr
     *        The far end IP address
     * @param farEndNEOSIAddr
     *        The far end OSI address
     * @param farEndTTPEntityData
     *        The far end TTP enitty data
     * @param farEndTTPEntityId
     *        The far end TTP entity id
     * @param layerSpecificAttrs
     *        The layer specific attributes
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    @Deprecated
    public TTPDataHelper(String entityID, String entityType, String entityIdType, TTPPK pk, TTP type, String defaultMOLabel, boolean monitorOnly, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate,
            String userLabel, TrafficDirection trafficDirection, AdministrativeState administrativeState, OperationalState operationalState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace,
            String receivedTrace, String channel, String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId,
            LayerSpecificAttrsDataHelper layerSpecificAttrs) throws MissingMandatoryAttrException {
        super(entityID, entityType, entityIdType);
        // As in the other enum constructors, a null networkLayer or networkLayerRate fails in
        // getLabel() with NullPointerException before the setters can report it.
        initializeClassSpecific(pk, type, defaultMOLabel, monitorOnly, networkLayer.getLabel(), networkLayerRate.getLabel(), userLabel, trafficDirection, administrativeState, operationalState, supportingTTPPK, expectedTrace,
                transmittedTrace, receivedTrace, channel, farEndNEId, farEndNEIPAddr, farEndNEOSIAddr, farEndTTPEntityData, farEndTTPEntityId, layerSpecificAttrs);
    }

    /**
     * Constructor using mandatory attributes. (Legacy)
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP" or use the {@link #TTPDataHelper(String, String, String, TTPPK, TTP, String, boolean, NetworkLayer, NetworkLayerRate, String, TrafficDirection, AdministrativeState, OperationalState, PrimaryKey, String, String, String, String, String, String, String, String, String)
     *        cascaded constructor}
     * @param entityIdType
     *        Entity id type
     * @param pk
     *        The pk
     * @param defaultMOLabel
     *        The default MO label
     * @param monitorOnly
     *        Monitor Only flag
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param userLabel
     *        User label
     * @param trafficDirection
     *        The traffic direction
     * @param administrativeState
     *        The administrative state
     * @param operationalState
     *        The operational state
     * @param supportingTTPPK
     *        The supporting TTP pk
     * @param expectedTrace
     *        The expected trace
     * @param transmittedTrace
     *        The transmitted trace
     * @param receivedTrace
     *        The received Trace
     * @param channel
     *        The channel
     * @param farEndNEId
     *        The far end element id
     * @param farEndNEIPAddr
     *        The far end IP address
     * @param farEndNEOSIAddr
     *        The far end OSI address
     * @param farEndTTPEntityData
     *        The far end TTP enitty data
     * @param farEndTTPEntityId
     *        The far end TTP entity id
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    @Deprecated
    public TTPDataHelper(String entityID, String entityType, String entityIdType, TTPPK pk, TTP type, String defaultMOLabel, boolean monitorOnly, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate,
            String userLabel, TrafficDirection trafficDirection, AdministrativeState administrativeState, OperationalState operationalState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace,
            String receivedTrace, String channel, String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId) throws MissingMandatoryAttrException {
        super(entityID, entityType, entityIdType);
        // Same null rule for the enum arguments: getLabel() is called before the non-null checks.
        initializeClassSpecific(pk, type, defaultMOLabel, monitorOnly, networkLayer.getLabel(), networkLayerRate.getLabel(), userLabel, trafficDirection, administrativeState, operationalState, supportingTTPPK, expectedTrace,
                transmittedTrace, receivedTrace, channel, farEndNEId, farEndNEIPAddr, farEndNEOSIAddr, farEndTTPEntityData, farEndTTPEntityId, new LayerSpecificAttrsDataHelper());
    }

    /**
     * Constructor using mandatory attributes. (Legacy)
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP" or use the {@link #TTPDataHelper(String, String, String, TTPPK, TTP, boolean, NetworkLayer, NetworkLayerRate, String, TrafficDirection, AdministrativeState, PrimaryKey, String, String, String, String, String, String, String, String, String)
     *        cascaded constructor}
     * @param entityIdType
     *        Entity id type
     * @param pk
     *        The pk
     * @param defaultMOLabel
     *        The default MO label
     * @param monitorOnly
     *        Monitor Only flag
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param userLabel
     *        User label
     * @param trafficDirection
     *        The traffic direction
     * @param administrativeState
     *        The administrative state
     * @param supportingTTPPK
     *        The supporting TTP pk
     * @param expectedTrace
     *        The expected trace
     * @param transmittedTrace
     *        The transmitted trace
     * @param receivedTrace
     *        The received Trace
     * @param channel
     *        The channel
     * @param farEndNEId
     *        The far end element id
     * @param farEndNEIPAddr
     *        The far end IP address
     * @param farEndNEOSIAddr
     *        The far end OSI address
     * @param farEndTTPEntityData
     *        The far end TTP enitty data
     * @param farEndTTPEntityId
     *        The far end TTP entity id
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    @Deprecated
    public TTPDataHelper(String entityID, String entityType, String entityIdType, TTPPK pk, TTP type, String defaultMOLabel, boolean monitorOnly, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate,
            String userLabel, TrafficDirection trafficDirection, AdministrativeState administrativeState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace, String receivedTrace,
            String channel, String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId) throws MissingMandatoryAttrException {
        super(entityID, entityType, entityIdType);
        // This overload has no operational state parameter, so OperationalState.UNKNOWN is stored.
        initializeClassSpecific(pk, type, defaultMOLabel, monitorOnly, networkLayer.getLabel(), networkLayerRate.getLabel(), userLabel, trafficDirection, administrativeState, OperationalState.UNKNOWN, supportingTTPPK,
                expectedTrace, transmittedTrace, receivedTrace, channel, farEndNEId, farEndNEIPAddr, farEndNEOSIAddr, farEndTTPEntityData, farEndTTPEntityId, new LayerSpecificAttrsDataHelper());
    }

    /**
     * Constructor using mandatory attributes. (Legacy)
     * 
     * @param entityID
     *        Entity id
     * @param entityType
     *        Not needed. Set to "TTP"
     * @param entityIdType
     *        Not needed. Set to "TTP"
     * @param pk
     *        The pk
     * @param monitorOnly
     *        Monitor Only flag
     * @param networkLayer
     *        The network layer
     * @param networkLayerRate
     *        The network layer rate
     * @param userLabel
     *        User label
     * @param trafficDirection
     *        The traffic direction
     * @param administrativeState
     *        The administrative state
     * @param supportingTTPPK
     *        The supporting TTP pk
     * @param expectedTrace
     *        The expected trace
     * @param transmittedTrace
     *        The transmitted trace
     * @param receivedTrace
     *        The received Trace
     * @param channel
     *        The channel
     * @param farEndNEId
     *        The far end element id
     * @param farEndNEIPAddr
     *        The far end IP address
     * @param farEndNEOSIAddr
     *        The far end OSI address
     * @param farEndTTPEntityData
     *        The far end TTP enitty data
     * @param farEndTTPEntityId
     *        The far end TTP entity id
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is not specified
     */
    @Deprecated
    public TTPDataHelper(String entityID, String entityType, String entityIdType, TTPPK pk, TTP type, boolean monitorOnly, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate, String userLabel,
            TrafficDirection trafficDirection, AdministrativeState administrativeState, PrimaryKey supportingTTPPK, String expectedTrace, String transmittedTrace, String receivedTrace, String channel,
            String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId) throws MissingMandatoryAttrException {
        super(entityID, entityType, entityIdType);
        // This overload has neither a default MO label nor an operational state parameter. It
        // stores "Not reported" and OperationalState.UNKNOWN, as the short constructors do.
        initializeClassSpecific(pk, type, "Not reported", monitorOnly, networkLayer.getLabel(), networkLayerRate.getLabel(), userLabel, trafficDirection, administrativeState, OperationalState.UNKNOWN, supportingTTPPK,
                expectedTrace, transmittedTrace, receivedTrace, channel, farEndNEId, farEndNEIPAddr, farEndNEOSIAddr, farEndTTPEntityData, farEndTTPEntityId, new LayerSpecificAttrsDataHelper());
    }

    /**
     * Gets the pk
     * 
     * @return The pk
     */
    public TTPPK getPk() {
        // Casts whatever sits under "moPK". A map supplied through the Map constructor with
        // another type under this key throws ClassCastException here.
        return (TTPPK) data.get("moPK");
    }

    /**
     * Sets the pk
     * 
     * @param pk
     *        The pk
     */
    public void setPk(TTPPK pk) {
        // "moPK" is the key required by the Map constructor and checked by checkAllAttributes.
        // Renaming it means changing every place that uses it.
        data.put("moPK", pk);
    }

    /**
     * Is MonitorOnly
     * 
     * @return True if MonitorOnly
     */
    public boolean isMonitorOnly() {
        // A missing "monitorOnly" entry is reported as false. The field
        // constructors always set it, but the Map constructor does not require it.
        Boolean monitorOnly = (Boolean) data.get("monitorOnly");
        return monitorOnly != null && monitorOnly.booleanValue();
    }

    /**
     * Sets the MonitorOnly flag
     * 
     * @param monitorOnly
     *        MonitorOnly flag
     */
    public void setMonitorOnly(boolean monitorOnly) {
        // Stored as a Boolean object so that both the cast in isMonitorOnly and the Boolean.class
        // check in checkAllAttributes match.
        data.put("monitorOnly", new Boolean(monitorOnly));
    }

    /**
     * Gets the type
     * 
     * @return The type
     */
    public TTP getType() {
        return (TTP) data.get("moType");
    }

    /**
     * Set the TTP type
     * 
     * @param type
     *        The TTP type
     */
    public void setType(TTP type) {
        // "moType" is one of the keys required by the Map constructor.
        data.put("moType", type);
    }

    /**
     * Gets the default MO label
     * 
     * @return The default MO label
     */
    public String getDefaultMOLabel() {
        return (String) data.get("defaultMOLabel");
    }

    /**
     * Sets the default MO label
     * 
     * @param defaultMOLabel
     *        The default MO label
     */
    public void setDefaultMOLabel(String defaultMOLabel) {
        data.put("defaultMOLabel", defaultMOLabel);
    }

    /**
     * Gets the administrative state
     * 
     * @return The administrative state
     */
    public AdministrativeState getAdministrativeState() {
        // The keys in this class are partly abbreviated ("adminSt", "operSt", "usrLbl").
        // checkAllAttributes uses the same spellings, so the getters, setters and checks must stay
        // in step.
        return (AdministrativeState) data.get("adminSt");
    }

    /**
     * Sets the administrative state
     * 
     * @param administrativeState
     *        The administrative state
     */
    public void setAdministrativeState(AdministrativeState administrativeState) {
        data.put("adminSt", administrativeState);
    }

    /**
     * Gets the operational state
     * 
     * @return The operational state
     */
    public OperationalState getOperationalState() {
        return (OperationalState) data.get("operSt");
    }

    /**
     * Sets the operational state
     * 
     * @param operationalState
     *        The operational state to set
     */
    public void setOperationalState(OperationalState operationalState) {
        data.put("operSt", operationalState);
    }

    /**
     * Gets the channel
     * 
     * @return The channel
     */
    public String getChannel() {
        return (String) data.get("channel");
    }

    /**
     * Sets the channel
     * 
     * @param channel
     *        The channel
     */
    public void setChannel(String channel) {
        data.put("channel", channel);
    }

    /**
     * Gets the expected trace
     * 
     * @return The expected trace
     */
    public String getExpectedTrace() {
        return (String) data.get("expectedTrace");
    }

    /**
     * Set the expected trace
     * 
     * @param expectedTrace
     *        The expected trace
     */
    public void setExpectedTrace(String expectedTrace) {
        data.put("expectedTrace", expectedTrace);
    }

    /**
     * Gets the network layer
     * 
     * @return The network layer
     */
    public String getNetworkLayerString() {
        // The String setter and the deprecated enum setter both write this one key, so the String
        // view and the enum view always reflect the same stored label.
        return (String) data.get("networkLayerString");
    }

    /**
     * Sets the network layer
     * 
     * @param networkLayer
     *        The network layer
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is null
     */
    @SuppressWarnings("unused")
    public void setNetworkLayer(String networkLayer) throws MissingMandatoryAttrException {
        // The name reported on null is "networkLayer", while the value is stored under
        // "networkLayerString". The check comes before the put, so a rejected null leaves the
        // previous value in place.
        enforceNonNullAttr("networkLayer", networkLayer);
        data.put("networkLayerString", networkLayer);
    }

    /**
     * Gets the network layer
     * 
     * @return The network layer
     */
    @Deprecated
    public NetworkLayer getNetworkLayer() {
        // The stored label is converted back to the enum on every call. Nothing enum-typed is held
        // in the map for this attribute.
        return (NetworkLayer) NetworkLayer.convertFromString((String) data.get("networkLayerString"));
    }

    /**
     * Sets the network layer
     * 
     * @param networkLayer
     *        The network layer
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is null
     */
    @Deprecated
    public void setNetworkLayer(NetworkLayer networkLayer) throws MissingMandatoryAttrException {
        // The non-null check must come before getLabel(), which would otherwise throw
        // NullPointerException on null.
        enforceNonNullAttr("networkLayer", networkLayer);
        data.put("networkLayerString", networkLayer.getLabel());
    }

    /**
     * Gets the network layer rate
     * 
     * @return The network layer rate
     */
    public String getNetworkLayerRateString() {
        // Both the String and the enum setters write this key.
        return (String) data.get("networkLayerRateString");
    }

    /**
     * Sets the network layer rate
     * 
     * @param networkLayerRate
     *        The network layer rate
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is null
     */
    @SuppressWarnings("unused")
    public void setNetworkLayerRate(String networkLayerRate) throws MissingMandatoryAttrException {
        // The name reported on null is "networkLayerRate", while the value is stored under
        // "networkLayerRateString". A rejected null leaves the previous value untouched.
        enforceNonNullAttr("networkLayerRate", networkLayerRate);
        data.put("networkLayerRateString", networkLayerRate);
    }

    /**
     * Gets the network layer rate
     * 
     * @return The network layer rate
     */
    @Deprecated
    public NetworkLayerRate getNetworkLayerRate() {
        // The stored label is converted back to the enum on each call.
        return (NetworkLayerRate) NetworkLayerRate.convertFromString((String) data.get("networkLayerRateString"));
    }

    /**
     * Sets the network layer rate
     * 
     * @param networkLayerRate
     *        The network layer rate
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is null
     */
    @Deprecated
    public void setNetworkLayerRate(NetworkLayerRate networkLayerRate) throws MissingMandatoryAttrException {
        // The non-null check must come before getLabel(), which would otherwise throw
        // NullPointerException on null.
        enforceNonNullAttr("networkLayerRate", networkLayerRate);
        data.put("networkLayerRateString", networkLayerRate.getLabel());
    }

    /**
     * Gets the traffic direction
     * 
     * @return The traffic direction
     */
    public TrafficDirection getTrafficDirection() {
        return (TrafficDirection) data.get("trafficDirection");
    }

    /**
     * Sets the traffic direction
     * 
     * @param trafficDirection
     *        The traffic direction
     * @throws MissingMandatoryAttrException
     *         If a mandatory attribute is null
     */
    @SuppressWarnings("unused")
    public void setTrafficDirection(TrafficDirection trafficDirection) throws MissingMandatoryAttrException {
        // Null is rejected before the put, so this setter cannot clear the mandatory
        // "trafficDirection" entry.
        enforceNonNullAttr("trafficDirection", trafficDirection);
        data.put("trafficDirection", trafficDirection);
    }

    /**
     * Gets the received trace
     * 
     * @return The received trace
     */
    public String getReceivedTrace() {
        return (String) data.get("receivedTrace");
    }

    /**
     * Sets the received trace
     * 
     * @param receivedTrace
     *        The received trace
     */
    public void setReceivedTrace(String receivedTrace) {
        data.put("receivedTrace", receivedTrace);
    }

    /**
     * Gets the transmitted trace
     * 
     * @return The transmitted trace
     */
    public String getTransmittedTrace() {
        return (String) data.get("transmittedTrace");
    }

    /**
     * Sets the transmitted trace
     * 
     * @param transmittedTrace
     *        The transmitted trace
     */
    public void setTransmittedTrace(String transmittedTrace) {
        data.put("transmittedTrace", transmittedTrace);
    }

    /**
     * Gets the user label
     * 
     * @return The user label
     */
    public String getUserLabel() {
        return (String) data.get("usrLbl");
    }

    /**
     * Sets the user label
     * 
     * @param userLabel
     *        The user label
     */
    public void setUserLabel(String userLabel) {
        // Stored under "usrLbl", the key checkAllAttributes reads.
        data.put("usrLbl", userLabel);
    }

    /**
     * Gets the supporting TTP
     * 
     * @return The supporting TTP
     */
    public PrimaryKey getSupportingTTPPK() {
        // The setter accepts any PrimaryKey, but checkAllAttributes checks this entry against
        // TTPPK.
        return (PrimaryKey) data.get("supportingTTPPK");
    }

    /**
     * Sets the supporting TTP
     * 
     * @param supportingTTPPK
     *        The supporting TTP
     */
    public void setSupportingTTPPK(PrimaryKey supportingTTPPK) {
        // A key of another PrimaryKey type stored here will be flagged by checkAllAttributes.
        data.put("supportingTTPPK", supportingTTPPK);
    }

    /**
     * Gets the farEndNEId
     * 
     * @return The farEndNEId
     */
    public String getFarEndNEId() {
        return (String) data.get("farEndNEId");
    }

    /**
     * Sets the farEndNEId
     * 
     * @param farEndNEId
     *        The farEndNEId
     */
    public void setFarEndNEId(String farEndNEId) {
        data.put("farEndNEId", farEndNEId);
    }

    /**
     * Gets the farEndNEIPAddr
     * 
     * @return the farEndNEIPAddr
     */
    public String getFarEndNEIPAddr() {
        return (String) data.get("farEndNEIPAddr");
    }

    /**
     * Sets the farEndNEIPAddr
     * 
     * @param farEndNEIPAddr
     *        The farEndNEIPAddr
     */
    public void setFarEndNEIPAddr(String farEndNEIPAddr) {
        data.put("farEndNEIPAddr", farEndNEIPAddr);
    }

    /**
     * Gets the farEndNEOSIAddr
     * 
     * @return The farEndNEOSIAddr
     */
    public String getFarEndNEOSIAddr() {
        return (String) data.get("farEndNEOSIAddr");
    }

    /**
     * Sets the farEndNEOSIAddr
     * 
     * @param farEndNEOSIAddr
     *        The farEndNEOSIAddr
     */
    public void setFarEndNEOSIAddr(String farEndNEOSIAddr) {
        data.put("farEndNEOSIAddr", farEndNEOSIAddr);
    }

    /**
     * Gets the farEndTTPEntityData
     * 
     * @return farEndTTPEntityData
     */
    public String getFarEndTTPEntityData() {
        return (String) data.get("farEndTTPEntityData");
    }

    /**
     * Sets the farEndTTPEntityData
     * 
     * @param farEndTTPEntityData
     *        The farEndTTPEntityData
     */
    public void setFarEndTTPEntityData(String farEndTTPEntityData) {
        data.put("farEndTTPEntityData", farEndTTPEntityData);
    }

    /**
     * Gets the farEndTTPEntityId
     * 
     * @return The farEndTTPEntityId
     */
    public String getFarEndTTPEntityId() {
        return (String) data.get("farEndTTPEntityId");
    }

    /**
     * Sets the farEndTTPEntityId
     * 
     * @param farEndTTPEntityId
     *        The farEndTTPEntityId
     */
    public void setFarEndTTPEntityId(String farEndTTPEntityId) {
        data.put("farEndTTPEntityId", farEndTTPEntityId);
    }

    /**
     * Gets the layer specific attributes
     * 
     * @return The layer specific attributes
     */
    public LayerSpecificAttrsDataHelper getLayerSpecificAttrs() {
        try {
            // A new helper is built around the stored map on every call. If the helper constructor
            // rejects that map, the exception is swallowed and null is returned, so callers must
            // handle null.
            return new LayerSpecificAttrsDataHelper((Map) data.get("layerSpecificAttrs"));
        } catch (MissingMandatoryAttrException e) {
            return null;
        }
    }

    /**
     * Sets the layer specific attributes
     * 
     * @param layerSpecificAttrs
     *        The layer specific attributes
     */
    public void setLayerSpecificAttrs(LayerSpecificAttrsDataHelper layerSpecificAttrs) {
        // Only the helper's attribute map is stored, not the helper itself, which is why
        // getLayerSpecificAttrs wraps the map again. A null argument throws NullPointerException.
        data.put("layerSpecificAttrs", layerSpecificAttrs.getAllLayerSpecificAttrs());
    }

    /**
     * Check all attributes
     * 
     * @param dataMap
     *        Data map
     */
    @Override
    public Map checkAllAttributes(Map dataMap) {

        // The base class checks its own attributes first and returns the map that every check
        // below adds to. The result covers both levels.
        Map resultMap = adapterInventoryCheckAllAttributes(dataMap);

        // The five attributes that the Map constructor enforces are checked as mandatory here, and
        // "monitorOnly" is checked as mandatory too.
        checkClassAttribute("moPK", dataMap, TTPPK.class, null, true /* Mandatory */, resultMap);

        // A new exception list is built on each call. TTP.UNKNOWN is its only entry, and the list
        // is passed only to the moType check.
        ArrayList typeExceptions = new ArrayList();
        typeExceptions.add(TTP.UNKNOWN);
        checkClassAttribute("moType", dataMap, TTP.class, typeExceptions, true /* Mandatory */, resultMap);

        // The layer and the rate are checked as strings, matching what the setters store, not as
        // NetworkLayer or NetworkLayerRate objects.
        checkStringAsEnumAttribute("networkLayerString", dataMap, null, true /* Mandatory */, resultMap);

        checkStringAsEnumAttribute("networkLayerRateString", dataMap, null, true /* Mandatory */, resultMap);

        checkClassAttribute("trafficDirection", dataMap, TrafficDirection.class, null, true /* Mandatory */, resultMap);

        // Mandatory here even though the Map constructor does not require it. A map without
        // "monitorOnly" is reported here rather than rejected at construction.
        checkClassAttribute("monitorOnly", dataMap, Boolean.class, null, true /* Mandatory */, resultMap);

        // The optional entries below may be absent. When present, they are checked for the type
        // the matching getter casts to.
        checkStringAttribute("usrLbl", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("defaultMOLabel", dataMap, null, false /* not Mandatory */, resultMap);

        checkClassAttribute("adminSt", dataMap, AdministrativeState.class, null, false /* not Mandatory */, resultMap);

        checkClassAttribute("operSt", dataMap, OperationalState.class, null, false /* not Mandatory */, resultMap);

        // Checked against TTPPK even though the field type is PrimaryKey.
        checkClassAttribute("supportingTTPPK", dataMap, TTPPK.class, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("expectedTrace", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("receivedTrace", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("transmittedTrace", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("channel", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("farEndNEId", dataMap, null, false /* not Mandatory */, resultMap);

        // The far-end addresses get address-format checks rather than plain string checks. Absence
        // is still allowed.
        checkIPAddress("farEndNEIPAddr", dataMap, false /* not Mandatory */, resultMap);

        checkOSIAddress("farEndNEOSIAddr", dataMap, false /* not Mandatory */, resultMap);

        checkStringAttribute("farEndTTPEntityData", dataMap, null, false /* not Mandatory */, resultMap);

        checkStringAttribute("farEndTTPEntityId", dataMap, null, false /* not Mandatory */, resultMap);

        // Problems are collected and returned, not thrown. Callers must inspect the map to learn
        // whether the attributes passed.
        return resultMap;
    }
}
