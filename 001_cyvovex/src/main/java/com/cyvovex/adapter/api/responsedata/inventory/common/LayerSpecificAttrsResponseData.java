package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.responsedata.ResponseData;

/**
 * Attributes of a cross-connect that belong to its network layer. Nested in XConResponseData and
 * NewXConRequestArguments; layers with attributes of their own extend it.
 */
public class LayerSpecificAttrsResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    public LayerSpecificAttrsResponseData() {
        super();
    }

    /**
     * No attributes, no rules.
     */
    @Override
    public void validateData() {
    }
}
