package com.cyvovex.oss.shared.api.rel6;

import java.util.List;

/**
 * This class is used to pass information about an attribute and it's value
 * to the server adapter.  This information is quite self descriptive, and
 * should not require too many comments.
 * The returnCode set by the client does not affect the results of the 
 * validation, but is intended as advisory to the server.
 *
 */

public class AdapterAttributeInfo 
{
	protected boolean m_mandatory = false;
	protected Class m_expectedClass = null;
	protected List m_expectedValueList = null;
	protected String m_attributeId = null;
	protected Object m_attributeValue = null;
	protected AdapterAttributeReturnCode m_returnCode = null;
	protected String m_comment = null;

	public AdapterAttributeInfo(boolean mandatory, Class expectedClass,
		List expectedValueList, String attributeId, Object attributeValue,
		AdapterAttributeReturnCode returnCode)
	{
		m_mandatory = mandatory; 
		m_expectedClass = expectedClass;
		m_expectedValueList = expectedValueList;
		m_attributeId = attributeId; 
		m_attributeValue = attributeValue;	
		m_returnCode = returnCode;
	}
	
	public String getAttributeId()
	{
		return m_attributeId; 
	}

	public Object getAttributeValue()
	{
		return m_attributeValue;
	}

	public Class getExpectedClass()
	{
		return m_expectedClass;
	}

	public List getExpectedValueList()
	{
		return m_expectedValueList;
	}

	public boolean isMandatory()
	{
		return m_mandatory;
	}

	public AdapterAttributeReturnCode getReturnCode()
	{
		return m_returnCode;
	}

	/**
	 * The validation is a success if all mandatory attributes have a
	 * returnCode of success.  Optional attributes returnCodes 
	 * do not affect the results of validation.
	 */
	public boolean isSuccess()
	{	
		// Optional attributes always count as success. For a mandatory attribute, m_returnCode
		// must be non-null.
		if (m_mandatory && !m_returnCode.isSuccess())
		{
			return false;
		}
		return true;
	}

	/**
	 * Allows an optional comment to be set for the attribute.  When set,
	 * this comment is displayed in place of the value details.
	 */
	public void setComment(String comment)
	{
		m_comment = comment;
	}

	/**
	 * Returns a well formatted string representing the state of this object.
	 */
	public String displayInfo()
	{
		String out = getAttributeId() + ": ";
		// A comment replaces all other detail, including the mandatory/optional suffix.
		if (m_comment != null)
		{
			out += m_comment;
		}
		else
		{
			String mandatoryString = " (mandatory)";
			if (!isMandatory()) 
			{
				mandatoryString = " (optional)";
			}

			if (getReturnCode().isSuccess())
			{
				out += "value (" + getAttributeValue() + ") is a ";

				// Example: "port: value (5) is a valid class java.lang.Integer (mandatory)".
				// Class.toString supplies the "class " prefix.
				if (getReturnCode().getId() == 
					AdapterAttributeReturnCode.VALID_CLASS_ID)
				{
					out += "valid " + getExpectedClass();
				}
				else
				{
					out += getReturnCode().getLabel();
				}
			}
			else
			{
				if (isMandatory())
				{
					out += "ERROR: ";  // mandatory
				}
				else
				{
					out += "WARNING: ";  // optional
				}
			
				// A missing attribute has no value to show, so the value text is left out.
				if (getReturnCode().getId() != 
					AdapterAttributeReturnCode.ATTRIBUTE_MISSING_ID)
				{
					out += "value (" + getAttributeValue() + ") is an ";
				}
				out += getReturnCode().getLabel();
	
				// The expected class or value list is appended only for these two codes. Other
				// errors show just the label.
				if (getReturnCode().getId() ==
					AdapterAttributeReturnCode.INVALID_CLASS_ID)
				{
					out += "; expecting " + getExpectedClass();
				}
				else if (getReturnCode().getId() ==
					AdapterAttributeReturnCode.INVALID_VALUE_ID)
				{
					out += "; expecting " + getExpectedValueList();
				}
			}
	
			out += mandatoryString;
		}

		return out;
	}

}
