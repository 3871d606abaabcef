package com.cyvovex.adaptersdk.test.core.runtime.testsuite;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.agent.application.requestmanager.AdapterResponseImpl;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.request.AdapterRequestFactory;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.io.IOException;
import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The environment SDK test cases run in: the test properties, and the agent that runs their
 * requests. Requests go to the network element named by the property "ne.name", which the agent
 * must know, and are run by the agent on that NE's adapter.
 */
public class AdapterHarness {

	private static final Logger logger = Logger.getLogger(AdapterHarness.class);

	/** Name of the network element the requests are sent to. */
	public static final String NE_NAME_PROPERTY = "ne.name";

	/** User the requests are sent as; "adapterSDK" when not set. */
	public static final String USER_NAME_PROPERTY = "harness.user";

	/** Properties of custom tests, as name=value pairs separated by commas. */
	public static final String CUSTOM_TEST_PROPERTIES = "custom.test.properties";

	private final Properties m_properties;

	/**
	 * @param properties the test properties; copied
	 */
	public AdapterHarness(Properties properties) {
		m_properties = new Properties();
		if (properties != null) {
			m_properties.putAll(properties);
		}
	}

	/**
	 * @return the property's value, or null when it is not set
	 */
	public String getProperty(String key) {
		return m_properties.getProperty(key);
	}

	/**
	 * @return the agent's network element named by "ne.name", or null when there is none
	 */
	public NetworkElement getNetworkElement() {
		String neName = getProperty(NE_NAME_PROPERTY);
		if (neName == null) {
			return null;
		}
		return ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neName);
	}

	/**
	 * @return the adapter of the network element, or null when there is no network element
	 */
	public Adapter getAdapter() {
		NetworkElement ne = getNetworkElement();
		return ne == null ? null : ne.getAdapter();
	}

	/**
	 * Has the agent run the request on the network element's adapter and waits for the response.
	 * A request the adapter fails comes back as an unsuccessful response.
	 *
	 * @param requestName the request, as the adapter's request profiles name it
	 * @param arguments the request arguments; null for none
	 * @throws AdapterException when there is no network element to send the request to
	 */
	public <R extends ResponseDataInterface> AdapterResponseInterface<R> sendR7Request(String requestName,
			RequestArgumentsInterface arguments) throws AdapterException {
		NetworkElement ne = getNetworkElement();
		if (ne == null) {
			throw new AdapterException("The agent knows no network element named by " + NE_NAME_PROPERTY + "="
					+ getProperty(NE_NAME_PROPERTY));
		}
		Map<Object, Object> args = new HashMap<Object, Object>();
		if (arguments != null && arguments.getRequestArgumentsMap() != null) {
			args.putAll(arguments.getRequestArgumentsMap());
		}
		String user = m_properties.getProperty(USER_NAME_PROPERTY, "adapterSDK");
		Request request;
		try {
			request = (Request) AdapterRequestFactory.getInstance().buildTestRequest(ApplicationType.ADAPTER_MGMT, user,
					requestName, args, ne.getManagedElementPK(), ne.getAdapter(), ne.getNeName(), requestName,
					new MarshalledObject<String>(requestName));
		} catch (IOException e) {
			throw new AdapterException("Cannot build request " + requestName, e);
		}
		logger.info("Sending " + requestName + " to " + ne.getNeName());
		Response response = request.doRequest();
		logger.info("Response to " + requestName + ": success=" + response.isSuccess());
		return new AdapterResponseImpl<R>(response, ne.getAdapter().getClassLoader());
	}
}
