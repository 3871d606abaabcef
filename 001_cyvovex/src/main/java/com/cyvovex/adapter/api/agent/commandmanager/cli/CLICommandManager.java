package com.cyvovex.adapter.api.agent.commandmanager.cli;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for CLI. The agent runtime provides the implementation.
 */
public interface CLICommandManager extends CommandManager
{
    /**
     * Sends one command line to the NE and collects its output until the completion pattern
     * matches the end of it.
     *
     * @param name            names the command in logs
     * @param loggedCommand   the command as logged, e.g. with a password masked
     * @param completionRegex e.g. the NE's prompt
     */
    public CLICommandResponse createAndSendCommand(String name, String command, String loggedCommand, String completionRegex);
}
