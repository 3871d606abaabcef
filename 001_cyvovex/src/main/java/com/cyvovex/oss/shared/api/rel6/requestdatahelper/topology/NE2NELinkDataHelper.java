package com.cyvovex.oss.shared.api.rel6.requestdatahelper.topology;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.TrafficDirection;

import java.util.Map;

/**
 * Data helper class for NE2NELink Used by the inventory service request
 *
 * Table Representation of this Data Helper
 *------------------------------------ 
 *|Attribute Key |Type        |Checked|
 *|--------------|------------|-------|
 *|neId          |String      |Yes    |
 *|networkLayer  |NetworkLayer|Yes    |
 *|---------------------------------------------
 */
public class NE2NELinkDataHelper extends AdapterDataHelperImpl {
	private static final long serialVersionUID = 1L;

	/**
	 * This constructor is used by the inventory domain to convert a map in the
	 * response data into this data helper.
	 */
	public NE2NELinkDataHelper(Map m) throws MissingMandatoryAttrException {
		// neId is mandatory. A missing layer defaults to UNKNOWN and a missing direction to
		// BIDIRECTIONAL, so the getters return non-null values after this constructor.
		super(m);
		enforceMandatoryAttr("neId");
		if (m.get("networkLayer") == null) {
			setLayer(NetworkLayer.UNKNOWN);
		}
		if (m.get("trafficDirection") == null) {
			setTrafficDirection(TrafficDirection.BIDIRECTIONAL);
		}
	}

	/**
	 * Nothing gets a default here. A null neId, layer or direction makes its setter throw
	 * MissingMandatoryAttrException.
	 */
	public NE2NELinkDataHelper(String neId, NetworkLayer networkLayer, TrafficDirection trafficDirection)
			throws MissingMandatoryAttrException {
		super();
		setNEId(neId);
		setLayer(networkLayer);
		setTrafficDirection(trafficDirection);
	}

	//default to BIDIRECTIONAL
	public NE2NELinkDataHelper(String neId, NetworkLayer layer) throws MissingMandatoryAttrException {
		this(neId, layer, TrafficDirection.BIDIRECTIONAL);
	}

	public String getNEId() {
		return (String) data.get("neId");
	}

	/**
	 * Null is rejected in every setter, so a helper built through the setters never holds a null
	 * attribute.
	 */
	public void setNEId(String neId) throws MissingMandatoryAttrException {
		enforceNonNullAttr("neId", neId);
		data.put("neId", neId);
	}

	public NetworkLayer getLayer() {
		return (NetworkLayer) data.get("networkLayer");
	}

	public void setLayer(NetworkLayer layer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", layer);
		data.put("networkLayer", layer);
	}

	public TrafficDirection getTrafficDirection() {
		return (TrafficDirection) data.get("trafficDirection");
	}

	public void setTrafficDirection(TrafficDirection direction) throws MissingMandatoryAttrException {
		enforceNonNullAttr("trafficDirection", direction);
		data.put("trafficDirection", direction);
	}
}
