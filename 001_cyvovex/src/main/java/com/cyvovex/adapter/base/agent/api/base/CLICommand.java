package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandResponse;
import com.cyvovex.adapter.api.shared.util.Trace;

/**
 * Sends one command line to the NE of the handler it is made from, through the handler's CLI
 * command manager, and returns the NE's output up to the text that marks the end of the command.
 */
public class CLICommand extends BaseCommand {

    private final String name;
    private final String command;
    private final String loggedCommand;
    private final String completionRegex;

    /**
     * @param name            names the command in logs
     * @param command         the command line, e.g. "show version"
     * @param completionRegex a pattern the output ends with once the command is done, e.g. a prompt
     */
    public CLICommand(BaseCommand strategy, String name, String command, String completionRegex) {
        this(strategy, name, command, command, completionRegex);
    }

    /**
     * @param loggedCommand the command as logged instead, e.g. with a password masked
     */
    public CLICommand(BaseCommand strategy, String name, String command, String loggedCommand, String completionRegex) {
        super(strategy);
        this.name = name;
        this.command = command;
        this.loggedCommand = loggedCommand;
        this.completionRegex = completionRegex;
    }

    /**
     * @return the NE's output
     * @throws RequestFailure when the command fails or no output comes back
     */
    public String send() throws RequestFailure {
        Trace.info(getClass(), "Sending the command " + name + ": " + loggedCommand);
        CLICommandManager commandManager = getCLICommandManager();
        CLICommandResponse response = commandManager.createAndSendCommand(name, command, loggedCommand, completionRegex);
        String rawResponse = response.getRawResponseString();
        if (!response.isCommandSuccessful()) {
            if (rawResponse == null) {
                throw new RequestFailure("No response was received for command: " + loggedCommand);
            }
            throw new NERespondErrorFailure("Command failed: " + loggedCommand + " Response: " + rawResponse);
        }
        return rawResponse;
    }
}
