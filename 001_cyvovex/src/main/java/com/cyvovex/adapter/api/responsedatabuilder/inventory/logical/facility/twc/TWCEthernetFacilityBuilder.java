/*
 * Shared base for the Ethernet facility builders on provider ports. Both constructors hand the
 * core values to EthernetFacilityBuilder and then derive an interface role, a downstream
 * network-element role and an EVP flag from an optional port description and optional expected
 * roles. The derived values go into an EthernetAttrsFullForESM copied from the caller's
 * attributes, which setEthernetAttrs then installs on the builder. Protected helpers let
 * subclasses put MAC and trace addresses into raw attributes or onto the first TTP. The trace
 * helpers need the superclass to have created at least one TTP.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.EthernetFacilityIdInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.EthernetFacilityBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCMTUPortRole;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCPortType;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFullForESM;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

import java.util.Set;

import org.apache.commons.lang.Validate;

public abstract class TWCEthernetFacilityBuilder extends EthernetFacilityBuilder {

	protected TWCEthernetFacilityBuilder() {
	}

	protected TWCEthernetFacilityBuilder(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, 
			String description, 
			EthernetInterfaceRole expectedInterfaceRole,
			EthernetServiceEndpointRole expectedDownstreamNERole) {
		super(entityID, portEntityID, rate, optical, ethernetAttrs);
		setExtraAttributes(ethernetAttrs, description, expectedInterfaceRole, expectedDownstreamNERole);
	}

	protected TWCEthernetFacilityBuilder(String entityID,
			String rate, EthernetAttrsFull ethernetAttrs,
			InventoryMinimalId parentId,
			String instanceId,
			String description, 
			EthernetInterfaceRole expectedInterfaceRole,
			EthernetServiceEndpointRole expectedDownstreamNERole) {
		super(entityID, rate, ethernetAttrs,
				parentId, instanceId);
		setExtraAttributes(ethernetAttrs, description, expectedInterfaceRole, expectedDownstreamNERole);
	}
	
	/**
	 * Static so that subclasses can call it inside their super(...) argument list, before the
	 * instance exists. A null role yields null, which setExtraAttributes treats as not supplied.
	 */
	protected static EthernetInterfaceRole getExpectedInterfaceRole(
			TWCMTUPortRole mtuPortRole) {
		return mtuPortRole != null ? mtuPortRole.getExpectedInterfaceRole() : null;
	}
	
	protected static EthernetServiceEndpointRole getExpectedDownstreamNERole(
			TWCMTUPortRole mtuPortRole) {
		return mtuPortRole != null ? mtuPortRole.getDownstreamNERole() : null;
	}
	
	private void setExtraAttributes(EthernetAttrsFull ethernetAttrs, String description, EthernetInterfaceRole expectedInterfaceRole, EthernetServiceEndpointRole expectedDownstreamNERole) {
		// These defaults apply when neither the description nor the expected roles supply a value.
		// isEVP stays null, and so is not set on the attributes, unless a description is given.
		EthernetInterfaceRole ifRole = EthernetInterfaceRole.NOT_REPORTED;
		EthernetServiceEndpointRole downstreamNERole = EthernetServiceEndpointRole.UNKNOWN;
		Boolean isEVP = null;
		
		if (description != null) {
			setDescription(description);
			TWCPortType portType = TWCEthernetServicesAdapterHelper.derivePortTypeFromPortDescription(description);
			isEVP = portType.isEVP();	// use port type to get whether is EVP
			
			// derive the interface role from the expected role, falling back to the port type
			if(expectedInterfaceRole != null  && !expectedInterfaceRole.equals(EthernetInterfaceRole.NOT_REPORTED)
					&& !expectedInterfaceRole.equals(EthernetInterfaceRole.OTHER)) {
				// An expected UNI yields to the port type. If the description parses to a port
				// type whose expected role is E_NNI, E_NNI wins; otherwise UNI is kept. For
				// example, an expected UNI with an E-NNI port description gives E_NNI.
				if(expectedInterfaceRole.equals(EthernetInterfaceRole.UNI)) {
					if(EthernetInterfaceRole.E_NNI.equals(portType.getExpectedInterfaceRole())) {
						ifRole = EthernetInterfaceRole.E_NNI;	// has to be E-NNI
					} else {
						ifRole = EthernetInterfaceRole.UNI;	// mapping to UNI is fine
					}
				} else {
					ifRole = expectedInterfaceRole;	// use whatever was provided that is not UNI
				}
			} else {
				// Null, NOT_REPORTED and OTHER all count as no expectation, so the role comes from
				// the description's port type alone.
				ifRole = portType.getExpectedInterfaceRole();
			}
			
			// map the port designation to a downstream role
			if(expectedDownstreamNERole != null && expectedDownstreamNERole != EthernetServiceEndpointRole.UNKNOWN) {
				downstreamNERole = expectedDownstreamNERole;
			} else {
				// A null or UNKNOWN expected downstream role likewise falls back to the port type.
				downstreamNERole = portType.getDownstreamNERole();
			}
		}
		else { // no description: use what is passed in
			// Without a description no port type can be derived. Non-null expected roles are taken
			// as given, including NOT_REPORTED or OTHER, and isEVP stays null.
			if(expectedInterfaceRole != null) {
				ifRole = expectedInterfaceRole;
			}
			if(expectedDownstreamNERole != null) {
				downstreamNERole = expectedDownstreamNERole;
			}
		}
		
		// When ethernetAttrs is null the derived roles are discarded, and only the description set
		// above is kept.
		if (ethernetAttrs != null) {
			// Writes the role into the caller's own ethernetAttrs object before its strings are
			// copied into the ESM attribute set.
			ethernetAttrs.setInterfaceRole(ifRole);
			
			EthernetAttrsFullForESM attrs = new EthernetAttrsFullForESM(ethernetAttrs.getAllAsStrings());
			
			attrs.setDownstreamNERole(downstreamNERole);
			if (isEVP != null)
				attrs.setIsEVP(isEVP);
			
			setEthernetAttrs(attrs);
		}
	}
	
	/**
	 * Stores the far-end address as the received trace of the first TTP. Null leaves the trace
	 * untouched, and the list must already hold a TTP at index 0.
	 */
	protected void setFarEndAddressOfThisPE(String farEndddress) {
		if (farEndddress != null) {
			ttps.get(0).setReceivedTrace(farEndddress);
		}
	}
	
	/**
	 * Same rule as above, but for the transmitted trace of the first TTP.
	 */
	protected void setAddressOfThisPEFacingInterface(String address) {
		if (address != null) {
			ttps.get(0).setTransmittedTrace(address);
		}
	}
	
	@Override
	protected String getFacTypeName() {
		return "ETH";
	}

	@Override
	protected FacilityIdInterpreter createMyIdInterpreter(InventoryId id) {
		return new EthernetFacilityIdInterpreter(id);
	}
	
	/**
	 * A LAG member is reported as monitor-only through the superclass flag.
	 */
	public void setIsLAGMember(boolean isLAGMember) {
		setMonitorOnly(isLAGMember);
	}
	
	protected void setMACAddress(String macAddress) {
		if(macAddress != null) {
			addRawAttr("macAddress", macAddress);
		}
	}


	protected void setAllFarEndMACAddresses(
			Set<String> allFarEndMACAddresses) {
		// A null or empty set adds nothing. Validate.noNullElements throws
		// IllegalArgumentException if any element is null, before the raw attribute is written.
		if(allFarEndMACAddresses != null && allFarEndMACAddresses.size() > 0) {
			Validate.noNullElements(allFarEndMACAddresses);
			addRawAttr("allFarEndMACAddresses", InventoryResponseData.collectionToString(allFarEndMACAddresses));
		}
	}

}
