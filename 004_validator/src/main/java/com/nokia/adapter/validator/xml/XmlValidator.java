/*
 * Base for the per-file validators. It loads the adapter's XML through the adapter class loader,
 * parses it once and caches the DOM, and finds the matching schema on this tool's own classpath.
 * Every check outcome goes into one XmlValidationResult named after the XML resource. Subclasses
 * supply the two resource names, add their own tests and report through addTestResult.
 */
package com.nokia.adapter.validator.xml;

import com.nokia.adapter.validator.App;
import com.nokia.adapter.validator.xsd.XsdValidator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class XmlValidator {
    
    public static final String TEST_DESCRIPTION_PARSE_XML = "Parse XML";

    private ClassLoader nakClassLoader;
    private ClassLoader xsdClassLoader;
    private XmlValidationResult validationResult;
    private File xsdFile;
    private Document xmlDocument;
    
    public XmlValidator(ClassLoader nakClassLoader) {
        this.nakClassLoader = nakClassLoader;
        // The schema comes from the loader of the tool's App class, while the XML and the adapter
        // classes come from nakClassLoader.
        xsdClassLoader = App.class.getClassLoader();
        validationResult = new XmlValidationResult();
        // getXmlResource is called here before the subclass constructor body has run. Overrides
        // must therefore return a value that needs no subclass instance state, as the constants
        // do.
        validationResult.setXmlName(getXmlResource());
    }
    
    public abstract String getXsdResource();
    
    public abstract String getXmlResource();
    
    /**
     * Resolves the schema resource once and caches it. A missing resource, or a URL with an empty
     * file part, gives null, and the lookup is tried again on the next call.
     */
    public File getXsdFile() {
        if (xsdFile == null) {
            URL url = xsdClassLoader.getResource(getXsdResource());
            if (url == null || "".equals(url.getFile())) {
                return null;
            } else {
                xsdFile =  new File(url.getFile());
                return xsdFile;
            }
                        
        } else {
            return xsdFile;
        }
    }
    
    public Document getXmlDocument()  {
        return getXmlDocument(Boolean.TRUE);
    }
    
    /**
     * Parses on the first call and afterwards returns the cached document without recording
     * anything. With addParseTestInfo true, the first successful parse records one passing "Parse
     * XML" result. A failed parse records a failure, returns null and leaves the cache empty, so
     * each later call parses again and may record another failure.
     */
    public Document getXmlDocument(Boolean addParseTestInfo)  {
        if (xmlDocument == null) {
            InputStream in = getNakClassLoader().getResourceAsStream(getXmlResource());
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dbFactory.setNamespaceAware(true);
            try {
                // do not resolve external entities from the adapter's XML
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbFactory.setXIncludeAware(false);
                dbFactory.setExpandEntityReferences(false);
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                xmlDocument = dBuilder.parse(in);
            } catch (SAXException | IOException | ParserConfigurationException ex) {
                if (addParseTestInfo) addTestResult(TEST_DESCRIPTION_PARSE_XML, false, ex.toString());
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }       
            if (addParseTestInfo) addTestResult(TEST_DESCRIPTION_PARSE_XML, true, "");
            return xmlDocument;
        } else {
            return xmlDocument;
        }
    }
    
    public boolean testXsd() {
        try (InputStream xsdIn = xsdClassLoader.getResourceAsStream(getXsdResource())) {
            // When testXsd runs first, this getXmlDocument call performs the first parse. Any
            // exception, including one from opening the schema stream, is recorded under the
            // schema test's description.
            return XsdValidator.validate(getXmlDocument(), xsdIn, getValidationResult());
        } catch (Exception e) {
            this.addTestResult(XsdValidator.TEST_DESCRIPTION, Boolean.FALSE, e.toString());
            return false;
        }
    }

    /**
     * @return the nakClassLoader
     */
    public ClassLoader getNakClassLoader() {
        return nakClassLoader;
    }

    public XmlValidationResult getValidationResult() {
        return validationResult;
    }
    
    public void addTestResult(String testDescription, boolean testResult, String failureReason) {
        getValidationResult().addTestResult(new TestResult(testDescription, testResult, failureReason));
    }
    
}
