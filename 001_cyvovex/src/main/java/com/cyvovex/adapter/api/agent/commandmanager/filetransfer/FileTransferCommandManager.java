package com.cyvovex.adapter.api.agent.commandmanager.filetransfer;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for file transfer. The agent runtime provides the implementation.
 */
public interface FileTransferCommandManager extends CommandManager
{
}
