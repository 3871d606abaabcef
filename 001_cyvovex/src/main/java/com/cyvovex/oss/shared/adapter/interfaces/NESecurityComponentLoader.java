/*
 * Component loader registered for the NE security adapter type whose loadComponent always refuses.
 * It throws an AdapterException with a component loading error that points callers to user
 * management operations and the interface.xml settings. One shared instance is created when the
 * class is initialised and handed out by onlyInstance. The constructor is protected, so outside
 * this package only subclasses can call it.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.netagent.neSecurity.NESecurityAdapterDocument;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;

public class NESecurityComponentLoader extends AdapterComponentLoader {

    /**
     * Created eagerly when the class is initialised, so onlyInstance returns this object without
     * any locking.
     */
    protected static NESecurityComponentLoader _theInstance = new NESecurityComponentLoader();
    
    public static NESecurityComponentLoader onlyInstance() {
        return _theInstance;
    }
    
    protected NESecurityComponentLoader() {
        // Passes the NE security adapter type to the base loader, which ties this loader to that
        // component type.
        super(ComponentTypes.NE_SECURITY_ADAPTER);
    }
    
    @Override
    public Object loadComponent(ByteArrayInputStream inputData, Adapter theAdapter)
            throws AdapterException
    {
        // Neither the input stream nor the adapter is read; every call ends here with the
        // deprecation error.
        throw new AdapterException(
                AdapterProblem.COMPONENT_LOADING_ERROR,
                "The NESecurityAdapter component is deprecated for adapters as of release 6.  "+
                "Use user management operations and settings in the interface.xml file.");
    }

    private void validateXml(InputStream adapterStream, NESecurityAdapterDocument adapterDoc) throws ParseException {
        // check the document to see that I can proceed
        Collection errors = new ArrayList();
        XmlOptions validateOptions = new XmlOptions();
        validateOptions.setLoadLineNumbers();
        validateOptions.setErrorListener(errors);

        // Get the results
        boolean success = adapterDoc.validate(validateOptions);

        // Report failure
        if (!success)
            {
                Iterator it = errors.iterator();
                while (it.hasNext())
                {
                    XmlError error = (XmlError)it.next();
                    if (Trace.isErrorEnabled(this.getClass()))
                        {
                            Trace.error(this.getClass(), adapterStream + " - line: "
                                    + error.getLine() + " *  " + error.getMessage()
                            );
                        }
                }

                throw new ParseException("", 0);
            }

    }
    
}
