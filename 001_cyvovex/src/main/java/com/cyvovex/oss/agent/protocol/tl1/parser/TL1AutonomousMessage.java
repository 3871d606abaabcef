package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserError;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;
import com.cyvovex.adapter.impl.shared.command.tl1.TL1ResponseMessageImpl;
import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An autonomous (unsolicited) TL1 message: a "SID DATE TIME" header line, an
 * "ALMCDE ATAG VERB[ MOD1[ MOD2]]" line, then data and comment rows ended by ';'. For example
 * "\r\n\n   NE1 24-01-15 10:00:00\r\n*C 1001 REPT ALM EQPT\r\n   \"1-1-2:CR,EQPT,SA\"\r\n;".
 */
public class TL1AutonomousMessage extends TL1Message
{
    /**
     * Indexed by alarm code: 0 critical, 1 major, 2 minor, 3 not an alarm.
     */
    public static final String[] AlarmCodeStrings = com.cyvovex.adapter.api.agent.event.tl1.TL1AutonomousMessage.AlarmCodeStrings;

    private String sid;
    private String date;
    private String time;
    private int alarmCode;
    private String alarmCodeString;
    private String atag;
    private String verb;
    private String mod1;
    private String mod2;
    private String neId;
    private final List<TL1Row> rows = new ArrayList<TL1Row>();
    private final List<String> rawResponseLines = new ArrayList<String>();
    private final List<TL1ParsedResponseLine> parsedResponseLines = new ArrayList<TL1ParsedResponseLine>();

    /**
     * @throws TL1ParserException AUTONOMOUS_HEADER_PARSING_ERROR when a header line does not have
     *             its fields, UNKNOWN_ALARM_CODE_ERROR for an alarm code not in AlarmCodeStrings
     */
    public TL1AutonomousMessage(String orgMessage) throws TL1ParserException
    {
        setOriginalTL1Message(orgMessage);

        String message = orgMessage.trim();
        int newlinePos = message.indexOf('\n');
        if (newlinePos < 0)
        {
            throw new TL1ParserException(TL1ParserError.AUTONOMOUS_HEADER_PARSING_ERROR, message);
        }
        String headerLine = message.substring(0, newlinePos).trim();
        String[] tokens = headerLine.split("\\s+");
        if (tokens.length != 3)
        {
            throw new TL1ParserException(TL1ParserError.AUTONOMOUS_HEADER_PARSING_ERROR, headerLine);
        }
        sid = tokens[0];
        date = tokens[1];
        time = tokens[2];

        String rest = message.substring(newlinePos + 1);
        newlinePos = rest.indexOf('\n');
        String codeLine = (newlinePos < 0 ? rest : rest.substring(0, newlinePos)).trim();
        rest = newlinePos < 0 ? "" : rest.substring(newlinePos + 1);

        tokens = codeLine.split("\\s+");
        if (tokens.length < 3 || tokens.length > 5)
        {
            throw new TL1ParserException(TL1ParserError.AUTONOMOUS_HEADER_PARSING_ERROR, codeLine);
        }
        alarmCode = Arrays.asList(AlarmCodeStrings).indexOf(tokens[0]);
        if (alarmCode == -1)
        {
            throw new TL1ParserException(TL1ParserError.UNKNOWN_ALARM_CODE_ERROR, tokens[0]);
        }
        alarmCodeString = tokens[0];
        atag = tokens[1];
        verb = tokens[2];
        mod1 = tokens.length > 3 ? tokens[3] : null;
        mod2 = tokens.length > 4 ? tokens[4] : null;

        // The rows follow the grammar of a response's rows, so the response parser reads them
        // behind a stand-in code line. The ';' appended ends the rows when the text has none.
        TL1ResponseMessageImpl body = new TL1ResponseMessageImpl(
                headerLine + "\r\nM  " + atag + " COMPLD\r\n" + rest + "\r\n;");
        for (int i = 0; i < body.rowCount(); i++)
        {
            TL1Row row = body.getRow(i);
            String line = row.toString().trim();
            rows.add(row);
            rawResponseLines.add(line);
            if (row instanceof TL1DataRow)
            {
                parsedResponseLines.add(new TL1ParsedResponseLine(line, (TL1DataRow) row));
            }
        }
    }

    /**
     * 0 for "*C" (critical), 1 for "**" (major), 2 for "*" (minor), 3 for "A" (not an alarm).
     */
    public int getAlarmCode()
    {
        return alarmCode;
    }

    public String getAlarmCodeString()
    {
        return alarmCodeString;
    }

    public String getAtag()
    {
        return atag;
    }

    public String getVerb()
    {
        return verb;
    }

    /** Null when the message has no first modifier. */
    public String getMod1()
    {
        return mod1;
    }

    /** Null when the message has no second modifier. */
    public String getMod2()
    {
        return mod2;
    }

    public String getSid()
    {
        return sid;
    }

    public String getDate()
    {
        return date;
    }

    public String getTime()
    {
        return time;
    }

    public TL1Row getRow(int index)
    {
        return rows.get(index);
    }

    public int rowCount()
    {
        return rows.size();
    }

    /**
     * Each row's text without its indentation, comment rows included.
     */
    public List<String> getRawResponseLines()
    {
        return rawResponseLines;
    }

    /**
     * The data rows, parsed.
     */
    public List<TL1ParsedResponseLine> getParsedResponseLine()
    {
        return parsedResponseLines;
    }

    /**
     * The verb and modifiers joined by '-', e.g. "REPT-ALM-EQPT".
     */
    public String getMessageName()
    {
        String name = verb;
        if (mod1 != null)
        {
            name += "-" + mod1;
        }
        if (mod2 != null)
        {
            name += "-" + mod2;
        }
        return name;
    }

    /**
     * The NE set with setNEId, or else the SID.
     */
    public String getNEId()
    {
        return neId != null ? neId : sid;
    }

    public void setNEId(String theNEId)
    {
        neId = theNEId;
    }

    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(getOriginalMessage().getBytes());
    }

    /**
     * Null: an autonomous message answers no request.
     */
    public Ctag getRequestCorrelator()
    {
        return null;
    }

    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return false;
    }

    public String toString()
    {
        return getOriginalMessage();
    }
}
