package com.cyvovex.adapter.api.agent.command.http;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP header: a name and its values in the order they were added.
 */
public class HTTPHeader
{
    private final String name;
    private final List<String> values = new ArrayList<String>();

    public HTTPHeader(String name, String value)
    {
        this.name = name;
        values.add(value);
    }

    public String getName()
    {
        return name;
    }

    public String getFirstValue()
    {
        return values.get(0);
    }

    public List<String> getValues()
    {
        return values;
    }

    /**
     * "name: value1, value2".
     */
    public String toString()
    {
        return name + ": " + String.join(", ", values);
    }
}
