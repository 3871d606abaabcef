package com.cyvovex.shared.type.inventory.service;

/**
 * Enumeration that identifies a VLAN tag type, which is the value assigned to the
 * etherType parameter of a VLAN tag hierarchy interface endpoint instantiation.
 *
 */
public enum VLANTagType {

    /**
     * fromEtherType takes these values in decimal: 0x8100 is 33024, 0x88A8 is 34984 and 0x9100 is
     * 37120.
     */
    CUSTOMER_VLAN_TAG   ("Customer VLAN Tag", "C-TAG", 0x8100),
    SERVICE_VLAN_TAG    ("Service VLAN Tag", "S-TAG", 0x88A8),
    PROVIDER_VLAN_TAG   ("Provider VLAN Tag", "Provider Tag", 0x9100);



    private String label;
    private String shortLabel;
    private int etherType;



    /**
     * VLAN tag type constructor.
     *
     * @param label        the full string label for the tag type
     * @param shortLabel   the short string label for the tag type
     * @param etherType    the etherType value for the tag type
     */
    private VLANTagType(String label, String shortLabel, int etherType) {
        this.label = label;
        this.shortLabel = shortLabel;
        this.etherType = etherType;
    }



    /**
     * Returns the VLANTagType instance associated with the provided etherType decimal value.
     *
     * @param etherType     the decimal valued etherType
     * @return the VLANTagType instance associated with the provided etherType
     */
    public static final VLANTagType fromEtherType(int etherType) {
        // Returns null for an etherType that no constant uses.
        for (VLANTagType tagType : values()) {
            if (tagType.getEtherType() == etherType) {
                return tagType;
            }
        }
        return null;
    }



    /**
     * Returns the VLANTagType instance associated with the provided hex string valued etherType.
     *
     * @param hexString     the etherType as a hex string, with or without leading '0x'
     * @return the VLANTagType instance associated with the provided hex string valued etherType
     */
    public static final VLANTagType fromEtherTypeAsHexString(String hexString) {
        // The prefix check ignores case, so "0X88A8" and "88a8" both give 34984 and
        // SERVICE_VLAN_TAG. A null string throws NullPointerException.
        String shortString = hexString.toLowerCase().startsWith("0x") ? hexString.substring(2) : hexString;
        // Non-hex text throws NumberFormatException. A valid number with no matching tag returns
        // null.
        int etherType = Integer.parseInt(shortString, 16);
        return fromEtherType(etherType);
    }



    /**
     * Returns the label for the <code>VLANTagType</code> object.
     *
     * @return the label for the <code>VLANTagType</code> object
     */
    public String getLabel() {
        return label;
    }



    /**
     * Returns the short label for the <code>VLANTagType</code> object.
     *
     * @return the short label for the <code>VLANTagType</code> object
     */
    public String getShortLabel() {
        return shortLabel;
    }



    /**
     * Returns the etherType of the <code>VLANTagType</code> object.
     *
     * @return the etherType of the <code>VLANTagType</code> object
     */
    public int getEtherType() {
        return etherType;
    }



    /**
     * Returns the etherType of the <code>VLANTagType</code> object as a hex string, without leading "0x".
     *
     * @return the etherType of the <code>VLANTagType</code> object as a hex string
     */
    public String getEtherTypeAsHexString() {
        // Lower-case digits with no leading zeros, e.g. "88a8"; fromEtherTypeAsHexString reads
        // this form back.
        return Integer.toHexString(etherType);
    }



    /**
     * Returns the etherType of the <code>VLANTagType</code> object as a hex string, with leading "0x".
     *
     * @return the etherType of the <code>VLANTagType</code> object as a hex string
     */
    public String getEtherTypeAsHexStringWithPrefix() {
        return "0x" + getEtherTypeAsHexString();
    }



    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Example: "8100 - C-TAG". Uses the short label, not the full label.
        return getEtherTypeAsHexString() + " - " + shortLabel;
    }
}
