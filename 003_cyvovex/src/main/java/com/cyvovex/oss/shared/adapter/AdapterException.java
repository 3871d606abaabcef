/*
 * Adapter failure exception that always carries an AdapterProblem code; the constructors that take
 * no problem use AdapterProblem.SW_ERROR.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.exception.BaseException;

public class AdapterException extends BaseException 
{
	private static final long serialVersionUID = 1L;

	public AdapterException (AdapterProblem problem, Throwable cause)
	{
		super(problem, cause);
	}
	
	public AdapterException (AdapterProblem problem, String message)
	{
		super(problem, message);
	}
	
	public AdapterException (AdapterProblem problem, String message, Throwable cause)
	{
		super(problem, message, cause);
	}
	
	/**
	 * From here down, each constructor passes SW_ERROR, so a caller that cannot name the failure
	 * still gets a problem code.
	 */
	public AdapterException (Throwable cause)
	{
		super(AdapterProblem.SW_ERROR, cause);
	}
	
	public AdapterException (String message)
	{
		super(AdapterProblem.SW_ERROR, message);
	}
	
	public AdapterException (String message, Throwable cause)
	{
		super(AdapterProblem.SW_ERROR, message, cause);
	}
}
