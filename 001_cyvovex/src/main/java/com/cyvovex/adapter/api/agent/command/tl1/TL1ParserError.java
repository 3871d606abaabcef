/*
 * Defines a fixed set of TL1 parser error kinds. Each constant pairs a numeric id with a readable
 * message through the EnumSet base, and the plain int ids let callers compare or switch on the
 * kind. TL1ParserException takes one of these constants to say what went wrong.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.oss.shared.type.EnumSet;

public class TL1ParserError extends EnumSet
{
	private final static long serialVersionUID = 1L;
	
    /**
     * The constructor is private, so the nine constants below are the only instances; each passes
     * its id and message text to EnumSet.
     */
    private TL1ParserError(int value, String internalString)
    {
        super(value, internalString);
    }
    
    /**
     * Ids run from 1 to 9 with no repeats; a new kind needs the next unused id and a matching
     * constant.
     */
    public final static int COMMAND_CODE_PARSING_ERROR_ID = 1;
    public final static TL1ParserError COMMAND_CODE_PARSING_ERROR = new TL1ParserError(COMMAND_CODE_PARSING_ERROR_ID, "Error parsing command code");
    
    public final static int PARAMETER_BLOCK_TYPE_MISMATCH_ID = 2;
    public final static TL1ParserError PARAMETER_BLOCK_TYPE_MISMATCH = new TL1ParserError(PARAMETER_BLOCK_TYPE_MISMATCH_ID, "Parameter and Block are incompatable");
    
    public final static int UNKNOWN_ACKNOWLEDGEMENT_CODE_ID = 3;
    public final static TL1ParserError UNKNOWN_ACKNOWLEDGEMENT_CODE = new TL1ParserError(UNKNOWN_ACKNOWLEDGEMENT_CODE_ID, "Unknown Acknowledgement code");
    
    public final static int OUTPUT_HEADER_PARSING_ERROR_ID = 4;
    public final static TL1ParserError OUTPUT_HEADER_PARSING_ERROR = new TL1ParserError(OUTPUT_HEADER_PARSING_ERROR_ID, "Error parsing reply header");
    
    public final static int AUTONOMOUS_HEADER_PARSING_ERROR_ID = 5;
    public final static TL1ParserError AUTONOMOUS_HEADER_PARSING_ERROR = new TL1ParserError(AUTONOMOUS_HEADER_PARSING_ERROR_ID, "Error parsing autonomous msg header");
    
    public final static int UNKNOWN_ALARM_CODE_ERROR_ID = 6;
    public final static TL1ParserError UNKNOWN_ALARM_CODE_ERROR = new TL1ParserError(UNKNOWN_ALARM_CODE_ERROR_ID, "Unknown Alarm Code");

    public final static int RESPONSE_HEADER_PARSING_ERROR_ID = 7;
    public final static TL1ParserError RESPONSE_HEADER_PARSING_ERROR = new TL1ParserError(RESPONSE_HEADER_PARSING_ERROR_ID, "Error parsing response header");

    public final static int UNKNOWN_COMPLETION_CODE_ERROR_ID = 8;
    public final static TL1ParserError UNKNOWN_COMPLETION_CODE_ERROR = new TL1ParserError(UNKNOWN_COMPLETION_CODE_ERROR_ID, "Unknown completion code");
    
    public final static int UNKNOWN_FORMAT_ERROR_ID = 9;
    public final static TL1ParserError UNKNOWN_FORMAT_ERROR = new TL1ParserError(UNKNOWN_FORMAT_ERROR_ID, "Unknown format");
    
}
