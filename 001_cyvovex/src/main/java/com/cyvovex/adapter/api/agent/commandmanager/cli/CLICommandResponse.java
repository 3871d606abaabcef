package com.cyvovex.adapter.api.agent.commandmanager.cli;

/**
 * The outcome of one command line sent through a CLICommandManager.
 */
public interface CLICommandResponse
{
    public boolean isCommandSuccessful();

    /**
     * @return the NE's output, or null when none was received
     */
    public String getRawResponseString();
}
