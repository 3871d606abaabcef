/*
 * Holds the bandwidth profiles given at construction and wraps them in a new
 * BandwidthProfilesResponseData on each request. Other code reaches the protected getter through
 * the public static extractor in this package.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.BandwidthProfilesResponseData;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;

import java.util.List;

public class TWCRetrieveBandwidthProfilesResponseDataBuilder {

    private List<EthernetBandwidthProfile> profiles;

    public TWCRetrieveBandwidthProfilesResponseDataBuilder(List<EthernetBandwidthProfile> profiles) {
        this.profiles = profiles;
    }

    protected BandwidthProfilesResponseData getResponseData() {
        return new BandwidthProfilesResponseData(profiles);
    }

}
