package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public abstract class AdapterComponentLoader {

    protected ComponentTypes.Enum myType;

    protected AdapterComponentLoader(ComponentTypes.Enum type) {
        myType = type;
    }

    public ComponentTypes.Enum getType() {
        return myType;
    }

    public abstract Object loadComponent(ByteArrayInputStream stream, Adapter theAdapter) throws AdapterException;

    /**
     * Load a component described by an XML file.
     * 
     * @param byteArray   Bytes of the XML component.
     * @param theAdapter
     * @throws AdapterException
     */
    public Object loadComponent(byte[] byteArray, Adapter theAdapter) throws AdapterException {
        ByteArrayInputStream is;

        is = new ByteArrayInputStream(byteArray);

        return loadComponent(is, theAdapter);
    }

    /**
     * validateXml
     * 
     * Validate the document against its schema
     * 
     * @param inputStream
     * @param xmlDocument
     * @throws ParseException
     */
    protected void validateXml(InputStream inputStream, XmlObject xmlDocument) throws ParseException {
        Collection errors = new ArrayList();
        boolean isXmlValid = true;
        String errorMsg = new String();
        StringBuffer errorBuffer = new StringBuffer();

        XmlOptions validateOptions = new XmlOptions();
        validateOptions.setLoadLineNumbers();
        // listener contains the line # data if there is an error with the xmlDocument.validate call.
        validateOptions.setErrorListener(errors);


        isXmlValid = xmlDocument.validate(validateOptions);
        if (!isXmlValid) {
            // at this point, we know the document was not valid.
            // collect the messages to report why the xml was invalid.
            for (Iterator iter = errors.iterator(); iter.hasNext();) {
                XmlError error = (XmlError) iter.next();
                errorMsg = inputStream + " - line: " + error.getLine() + " *  " + error.getMessage();
                if (0 == errorBuffer.length())
                    errorBuffer.append(errorMsg);
                else
                    errorBuffer.append(", " + errorMsg);

                if (Trace.isErrorEnabled(getClass())) {
                    Trace.error(getClass(), errorMsg);
                }
            }

            // Throw and exception
            throw new ParseException(errorBuffer.toString(), 0);
        }
    }
}
