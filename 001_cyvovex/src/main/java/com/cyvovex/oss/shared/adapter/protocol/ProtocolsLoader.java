/*
 * Singleton loader for the PROTOCOLS component type, whose loadComponent rejects every input with
 * a COMPONENT_LOADING_ERROR. The helpers parseXml and loadProtocols can still turn protocols XML
 * into a map of CommsInterface objects keyed by application protocol, but loadComponent does not
 * call them.
 */
package com.cyvovex.oss.shared.adapter.protocol;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.adapter.Protocol;
import com.cyvovex.oss.shared.adapter.ProtocolsDocument;
import com.cyvovex.oss.shared.adapter.interfaces.CommsInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public class ProtocolsLoader extends AdapterComponentLoader
{
	/**
	 * Built eagerly when the class loads; the protected constructor lets only subclasses and the
	 * package make further instances.
	 */
	protected static ProtocolsLoader _theInstance = new ProtocolsLoader();
	public static ProtocolsLoader onlyInstance() {return _theInstance;}

	protected ProtocolsLoader()
	{
		super(ComponentTypes.PROTOCOLS);
	}
	
	/**
	 * @see com.cyvovex.oss.shared.adapter.AdapterComponentLoader#loadComponent(java.io.ByteArrayInputStream, com.cyvovex.oss.shared.adapter.Adapter)
	 */
	public Object loadComponent(ByteArrayInputStream inputData, Adapter theAdapter) throws AdapterException
	{
		throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "The use of \"protocol\" objects is deprecated for release 6 adapters.  Use \"interface\" objects as defined in interfaces.xsd.");
	}
	
	protected ProtocolsDocument parseXml(ByteArrayInputStream inputData) throws XmlException, ParseException, IOException
	{
		XmlOptions parseOptions = new XmlOptions();
		// Keeps source line numbers in the parsed document so that problems found by validation
		// can be tied to positions in the XML.
		parseOptions.setLoadLineNumbers();
		ProtocolsDocument protocolsDoc = ProtocolsDocument.Factory.parse(inputData, parseOptions);
		validateXml(inputData, protocolsDoc);
		return protocolsDoc;
	}
	
	protected HashMap loadProtocols(String adapterName, ProtocolsDocument doc)
	{
		Protocol[] protocols = doc.getProtocols().getProtocolArray();
		HashMap interfaces = new HashMap();
		if (null != protocols)
		{
			for (int i=0; i<protocols.length; i++)
			{
				// Keyed by application protocol, so when two entries share a protocol the later
				// one replaces the earlier and the last wins.
				interfaces.put(protocols[i].getApplicationProtocol(), new CommsInterface(adapterName, protocols[i]));
			}
		}
		return interfaces;
	}
}
