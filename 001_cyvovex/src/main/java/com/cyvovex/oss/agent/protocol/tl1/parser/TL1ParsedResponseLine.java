package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;

/**
 * One data line of an autonomous message: the line as received and its blocks.
 */
public class TL1ParsedResponseLine
{
    private final String rawLine;
    private final TL1DataRow dataRow;

    public TL1ParsedResponseLine(String rawLine, TL1DataRow dataRow)
    {
        this.rawLine = rawLine;
        this.dataRow = dataRow;
    }

    /**
     * The line without its indentation, e.g. "\"1-1-2:CR,EQPT,SA\"".
     */
    public String getRawLine()
    {
        return rawLine;
    }

    public TL1DataRow getDataRow()
    {
        return dataRow;
    }

    public String toString()
    {
        return rawLine;
    }
}
