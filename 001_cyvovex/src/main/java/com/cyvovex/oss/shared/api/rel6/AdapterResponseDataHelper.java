/*
 * Extends the data helper contract with attribute checks that return a result map.
 */
package com.cyvovex.oss.shared.api.rel6;

import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;

import java.util.Map;

public interface AdapterResponseDataHelper extends AdapterDataHelper {
	Map checkAllAttributes();

	Map checkAllAttributes(Map attrMap);

}
