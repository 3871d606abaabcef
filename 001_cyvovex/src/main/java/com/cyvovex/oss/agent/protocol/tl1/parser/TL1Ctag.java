package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.oss.agent.protocol.Ctag;

/**
 * Correlation tag of the agent's TL1 messages. The value is the tag's text.
 */
public class TL1Ctag extends Ctag
{
    /**
     * Takes the next generated tag from the generator the adapter API's TL1Ctag uses, so API and
     * agent tags never repeat each other.
     */
    public TL1Ctag()
    {
        super(com.cyvovex.adapter.api.agent.command.tl1.TL1Ctag.generator.generateNextCtag());
    }

    public TL1Ctag(String ctag)
    {
        super(ctag);
    }
}
