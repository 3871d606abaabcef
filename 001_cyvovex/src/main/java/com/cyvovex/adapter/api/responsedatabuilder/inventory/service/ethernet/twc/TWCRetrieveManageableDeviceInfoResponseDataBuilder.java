/*
 * Collects device IP and MAC addresses in two parallel lists and wraps both in a
 * RetrieveManageableDeviceInfoResponseData, which callers obtain through the matching extractor.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.RetrieveManageableDeviceInfoResponseData;

import java.util.ArrayList;
import java.util.List;

public class TWCRetrieveManageableDeviceInfoResponseDataBuilder {

    private List<String> ipAddresses = new ArrayList<>();
    private List<String> macAddresses = new ArrayList<>();

    /**
     * Both lists grow together, so index i of each belongs to the same device call, and nulls are
     * stored as given.
     */
    public void addDeviceInfoToResponse(String ipAddress, String macAddress) {
        ipAddresses.add(ipAddress);
        macAddresses.add(macAddress);
    }

    protected RetrieveManageableDeviceInfoResponseData getResponseData() {
        return new RetrieveManageableDeviceInfoResponseData(ipAddresses, macAddresses);
    }

}
