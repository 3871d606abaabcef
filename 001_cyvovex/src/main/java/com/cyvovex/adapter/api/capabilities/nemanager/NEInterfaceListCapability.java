package com.cyvovex.adapter.api.capabilities.nemanager;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The management interfaces of the NE. Their names are the interface names request profiles refer
 * to.
 */
public class NEInterfaceListCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "NEInterfaceListCapability";

    protected static final String NE_INTERFACES = "neInterfaces";

    public NEInterfaceListCapability(List<NEInterfaceCapability> neInterfaces) {
        super();
        putNestedAdapterDataList(NE_INTERFACES, neInterfaces == null ? new ArrayList<NEInterfaceCapability>() : neInterfaces);
    }

    /**
     * For rebuilding from a data map only.
     */
    private NEInterfaceListCapability() {
        super();
    }

    /**
     * @return the interfaces in the order they were given; a new list on every call
     */
    public List<NEInterfaceCapability> getNEInterfaceListCapability() {
        return getNestedAdapterDataListOrEmpty(NE_INTERFACES);
    }

    /**
     * @return the interface of that name, or null when there is none
     */
    public NEInterfaceCapability getNEInterfaceCapability(String neInterfaceName) {
        for (NEInterfaceCapability neInterface : getNEInterfaceListCapability()) {
            if (neInterface.getNEInterfaceName() != null && neInterface.getNEInterfaceName().equals(neInterfaceName)) {
                return neInterface;
            }
        }
        return null;
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when there is no interface, an interface is invalid or two
     *             interfaces share a name
     */
    @Override
    public void validateData() throws InvalidDataException {
        List<NEInterfaceCapability> neInterfaces = getNEInterfaceListCapability();
        if (neInterfaces.isEmpty()) {
            throw new InvalidDataException("The NE interface list is empty");
        }
        Set<String> names = new HashSet<String>();
        for (NEInterfaceCapability neInterface : neInterfaces) {
            neInterface.validateData();
            if (!names.add(neInterface.getNEInterfaceName())) {
                throw new InvalidDataException("NE interface " + neInterface.getNEInterfaceName() + " is defined twice");
            }
        }
    }
}
