package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.MarkerCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.oss.shared.qos.QosType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds which traffic markers the NE can set; resource type "MarkerCapabilities". The markers
 * added are listed, by their text form and in the order added, in the raw attribute
 * "SupportedMarkers".
 *
 * @param <T> type of the markers, e.g. an enum of marking fields
 */
public class MarkerCapabilitiesBuilder<T> extends ResourceBuilder {

    public static final String SUPPORTED_MARKERS = "SupportedMarkers";

    private final List<String> supportedMarkers = new ArrayList<String>();

    public MarkerCapabilitiesBuilder(String entityId, String entityType) {
        super(entityId, entityType, QosType.MARKER.getLabel() + "Capabilities");
    }

    public void addSupportedMarker(T marker) {
        supportedMarkers.add(String.valueOf(marker));
        addRawAttr(SUPPORTED_MARKERS, InventoryResponseData.collectionToString(supportedMarkers));
    }

    public MarkerCapabilitiesResponseData getCapabilitiesResponseData() {
        return fillResponseData(new MarkerCapabilitiesResponseData(getResourceId()));
    }
}
