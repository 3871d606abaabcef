package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

import java.io.Serializable;

/**
 * Base of the interpreters for the inventory id of a service; subclasses read what the entity
 * type of the id encodes, for example SONETPathXConServiceIdInterpreter.
 */
public class ServiceIdInterpreter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The interpreted id, as given.
     */
    protected final InventoryId serviceId;

    public ServiceIdInterpreter(InventoryId serviceId) {
        this.serviceId = serviceId;
    }
}
