package com.cyvovex.adapter.api.agent.command;

import com.cyvovex.oss.agent.protocol.IntegerCtagGenerator;

/**
 * Correlation tag of the adapter API. Equality, hash code and text come from the agent Ctag and
 * go by getValue(), so subclasses that keep their own value only override getValue().
 */
public class Ctag extends com.cyvovex.oss.agent.protocol.Ctag
{
    /**
     * Leaves the value null, for subclasses that hold the value themselves.
     */
    public Ctag()
    {
        super(null);
    }

    /**
     * Takes the generator's next value.
     */
    public Ctag(IntegerCtagGenerator generator)
    {
        super(generator.generateNextCtag());
    }

    public Ctag(Object value)
    {
        super(value);
    }
}
