package com.cyvovex.adaptersdk.test.core;

import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adaptersdk.test.core.runtime.MessageToConsoleWithNoLog4jPrefix;
import com.cyvovex.adaptersdk.test.core.types.AttributeMapTestResult;
import com.cyvovex.agent.application.networkevents.event.AdapterProcessedNEEvents;
import com.cyvovex.agent.application.requestmanager.AdapterResponseImpl;
import com.cyvovex.oss.shared.request.RequestLog;
import com.cyvovex.oss.shared.request.Response;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * TestResult class to recording the test result.
 */
public class TestResult
{
	/**
	 * Attribute list.
	 */
	private  List m_attributes;
	
	/**
	 * Attribute test list.
	 */
	private ArrayList<AttributeMapTestResult> m_attributeTestResultList = new ArrayList<AttributeMapTestResult>(); 
	
	/**
	 * Comment string.
	 */
	private String m_comments;

	/**
	 * request result.
	 */
	private boolean  m_requestResult;

	/**
	 * Response object.
	 */
	private Response  m_response;

	/**
	 * Result of test.
	 */
	private boolean m_result;
	
	/**
	 * When true, the request log is printed on success too; otherwise only on failure.
	 */
	private boolean m_always_show_result_log = false;
	
	private MessageToConsoleWithNoLog4jPrefix consoleLogger = new MessageToConsoleWithNoLog4jPrefix();
	
	private AdapterResponseImpl<ResponseDataInterface> m_adapterResponse;

	/**
	 * Events processed in this result's event tests.
	 */
	private List<AdapterProcessedNEEvents> m_processedEventList = new ArrayList<AdapterProcessedNEEvents>();

	
	/**
	 * Default constructor.
	 */
	public TestResult()
	{
		m_attributes = null;
		m_requestResult = true;
		m_result = true;
		m_comments = "";
	}
	
	/**
	 * Constructor with initial parameters.
	 * @param attr The attribute list.
	 * @param result Result of test.
	 */
	public TestResult(List attr, boolean result)
	{
		// One flag sets both the request result and the overall result.
		m_attributes = attr;
		m_requestResult = result;
		m_result = result;
		m_comments = "";
	}

	public TestResult(List attr, boolean requestResult, boolean result)
	{
		m_requestResult = requestResult;
		m_attributes = attr;
		m_result = result;
		m_comments = "";
	}
	
	/**
	 * Construct with initial parameters.
	 * @param attr Attributes.
	 * @param comments Comments.
	 * @param result Test result of request.
	 */
	public TestResult(List attr, String comments, boolean result)
	{
		m_attributes = attr;
		m_requestResult = result;
		m_result = result;
		m_comments = comments;
	}
	
	/**
	 * Add Attribute result
	 * @param attrTest AttributeMapTestResult object.
	 */
	public void addAttributeResult(AttributeMapTestResult attrTest){
		m_attributeTestResultList.add(attrTest);
		// A failing attribute forces overall failure; passing ones never restore success.
		if (!attrTest.isSuccess()){
			setResult(false);
		}
	}
	
	/**
	 * Append Comments.
	 * @param comments Test comments
	 */
	public void addComments(String comments){
		// Each comment ends with a newline. m_comments can be null only through the comments
		// constructor.
		comments = comments + "\n";
		if (m_comments == null){
			m_comments = comments;
		}
		else {
			m_comments += comments;
		}
	}
	
	public void displayResult(Logger logger)
	{
		StringBuffer output = new StringBuffer();
		
		output.append("Test result: ");
		if (m_result){
			output.append("Success\n");
		}
		else 
		{
			output.append("Failure\n");
		}
		
		
		output.append("Request result: " + m_requestResult + "\n");
		
		// The request log comes only from a Response; adapter responses add none.
		if (m_always_show_result_log || !m_result)
		{ 
			if (m_response != null)
			{
				RequestLog requestLog = m_response.getRequestLog();
				if (requestLog != null)
				{
					output.append("Request log: " + requestLog + "\n");
				}
			}
		}
		
		// Subclass output goes after the request log and before the comments.
		displayExtraInfo(output);
		
		if (m_comments != null)
			output.append(m_comments+ "\n");

		if (m_result)
		{
			consoleLogger.logToConsole(output.toString(),false);
		}
		else
		{
			consoleLogger.logToConsole(output.toString(),false);
		}
	}
	
	
	public void displayResult(Logger logger,String resultString)
	{
		consoleLogger.logToConsole(resultString,false);
	}   

	
	/**
	 * Get Attributes.
	 * @return Attribute list.
	 */
	public List getAttributes()
	{
		return m_attributes;
	}
	
	/**
	 * Get Comments.
	 * @return Comments.
	 */
	public String getComments(){
		return m_comments;
	}
	
	/**
	 * Get Server response object.
	 * @return Server response object.
	 */
	public Response getResponse()
	{
		return m_response;
	}
	
	public AdapterResponseInterface<ResponseDataInterface> getAdapterResponse() 
	{ 
		return m_adapterResponse;
	}
	
	/**
	 * Is result success?
	 * @return True if success.
	 */
	public boolean isSuccess()
	{
		return m_result;
	}

	/**
	 * Set Attributes.
	 * @param attributes Attributes.
	 */
	public void setAttributes(List attributes){
		m_attributes = attributes;
	}

	/**
	 * Set request result.
	 * @param requestResult Request result status.
	 */
	public void setRequestResult(boolean requestResult){
		m_requestResult = requestResult;
		// A false request result also fails the test; true leaves the overall result as it was.
		if (!requestResult){
			setResult(false);
		}
	}
	
	/**
	 * Set Response.
	 * @param response Response object.
	 */
	public void setResponse(ResponseInterface response)
	{
		// Only one of the two fields is set per call, and the other keeps its earlier value. A
		// response of neither type makes the cast throw.
		if (response instanceof AdapterResponseImpl) 
		{
			m_adapterResponse = (AdapterResponseImpl<ResponseDataInterface>) response;
		}
		else 
		{
			m_response = (Response)response;
		}
	}
	
	
	public void setResponse(AdapterResponseInterface<ResponseDataInterface> response) 
	{
		m_adapterResponse = (AdapterResponseImpl<ResponseDataInterface>) response;
	}   

	public void setEventTestResult(List<AdapterProcessedNEEvents> eventList, boolean resultStatus) 
	{
		if (eventList != null && !eventList.isEmpty()) 
		{
			m_processedEventList.addAll(eventList);
		}
		
		// resultStatus replaces the overall result, so true here clears any earlier failure.
		setResult(resultStatus);
	}

	public void setResult(boolean result){
		m_result = result;
	}
	
	protected void displayExtraInfo(StringBuffer output)
	{
		// do nothing, for subclass to override
	}

	public void setAlwaysShowResultLog(boolean alwaysShowResultLog) 
	{
		this.m_always_show_result_log = alwaysShowResultLog;
	}

}
