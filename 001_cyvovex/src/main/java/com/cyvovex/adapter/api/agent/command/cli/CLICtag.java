package com.cyvovex.adapter.api.agent.command.cli;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.oss.agent.protocol.IntegerCtagGenerator;

/**
 * Correlation tag for CLI commands, either drawn from a shared counter or rebuilt from a framework
 * tag's value.
 */
public class CLICtag extends Ctag
{
    /**
     * Shared by every CLICtag built with no argument.
     */
    public static IntegerCtagGenerator generator = 
        new IntegerCtagGenerator();
    
    public CLICtag()
    {
    	super(generator);
    }
    
    public CLICtag(com.cyvovex.oss.agent.protocol.Ctag frameworkCtag)
    {
    	super(frameworkCtag.getValue());
    }

    public CLICtag(Object ctag)
    {
        super(ctag);
    }

}
