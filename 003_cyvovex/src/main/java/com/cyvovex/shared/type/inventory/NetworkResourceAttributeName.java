/*
 * Provides a typed key for network resource attributes: each instance wraps one attribute name
 * string, and the public constants are the predefined keys. The constructor is public, so callers
 * can also build their own names. Because equals and hashCode compare only the wrapped string, a
 * new instance built from "Vendor" is interchangeable with VENDOR in hash maps and sets. toString
 * returns the raw name. The class is Serializable and is not an enum, so a deserialized copy is a
 * different object from the constant yet still compares equal by name.
 */
package com.cyvovex.shared.type.inventory;

import java.io.Serializable;

public class NetworkResourceAttributeName implements Serializable {
    /**
     * An explicit version ID; any incompatible change to the fields should come with a new value,
     * so that older serialized forms are rejected rather than misread.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The wrapped attribute name and the only state that equals, hashCode and toString read. It is
     * protected, so subclasses can read it, and it holds null if null was passed to the
     * constructor.
     */
    protected String name;

    /**
     * Each predefined key wraps a distinct string. That string must stay unique among the
     * constants, because two constants wrapping the same string would be equal to each other and
     * would collide as map keys.
     */
    public static final NetworkResourceAttributeName PARENT_ID              = new NetworkResourceAttributeName("ParentId");
    public static final NetworkResourceAttributeName CLLI                   = new NetworkResourceAttributeName("CLLI");
    public static final NetworkResourceAttributeName LOCATION               = new NetworkResourceAttributeName("Location");
    public static final NetworkResourceAttributeName ME_TYPE                = new NetworkResourceAttributeName("ManagedElementType");
    public static final NetworkResourceAttributeName MANUFACTURE_DATE       = new NetworkResourceAttributeName("ManufactureDate");
    public static final NetworkResourceAttributeName X_COORDINATE           = new NetworkResourceAttributeName("XCoordinate");
    public static final NetworkResourceAttributeName Y_COORDINATE           = new NetworkResourceAttributeName("YCoordinate");
    public static final NetworkResourceAttributeName NE_ADDRESSES           = new NetworkResourceAttributeName("NEAddresses");
    public static final NetworkResourceAttributeName STATE_DATA             = new NetworkResourceAttributeName("StateData");
    public static final NetworkResourceAttributeName CLEI                   = new NetworkResourceAttributeName("CLEI");
    public static final NetworkResourceAttributeName FW_VERSION             = new NetworkResourceAttributeName("FirmwareVersion");
    public static final NetworkResourceAttributeName HW_VERSION             = new NetworkResourceAttributeName("HardwareVersion");
    public static final NetworkResourceAttributeName PART_NUMBER            = new NetworkResourceAttributeName("PartNumber");
    public static final NetworkResourceAttributeName SERIAL_NUMBER          = new NetworkResourceAttributeName("SerialNumber");
    public static final NetworkResourceAttributeName VENDOR                 = new NetworkResourceAttributeName("Vendor");
    public static final NetworkResourceAttributeName MODEL                  = new NetworkResourceAttributeName("Model");
    public static final NetworkResourceAttributeName ADMIN_STATE            = new NetworkResourceAttributeName("AdministrativeState");
    public static final NetworkResourceAttributeName OPER_STATE             = new NetworkResourceAttributeName("OperationalState");
    public static final NetworkResourceAttributeName EH_TYPE                = new NetworkResourceAttributeName("HolderType");
    public static final NetworkResourceAttributeName RESOURCE_TYPE          = new NetworkResourceAttributeName("ResourceType");
    public static final NetworkResourceAttributeName HOLDER_STATE           = new NetworkResourceAttributeName("HolderState");
    public static final NetworkResourceAttributeName EXPECTED_CP_TYPE       = new NetworkResourceAttributeName("ExpectedCircuitPackType");
    public static final NetworkResourceAttributeName INSTALLED_CP_TYPE      = new NetworkResourceAttributeName("InstalledCircuitPackType");
    public static final NetworkResourceAttributeName SW_VERSION             = new NetworkResourceAttributeName("SoftwareVersion");
    public static final NetworkResourceAttributeName PROT_STATUS            = new NetworkResourceAttributeName("ProtectionStatus");
    public static final NetworkResourceAttributeName PROT_SWITCH_STATUS      = new NetworkResourceAttributeName("ProtectionSwitchStatus");
    public static final NetworkResourceAttributeName EXPECTED_MOD_TYPE      = new NetworkResourceAttributeName("ExpectedModuleType");
    public static final NetworkResourceAttributeName INSTALLED_MOD_TYPE     = new NetworkResourceAttributeName("InstalledModuleType");
    public static final NetworkResourceAttributeName PORT_TYPE              = new NetworkResourceAttributeName("PortType");
    public static final NetworkResourceAttributeName NETWORK_LAYER          = new NetworkResourceAttributeName("NetworkLayer");
    public static final NetworkResourceAttributeName NETWORK_LAYER_RATE     = new NetworkResourceAttributeName("NetworkLayerRate");
    public static final NetworkResourceAttributeName CHANNEL                = new NetworkResourceAttributeName("Channel");
    public static final NetworkResourceAttributeName TRAFFIC_DIRECTION      = new NetworkResourceAttributeName("TrafficDirection");
    public static final NetworkResourceAttributeName EXPECTED_TRACE         = new NetworkResourceAttributeName("ExpectedTrace");
    public static final NetworkResourceAttributeName TRANSMITTED_TRACE      = new NetworkResourceAttributeName("TransmittedTrace");
    public static final NetworkResourceAttributeName RECEIVED_TRACE         = new NetworkResourceAttributeName("ReceivedTrace");
    public static final NetworkResourceAttributeName FAR_END_NE_NAME        = new NetworkResourceAttributeName("FarEndNEName");
    public static final NetworkResourceAttributeName FAR_END_FACILITY_ID    = new NetworkResourceAttributeName("FarEndFacilityId");
    public static final NetworkResourceAttributeName XCON_DIRECTION         = new NetworkResourceAttributeName("CrossConnectDirection");
    public static final NetworkResourceAttributeName XCON_SOURCE            = new NetworkResourceAttributeName("CrossConnectSource");
    public static final NetworkResourceAttributeName XCON_TYPE              = new NetworkResourceAttributeName("CrossConnectType");
    public static final NetworkResourceAttributeName USER_LABEL             = new NetworkResourceAttributeName("UserLabel");
    
