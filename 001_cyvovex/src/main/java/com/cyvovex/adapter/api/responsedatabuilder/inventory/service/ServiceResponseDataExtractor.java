package com.cyvovex.adapter.api.responsedatabuilder.inventory.service;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.CTPResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.service.XConResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.EthernetFacilityBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernetlag.LAGServiceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.vlan.VLANServiceBuilder;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.TrafficDirection;
import com.cyvovex.oss.shared.type.XConDirection;
import com.cyvovex.oss.shared.type.XConSource;
import com.cyvovex.oss.shared.type.XConType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the VLAN and LAG builders of a service inventory into cross-connects and TTPs.
 *
 * A VLAN with members becomes one bidirectional cross-connect of service type "VLAN" between its
 * CTPs, one CTP per member facility ("<facility>.<vlan>", parent the facility TTP, instance id the
 * VLAN id): with two members a simple cross-connect from the first to the second, with one or more
 * than two a multipoint one holding all CTPs as A ends. A LAG becomes the TTP of the group,
 * entity type "LAG-ETH", under the managed element, its user label listing the members.
 */
public class ServiceResponseDataExtractor {

    public static final String VLAN_SERVICE_TYPE = "VLAN";
    public static final String LAG_MIN_ENTITY_TYPE = "LAG";

    public ServiceResponseDataExtractor() {
    }

    /**
     * @return one cross-connect, or none for a VLAN without members
     */
    public List<XConResponseData> getXCons(VLANServiceBuilder builder) {
        List<String> members = builder.getMemberEntityIds();
        if (members.isEmpty()) {
            return new ArrayList<XConResponseData>();
        }
        List<CTPResponseData> ctps = new ArrayList<CTPResponseData>();
        for (String member : members) {
            ctps.add(new CTPResponseData(new InventoryId(member + "." + builder.getVlanId(), VLAN_SERVICE_TYPE),
                    new InventoryMinimalId(MOType.TTP, member), builder.getVlanId()));
        }
        InventoryId xconId = new InventoryId(builder.getEntityId(), VLAN_SERVICE_TYPE);
        XConResponseData xcon;
        if (ctps.size() == 2) {
            xcon = new XConResponseData(xconId, VLAN_SERVICE_TYPE, XConType.SIMPLE, ctps.subList(0, 1));
            xcon.setZEnds(ctps.subList(1, 2));
        } else {
            xcon = new XConResponseData(xconId, VLAN_SERVICE_TYPE, XConType.MP_TO_MP, ctps);
            xcon.setZEnds(new ArrayList<CTPResponseData>());
        }
        xcon.setDirection(XConDirection.BIDIRECTIONAL);
        xcon.setSource(XConSource.NORMAL);
        List<XConResponseData> xcons = new ArrayList<XConResponseData>();
        xcons.add(xcon);
        return xcons;
    }

    /**
     * @return none: a VLAN terminates in the TTPs of its member facilities
     */
    public List<TTPResponseData> getTTPs(VLANServiceBuilder builder) {
        return new ArrayList<TTPResponseData>();
    }

    /**
     * @return none: a LAG connects nothing by itself
     */
    public List<XConResponseData> getXCons(LAGServiceBuilder builder) {
        return new ArrayList<XConResponseData>();
    }

    /**
     * @return the TTP of the group
     */
    public List<TTPResponseData> getTTPs(LAGServiceBuilder builder) {
        TTPResponseData ttp = new TTPResponseData(
                new InventoryId(builder.getEntityId(), LAG_MIN_ENTITY_TYPE + "-" + EthernetFacilityBuilder.ETHERNET_FAC_TYPE),
                InventoryMinimalId.MANAGED_ELEMENT_ID, LAG_MIN_ENTITY_TYPE, builder.getEntityId(),
                NetworkLayer.ETHERNET.getLabel(), builder.getMemberRate().toString());
        ttp.setTrafficDirection(TrafficDirection.BIDIRECTIONAL);
        ttp.setUserLabel(InventoryResponseData.collectionToString(builder.getMemberEntityIds()));
        return new ArrayList<TTPResponseData>(Collections.singletonList(ttp));
    }
}
