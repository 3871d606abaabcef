package com.cyvovex.shared.extension.type.inventory.logical.ethernet;

import com.cyvovex.oss.shared.type.NetworkLayerRate;

/**
 * Ethernet rates of a facility. Each stands for the matching NetworkLayerRate, and its text form
 * (toString) is that rate's label, for example "10GigLAN".
 */
@SuppressWarnings("deprecation")
public enum EthernetNetworkLayerOrRate {
    UNKNOWN_RATE(NetworkLayerRate.UNKNOWN),
    ETH_10M(NetworkLayerRate.ETH_10M),
    ETH_100M(NetworkLayerRate.ETH_100M),
    ETH_1G(NetworkLayerRate.ETH_1G),
    ETH_10G_LAN(NetworkLayerRate.ETH_10G_LAN),
    ETH_10G_WAN(NetworkLayerRate.ETH_10G_WAN);

    private final NetworkLayerRate rate;

    private EthernetNetworkLayerOrRate(NetworkLayerRate rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return rate.getLabel();
    }
}