    /**
     * These far-end keys sit alongside FAR_END_NE_NAME and FAR_END_FACILITY_ID above; each one is
     * still a separate key, because the strings differ.
     */
    public static final NetworkResourceAttributeName FAR_END_NE_IP_ADDRESS  = new NetworkResourceAttributeName("FarEndNEIPAddress");
    public static final NetworkResourceAttributeName FAR_END_NE_OSI_ADDRESS = new NetworkResourceAttributeName("FarEndNEOSIAddress");
    public static final NetworkResourceAttributeName FAR_END_FACILITY_DATA  = new NetworkResourceAttributeName("FarEndFacilityData");    
    public static final NetworkResourceAttributeName INWARD_FACING          = new NetworkResourceAttributeName("InwardFacing");
    public static final NetworkResourceAttributeName LAYER_SPECIFIC_ATTRS   = new NetworkResourceAttributeName("LayerSpecificAttributes");
    public static final NetworkResourceAttributeName MINIMAL_ENTITY_TYPE    = new NetworkResourceAttributeName("MinimalEntityType");
    public static final NetworkResourceAttributeName MONITOR_ONLY           = new NetworkResourceAttributeName("MonitorOnly");
    public static final NetworkResourceAttributeName SUPPORTING_FACILITY_ID = new NetworkResourceAttributeName("SupportingFacilityId");
    public static final NetworkResourceAttributeName NETWORK_LAYERS         = new NetworkResourceAttributeName("NetworkLayers");
    public static final NetworkResourceAttributeName ACCEPTABLE_CIRCUIT_PACKS = new NetworkResourceAttributeName("AcceptableCircuitPacks");
    public static final NetworkResourceAttributeName NUMBER_OF_HOLDERS      = new NetworkResourceAttributeName("NumberOfHolders");
    public static final NetworkResourceAttributeName PROVISIONABLE      = new NetworkResourceAttributeName("Provisionable");
    /**
     * The equipment protection keys. EQUIPMENT_PROTECTION_TYPE and PROTECTED_RESOURCE_TYPE wrap
     * the same names as the EquipmentProtectionType and ProtectedResourceType enums in this
     * package, but nothing here ties an attribute's value to those enums.
     */
    public static final NetworkResourceAttributeName EQUIPMENT_PROTECTION_TYPE = new NetworkResourceAttributeName("EquipmentProtectionType");
    public static final NetworkResourceAttributeName EQUIPMENT_PROTECTED   = new NetworkResourceAttributeName("EquipmentProtected");
    public static final NetworkResourceAttributeName PROTECTED_RESOURCE_TYPE   = new NetworkResourceAttributeName("ProtectedResourceType");
    public static final NetworkResourceAttributeName EQUIPMENT_PROTECTING   = new NetworkResourceAttributeName("EquipmentProtecting");
    public static final NetworkResourceAttributeName EQUIPMENT_PROTECTION_REVERSION   = new NetworkResourceAttributeName("EquipmentProtectionReversion");
    public static final NetworkResourceAttributeName EQUIPMENT_PROTECTION_WTR_TIME   = new NetworkResourceAttributeName("EquipmentProtectionWTRTime");

