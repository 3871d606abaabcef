/*
 * Lists the three loopback types, Local, Network and Remote, with no extra data.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum LoopbackType {

    Local,
    Network,
    Remote;
}
