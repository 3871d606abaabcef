/*
 * Base command for retrieving manageable device info whose default implementation rejects every
 * call. Adapters that support the operation override retrieveDeviceInfo.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveManageableDeviceInfoResponseDataBuilder;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.base.BaseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCRetrieveManageableDeviceInfo extends BaseCommand {

    public TWCRetrieveManageableDeviceInfo() {
        super();
    }

    /**
     * Hands the shared BaseData to the BaseCommand superclass.
     */
    public TWCRetrieveManageableDeviceInfo(final BaseData data) {
        super(data);
    }

    /**
     * The default ignores deviceId and throws RequestFailure with OPERATION_FAILED, so it returns
     * a builder only when a subclass overrides it.
     */
    public TWCRetrieveManageableDeviceInfoResponseDataBuilder retrieveDeviceInfo(final FacilityIdInterpreter deviceId) throws RequestFailure {
        throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support this retrieving the manageable device info");
    }
}
