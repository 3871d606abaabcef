package com.cyvovex.adapter.api.capabilities.nesecurity;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The credential databases of the NE.
 */
public class NESecurityCapability extends AdapterCapability {

	private static final long serialVersionUID = 1L;

	public static final String CAPABILITY_NAME = "NESecurityCapability";

	protected static final String CREDENTIAL_DBS = "credentialDBs";

	public NESecurityCapability() {
		super();
		putNestedAdapterDataList(CREDENTIAL_DBS, new ArrayList<CredentialDBCapability>());
	}

	/**
	 * Adds the database as it stands now, after those added before.
	 *
	 * @throws IllegalArgumentException if credentialDB is null
	 */
	public void addCredentialDBCapability(CredentialDBCapability credentialDB) {
		Validate.notNull(credentialDB, "credentialDB is null");
		List<CredentialDBCapability> credentialDBs = getCredentialDBCapabilityList();
		credentialDBs.add(credentialDB);
		putNestedAdapterDataList(CREDENTIAL_DBS, credentialDBs);
	}

	/**
	 * @return the databases in the order they were added; a new list on every call
	 */
	public List<CredentialDBCapability> getCredentialDBCapabilityList() {
		return getNestedAdapterDataListOrEmpty(CREDENTIAL_DBS);
	}

	@Override
	public String getCapabilityName() {
		return CAPABILITY_NAME;
	}

	/**
	 * @throws InvalidDataException when a database is invalid or two databases share a name
	 */
	@Override
	public void validateData() throws InvalidDataException {
		Set<String> names = new HashSet<String>();
		for (CredentialDBCapability credentialDB : getCredentialDBCapabilityList()) {
			credentialDB.validateData();
			if (!names.add(credentialDB.getCredentialDBName())) {
				throw new InvalidDataException("Credential DB " + credentialDB.getCredentialDBName() + " is defined twice");
			}
		}
	}
}
