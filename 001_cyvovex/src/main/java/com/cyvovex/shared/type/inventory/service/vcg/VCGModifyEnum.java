package com.cyvovex.shared.type.inventory.service.vcg;

/**
 * Whether a VCG attribute may be modified after creation. EMPTY: not stated.
 */
public enum VCGModifyEnum {
    EMPTY
}
