package com.nokia.adapter.validator.xsd;

import com.nokia.adapter.validator.xml.TestResult;
import com.nokia.adapter.validator.xml.XmlValidationResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Provides operations for XML schema validation.
 *
 */
public class XsdValidator {

	public static String TEST_DESCRIPTION = "XSD validation";
	
	/**
	 * Validates {@link File} representing an XML document against a {@link File} representing an XML schema.
	 * Adds a test result to given {@link XmlValidationResult}. The test result is positive with no details
	 * if validation was successful. Test result is negative with exception message otherwise.
	 *
	 * @param xmlFile an {@link File} representing an XML document to validate
	 * @param schemaFile an {@link File} representing an XML schema to validate against
	 * @param xmlValidationResult an {@link XmlValidationResult} to which a test result will be added.
	 * @return <b>true</b> if the validation was successful, <b>false</b> otherwise
	 */
	public static boolean validate(final File xmlFile, final File schemaFile, final XmlValidationResult xmlValidationResult) {
		return validate(new StreamSource(xmlFile), new StreamSource(schemaFile), xmlValidationResult);
	}
	
	/**
	 * Validates {@link Document} representing an XML document against a {@link File} representing an XML schema.
	 * Adds a test result to given {@link XmlValidationResult}. The test result is positive with no details
	 * if validation was successful. Test result is negative with exception message otherwise.
	 *
	 * @param xmlDocument a {@link Document} representing XML document to validate
	 * @param schemaFile an {@link File} representing an XML schema to validate against
	 * @param xmlValidationResult an {@link XmlValidationResult} to which a test result will be added.
	 * @return <b>true</b> if the validation was successful, <b>false</b> otherwise
	 */
	public static boolean validate(final Document xmlDocument, final File schemaFile, final XmlValidationResult xmlValidationResult) {
		return validate(new DOMSource(xmlDocument), new StreamSource(schemaFile), xmlValidationResult);
	}
	
	/**
	 * Validates {@link Document} representing an XML document against an XML schema InputStream.
	 * Adds a test result to given {@link XmlValidationResult}. The test result is positive with no details
	 * if validation was successful. Test result is negative with exception message otherwise.
	 *
	 * @param xmlDocument a {@link Document} representing XML document to validate
	 * @param schemaFile an {@link InputStream} representing an XML schema to validate against
	 * @param xmlValidationResult an {@link XmlValidationResult} to which a test result will be added.
	 * @return <b>true</b> if the validation was successful, <b>false</b> otherwise
	 */
	public static boolean validate(final Document xmlDocument, final InputStream schemaFile, final XmlValidationResult xmlValidationResult) {
		return validate(new DOMSource(xmlDocument), new StreamSource(schemaFile), xmlValidationResult);
	}
	
	/**
	 * Adds exactly one TestResult per call, and returns true only when the schema compiles and the
	 * source validates.
	 */
	public static boolean validate(final Source xmlSource, final Source schemaFile, final XmlValidationResult xmlValidationResult) {
		// A fresh factory per call, since SchemaFactory is not thread-safe and this method is
		// static.
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
	    Schema schema;
	    
		try {
			// A schema that cannot be read or parsed is reported as a failed test without
			// validating the document.
			schema = factory.newSchema(schemaFile);
		} catch (final SAXException e) {
			xmlValidationResult.addTestResult(new TestResult(TEST_DESCRIPTION, false, e.getMessage()));
			return false;
		}
	    
	    // Validator is not thread-safe either, so it stays local to this call.
	    Validator validator = schema.newValidator();

	    try {
			// Properties must be set before validate() to apply to it. setProperty throws
			// SAXException subtypes when the implementation does not recognise or support the
			// property, so that also ends in a negative result.
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			validator.validate(xmlSource);
		} catch (final SAXException | IOException e) {
			// Uses toString(), so the message includes the exception class name, unlike the schema
			// failure above. An IOException while reading the source also lands here.
			xmlValidationResult.addTestResult(new TestResult(TEST_DESCRIPTION, false, e.toString()));
			return false;
		} 
	    
	    xmlValidationResult.addTestResult(new TestResult(TEST_DESCRIPTION, true));
		return true;
		
	}

}
