package com.cyvovex.adapter.api.agent.commandmanager.http;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for JSON over HTTP. The agent runtime provides the implementation.
 */
public interface JSONHTTPCommandManager extends CommandManager
{
}
