/*
 * SNMP correlation tag, either drawn from a private counter separate from CLICtag's or wrapped
 * around a known int such as a reply's request id.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.oss.agent.protocol.IntegerCtagGenerator;

public class SnmpCtag extends Ctag
{
    private static IntegerCtagGenerator generator = new IntegerCtagGenerator();

    public SnmpCtag()
    {
    	super(generator);
    }

    public SnmpCtag(int ctag)
    {
    	super(new Integer(ctag));
    }

    public Object generateNextCtag()
    {
        return generator.generateNextCtag();
    }

    /**
     * Static, so it can be called without an instance.
     */
    public static int generateNextCtagValue()
    {
        return generator.getNextCtagValue();
    }
}
