/*
 * Checks the request profiles XML and records each request in the shared summary. For each request
 * it verifies that its interfaces exist in the summary and that its class loads from the adapter.
 * It also checks that the Fingerprint_REQ strategy cannot produce valid fingerprint data on its
 * own. runAllTests does the schema check first, which parses and caches the document used by the
 * other two tests. The interface check needs the summary's interfaces filled beforehand; when they
 * are empty, every request with interfaces gets a failing result.
 */
package com.nokia.adapter.validator.xml;

import com.nokia.adapter.validator.summary.AdapterInterface;
import com.nokia.adapter.validator.summary.Request;
import com.nokia.adapter.validator.summary.Summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RequestProfilesValidator extends XmlValidator {

    public static final String XSD_RESOURCE = "com/cyvovex/oss/netagent/adapter/xsd/requestProfiles.xsd";
    public static final String XML_RESOURCE = "requestProfiles.xml";

    private Summary summary;

    public RequestProfilesValidator(ClassLoader nakClassLoader, Summary summary) {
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
     * Returns false only when the document has no request elements or the XPath fails. Otherwise
     * it walks every request. Per-request problems such as a missing interface or an unloadable
     * class get their own results, while the overall "Test request" still passes.
     */
    public boolean testRequests() {
        XPath xPath = XPathFactory.newInstance().newXPath();
        String expression = "//request";
        String testName_GetRequest = "Test request";
        try {
            NodeList nodeList = (NodeList) xPath.compile(expression).evaluate(getXmlDocument(), XPathConstants.NODESET);

            // An empty node set counts as a failure, so a profile must declare at least one
            // request.
            if (nodeList == null || nodeList.getLength() == 0) {
                addTestResult(testName_GetRequest, Boolean.FALSE, "Empty list or requests");
                return false;
            }

            for (int i = 0; i < nodeList.getLength(); i++) {
                Element nNode = (Element) nodeList.item(i);
                Request summaryRequest = new Request();
                summaryRequest.setName(nNode.getAttribute("name"));
                summaryRequest.setExecutionContext(nNode.getAttribute("executionContext"));
                summaryRequest.setLock(nNode.getAttribute("lock"));

                String classPath = nNode.getAttribute("class");
                summaryRequest.setClassPath(classPath);

                // The interface attribute gives "" when absent, so only a present main interface
                // is added, ahead of the additional ones. A request with interface A and one
                // additionalInterface B ends with interfaces [A, B].
                String mainInterface = nNode.getAttribute("interface");
                if (!"".equals(mainInterface)) {
                    summaryRequest.addInterface(nNode.getAttribute("interface"));
                }

                // getElementsByTagName searches all descendants of the request, not only its
                // direct children.
                NodeList nodeListRequest = nNode.getElementsByTagName("additionalInterface");
                for (int j = 0; j < nodeListRequest.getLength(); j++) {
                    Element additionalInterface = (Element) nodeListRequest.item(j);
                    summaryRequest.addInterface(additionalInterface.getAttribute("name"));
                }

                //verify interfaces with CapabilityProfiles
                if (!summaryRequest.getInterfaces().isEmpty()) {
                    // Requests with no interfaces skip the check entirely and get no interface
                    // result.
                    testUsedInterfaces(summaryRequest);
                }


                summary.addRequest(summaryRequest);

                //test if class exists in jar
                String testName_loadClass = "Test " + summaryRequest.getName() + " class";

                try {
                    // Loading only resolves the class; a ClassNotFoundException is recorded
                    // against this request and the loop continues.
                    getNakClassLoader().loadClass(classPath);
                    addTestResult(testName_loadClass, true, "");

                } catch (ClassNotFoundException e) {
                    addTestResult(testName_loadClass, Boolean.FALSE, e.toString());
                }
            }
        } catch (XPathExpressionException e) {
            addTestResult(testName_GetRequest, Boolean.FALSE, "xPath error: " + e.getMessage());
            return false;
        }

        addTestResult(testName_GetRequest, true, "");
        return true;
    }

    /**
     * The expected outcome is inverted, because the strategy runs here without any network element
     * connection. If getFingerPrintData and then validateData succeed, that is recorded as a
     * failure; any exception from either call is a pass. The method returns true once the class
     * loads and instantiates, whatever that outcome. It returns false only when the class
     * attribute is missing or loading or instantiation fails.
     */
    public boolean testFingerprint() {
        XPath xPath = XPathFactory.newInstance().newXPath();
        String expression = "//request[@name='Fingerprint_REQ']/@class";
        String testName_fingerprint = "Test fingerprint";

        Logger.getLogger(RequestProfilesValidator.class).debug("testFingerprint() expression:" + expression);
        try {
            String className = (String) xPath.compile(expression).evaluate(getXmlDocument(), XPathConstants.STRING);

            Logger.getLogger(RequestProfilesValidator.class).debug("testFingerprint() className:" + className);
            if ("".equals(className)) {


                addTestResult(testName_fingerprint, Boolean.FALSE, "Class definitoion not found for xPath: " + expression);
                return false;
            }

            // With initialize set to true, Class.forName runs the class's static initialisers in
            // the adapter's class loader before newInstance calls the no-argument constructor.
            Object fingerprintStrategyBase = Class.forName(className, true, getNakClassLoader()).newInstance();
            
            try {
                
                Object fingerprintResponse = MethodUtils.invokeMethod(fingerprintStrategyBase, "getFingerPrintData", null);
                MethodUtils.invokeMethod(fingerprintResponse, "validateData", null);                
                
                addTestResult(testName_fingerprint, Boolean.FALSE, "Fingerprint data available without NE connection: "+fingerprintResponse.toString());
                
            } catch(Exception e) {
                addTestResult(testName_fingerprint, true, "");
                Logger.getLogger(RequestProfilesValidator.class).debug("Fingerprint exception: ", e);
            }
            
            return true;


        } catch (Exception e) {
            addTestResult("Test fingerprint", Boolean.FALSE, e.toString());
            return false;
        }
    }

    /**
     * Compares each interface of the request against the names of all interfaces already in the
     * summary. Missing names are appended after a space, so available [A] and request [A, B] give
     * "Missing interfaces in NEInterfaceListCapability: B".
     */
    private void testUsedInterfaces(Request request) {
        String testName = "Test " + request.getName() + " interfaces";
        
        if (summary.getAdapterInterfaces().isEmpty()) {
            addTestResult(testName, false, "Summary interfaces list is empty");
            return;
        }
        
        List<String> availableInterfaces = new ArrayList<>();
        for (AdapterInterface summaryInterface : summary.getAdapterInterfaces()) {
            availableInterfaces.add(summaryInterface.getName());
        }
        
        boolean result = true;
        String errorMessage = "Missing interfaces in NEInterfaceListCapability:";
        
        for (String requestInterface : request.getInterfaces()) {
            if (!availableInterfaces.contains(requestInterface)) {
                result = false;
                errorMessage+=" "+requestInterface;
            }
        }
        
        addTestResult(testName, result, result?"":errorMessage);
    }

   
    
    public void runAllTests() {
        testXsd();
        testRequests();
        testFingerprint();
    }
}
