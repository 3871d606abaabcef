/*
 * Base for response helpers: the no-argument checkAllAttributes runs the subclass's map-based
 * check on the helper's own data, and formatAttributeResultMap folds such a result map into one
 * summary AdapterAttributeInfo.
 */
package com.cyvovex.oss.shared.api.rel6;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AdapterResponseDataHelperImpl extends AdapterDataHelperImpl
		implements AdapterResponseDataHelper {
	public AdapterResponseDataHelperImpl(Map data) {
		super(data);
	}

	/**
	 * The implicit super() call still gives this helper an empty HashMap.
	 */
	public AdapterResponseDataHelperImpl() {
	}

	public Map checkAllAttributes() {
		return checkAllAttributes(data);
	}

	public AdapterAttributeInfo formatAttributeResultMap(String attributeId,
			Map result) {

		StringBuffer testResult = new StringBuffer();
		AdapterAttributeReturnCode returnCode = AdapterAttributeReturnCode.VALID_VALUE;
		String attrId = attributeId;
		AdapterAttributeInfo info;

		Set entries = result.entrySet();
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();

			if (entry.getKey().equals("comment")) {
				testResult.append((String) entry.getValue());
			} else if (entry.getKey().equals("errMsg")) {
				testResult.append((String) entry.getValue());
				returnCode = AdapterAttributeReturnCode.INVALID_VALUE;
				attrId = "errMsg";
			} else {

				info = (AdapterAttributeInfo) entry.getValue();
				if (info != null) {
					info.displayInfo();
					testResult.append("\n    ");
					testResult.append(info.displayInfo());
					// Once any entry fails, the summary stays INVALID_VALUE, because no later
					// entry sets VALID_VALUE again.
					if (!info.isSuccess()) {
						returnCode = AdapterAttributeReturnCode.INVALID_VALUE;
						attrId = "errMsg";
					}
				}
			}
		}

		AdapterAttributeInfo returnInfo = new AdapterAttributeInfo(true,
				Object.class, null, attrId, null, returnCode);

		returnInfo.setComment(testResult.toString());
		return returnInfo;
	}
}
