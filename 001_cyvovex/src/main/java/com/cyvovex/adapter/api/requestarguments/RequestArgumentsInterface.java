package com.cyvovex.adapter.api.requestarguments;

import java.util.Map;

/**
 * Arguments of an adapter request. The map is what travels with the request; the agent rebuilds
 * the typed arguments from it.
 */
public interface RequestArgumentsInterface {

    Map<String, Object> getRequestArgumentsMap();
}
