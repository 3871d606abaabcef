package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.vlan;

import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Collects a VLAN of the NE and the Ethernet facilities it bridges. ServiceResponseDataExtractor
 * turns it into a cross-connect between the VLAN's CTPs on those facilities.
 */
public class VLANServiceBuilder extends ResponseDataBuilder {

    private final String vlanId;
    private final List<String> memberEntityIds = new ArrayList<String>();

    /**
     * @throws IllegalArgumentException if the VLAN id is null
     */
    public VLANServiceBuilder(String vlanId) {
        super();
        Validate.notNull(vlanId, "vlanId is null");
        this.vlanId = vlanId;
    }

    /**
     * @param facilityEntityId entity id of an Ethernet facility (or LAG) that carries the VLAN
     */
    public void addMember(String facilityEntityId) {
        Validate.notNull(facilityEntityId, "facilityEntityId is null");
        memberEntityIds.add(facilityEntityId);
    }

    public String getVlanId() {
        return vlanId;
    }

    /**
     * @return the members in the order added; not modifiable
     */
    public List<String> getMemberEntityIds() {
        return Collections.unmodifiableList(memberEntityIds);
    }

    /**
     * For example "VLAN-100".
     */
    @Override
    public String getEntityId() {
        return "VLAN-" + vlanId;
    }
}
