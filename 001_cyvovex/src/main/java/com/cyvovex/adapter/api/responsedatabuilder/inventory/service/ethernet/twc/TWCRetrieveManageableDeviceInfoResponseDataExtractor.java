package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.RetrieveManageableDeviceInfoResponseData;

/**
 * Helper class for extracting a {@link RetrieveManageableDeviceInfoResponseData} object built with
 * a {@link TWCRetrieveManageableDeviceInfoResponseDataBuilder}.
 */
public class TWCRetrieveManageableDeviceInfoResponseDataExtractor {

    /**
     * This reaches the protected builder method from outside the package. Each call builds a new
     * response object.
     */
    public static RetrieveManageableDeviceInfoResponseData getResponseData(TWCRetrieveManageableDeviceInfoResponseDataBuilder builder) {
        return builder.getResponseData();
    }

}
