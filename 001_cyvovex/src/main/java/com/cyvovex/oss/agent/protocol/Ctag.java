package com.cyvovex.oss.agent.protocol;

/**
 * Tag that correlates a reply with the message that caused it. Two tags are equal when they are of
 * the same class and their values are equal; a null value equals nothing.
 */
public class Ctag
{
    private Object value;

    public Ctag(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public boolean equals(Object obj)
    {
        if (obj == null || getClass() != obj.getClass() || getValue() == null)
        {
            return false;
        }
        return getValue().equals(((Ctag) obj).getValue());
    }

    public int hashCode()
    {
        return getValue() == null ? 0 : getValue().hashCode();
    }

    /**
     * The value as text, e.g. "77"; "null" when there is none.
     */
    public String toString()
    {
        return String.valueOf(getValue());
    }
}
