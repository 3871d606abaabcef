/*
 * Checks the capability profiles XML and fills the shared summary with the adapter's interfaces
 * and credential databases. These are read by reflection from classes that the XML names, loaded
 * through the adapter's class loader. runAllTests fixes the order: schema check, interface list,
 * security capability, then a cross-check that every interface a credential database names appears
 * among the summary's interfaces. The cross-check reads only what the two earlier tests put into
 * the summary, so it must stay last. Each step records its own results, and a failure in one does
 * not stop the next.
 */
package com.nokia.adapter.validator.xml;

import com.nokia.adapter.validator.summary.AdapterInterface;
import com.nokia.adapter.validator.summary.DBCapability;
import com.nokia.adapter.validator.summary.Summary;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;

public class CapabilityProfilesValidator extends XmlValidator {

    public static final String XSD_RESOURCE = "com/cyvovex/oss/netagent/adapter/xsd/capabilityProfiles.xsd";
    public static final String XML_RESOURCE = "capabilityProfiles.xml";
    public static final String TEST_DESCRIPTION_INTERFACE_LIST = "Test NEInterfaceListCapability";
    public static final String TEST_DESCRIPTION_SECURITY_CAPABILITY = "Test NESecurityCapability";
    private Summary summary;

    public CapabilityProfilesValidator(ClassLoader nakClassLoader, Summary summary) {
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
     * Works in two stages: an XPath lookup of the NEInterfaceListCapability element, then a read
     * of its class attribute and a reflective walk of the object that class builds. A missing
     * element is recorded as a passing "skipped" result yet returns false, so the return value
     * alone does not tell a skip from a failure.
     */
    public boolean testInterfaceList() {
        XPath xPath = XPathFactory.newInstance().newXPath();
        String path = "//capability[@name='NEInterfaceListCapability']";

        try {
            Element element = (Element) xPath.compile(path).evaluate(getXmlDocument(), XPathConstants.NODE);
            if (element == null) {
                addTestResult(TEST_DESCRIPTION_INTERFACE_LIST, true, "Test skipped! xPath " + path + " not present in xml file");
                return false;
            }
        } catch (XPathExpressionException e) {
            addTestResult(TEST_DESCRIPTION_INTERFACE_LIST, false, e.toString());
            Logger.getLogger(CapabilityProfilesValidator.class).error("Error in testInterfaceList", e);
            return false;
        }


        // The XPath string value of an absent attribute is "", which is how a capability element
        // without a class attribute is detected below.
        String expression = "//capability[@name='NEInterfaceListCapability']/@class";

        try {
            String className = (String) xPath.compile(expression).evaluate(getXmlDocument(), XPathConstants.STRING);
            if ("".equals(className)) {
                addTestResult(TEST_DESCRIPTION_INTERFACE_LIST, Boolean.FALSE, "Class definitoion not found for xPath: " + expression);
                return false;
            }

            // The class must come from the adapter's class loader and needs an accessible
            // no-argument constructor for newInstance. Each MethodUtils call with a null argument
            // array invokes the named no-argument method on the object's runtime class, so the
            // capability classes are never referenced at compile time.
            Class interfaceCap = getNakClassLoader().loadClass(className);
            Object interfaceCapabilityBase = interfaceCap.newInstance();
            Object builder = MethodUtils.invokeMethod(interfaceCapabilityBase, "getCapability", null);

            List<?> list = (List<?>) MethodUtils.invokeMethod(builder, "getNEInterfaceCapabilityBuilderList", null);
            // Each builder yields two objects that feed one AdapterInterface: an adapter-side
            // capability holding name, protocols and profiles, and a capability holding the flags
            // and session addresses. A reflective failure in any entry jumps to the outer catch.
            // Entries already added stay in the summary, and the remaining ones are dropped.
            for (Object cap : list) {
                AdapterInterface adapterInterface = new AdapterInterface();
                Object adapterCapObj = MethodUtils.invokeMethod(cap, "getAdapterCapability", null);
                Object capObj = MethodUtils.invokeMethod(cap, "getCapability", null);
                adapterInterface.setName(MethodUtils.invokeMethod(adapterCapObj, "getNEInterfaceName", null).toString());

                Object temp = MethodUtils.invokeMethod(adapterCapObj, "getSessionProtocol", null);
                temp = MethodUtils.invokeMethod(temp, "getLabel", null);
                
                // The label is prefixed, so a protocol labelled SSH is stored as
                // "ManagementProtocol.SSH".
                adapterInterface.setSessionProtocol("ManagementProtocol."+temp.toString());

               temp = MethodUtils.invokeMethod(adapterCapObj, "getSessionCredentialType", null);
               temp = MethodUtils.invokeMethod(temp, "getLabel", null);
               adapterInterface.setCredentialType(temp.toString());

                // The three flags are cast straight to Boolean, so these getters must return
                // boolean or Boolean values.
                adapterInterface.setManagementSupport((Boolean)MethodUtils.invokeMethod(capObj, "getManagementSupport", null));

                adapterInterface.setRequiresGatewayAuthentication((Boolean)MethodUtils.invokeMethod(capObj, "getRequiresGatewayAuthentication", null));

                adapterInterface.setSessionTunnelProxy((Boolean)MethodUtils.invokeMethod(capObj, "isSessionTunnelProxy", null));

                Object communicationsProfiles = MethodUtils.invokeMethod(adapterCapObj, "getCommunicationsProfiles", null);
                if (communicationsProfiles != null) {
                    //list of CommunicationsProfiles
                    for (Object profile : (List<?>) communicationsProfiles) {
                        Object name = MethodUtils.invokeMethod(profile, "getName", null);
                        Object connectionProtocol = MethodUtils.invokeMethod(profile, "getConnectionProtocol", null);
                        connectionProtocol = MethodUtils.invokeMethod(connectionProtocol, "getLabel", null);
                        Object defaultPort = MethodUtils.invokeMethod(profile, "getDefaultPort", null);
                        // A profile named main with connection protocol label TCP and default port
                        // 830 is summarised as "main - TCP:830".
                        String summaryProfile = name + " - " + connectionProtocol + ":" + defaultPort;
                        adapterInterface.addCommunicationsProfile(summaryProfile);
                    }

                }

                Object sessionAddresses = MethodUtils.invokeMethod(capObj, "getSessionAddresses", null);
                if (sessionAddresses != null) {
                    //list of SessionAddress
                    for (Object sessionAddress : (List<?>) sessionAddresses) {
                        Object addressKey = MethodUtils.invokeMethod(sessionAddress, "getAddressKey", null);
                        Object description = MethodUtils.invokeMethod(sessionAddress, "getDescription", null);

                        // An address key host with description Management IP becomes "host
                        // (Management IP)".
                        adapterInterface.addSessionAddress(addressKey + " (" + description + ")");
                    }
                }
                
                // The validation outcome is recorded per interface and any exception from it is
                // caught here. One invalid interface therefore neither stops the loop nor changes
                // the overall result of this test.
                try {
                    MethodUtils.invokeMethod(adapterCapObj, "validateData", null);
                    addTestResult("Validate interface " + adapterInterface.getName(), true, "");
                } catch (Exception e) {
                    addTestResult("Validate interface " + adapterInterface.getName(), false, e.toString());
                }

                summary.addAdapterInterface(adapterInterface);

            }


        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | XPathExpressionException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            addTestResult(TEST_DESCRIPTION_INTERFACE_LIST, Boolean.FALSE, e.toString());
            Logger.getLogger(CapabilityProfilesValidator.class).error("Error in testInterfaceList", e);
            return false;
        }


        // Reached only when every entry was processed, even if some per-interface validations
        // failed.
        addTestResult(TEST_DESCRIPTION_INTERFACE_LIST, true, "");
        return true;
    }
    
    /**
     * Mirrors the interface list test for the NESecurityCapability element, turning each
     * credential DB capability into a DBCapability in the summary. A missing element again gives a
     * passing "skipped" result with a false return. Failures while walking the list hit the inner
     * handler, which records them without logging and returns false. Failures before the walk, in
     * loading, instantiating or getCapability, reach the outer handler, which also logs.
     */
    public boolean testNESecurityCapability() {
        XPath xPath = XPathFactory.newInstance().newXPath();
        String path = "//capability[@name='NESecurityCapability']";
        
        try {
            Element element = (Element) xPath.compile(path).evaluate(getXmlDocument(), XPathConstants.NODE);
            if (element == null) {
                addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, true, "Test skipped! xPath " + path + " not present in xml file");
                return false;
            }
        } catch (XPathExpressionException e) {
            addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, false, e.toString());
            Logger.getLogger(CapabilityProfilesValidator.class).error("Error in testNESecurityCapability", e);
            return false;
        }
        
