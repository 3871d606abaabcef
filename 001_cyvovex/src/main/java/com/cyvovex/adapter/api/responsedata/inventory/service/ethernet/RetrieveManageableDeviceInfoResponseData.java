/*
 * Carries two address lists, one of IP addresses and one of MAC addresses, and the constructor
 * requires their sizes to match. The setters are private, so the lists are fixed at construction.
 */
package com.cyvovex.adapter.api.responsedata.inventory.service.ethernet;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.util.List;

import org.apache.commons.lang.Validate;

public class RetrieveManageableDeviceInfoResponseData extends ResponseData {
	private static final long serialVersionUID = 1L;

	protected static final String IP_ADDRESSES = "ipAddresses";
	protected static final String MAC_ADDRESSES = "macAddresses";

	public RetrieveManageableDeviceInfoResponseData() {
	}

	public RetrieveManageableDeviceInfoResponseData(List<String> ipAddresses, List<String> macAddresses) {
		setIPAddresses(ipAddresses);
		setMACAddresses(macAddresses);
		// The size check runs after both lists are stored and null-checked, so a null list fails
		// in its setter before size() is called. With 2 IPs and 3 MACs, this line throws
		// IllegalArgumentException with the given message.
		Validate.isTrue(ipAddresses.size() == macAddresses.size(), "Must be the same number of IP and MAC addresses");
	}

	public List<String> getIPAddresses() {
		// Passes null as the fallback. The no-argument constructor stores neither list.
		return get(IP_ADDRESSES, null);
	}

	private void setIPAddresses(List<String> addresses) {
		Validate.notNull(addresses);
		put(IP_ADDRESSES, addresses);
	}

	public List<String> getMACAddresses() {
		return get(MAC_ADDRESSES, null);
	}

	private void setMACAddresses(List<String> addresses) {
		Validate.notNull(addresses);
		put(MAC_ADDRESSES, addresses);
	}

	@Override
	public void validateData() throws InvalidDataException {
	}
}
