/*
 * Holds a CTAG value as an Object, taken by default from the shared static generator or copied
 * from a string or from the parser's CTAG type. equals matches only instances of exactly the same
 * class with equal values, and a null value never matches.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1CtagGenerator;

public class TL1Ctag extends Ctag
{
    Object m_ctag;
    public static TL1CtagGenerator generator = new TL1CtagGenerator();
    public TL1Ctag()
    {
        m_ctag = generator.generateNextCtag();
    }
    
    public TL1Ctag(com.cyvovex.oss.agent.protocol.tl1.parser.TL1Ctag ctag)
    {
    	m_ctag = ctag.getValue();
    }
    
    public TL1Ctag(String ctag)
    {
        m_ctag = ctag;
    }
    
    public boolean equals( TL1Ctag obj )
    {
        if (m_ctag == null || obj == null || !(getClass().equals( obj.getClass() )))
        {
            return false;
        }
        return m_ctag.equals( obj.getValue() );
    }
	public Object getValue() {
		return m_ctag;
	}
}
