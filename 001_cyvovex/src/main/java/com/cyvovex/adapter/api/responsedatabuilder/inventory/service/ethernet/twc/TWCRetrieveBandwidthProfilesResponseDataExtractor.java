package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.BandwidthProfilesResponseData;

/**
 * Helper class for extracting a {@link BandwidthProfilesResponseData} object built with
 * a {@link TWCRetrieveBandwidthProfilesResponseDataBuilder}.
 */
public class TWCRetrieveBandwidthProfilesResponseDataExtractor {

    /**
     * This reaches the protected builder method from outside the package. Each call builds a new
     * response object.
     */
    public static BandwidthProfilesResponseData getResponseData(TWCRetrieveBandwidthProfilesResponseDataBuilder builder) {
        return builder.getResponseData();
    }

}
