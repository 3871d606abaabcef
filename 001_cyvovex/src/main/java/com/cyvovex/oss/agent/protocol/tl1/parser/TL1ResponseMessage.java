package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;

/**
 * A TL1 response as the agent receives it: header, completion code and rows. The parser is
 * com.cyvovex.adapter.impl.shared.command.tl1.TL1ResponseMessageImpl.
 */
public abstract class TL1ResponseMessage extends TL1Message
{
    public abstract String getSID();

    public abstract TL1Ctag getCTAG();

    /** The date as in the header, e.g. "24-01-15". */
    public abstract String getDate();

    /** The time as in the header, e.g. "10:00:00". */
    public abstract String getTime();

    /** COMPLD, DENY, PRTL, DELAY or RTRV. */
    public abstract String getCompletionCodeString();

    /** True when the response ended with '>', so more output follows in another message. */
    public abstract boolean getContinuation();

    /** A TL1DataRow or TL1CommentRow. */
    public abstract TL1Row getRow(int index);

    public abstract int rowCount();
}
