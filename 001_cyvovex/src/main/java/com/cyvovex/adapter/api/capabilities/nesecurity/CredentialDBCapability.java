package com.cyvovex.adapter.api.capabilities.nesecurity;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A credential database of the NE: the interfaces whose sessions log in with its credentials,
 * whether the NE lets the NMS create, read, update and delete them and through which interface,
 * and whether the store is shared with other NEs.
 */
public class CredentialDBCapability extends AdapterCapability {

	private static final long serialVersionUID = 1L;

	public static final String CAPABILITY_NAME = "CredentialDBCapability";

	protected static final String CREDENTIAL_DB_NAME = "credentialDBName";
	protected static final String INTERFACE_NAMES_USING_THIS_CREDENTIAL_DB = "interfaceNamesUsingThisCredentialDB";
	protected static final String INTERFACE_NAME_SUPPORTING_CRUD_REQUESTS = "interfaceNameSupportingCRUDRequests";
	protected static final String NE_SUPPORTS_CRUD_REQUESTS = "neSupportsCRUDRequests";
	protected static final String SHARED_STORE = "sharedStore";

	/**
	 * No interface, no CRUD support, not shared, until set.
	 */
	public CredentialDBCapability() {
		super();
	}

	public String getCredentialDBName() {
		return get(CREDENTIAL_DB_NAME);
	}

	public void setCredentialDBName(String credentialDBName) {
		put(CREDENTIAL_DB_NAME, credentialDBName);
	}

	/**
	 * @return the interface names; empty, never null, when none were set
	 */
	public List<String> getInterfaceNamesUsingThisCredentialDB() {
		return get(INTERFACE_NAMES_USING_THIS_CREDENTIAL_DB, new ArrayList<String>());
	}

	/**
	 * Stores a copy of the list.
	 */
	public void setInterfaceNamesUsingThisCredentialDB(List<String> interfaceNames) {
		put(INTERFACE_NAMES_USING_THIS_CREDENTIAL_DB, interfaceNames == null ? null : new ArrayList<String>(interfaceNames));
	}

	/**
	 * @return the interface the CRUD requests go through, or null
	 */
	public String getInterfaceNameSupportingCRUDRequests() {
		return get(INTERFACE_NAME_SUPPORTING_CRUD_REQUESTS);
	}

	public boolean getNESupportsCRUDRequests() {
		return get(NE_SUPPORTS_CRUD_REQUESTS, Boolean.FALSE);
	}

	/**
	 * @param interfaceName the interface the requests go through; null when the NE does not
	 *            support them
	 */
	public void setNESupportsCRUDRequests(boolean neSupportsCRUDRequests, String interfaceName) {
		put(NE_SUPPORTS_CRUD_REQUESTS, neSupportsCRUDRequests);
		put(INTERFACE_NAME_SUPPORTING_CRUD_REQUESTS, interfaceName);
	}

	public boolean isSharedStore() {
		return get(SHARED_STORE, Boolean.FALSE);
	}

	public void setSharedStore(boolean sharedStore) {
		put(SHARED_STORE, sharedStore);
	}

	@Override
	public String getCapabilityName() {
		return CAPABILITY_NAME;
	}

	/**
	 * @throws InvalidDataException when the name is blank; no interface, a blank or a repeated
	 *             interface name is given; CRUD requests are supported without an interface among
	 *             those using the database; or an interface is given for CRUD requests the NE does
	 *             not support
	 */
	@Override
	public void validateData() throws InvalidDataException {
		String name = getCredentialDBName();
		if (isBlank(name)) {
			throw new InvalidDataException("Credential DB without a name");
		}
		List<String> interfaceNames = getInterfaceNamesUsingThisCredentialDB();
		if (interfaceNames.isEmpty()) {
			throw new InvalidDataException("Credential DB " + name + " is used by no interface");
		}
		Set<String> names = new HashSet<String>();
		for (String interfaceName : interfaceNames) {
			if (isBlank(interfaceName)) {
				throw new InvalidDataException("Credential DB " + name + " names a blank interface");
			}
			if (!names.add(interfaceName)) {
				throw new InvalidDataException("Credential DB " + name + " names interface " + interfaceName + " twice");
			}
		}
		String crudInterface = getInterfaceNameSupportingCRUDRequests();
		if (getNESupportsCRUDRequests()) {
			if (crudInterface == null || !names.contains(crudInterface)) {
				throw new InvalidDataException("Credential DB " + name + ": the CRUD interface " + crudInterface
						+ " is not one of the interfaces using the DB " + interfaceNames);
			}
		} else if (crudInterface != null) {
			throw new InvalidDataException("Credential DB " + name + ": CRUD interface " + crudInterface
					+ " given although the NE does not support CRUD requests");
		}
	}
}
