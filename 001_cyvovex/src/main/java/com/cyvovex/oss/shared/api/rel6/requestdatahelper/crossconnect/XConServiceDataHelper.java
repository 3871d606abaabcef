/*
 * Wraps a collection of managed-object maps kept under "xConService" and picks maps out by the
 * class of the key in each map's "moPK" entry: a cross-connect, termination points or a protection
 * group. The Map constructor only requires that the attribute be present, while the Collection
 * constructor goes through setXconService, which also checks the collection's elements against
 * Map. Each getter scans the collection again on every call and builds new helpers from the
 * matching maps.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.server.remote.objectmodel.crossconnect.XConPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.TTPDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.XconDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot.UPSRPGDataHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class XConServiceDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1L;

	public XConServiceDataHelper(Map data) throws MissingMandatoryAttrException {
		super(data);
		enforceMandatoryAttr("xConService");
	}

	@SuppressWarnings("rawtypes")
	public XConServiceDataHelper(Collection xconServiceMOs) throws MissingMandatoryAttrException {
		setXconService(xconServiceMOs);
	}

	@SuppressWarnings("rawtypes")
	public Collection getXconService() {
		return (Collection) data.get("xConService");
	}

	@SuppressWarnings("rawtypes")
	public void setXconService(Collection xconServiceMOs) throws MissingMandatoryAttrException {
		// A null collection is rejected before it is stored, so the attribute never holds null
		// through this setter.
		enforceNonNullAttr("xConService", xconServiceMOs);
		enforceNonEmptyCollectionOfType(xconServiceMOs, Map.class);
		data.put("xConService", xconServiceMOs);
	}

	/**
	 * Returns a helper for the first map whose key is an XConPK; a null collection or no match
	 * throws.
	 */
	public XconDataHelper getXcon() throws MissingMandatoryAttrException {
		Collection serviceMOs = getXconService();
		if (null != serviceMOs) {
			Iterator i = serviceMOs.iterator();
			while (i.hasNext()) {
				// The elements are cast without a check, so a non-Map element stored through the
				// Map constructor throws ClassCastException.
				Map mo = (Map) i.next();
				if (mo.get("moPK") instanceof XConPK) {
					return new XconDataHelper(mo);
				}
			}
		}
		throw new MissingMandatoryAttrException("Invalid helpers specified for object; no valid XconDataHelper defined");
	}

	/**
	 * Gives one helper for every map whose key is a TTPPK, in the collection's order, or an empty
	 * list when none match.
	 */
	public Collection getTTPs() throws MissingMandatoryAttrException {
		Collection ttps = new ArrayList();
		Collection serviceMOs = getXconService();
		if (null != serviceMOs) {
			Iterator i = serviceMOs.iterator();
			while (i.hasNext()) {
				Map mo = (Map) i.next();
				if (mo.get("moPK") instanceof TTPPK) {
					ttps.add(new TTPDataHelper(mo));
				}
			}
		}
		return ttps;
	}

	/**
	 * Returns null, not an exception, when no map has a PGPK key.
	 */
	public UPSRPGDataHelper getUPSR() throws MissingMandatoryAttrException {
		UPSRPGDataHelper upsrHlp = null;
		Collection serviceMOs = getXconService();
		if (null != serviceMOs) {
			Iterator i = serviceMOs.iterator();
			while (i.hasNext()) {
				Map mo = (Map) i.next();
				if (mo.get("moPK") instanceof PGPK) {
					// There is no break here, so when two maps have PGPK keys, the later one
					// replaces the earlier one.
					upsrHlp = new UPSRPGDataHelper(mo);
				}
			}
		}
		return upsrHlp;
	}

}
