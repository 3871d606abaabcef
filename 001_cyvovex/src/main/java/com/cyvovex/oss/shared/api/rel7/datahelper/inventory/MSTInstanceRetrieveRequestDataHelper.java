package com.cyvovex.oss.shared.api.rel7.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.L2MOType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MSTInstanceRetrieveRequestDataHelper extends MSTBaseRetrieveRequestDataHelper {

	private static final long serialVersionUID = 1L;

	public MSTInstanceRetrieveRequestDataHelper(String AdapterUnit, String nativeKey, Integer instanceId)
			throws MissingMandatoryAttrException {
		super(AdapterUnit, nativeKey, instanceId);
	}

	/**
	 * Optionally set the MSTI id to use as a key.
	 *
	 * @param mstiId
	 * @throws MissingMandatoryAttrException
	 */
	public void setMstiId(Integer mstiId) throws MissingMandatoryAttrException {
		// Optional key. "mstiId" is only present in the data after this call, and null is
		// rejected.
		enforceNonNullAttr("mstiId", mstiId);
		data.put("mstiId", mstiId);
	}

	/**
	 * @param response
	 *            Response instance to process from controller.
	 * @return Collection containing Map objects.
	 * @throws MissingMandatoryAttrException
	 *             if there is some issue whilst parsing the data from flow manager
	 */
	public static Collection extractResponse(Response response) throws MissingMandatoryAttrException {
		// The response must hold exactly one successful map. That map's "L2MOType" must be
		// MST_INSTANCE.
		List resp = extractSuccessfulResponseListOfSize1(response);
		Map dataMap = (Map) resp.get(0);
		L2MOType type = (L2MOType) dataMap.get("L2MOType");
		// A missing type and a wrong type both throw the same exception with the same message.
		if (type == null || !type.equals(L2MOType.MST_INSTANCE)) {
			throw new MissingMandatoryAttrException("Missing l2MoType attr in response");
		}
		return resp;
	}

}
