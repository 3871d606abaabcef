package com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.ResourceBasedRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.shared.type.inventory.maintenance.ResetType;

import org.apache.commons.lang.Validate;

/**
 * Class used to hold resetResource request arguments.
 */
public class ResetResourceRequestArguments extends ResourceBasedRequestArguments {
	
    private static final long serialVersionUID = 1L;
    /**
     * Key of the reset type in the underlying argument map.
     */
    protected static final String RESET_TYPE = "resetType";
	/**
	 * Default constructor.
	 */
	public ResetResourceRequestArguments() {
		super();
	}

	/**
	 * Constructs a new {@link ResetResourceRequestArguments} object with the given resource inventory id
	 * and reset type.
	 * 
	 * @param resourceId
	 *            The resource inventory ID.
	 * @param resetType
	 *            The reset type.
	 */
	public ResetResourceRequestArguments(ResourceId resourceId, ResetType resetType){
		super(resourceId);
		setResetType(resetType);
	}

	/**
	 * Gets the reset type.
	 * 
	 * @return The reset type.
	 */
	public ResetType getResetType() {
		return get(RESET_TYPE, null);
	}

	/**
	 * Sets the reset type.
	 * 
	 * @param resetType
	 *            The reset type.
	 */
	public void setResetType(ResetType resetType) {
		// Rejects null with IllegalArgumentException. getResetType therefore returns null only
		// when the default constructor was used and no type was set.
		Validate.notNull(resetType);
		put(RESET_TYPE, resetType);
	}
}
