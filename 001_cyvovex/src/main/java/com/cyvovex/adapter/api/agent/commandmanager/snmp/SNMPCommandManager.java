package com.cyvovex.adapter.api.agent.commandmanager.snmp;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for SNMP. The agent runtime provides the implementation.
 */
public interface SNMPCommandManager extends CommandManager
{
}
