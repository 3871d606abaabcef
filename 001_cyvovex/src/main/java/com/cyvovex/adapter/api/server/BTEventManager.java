/*
 * Declares an interface with no members.
 */
package com.cyvovex.adapter.api.server;

public interface BTEventManager {
}
