/*
 * Specialises the non-PE endpoint arguments for a UNI. The constructor requires a push-on-ingress
 * VLAN operation and at least one tag, takes the VLAN id from the outer tag, and chooses the
 * service configuration by whether customer VLAN IDs were supplied. isMultiplexable then follows
 * isEVP, which depends on the customer VLAN set being non-empty.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnUNIRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConfiguration;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Non-PE Ethernet Service Request arguments for an UNI endpoint
 */
public class TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter
    extends TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter {


    /**
     * Set to ETHERNET_VIRTUAL_PRIVATE when the request carries a customer VLAN ID set, and to
     * ETHERNET_PRIVATE when it carries none.
     */
    private EthernetServiceConfiguration serviceConfiguration;

    //parameter used only for EVP service.
    private Set<Integer> customerVlanIDs = Collections.emptySet();

    private boolean autoNegotiation;
    private int oldPortSpeed;

    private Integer portSpeed;

    public TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter(
            CreateEthernetServiceEndpointOnUNIRequestArguments serviceArguments) throws RequestFailure {
        super(serviceArguments);

        // Validate.isTrue throws IllegalArgumentException, not RequestFailure, when the operation
        // is anything other than PUSH_ON_INGRESS, including null.
        Validate.isTrue(this.vlanOperation == VLANTagOperation.PUSH_ON_INGRESS);

        // The VLAN id is replaced by the outer tag's id, so at least one tag is required.
        if (this.vlanTags.isEmpty()) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, "VLAN id must be provided");
        }
        // Overwrites the VLAN id set during superclass construction, so later reads of vlanId see
        // the outer tag's id.
        this.vlanId = this.vlanTags.getFirst().getVlanId();

        if (serviceArguments.getCustomerVlanIDs() != null) {
            this.customerVlanIDs = serviceArguments.getCustomerVlanIDs();
            // Presence, not size, selects this value: a non-null but empty set still gives
            // ETHERNET_VIRTUAL_PRIVATE, while isEVP() returns false.
            this.serviceConfiguration = EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE;
        } else {
            this.serviceConfiguration = EthernetServiceConfiguration.ETHERNET_PRIVATE;
        }

        this.autoNegotiation = serviceArguments.getAutoNegotiation();
        this.oldPortSpeed = serviceArguments.getPortSpeed();
        // getPortSpeed keeps returning the int value, while this field may be null.
        this.portSpeed = serviceArguments.getPortSpeedWithNullDefault();
    }

    public EthernetServiceConfiguration getServiceConfiguration() {
        return this.serviceConfiguration;
    }

    @Override
    public boolean isMultiplexable() {
        return isEVP();
    }

    public Set<Integer> getCustomerVlanIDs() {
        return this.customerVlanIDs;
    }

    public boolean isEVP() {
        return this.customerVlanIDs.size() > 0;
    }

    public boolean getAutoNegotiation() {
        return this.autoNegotiation;
    }

    /**
     * @deprecated Use {@link TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter#getPortSpeedWithNullDefault()} instead.
     */
    @Deprecated
    public int getPortSpeed() {
        return this.oldPortSpeed;
    }

    public Integer getPortSpeedWithNullDefault() {
        return this.portSpeed;
    }
}
