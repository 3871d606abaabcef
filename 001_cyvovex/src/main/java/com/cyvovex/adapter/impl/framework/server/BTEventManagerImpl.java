package com.cyvovex.adapter.impl.framework.server;

/**
 * Declares no fields or methods, so every instance behaves the same.
 */
public class BTEventManagerImpl  {

}
