package com.cyvovex.adapter.api.agent.commandmanager.http;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for plain HTTP. The agent runtime provides the implementation.
 */
public interface GenericHTTPCommandManager extends CommandManager
{
}
