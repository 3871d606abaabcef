/*
 * Declares three cancellation-mechanism constants, each pairing an int id from 1 to 3 with a
 * lower-case, underscore-separated label passed to the EnumSet constructor.
 */
package com.cyvovex.oss.shared.proxy;

import com.cyvovex.oss.shared.type.EnumSet;

public final class CommandCancellationMechanism extends EnumSet {

    private static final long serialVersionUID = 1L;

    public static final int ABORT_PENDING_COMMAND_ID = 1;

    public static final int COMMAND_LINE_CLEAR_ID = 2;

    public static final int COMMAND_LINE_CHARACTER_ERASE_ID = 3;

    public static final CommandCancellationMechanism ABORT_PENDING_COMMAND = new CommandCancellationMechanism(ABORT_PENDING_COMMAND_ID,
            "abort_pending_command");

    public static final CommandCancellationMechanism COMMAND_LINE_CLEAR = new CommandCancellationMechanism(COMMAND_LINE_CLEAR_ID,
            "command_line_clear");

    public static final CommandCancellationMechanism COMMAND_LINE_CHARACTER_ERASE = new CommandCancellationMechanism(COMMAND_LINE_CHARACTER_ERASE_ID,
                "command_line_character_erase");

    /**
     * Private, so no code outside this class can create another instance; the class is also final,
     * so no subclass can add more constants.
     */
    private CommandCancellationMechanism(int id, String label) {
        super(id, label);
    }

}
