/*
 * Validates and stores the common fields of a request to create an Ethernet service endpoint, so
 * subclasses and callers read checked values through getters. The constructor calls the parent
 * first, which is why inherited values such as bandwidth profiles and extra parameters can be
 * queried during validation, then rejects the request with a RequestFailure at the first missing
 * or malformed input. Interface id, role, description and external service type are mandatory;
 * VLAN id, tags and service level are optional but must parse when present. The arguments object
 * is kept to answer customer name and address lookups.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.FacilityIdInterpreterFactory;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;
import com.cyvovex.shared.type.inventory.service.twc.TWCServiceLevel;

import java.util.Deque;

public abstract class TWCCreateEthernetServiceEndpointRequestArgsInterpreter
					extends TWCEthernetServiceEndpointRequestArgsInterpreter {
	//resource ids
	private InventoryId interfaceInvId;
	private EthernetInterfaceRole interfaceRole;
	
	protected Short vlanId;
	protected VLANTagOperation vlanOperation;
	protected Deque<VLANTagAttributes> vlanTags;
	
	//service
	private String serviceDescription;
	//downstream interface
	private String downstreamNEName;
	private EthernetServiceEndpointRole downstreamNERole;
	
	private TWCEthernetServiceType twcServiceType = TWCEthernetServiceType.UNKNOWN;
	
	@Deprecated
	private TWCServiceLevel twcServiceLevel = TWCServiceLevel.OTHER;
	
	private String serviceLevelName;
	private VLANTagType vlanTagType;
	
	private String physicalInterfaceDescription;
	
	private String circuitId;
	
	private CreateEthernetServiceEndpointRequestArguments args;
	
	public TWCCreateEthernetServiceEndpointRequestArgsInterpreter(
										CreateEthernetServiceEndpointRequestArguments serviceArguments,
										boolean isBandwidthRequired) throws RequestFailure {
		super(serviceArguments);
		
		// An IllegalArgumentException from reading the id is reported as a missing attribute
		// carrying the exception's message.
		try {
			interfaceInvId = serviceArguments.getInventoryId();
		}
		catch (IllegalArgumentException e) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, e.getLocalizedMessage());
		}
		if (interfaceInvId == null) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
					"Interface id must be provided");
		}
		interfaceRole = serviceArguments.getInterfaceRole();
		if (interfaceRole == null) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
					"Interface role must be provided");
		}
		this.circuitId = serviceArguments.getCircuitId();
		String vlanIdStr = serviceArguments.getVlanId();
		if (vlanIdStr != null) {
			try {
				// The VLAN id must parse as a Java short, so text such as "4095" is accepted while
				// "40000" or "12a" throws NumberFormatException and becomes a RequestFailure.
				vlanId = Short.valueOf(vlanIdStr);
			} catch (NumberFormatException e) {
				throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
						"VLAN ID not valid: " + vlanIdStr);
			}
		}
		vlanOperation = serviceArguments.getVlanOperation();

		vlanTags = serviceArguments.getVlanTags();
		// Only the last tag in the deque is inspected, and it must carry a tag type; an empty
		// deque leaves vlanTagType null.
		if (vlanTags.peekLast() != null) {
			vlanTagType = vlanTags.getLast().getTagType();
			if (vlanTagType == null) {
				throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
						"An EtherType must be provided");
			}
		}
		// Bandwidth is checked only when the caller asks for it, through the inherited
		// getBandwidthProfiles.
		if (isBandwidthRequired && getBandwidthProfiles().isEmpty()) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
					"bandwidth must be provided");
		}
		this.serviceDescription = serviceArguments.getDescription();
		if (this.serviceDescription == null) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
					"A service description must be provided");
		}
		
		this.downstreamNEName = serviceArguments.getDownstreamNEName();
		this.downstreamNERole = serviceArguments.getDownstreamNERole();

		String type = serviceArguments.getExternalServiceType();
		if (type != null) {
			try {
				// valueOf needs the exact enum constant name, so a value differing only in case is
				// rejected as unsupported.
				twcServiceType = TWCEthernetServiceType.valueOf(type);
			} catch (Exception e) {
				throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
						"Unsupported TWC service type: " + type);
			}
		}
		else {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
					"An external service type must be provided");
		}
		
		this.serviceLevelName = serviceArguments.getServiceLevel();
		// A null service level leaves the deprecated level at OTHER and the name null; an unknown
		// name fails with OPERATION_FAILED rather than a missing-attribute error.
		if (serviceLevelName != null) {
			try {
				twcServiceLevel = TWCServiceLevel.valueOf(serviceLevelName);
			} catch (IllegalArgumentException e) {
				throw new RequestFailure(RequestError.OPERATION_FAILED,
						"Service level not supported: " + serviceLevelName);
			}
		}

		// Read from the inherited extra parameters under the key "physInterfaceDescr"; no presence
		// check is made here.
		this.physicalInterfaceDescription = getExtraParameterValue("physInterfaceDescr");
		
		// Stored last, after all checks pass, for the customer name and address getters below.
		this.args = serviceArguments;
	}

	/**
	 * @see com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.FacilityIdInterpreterFactory
	 *  for examples of derived interpreters.
	 * 
	 * @return a facility id interpreter for the request
	 */
	public FacilityIdInterpreter getFacilityIdInterpreter() {
		return FacilityIdInterpreterFactory.createIdInterpreter(this.interfaceInvId);
	}

	public String getInterfaceEntityId() {
		return this.interfaceInvId.getEntityId();
	}

	public EthernetInterfaceRole getInterfaceRole() {
		return this.interfaceRole;
	}

	/**
	 * Determines whether the endpoint is located on handoff equipment.
	 * @return true if endpoint is on UNI or E-NNI
	 */
	public boolean isHandoff() {
		// Constant-first equals keeps this false instead of failing if the role were null, though
		// the constructor already rejects a null role.
		return EthernetInterfaceRole.UNI.equals(interfaceRole) ||
			EthernetInterfaceRole.E_NNI.equals(interfaceRole);
	}

	public String getVlanId() {
		return this.vlanId != null ? this.vlanId.toString() : null;
	}

	@Deprecated
	public int getVlanIdAsInt() {
		// Unboxes vlanId directly, so it requires a VLAN id to have been given; the getters around
		// it return null instead.
		return this.vlanId.intValue();
	}
	public Integer getVlanIdAsInteger() {
		return this.vlanId != null ? Integer.valueOf(this.vlanId) : null;
	}

	public String getDescription() {
		return this.serviceDescription;
	}

	public String getDownstreamNEName() {
		return this.downstreamNEName;
	}
	public EthernetServiceEndpointRole getDownstreamNERole() {
		return this.downstreamNERole;
	}

	public EthernetServiceType getEthernetServiceType() {
		// Maps the external service type to the internal one through the enum; the UNKNOWN default
		// never reaches here, since the constructor either sets the type or throws.
		return this.twcServiceType.getInternalServiceType();
	}
	public TWCEthernetServiceType getTWCServiceType() {
		return this.twcServiceType;
	}
	@Deprecated
	public TWCServiceLevel getTWCServiceLevel() {
		return this.twcServiceLevel;
	}
	public String getServiceLevelName() {
		return this.serviceLevelName;
	}
	public VLANTagType getVlanTagType() {
		return this.vlanTagType;
	}
	@Deprecated
	public long getBandwidth() {
		// Returns the bandwidth field inherited from the parent class.
		return this.bandwidth;
	}

	public abstract boolean isMultiplexable();
	
	public String getPhysicalInterfaceDescription() {
		return this.physicalInterfaceDescription;
	}
	
	public String getCircuitId() {
		return this.circuitId;
	}

	public String getCustomerName() {
		return this.args.getCustomerName();
	}
	public String getCustomerAddress() {
		return this.args.getCustomerAddress();
	}
}
