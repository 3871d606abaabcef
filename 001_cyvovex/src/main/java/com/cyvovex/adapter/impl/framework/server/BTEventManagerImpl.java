/*
 * Empty implementation of BTEventManager that adds no behavior of its own.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.server.BTEventManager;

public class BTEventManagerImpl implements BTEventManager {

}
