package com.cyvovex.adapter.api.agent.commandmanager.adaptermanaged;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for adapter-managed sessions. The agent runtime provides the implementation.
 */
public interface AdapterManagedSessionCommandManager extends CommandManager
{
}
