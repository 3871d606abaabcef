package com.cyvovex.shared.type.inventory.service.ethernet;

import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.io.Serializable;

/**
 * One VLAN tag of an endpoint's tag stack: its VLAN id and its tag type (EtherType). The tag
 * type may be null when it is not known.
 */
public class VLANTagAttributes implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Short vlanId;
    private final VLANTagType tagType;

    public VLANTagAttributes(Short vlanId, VLANTagType tagType) {
        this.vlanId = vlanId;
        this.tagType = tagType;
    }

    public Short getVlanId() {
        return vlanId;
    }

    public VLANTagType getTagType() {
        return tagType;
    }
}
