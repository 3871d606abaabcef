/*
 * Keeps a set of MST base retrieve requests and adds it to the request data under
 * "mstInterfaceList" only when getData is called. extractResponse accepts a response only if every
 * returned map is tagged as an MST interface.
 */
package com.cyvovex.oss.shared.api.rel7.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.BaseInventoryRetrieveRequestDataHelper;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.L2MOType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MSTInterfacesRetrieveRequestDataHelper extends BaseInventoryRetrieveRequestDataHelper {

	private static final long serialVersionUID = 1L;

	/**
	 * As a HashSet, it keeps one copy of helpers that are equal.
	 */
	private Set<MSTBaseRetrieveRequestDataHelper> ifList = new HashSet<MSTBaseRetrieveRequestDataHelper>();

	/**
	 * Save an if.
	 * 
	 * @param ifRetrieve
	 * @throws MissingMandatoryAttrException
	 */
	public void addAMstiIf(MSTBaseRetrieveRequestDataHelper ifRetrieve) throws MissingMandatoryAttrException {
		// A null helper is rejected, reported under the helper class's name.
		enforceNonNullAttr(MSTBaseRetrieveRequestDataHelper.class.getName(), ifRetrieve);
		ifList.add(ifRetrieve);
	}

	public Set<MSTBaseRetrieveRequestDataHelper> getIfList() {
		// Returns the live set, so changes made by callers show up in later getData results.
		return ifList;
	}

	@Override
	public HashMap getData() {
		HashMap myMap = super.getData();
		// The set itself, not a copy, is put in on each call, replacing any earlier value under
		// that key.
		myMap.put("mstInterfaceList", ifList);
		return myMap;
	}

	/**
	 * @param response
	 *            Response instance to process from controller for MST_INTERFACE Mos.
	 * @return Collection containing Map objects.
	 * @throws MissingMandatoryAttrException
	 *             if there is some issue whilst parsing the data from flow manager
	 */
	public static Collection extractResponse(Response response) throws MissingMandatoryAttrException {
		// An empty list passes the loop and is returned unchanged.
		List resp = extractSuccessfulResponseList(response);
		for (Iterator it = resp.iterator(); it.hasNext();) {
			Map dataMap = (Map) it.next();
			L2MOType type = (L2MOType) dataMap.get("L2MOType");
			// The first map with a missing or different tag stops the loop with an exception.
			if (type == null) {
				throw new MissingMandatoryAttrException("Missing l2MoType attr in response");
			} else if (!type.equals(L2MOType.MST_INTERFACE)) {
				throw new MissingMandatoryAttrException("Wrong l2MoType attr in response");
			}
		}
		return resp;
	}

}
