package com.cyvovex.adapter.api.responsedata.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;

import java.util.List;

/**
 * The resources of one raw attribute retrieval, each with its id and raw attributes, in the order
 * the adapter built them.
 */
public class RawAttrsResourceContainerResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String RESOURCES = "resources";

    /**
     * For rebuilding from a data map only.
     */
    private RawAttrsResourceContainerResponseData() {
        super();
    }

    public RawAttrsResourceContainerResponseData(List<RawAttrsResourceResponseData> resources) {
        super();
        putNestedAdapterDataList(RESOURCES, resources);
    }

    public List<RawAttrsResourceResponseData> getResources() {
        return getNestedAdapterDataList(RESOURCES);
    }

    @Override
    public void validateData() throws InvalidDataException {
        List<RawAttrsResourceResponseData> resources = getResources();
        if (resources != null) {
            for (RawAttrsResourceResponseData resource : resources) {
                resource.validateData();
            }
        }
    }
}
