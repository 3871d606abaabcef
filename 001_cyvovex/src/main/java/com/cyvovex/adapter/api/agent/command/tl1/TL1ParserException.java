/*
 * Signals a TL1 parsing failure, tagged with a TL1ParserError and optionally a cause or
 * description.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.oss.shared.exception.BaseException;

public class TL1ParserException extends BaseException
{
	private final static long serialVersionUID = 1L;
	
    public TL1ParserException(TL1ParserError problem)
    {
        // Casting null to String picks the description overload of the base constructor.
        super(problem, (String)null);
    }
    
    public TL1ParserException(TL1ParserError problem, Throwable cause)
    {
        super(problem, cause);
    }

    public TL1ParserException(TL1ParserError problem, String description)
    {
        super(problem, description);
    }
}
