package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.EthernetFacilityIdInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.EntityCodeUtil;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Picks the interpreter of a facility id by the facility type in its entity type: an id whose
 * entity type, without entity code, has "ETH" as one of its dash-separated parts (e.g. "ETH" or
 * "ETH-ETH") gets an EthernetFacilityIdInterpreter, any other id a FacilityIdInterpreter.
 */
public final class FacilityIdInterpreterFactory {

    private FacilityIdInterpreterFactory() {
    }

    public static FacilityIdInterpreter createIdInterpreter(InventoryId facilityId) {
        String entityType = EntityCodeUtil.deleteEntityCode(facilityId).getEntityType();
        if (entityType != null) {
            for (String part : entityType.split("-")) {
                if (EthernetFacilityBuilder.ETHERNET_FAC_TYPE.equals(part)) {
                    return new EthernetFacilityIdInterpreter(facilityId);
                }
            }
        }
        return new FacilityIdInterpreter(facilityId);
    }
}
