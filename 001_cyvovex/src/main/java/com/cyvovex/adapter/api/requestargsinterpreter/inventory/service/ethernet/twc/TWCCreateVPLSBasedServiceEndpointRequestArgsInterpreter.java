/*
 * Interprets create arguments for a VPLS-based endpoint, either an ELAN or an E-Tree, on top of
 * the provider-edge interpretation that super runs first. The service type decides which helper
 * builds the routing instance name and description, and any other type fails the request. The ASN,
 * VPLS site name, leaf virtual circuit id and service VLAN id are stored alongside, and the
 * getters return them unchanged after construction.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateVPLSBasedServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

public class TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter extends TWCCreatePEEthernetServiceEndpointRequestArgsInterpreter {
    
    /**
     * Null when the arguments give no leaf circuit, and isDualVCIdETree depends on that.
     */
    private String      leafVirtualCircuitId;
    private String      vplsSiteName;
    private String      routingInstanceName;
    private String      routingInstanceDescription;
    private boolean     isLocalToRoot;
    private String      asn;
    private String      serviceVlanId;
    
    /**
     * isETreeRoot is used only in the E-Tree description; the ELAN branch ignores it.
     */
    public TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter(CreateVPLSBasedServiceEndpointRequestArguments args, boolean isETreeRoot) throws RequestFailure {
        super(args);
        
        leafVirtualCircuitId = args.getLeafVirtualCircuitId();
        isLocalToRoot = args.isETreeLeafLocalToRoot();
        EthernetServiceType serviceType = args.getServiceType();
        // The service circuit id wins when present; otherwise the plain circuit id goes into the
        // description.
        String circuitId = args.getServiceCircuitId() != null ?
                                    args.getServiceCircuitId() : args.getCircuitId();
        if(EthernetServiceType.ELAN.equals(serviceType)) {
            routingInstanceName = TWCEthernetServicesAdapterHelper.buildELANRoutingInstanceName(args.getCustomerName(), args.getVirtualCircuitId());
            routingInstanceDescription = TWCEthernetServicesAdapterHelper.buildPEELANRoutingInstanceDescription(args.getCustomerName(), 
                    circuitId, 
                    args.getCustomerAddress(), 
                    args.getVirtualCircuitId(),
                    args.getServiceVlanId());
        } else if(EthernetServiceType.ETREE.equals(serviceType)) {
            routingInstanceName = TWCEthernetServicesAdapterHelper.buildETreeRoutingInstanceName(args.getCustomerName(), args.getVirtualCircuitId());
            // Enum valueOf throws IllegalArgumentException for a name that is not a constant and
            // NullPointerException for null, and neither is turned into a RequestFailure here.
            TWCEthernetServiceType twcServiceType = TWCEthernetServiceType.valueOf(args.getExternalServiceType());
            routingInstanceDescription = TWCEthernetServicesAdapterHelper.buildPEETreeRoutingInstanceDescription(twcServiceType, 
                    args.getCustomerName(), 
                    circuitId, 
                    args.getCustomerAddress(),
                    args.getVirtualCircuitId(), 
                    isETreeRoot,
                    args.getLeafVirtualCircuitId(),
                    args.getServiceVlanId());
        } else {
            // Also reached when the service type is null, since both equals checks then fail.
            throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST, "Invalid service type: "+ serviceType);
        }
        
        this.asn = args.getASN();
        this.vplsSiteName = TWCEthernetServicesAdapterHelper.buildVPLSSiteName(args.getCustomerName());
        
        serviceVlanId = args.getServiceVlanId();
    }
    
    public String getLeafVirtualCircuitId() {
        return leafVirtualCircuitId;
    }
    
    public String getVPLSSiteName() {
        return vplsSiteName;
    }
    
    public String getRoutingInstanceName() {
        return routingInstanceName;
    }
    
    public String getRoutingInstanceDescription() {
        return routingInstanceDescription;
    }
    
    public boolean isETreeLeafLocalToRoot() {
        return isLocalToRoot;
    }
    
    /**
     * True whenever a leaf virtual circuit id was supplied, whatever the service type.
     */
    public boolean isDualVCIdETree() {
        return leafVirtualCircuitId != null;
    }
    
    public String getASN() {
        return asn;
    }
    
    public String getServiceVlanId() {
        return serviceVlanId;
    }
}
