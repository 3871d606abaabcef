/*
 * Base command for retrieving bandwidth profiles whose default implementation rejects the request.
 * Adapters that support the operation must override retrieveBandwidthProfiles.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveBandwidthProfilesResponseDataBuilder;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.base.BaseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCRetrieveBandwidthProfiles extends BaseCommand {

    public TWCRetrieveBandwidthProfiles() {
        super();
    }

    /**
     * Hands the shared BaseData to the BaseCommand superclass.
     */
    public TWCRetrieveBandwidthProfiles(final BaseData data) {
        super(data);
    }

    /**
     * Unless overridden, this never returns a builder: it throws RequestFailure with
     * OPERATION_FAILED.
     */
    public TWCRetrieveBandwidthProfilesResponseDataBuilder retrieveBandwidthProfiles() throws RequestFailure {
        throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support retrieving bandwidth profiles");
    }
}
