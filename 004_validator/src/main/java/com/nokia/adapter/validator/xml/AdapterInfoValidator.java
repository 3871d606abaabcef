/*
 * Checks an adapter's info XML against its schema and copies its descriptive attributes and
 * supported NE types into the shared summary. runAllTests runs the schema check first. That check
 * triggers the one-time parse and its "Parse XML" result, and the attribute read that follows
 * reuses the cached document.
 */
package com.nokia.adapter.validator.xml;

import com.nokia.adapter.validator.summary.AdapterInfo;
import com.nokia.adapter.validator.summary.Summary;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdapterInfoValidator extends XmlValidator {

    public static final String XSD_RESOURCE = "com/cyvovex/oss/netagent/adapter/xsd/adapterInfo.xsd";
    public static final String XML_RESOURCE = "adapterInfo.xml";
    public static final String TEST_DESCRIPTION_ATTRIBUTES = "Test attributes";
    private Summary summary;

    public AdapterInfoValidator(ClassLoader nakClassLoader, Summary summary) {
        super(nakClassLoader);
        this.summary = summary;
    }

    @Override
    public String getXsdResource() {
        return XSD_RESOURCE;
    }

    @Override
    public String getXmlResource() {
        return XML_RESOURCE;
    }

    /**
     * Reads five root attributes and the name of every application element under an neType
     * element. DOM gives "" for any attribute that is absent. The summary gets the info only after
     * all names are collected, so a failure part way through leaves the summary untouched. If
     * parsing failed, getXmlDocument returns null and the first dereference throws. The catch
     * turns that, like any other exception, into a failed "Test attributes" result and a false
     * return.
     */
    public boolean testInfoAttributes() {
        try {
            String vendor = getXmlDocument().getDocumentElement().getAttribute("vendor");
            String model = getXmlDocument().getDocumentElement().getAttribute("model");
            String neVersion = getXmlDocument().getDocumentElement().getAttribute("neVersion");
            String neVersionPattern = getXmlDocument().getDocumentElement().getAttribute("neVersionPattern");
            String author = getXmlDocument().getDocumentElement().getAttribute("author");
            
            AdapterInfo info = new AdapterInfo();
            info.setVendor(vendor);
            info.setModel(model);
            info.setNeVersion(neVersion);
            info.setNeVersionPattern(neVersionPattern);
            info.setAuthor(author);
            
            
            //get supported NE types
            XPath xPath =  XPathFactory.newInstance().newXPath();
            // The // axis matches application children of neType elements at any depth, in
            // document order. An empty node set just leaves the NE type list empty.
            String expression = "//neType/application";
            
            NodeList nodeList = (NodeList) xPath.compile(expression).evaluate(getXmlDocument(), XPathConstants.NODESET);

		
            for (int i = 0; i < nodeList.getLength(); i++) {


			Element nNode = (Element) nodeList.item(i);

			String application = nNode.getAttribute("name");
                        // Strips the type prefix, so
                        // "com.cyvovex.oss.shared.type.ApplicationType#ABC" becomes "ABC". Names
                        // without the prefix are kept unchanged.
                        info.addNeType(application.replace("com.cyvovex.oss.shared.type.ApplicationType#", ""));
			Logger.getLogger(AdapterInfoValidator.class).debug("Add NeType "+application);			
		}
            summary.setAdapterInfo(info);
            addTestResult(TEST_DESCRIPTION_ATTRIBUTES, true, "");
            return true;
        } catch (Exception e) {
            addTestResult(TEST_DESCRIPTION_ATTRIBUTES, Boolean.FALSE, e.toString());
            return false;
        }        
    }
    
    
    public void runAllTests() {
        testXsd();
        testInfoAttributes();
    }
}
