package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernetlag;

import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Collects an Ethernet link aggregation group of the NE: its id, its member facilities and their
 * rate. ServiceResponseDataExtractor turns it into the TTP of the group.
 */
public class LAGServiceBuilder extends ResponseDataBuilder {

    private final String lagEntityId;
    private final List<String> memberEntityIds;
    private final EthernetNetworkLayerOrRate memberRate;

    /**
     * @throws IllegalArgumentException if an argument is null or the member list holds null
     */
    public LAGServiceBuilder(String lagEntityId, List<String> memberEntityIds, EthernetNetworkLayerOrRate memberRate) {
        super();
        Validate.notNull(lagEntityId, "lagEntityId is null");
        Validate.noNullElements(memberEntityIds, "memberEntityIds is null or holds null");
        Validate.notNull(memberRate, "memberRate is null");
        this.lagEntityId = lagEntityId;
        this.memberEntityIds = new ArrayList<String>(memberEntityIds);
        this.memberRate = memberRate;
    }

    @Override
    public String getEntityId() {
        return lagEntityId;
    }

    /**
     * @return the members in the order given; not modifiable
     */
    public List<String> getMemberEntityIds() {
        return Collections.unmodifiableList(memberEntityIds);
    }

    public EthernetNetworkLayerOrRate getMemberRate() {
        return memberRate;
    }
}
