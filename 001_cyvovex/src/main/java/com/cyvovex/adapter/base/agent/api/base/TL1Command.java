package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Block;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Parameter;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandResponse;
import com.cyvovex.adapter.api.shared.util.Trace;

/**
 * Sends one TL1 command to the NE of the handler it is made from, through the handler's TL1
 * command manager, and returns the NE's raw response. A part of the command can be masked in what
 * is logged.
 */
public class TL1Command extends BaseCommand {

    /** Set by setCommandManager() before each send. */
    protected TL1CommandManager commandManager = null;

    /** The command as logged: the command itself unless a part of it is hidden. */
    protected String loggedCommand = null;

    private final String command;

    /** Null leaves the timeout to the command manager. */
    private final Integer timeout;

    /**
     * @param strategy the handler whose request the command is sent for
     * @param command  the whole command, e.g. "RTRV-EQPT:NE1:ALL:7;"
     * @throws RequestFailure when no command is given
     */
    public TL1Command(BaseCommand strategy, String command) throws RequestFailure {
        this(strategy, command, null);
    }

    /**
     * @param timeout milliseconds to wait for the response
     */
    public TL1Command(BaseCommand strategy, String command, int timeout) throws RequestFailure {
        this(strategy, command, Integer.valueOf(timeout));
    }

    private TL1Command(BaseCommand strategy, String command, Integer timeout) throws RequestFailure {
        super(strategy);
        if (command == null || command.trim().isEmpty()) {
            throw new RequestFailure("No TL1 command was given.");
        }
        this.command = command;
        this.loggedCommand = command;
        this.timeout = timeout;
    }

    /**
     * Masks one parameter in the logged command, as the TL1 message layer parses and hides it: block
     * 0 is the command code, 1 the AID, 2 the first block after the CTAG and so on; positions within
     * a block count from 0, and a quoted parameter is one parameter. For example block 3, position 0
     * of "ACT-USER:NE1:admin:5::secret;" hides "secret". A block or position the command does not
     * have leaves it unchanged.
     */
    public void setHidden(int block, int position) {
        try {
            com.cyvovex.adapter.api.agent.command.tl1.TL1Command parsed = new com.cyvovex.adapter.api.agent.command.tl1.TL1Command(loggedCommand);
            TL1Block parsedBlock = block < 0 || block > com.cyvovex.adapter.api.agent.command.tl1.TL1Command.Block12 ? null : parsed.GetBlock(block);
            TL1Parameter parameter = parsedBlock == null || position < 0 ? null : parsedBlock.getParameter(position);
            if (parameter != null) {
                parameter.setHidden(true);
                loggedCommand = parsed.toString();
            }
        } catch (TL1ParserException e) {
            Trace.warn(getClass(), "Cannot parse the command to hide a parameter: " + e.getMessage());
        }
    }

    /**
     * @return the NE's raw response
     * @throws RequestFailure when the command fails or no response comes back
     */
    public String send() throws RequestFailure {
        Trace.info(getClass(), "Sending the command: " + loggedCommand);
        setCommandManager();
        TL1CommandResponse response = commandManager.createAndSendCommand(command, loggedCommand, timeout);
        if (!response.isCommandSuccessful()) {
            handleErrorCase(response, command, loggedCommand);
        }
        return response.getRawTL1ResponseString();
    }

    protected void setCommandManager() {
        commandManager = getTL1CommandManager();
    }

    /**
     * Always throws: NERespondErrorFailure with the NE's response when there is one, otherwise a
     * RequestFailure. Messages show the logged form of the command.
     */
    protected void handleErrorCase(TL1CommandResponse response, String command, String loggedCommand) throws RequestFailure {
        String shownCommand = loggedCommand == null ? command : loggedCommand;
        String rawResponse = response.getRawTL1ResponseString();
        if (rawResponse == null) {
            throw new RequestFailure("No response was received for command: " + shownCommand);
        }
        throw new NERespondErrorFailure("Command failed: " + shownCommand + " Response: " + rawResponse);
    }
}
