package com.cyvovex.oss.agent.protocol;

/**
 * Thread-safe counter for correlation tags. Values start at 1 and wrap back to 1 after
 * Integer.MAX_VALUE.
 */
public class IntegerCtagGenerator
{
    private int nextValue = 1;

    public IntegerCtagGenerator()
    {
    }

    public synchronized int getNextCtagValue()
    {
        int value = nextValue;
        nextValue = (nextValue == Integer.MAX_VALUE) ? 1 : nextValue + 1;
        return value;
    }

    /**
     * The next value as an Integer.
     */
    public Object generateNextCtag()
    {
        return Integer.valueOf(getNextCtagValue());
    }
}
