/*
 * Provides one shared loader for the PROTOCOLS component type. Its load entry point rejects every
 * input with an AdapterException. Two helpers remain: parseXml turns raw bytes into a
 * ProtocolsDocument and validates it, and loadProtocols walks that document and groups its
 * protocol entries into CommsInterface objects keyed by application protocol.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.adapter.Protocol;
import com.cyvovex.oss.shared.adapter.ProtocolsDocument;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public class ProtocolsLoader extends AdapterComponentLoader
{
    /**
     * Created eagerly when the class loads, so onlyInstance never returns null and needs no
     * locking; the protected constructor still allows subclasses.
     */
    protected static ProtocolsLoader _theInstance = new ProtocolsLoader();

    /**
     * Returns the single shared instance of the protocols loader.
     */
    public static ProtocolsLoader onlyInstance()
    {
        return _theInstance;
    }

    protected ProtocolsLoader()
    {
        // Ties this loader to the PROTOCOLS component type in the base loader.
        super(ComponentTypes.PROTOCOLS);
    }

    /**
     * Protocol objects are no longer supported; always throws.
     */
    @Override
    public Object loadComponent(ByteArrayInputStream inputData,
                                Adapter loadedAdapter) throws AdapterException {
        throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
            "The use of \"protocol\" objects is deprecated adapters as of " +
            "release 6.  Use \"interface\" objects as defined in " +
            "interfaces.xsd.");
    }

    protected ProtocolsDocument parseXml(ByteArrayInputStream inputData)
        throws XmlException, ParseException, IOException
    {
        XmlOptions parseOptions = new XmlOptions();
        // Asks XMLBeans to record source line numbers on the parsed tree before validateXml checks
        // it.
        parseOptions.setLoadLineNumbers();
        ProtocolsDocument protocolsDoc = ProtocolsDocument.Factory.
                                             parse(inputData, parseOptions);
        validateXml(inputData, protocolsDoc);

        return protocolsDoc;
    }

    protected HashMap loadProtocols(String adapterName,
                                    ProtocolsDocument myDoc)
    {
        Protocol[] protocols = myDoc.getProtocols().getProtocolArray();
        HashMap interfaces = new HashMap();

        // A null protocol array yields an empty map rather than an error.
        if(null != protocols)
        {
            for(int i = 0; i < protocols.length; ++i)
            {
                String appProtocol = protocols[i].getApplicationProtocol();
                // The first entry for an application protocol creates its CommsInterface from the
                // whole entry. Each later entry with the same application protocol is only added
                // to that interface as an extra communications profile. For example, entries
                // HTTP/tcp then HTTP/udp give one "HTTP" key whose interface gains a profile named
                // "HTTP over udp".
                if(interfaces.containsKey(appProtocol))
                {
                    String name = appProtocol + " over " +
                                  protocols[i].getTransportProtocol();
                    List portList = protocols[i].getPorts();
                    // The port stays empty when the entry has no port list; otherwise only the
                    // first listed port is used.
                    String port = "";
                    if(null != portList) port = (String)portList.get(0);

                    InterfaceCommunicationsProfile profile =
                        new InterfaceCommunicationsProfile(name,
                                  port, protocols[i].getConnectionProtocol(),
                                  protocols[i].getTransportProtocol());
                    ((CommsInterface)interfaces.get(appProtocol)).
                        addCommunicationsProfile(profile);
                }
                else
                {
                    interfaces.put(protocols[i].getApplicationProtocol(),
                                   new CommsInterface(adapterName,
                                                      protocols[i]));
                }
            }
        }

        return interfaces;
    }
}
