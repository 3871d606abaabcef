package com.cyvovex.shared.extension.type.inventory.logical.ethernet;

import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

import java.util.Map;

/**
 * EthernetAttrsFull as Ethernet service management reports a facility: adds the role of the NE
 * downstream of the interface ("Downstream NE Role", by label) and whether the port is an EVP
 * port ("Is EVP").
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EthernetAttrsFullForESM extends EthernetAttrsFull {

    protected static final String DOWNSTREAM_NE_ROLE = "Downstream NE Role";
    protected static final String IS_EVP = "Is EVP";

    /**
     * Null means unset, and getAllAsStrings leaves the key out.
     */
    protected EthernetServiceEndpointRole downstreamNERole = null;
    protected Boolean isEVP = null;

    /**
     * Reads the keys EthernetAttrsFull reads, the downstream NE role and the EVP flag.
     *
     * @throws IllegalArgumentException for a value EthernetAttrsFull refuses, or an unknown role label
     */
    public EthernetAttrsFullForESM(Map<String, String> attrs) {
        super(attrs);
        if (attrs.containsKey(DOWNSTREAM_NE_ROLE)) {
            String label = attrs.get(DOWNSTREAM_NE_ROLE);
            for (EthernetServiceEndpointRole role : EthernetServiceEndpointRole.values()) {
                if (role.getLabel().equals(label)) {
                    downstreamNERole = role;
                }
            }
            if (downstreamNERole == null) {
                throw new IllegalArgumentException("Invalid downstreamNERole: " + label);
            }
        }
        if (attrs.containsKey(IS_EVP)) {
            isEVP = Boolean.valueOf(attrs.get(IS_EVP));
        }
    }

    public void setDownstreamNERole(EthernetServiceEndpointRole downstreamNERole) {
        this.downstreamNERole = downstreamNERole;
    }

    public void setIsEVP(boolean isEVP) {
        this.isEVP = Boolean.valueOf(isEVP);
    }

    @Override
    public Map getAllAsStrings() {
        Map attrs = super.getAllAsStrings();
        if (downstreamNERole != null) {
            attrs.put(DOWNSTREAM_NE_ROLE, downstreamNERole.getLabel());
        }
        if (isEVP != null) {
            attrs.put(IS_EVP, isEVP.toString());
        }
        return attrs;
    }
}
