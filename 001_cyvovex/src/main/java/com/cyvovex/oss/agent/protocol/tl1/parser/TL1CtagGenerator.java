package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.oss.agent.protocol.IntegerCtagGenerator;

/**
 * Generates TL1 correlation tags as decimal text of at most six characters, "1" to "999999",
 * wrapping back to "1".
 */
public class TL1CtagGenerator extends IntegerCtagGenerator
{
    private static final int MAX_CTAG = 999999;

    public TL1CtagGenerator()
    {
    }

    /**
     * The next tag as a String, so it equals the tag parsed back from the reply.
     */
    public Object generateNextCtag()
    {
        return String.valueOf((getNextCtagValue() - 1) % MAX_CTAG + 1);
    }
}
