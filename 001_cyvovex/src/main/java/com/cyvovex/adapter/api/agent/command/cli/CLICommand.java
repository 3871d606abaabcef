/*
 * Describes one CLI command to send: the text as bytes for the wire, a separate string for logs
 * and toString, and zero or more response regexes. Each regex is kept both as a DOTALL pattern and
 * as a CLIExpectClause entry, and getPatternList hands out the clause entries. Each instance draws
 * its own CLICtag at construction, so its correlator stays the same for the object's life.
 */
package com.cyvovex.adapter.api.agent.command.cli;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ProtocolCommand;
import com.cyvovex.oss.agent.adapter.cli.translation.CLIExpectClause;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CLICommand extends CLIMessage implements ProtocolCommand
{
    /**
     * Stays 0 until setTimeout is called, because no constructor sets it.
     */
    protected long _timeout;
    protected byte[] myCommand;
    protected String myLoggedCmd;
    protected ArrayList myResponsePatterns;
    protected ArrayList myExpectClauseList;
    protected CLICtag myCtag;

    /**
     * Leaves myCommand null. getRawProtocolMessage then returns null, while getCommandString and
     * getMessageName throw NullPointerException.
     */
    public CLICommand()
    {
        myCommand = null;
        myLoggedCmd = null;
        myResponsePatterns = new ArrayList();
        myExpectClauseList = new ArrayList();
        myCtag = new CLICtag();
    }

    public CLICommand(String theCommandString)
    {
        // getBytes uses the platform default charset, and getCommandString decodes with the same
        // one.
        myCommand = theCommandString.getBytes();
        myLoggedCmd = theCommandString;
        myResponsePatterns = new ArrayList();
        myExpectClauseList = new ArrayList();
        myCtag = new CLICtag();
    }

    public CLICommand(String theCommandString, String aRegex)
    {
        myCommand = theCommandString.getBytes();
        myLoggedCmd = theCommandString;
        myResponsePatterns = new ArrayList();
        myExpectClauseList = new ArrayList();
        myCtag = new CLICtag();
        addPattern(aRegex);
    }

    /**
     * The bytes sent come from theCommandString, while toString and getLoggedCommand report
     * loggedCommand.
     */
    public CLICommand(String theCommandString, String loggedCommand,
                      String aRegex)
    {
        myCommand = theCommandString.getBytes();
        myLoggedCmd = loggedCommand;
        myResponsePatterns = new ArrayList();
        myExpectClauseList = new ArrayList();
        myCtag = new CLICtag();
        addPattern(aRegex);
    }

    public void addPattern(String aRegex)
    {
        // A null regex is ignored; otherwise both lists grow together, and DOTALL lets '.' match
        // line breaks in multi-line output.
        if (aRegex != null)
        {
            myResponsePatterns.add(Pattern.compile(aRegex, Pattern.DOTALL));
            CLIExpectClause expectClause = new CLIExpectClause(aRegex, null,
                true);
            myExpectClauseList.add(expectClause);
        }
    }

    public String getCommandString()
    {
        return new String(myCommand);
    }

    public byte[] getRawProtocolMessage()
    {
        // Copies into a fresh array, so a caller changing the result leaves myCommand intact.
        if (myCommand != null)
        {
            ByteBuffer buf = ByteBuffer.allocate(myCommand.length);
            buf.put(myCommand);
            return buf.array();
        }
        else
        {
            return null;
        }
    }

    public Ctag getRequestCorrelator()
    {
        return myCtag;
    }

    public String toString()
    {
        if (null == myLoggedCmd)
        {
            return "null";
        }
        return myLoggedCmd;
    }

    public void setLoggedCommand(String loggedCmd)
    {
        myLoggedCmd = loggedCmd;
    }

    public String getLoggedCommand()
    {
        return myLoggedCmd;
    }

    public void setTimeout(long timeout)
    {
        _timeout = timeout;
    }

    public long getTimeout()
    {
        return _timeout;
    }

    public ArrayList getPatternList()
    {
        return myExpectClauseList;
    }

    public String getMessageName()
    {
        return new String(myCommand);
    }
}
