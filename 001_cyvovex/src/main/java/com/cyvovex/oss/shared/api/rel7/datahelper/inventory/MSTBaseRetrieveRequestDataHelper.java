/*
 * Builds an inventory retrieve request keyed by an entity id made from the adapter unit and native
 * key, plus a required instance id under "instanceId".
 */
package com.cyvovex.oss.shared.api.rel7.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.BaseInventoryRetrieveRequestDataHelper;

public class MSTBaseRetrieveRequestDataHelper extends BaseInventoryRetrieveRequestDataHelper {

	private static final long serialVersionUID = 1L;

	public MSTBaseRetrieveRequestDataHelper(String AdapterUnit, String nativeKey, Integer instanceId)
			throws MissingMandatoryAttrException {
		super(new InventoryEntityIdDataHelper(AdapterUnit, nativeKey));
		// A null instance id throws before anything is stored.
		enforceNonNullAttr("instanceId", instanceId);
		data.put("instanceId", instanceId);
	}
}
