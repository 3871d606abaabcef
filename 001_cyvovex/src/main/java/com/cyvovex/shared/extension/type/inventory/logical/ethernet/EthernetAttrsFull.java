package com.cyvovex.shared.extension.type.inventory.logical.ethernet;

import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.EthernetAttrs;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;

import java.util.Map;

/**
 * The Ethernet attributes of EthernetAttrs plus the role of the interface in the Ethernet
 * service network. The role goes to and from the string map under "Interface Role", by label.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class EthernetAttrsFull extends EthernetAttrs {

    protected static final String INTERFACE_ROLE = "Interface Role";

    /**
     * Null means unset, and getAllAsStrings leaves the key out.
     */
    protected EthernetInterfaceRole interfaceRole = null;

    /**
     * Starts from the EthernetAttrs defaults, with no interface role.
     */
    public EthernetAttrsFull() {
        super();
    }

    /**
     * Reads the keys EthernetAttrs reads, and the interface role.
     *
     * @throws IllegalArgumentException for a value EthernetAttrs refuses, or an unknown role label
     */
    public EthernetAttrsFull(Map attrs) {
        super(attrs);
        if (attrs.containsKey(INTERFACE_ROLE)) {
            interfaceRole = (EthernetInterfaceRole) EnumSet.lookup(EthernetInterfaceRole.class, (String) attrs.get(INTERFACE_ROLE));
            if (interfaceRole == null) {
                throw new IllegalArgumentException("Invalid interfaceRole: " + attrs.get(INTERFACE_ROLE));
            }
        }
    }

    public void setInterfaceRole(EthernetInterfaceRole interfaceRole) {
        this.interfaceRole = interfaceRole;
    }

    @Override
    public Map getAllAsStrings() {
        Map attrs = super.getAllAsStrings();
        if (interfaceRole != null) {
            attrs.put(INTERFACE_ROLE, interfaceRole.getLabel());
        }
        return attrs;
    }
}