    public static final NetworkResourceAttributeName NATIVE_NAME            = new NetworkResourceAttributeName("NativeName");
    public static final NetworkResourceAttributeName LOGICAL_NOT_SERVICE    = new NetworkResourceAttributeName("LogicalNotService");
    /**
     * Unlike the other keys, this string starts in lowercase. Because equals is case-sensitive, a
     * key built from "UniqueTTPLinkId" does not match this constant.
     */
    public static final NetworkResourceAttributeName UNIQUE_TTP_LINK_ID     = new NetworkResourceAttributeName("uniqueTTPLinkId");
    public static final NetworkResourceAttributeName DESCRIPTION            = new NetworkResourceAttributeName("Description");
    /**
     * The physical link keys, covering the link itself and the unique IDs of its local and peer
     * ports; each is matched only by its exact string.
     */
    public static final NetworkResourceAttributeName PHYSICAL_LINK_ID                   = new NetworkResourceAttributeName("PhysicalLinkId");
    public static final NetworkResourceAttributeName PHYSICAL_LINK_LOCAL_PORT_UNIQUE_ID = new NetworkResourceAttributeName("PhysicalLinkLocalPortUniqueId");
    public static final NetworkResourceAttributeName PHYSICAL_LINK_PEER_PORT_UNIQUE_ID  = new NetworkResourceAttributeName("PhysicalLinkPeerPortUniqueId");
    public static final NetworkResourceAttributeName PORT_NATIVE_NAME  = new NetworkResourceAttributeName("PortNativeName");
    
    /**
     * Accepts any string, including null or a copy of a predefined name, with no check. An
     * instance built from "CLLI" therefore equals CLLI, and hashes the same, without being the
     * same object.
     */
    public NetworkResourceAttributeName(String attributeName) {
        name = attributeName;
    }
    
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NetworkResourceAttributeName other = (NetworkResourceAttributeName) obj;
        // A null name matches only another null name; otherwise String.equals decides, which is
        // case-sensitive.
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }
}
