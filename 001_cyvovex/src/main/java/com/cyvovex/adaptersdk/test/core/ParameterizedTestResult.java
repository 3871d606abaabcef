package com.cyvovex.adaptersdk.test.core;

import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;

/**
 * TestResult of a ParameterizedTest: besides the verdict it keeps the response data object the
 * request returned and the exception that failed the test, if any.
 */
public class ParameterizedTestResult extends TestResult
{
	/**
	 * Response data returned by the adapter.
	 */
	private ResponseDataInterface m_responseData = null;

	/**
	 * Exception that failed the test.
	 */
	private Exception m_exception = null;

	public ParameterizedTestResult()
	{
		super();
	}

	public void setResponseData(ResponseDataInterface responseData)
	{
		m_responseData = responseData;
	}

	public ResponseDataInterface getResponseData()
	{
		return m_responseData;
	}

	public void setException(Exception exception)
	{
		m_exception = exception;
	}

	public Exception getException()
	{
		return m_exception;
	}

	/**
	 * Adds the exception, when there is one, and the response data type to the displayed result.
	 */
	@Override
	protected void displayExtraInfo(StringBuffer output)
	{
		if (m_exception != null)
		{
			output.append("Exception: " + m_exception + "\n");
		}
		if (m_responseData != null)
		{
			output.append("Response data type: " + m_responseData.getClass().getName() + "\n");
		}
	}
}