        String expression = "//capability[@name='NESecurityCapability']/@class";
        
        try {
            String className = (String) xPath.compile(expression).evaluate(getXmlDocument(), XPathConstants.STRING);
            if ("".equals(className)) {
                addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, Boolean.FALSE, "Class definitoion not found for xPath: " + expression);
                return false;
            }
            
            Object dbCapabilityBase =  getNakClassLoader().loadClass(className).newInstance();
            Object capabilityBase = MethodUtils.invokeMethod(dbCapabilityBase, "getCapability", null);
            
            try {
                List<?> capabilities = (List<?>) MethodUtils.invokeMethod(capabilityBase, "getCredentialDBCapabilityList", null);
                for (Object capability : capabilities) {
                    DBCapability database = new DBCapability();
                    database.setCredentialDBName((String) MethodUtils.invokeMethod(capability, "getCredentialDBName", null));
                    database.setInterfaceCRUDRequests((String) MethodUtils.invokeMethod(capability, "getInterfaceNameSupportingCRUDRequests", null));
                    // The list is stored as returned under an unchecked cast, and
                    // testUsedInterfaces later reads its elements as interface names.
                    database.setInterfaceNames((List<String>) MethodUtils.invokeMethod(capability, "getInterfaceNamesUsingThisCredentialDB", null));
                    database.setSharedStore((Boolean) MethodUtils.invokeMethod(capability, "isSharedStore", null));
                    database.setSupportsCRUDRequests((Boolean) MethodUtils.invokeMethod(capability, "getNESupportsCRUDRequests", null));
                    
                    // As with interfaces, each database's validateData outcome is recorded
                    // separately and does not abort the loop.
                    try {
                        MethodUtils.invokeMethod(capability, "validateData", null);
                        addTestResult("Validate DB " + database.getCredentialDBName(), true, "");                        
                    } catch (Exception e) {
                        addTestResult("Validate DB " + database.getCredentialDBName(), false, e.toString());
                    }
                    
                    summary.addDatabase(database);
                }
            } catch (Exception e) {
                addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, false, e.toString());
                return false;
            }
            
        } catch (Exception e) {
           addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, false, e.toString());
            Logger.getLogger(CapabilityProfilesValidator.class).error("Error in testNESecurityCapability", e);
            return false;
        }
        addTestResult(TEST_DESCRIPTION_SECURITY_CAPABILITY, true, "");
        return true;
    }

    /**
     * Gathers interface names from every database in the summary and records one result listing
     * each name not found among the summary's interface names. An empty interface list fails at
     * once; with no databases, or none naming interfaces, the test passes. A name appears once per
     * occurrence, each followed by ", ". For example, database names A and B against interface A
     * give "Missing interfaces in NEInterfaceListCapability: B, ".
     */
    private void testUsedInterfaces() {
        String testName = "Test DB interfaces";
        
        if (summary.getAdapterInterfaces().isEmpty()) {
            addTestResult(testName, false, "Summary interfaces list is empty");
            return;
        }
        
        List<String> availableInterfaces = new ArrayList<>();
        for (AdapterInterface summaryInterface : summary.getAdapterInterfaces()) {
            availableInterfaces.add(summaryInterface.getName());
        }
        
        boolean result = true;
        
        summary.getDatabases();
        List<String> dbInterfaces = new ArrayList<>();
        for (DBCapability db : summary.getDatabases()) {
            dbInterfaces.addAll(db.getInterfaceNames());
        }
        
        StringBuilder errorMessage = new StringBuilder("Missing interfaces in NEInterfaceListCapability: ");
        
        for (String requestInterface : dbInterfaces) {
            if (!availableInterfaces.contains(requestInterface)) {
                result = false;
                errorMessage.append(requestInterface);
                errorMessage.append(", ");
            }
        }
        
        addTestResult(testName, result, result?"":errorMessage.toString());
    }
    
    public void runAllTests() {
        testXsd();
        testInterfaceList();
        testNESecurityCapability();
        testUsedInterfaces();
    }

}
