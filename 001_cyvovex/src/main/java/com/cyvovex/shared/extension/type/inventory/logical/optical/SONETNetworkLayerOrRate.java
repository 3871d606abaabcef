package com.cyvovex.shared.extension.type.inventory.logical.optical;

/**
 * SONET path rates. The text form (toString) is the rate as it appears in entity types and as
 * NetworkLayerRate labels it, for example "STS3c".
 */
public enum SONETNetworkLayerOrRate {
    VT1_5("VT1.5"),
    VT2("VT2"),
    VT6("VT6"),
    STS1("STS1"),
    STS3C("STS3c"),
    STS12C("STS12c"),
    STS24C("STS24c"),
    STS48C("STS48c"),
    STS192C("STS192c");

    private final String rate;

    private SONETNetworkLayerOrRate(String rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return rate;
    }

    /**
     * @param rate the text form, compared ignoring case
     * @return the matching rate, or null for null or unknown text
     */
    public static SONETNetworkLayerOrRate fromString(String rate) {
        for (SONETNetworkLayerOrRate value : values()) {
            if (value.rate.equalsIgnoreCase(rate)) {
                return value;
            }
        }
        return null;
    }
}
