package com.cyvovex.adapter.api.requestdescriptor.inventory.common;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;

/**
 * Base of the descriptors of requests that create or edit one inventory entity. Such a request
 * answers with the inventory id of the entity it created or edited.
 *
 * @param <A> request arguments type
 */
public abstract class AbstractCreateOrEditEntityRequestDescriptor<A extends RequestArguments> extends RequestDescriptor<A, InventoryIdResponseData> {

    private static final long serialVersionUID = 1L;

    protected AbstractCreateOrEditEntityRequestDescriptor(String requestName, boolean flag, A requestArguments) {
        super(requestName, flag, requestArguments, new InventoryIdResponseData());
    }
}
