package com.cyvovex.adapter;

import com.cyvovex.adapter.api.type.AdapterInterface;

/**
 * An adapter as its clients (the NMS server, the agent's raw events) hold it.
 */
public interface AdapterClientInterface extends AdapterInterface {
}
