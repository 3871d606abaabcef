/*
 * Turns a create-maintenance-endpoint request into typed values in its constructor, converting
 * strings to ints and enum constants and mapping each conversion failure to a RequestFailure with
 * a RequestError code. Remote endpoint ids and association scopes arrive as two parallel lists and
 * are combined into one set of TWCRemoteMaintenanceEndpointInfo pairs. The other values are copied
 * as given, and the getters return fields unchanged, apart from the two deprecated ones that read
 * the first element of that set.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.twc.TWCCFMMaintenanceAssociationScope;
import com.cyvovex.shared.type.inventory.service.twc.TWCRemoteMaintenanceEndpointInfo;
import com.cyvovex.shared.type.inventory.service.twc.TWCServiceLevel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides accessors to the {@link CreateMaintenanceEndpointRequestArguments} values.
 */
public class TWCCreateMaintenanceEndpointRequestArgsInterpreter {

    private InventoryId serviceEndpointId;
    private String maintenanceDomainId;
    private String maintenanceDomainName;
    private int maintenanceDomainLevel;
    private String maintenanceEndpointId;
    /**
     * A HashSet, so its iteration order is not tied to the order of the request lists; it stays
     * empty when no remote ids are given.
     */
    private Set<TWCRemoteMaintenanceEndpointInfo> remoteMaintenanceEndpoints = new HashSet<>();
    private String maintenanceEndpointProbeName;
    /**
     * Parsed from the request string, and the constructor fails if it does not parse.
     */
    private int cvlanId;
    private String maintenanceAssociationId;
    private String maintenanceAssociationName;
    private int ccmInterval;
    private int flmInterval;
    private int fdmInterval;
    /**
     * Remains 0 when the request carries no priority.
     */
    private byte priority = 0;
    @Deprecated
    private TWCServiceLevel twcServiceLevel = TWCServiceLevel.OTHER;
    /**
     * Keeps the raw name as sent, alongside its conversion into twcServiceLevel.
     */
    private String serviceLevelName;

    private String remoteNEName;
    private EthernetServiceType serviceType;
    private String externalServiceType;
    private String serviceCircuitId;
    private String siteCircuitId;
    private String remoteSiteCircuitId;
    private String serviceVLANId;
    private String siteVLANId;
    private String remoteSiteVLANId;
    private String customerName;
    private String customerAddress;
    private String remoteCustomerAddress;

    public TWCCreateMaintenanceEndpointRequestArgsInterpreter(
            CreateMaintenanceEndpointRequestArguments requestArguments) throws RequestFailure {

        // getInventoryId may raise IllegalArgumentException, which is rethrown as
        // MISSING_MANDATORY_ATTRIBUTES carrying that exception's message.
        try {
            this.serviceEndpointId = requestArguments.getInventoryId();

        } catch (IllegalArgumentException e) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, e.getLocalizedMessage());
        }
        this.maintenanceDomainId = requestArguments.getMaintenanceDomainId();
        this.maintenanceDomainName = requestArguments.getMaintenanceDomainName();
        this.maintenanceDomainLevel = requestArguments.getMaintenanceDomainLevel();
        this.maintenanceEndpointId = requestArguments.getMaintenanceEndpointId();

        List<String> remoteMeIds = requestArguments.getRemoteMaintenanceEndpointIds();
        List<String> maScopes = requestArguments.getMaintenanceAssociationScopes();
        // Remote ids and scopes are paired by index, so the scope list needs at least as many
        // entries as the id list. Each id must parse as an int and each scope must name a
        // TWCCFMMaintenanceAssociationScope constant; otherwise the request fails.
        try {
            // For example, ids ["3","7"] with two valid scope names give two pairs: 3 with the
            // first scope and 7 with the second. Scope entries past the id count are ignored.
            for (int i=0; i< remoteMeIds.size(); i++) {
                remoteMaintenanceEndpoints.add(new TWCRemoteMaintenanceEndpointInfo(Integer.parseInt(remoteMeIds.get(i)),
                                                                                    TWCCFMMaintenanceAssociationScope.valueOf(maScopes.get(i))));
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
                                     "Remote maintenance endpoints not valid: " + remoteMeIds + " " + maScopes);
        }
        this.maintenanceEndpointProbeName = requestArguments.getMaintenanceEndpointProbeName();

        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing CVLAN id
            // fails the same way as a malformed one, which makes the CVLAN id mandatory.
            this.cvlanId = Integer.parseInt(requestArguments.getMaintenanceEndpointCVLANId());
        } catch (NumberFormatException e) {
            throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
                                     "VLAN ID not valid: " + requestArguments.getMaintenanceEndpointCVLANId());
        }

        this.maintenanceAssociationId = requestArguments.getMaintenanceAssociationId();
        this.maintenanceAssociationName = requestArguments.getMaintenanceAssociationName();
        this.ccmInterval = requestArguments.getCCMInterval();
        this.flmInterval = requestArguments.getFLMInterval();
        this.fdmInterval = requestArguments.getFDMInterval();



        this.remoteNEName = requestArguments.getRemoteNEName();
        this.serviceType = requestArguments.getServiceType();
        this.externalServiceType = requestArguments.getExternalServiceType();
        this.serviceCircuitId = requestArguments.getServiceCircuitId();
        this.siteCircuitId = requestArguments.getSiteCircuitId();
        this.remoteSiteCircuitId = requestArguments.getRemoteSiteCircuitId();
        this.serviceVLANId = requestArguments.getServiceVLANId();
        this.siteVLANId = requestArguments.getSiteVLANId();
        this.remoteSiteVLANId = requestArguments.getRemoteSiteVLANId();
        this.customerName = requestArguments.getCustomerName();
        this.customerAddress = requestArguments.getCustomerAddress();
        this.remoteCustomerAddress = requestArguments.getRemoteCustomerAddress();

        // Only a present priority replaces the default of 0, and byteValue gives its value as a
        // byte.
        if (requestArguments.getPriority() != null) {
            this.priority = requestArguments.getPriority().byteValue();
        }

        this.serviceLevelName = requestArguments.getServiceLevel();
        // A null name keeps OTHER, while a name that matches no TWCServiceLevel constant fails
        // with OPERATION_FAILED instead of the parameter error codes used above.
        if (this.serviceLevelName != null) {
            try {
                twcServiceLevel = TWCServiceLevel.valueOf(this.serviceLevelName);
            } catch (IllegalArgumentException e) {
                throw new RequestFailure(RequestError.OPERATION_FAILED,
                                         "Service level not supported: " + this.serviceLevelName);
            }
        }

    }

    public InventoryId getServiceEndpointId() {
        return this.serviceEndpointId;
    }

    public String getMaintenanceDomainId() {
        return this.maintenanceDomainId;
    }

    public String getMaintenanceDomainName() {
        return this.maintenanceDomainName;
    }

    public int getMaintenanceDomainLevel() {
        return this.maintenanceDomainLevel;
    }

    public String getMaintenanceEndpointId() {
        return this.maintenanceEndpointId;
    }

    //this function assumes there is only one remote mep
    @Deprecated
    public String getRemoteMaintenanceEndpointId() {
        // Requires at least one remote endpoint, because iterator().next() throws
        // NoSuchElementException on an empty set. With several endpoints, the HashSet fixes no
        // choice of which id is returned.
        return Integer.toString(remoteMaintenanceEndpoints.iterator().next().getRemoteMaintenanceEndpointId());
    }

    public Set<TWCRemoteMaintenanceEndpointInfo> getRemoteMaintenanceEndpoints() {
        // Returns the set field itself, not a copy.
        return this.remoteMaintenanceEndpoints;
    }

    public String getMaintenanceEndpointProbeName() {
        return this.maintenanceEndpointProbeName;
    }

    public boolean isProbe() {
        // A probe endpoint is recognised only by having a non-null probe name.
        return (this.maintenanceEndpointProbeName != null);
    }

    public int getCvlanId() {
        return cvlanId;
    }

    public String getMaintenanceAssociationId() {
        return this.maintenanceAssociationId;
    }

    public String getMaintenanceAssociationName() {
        return this.maintenanceAssociationName;
    }

    //this function assumes there is only one remote mep and one remote MA id
    @Deprecated
    public TWCCFMMaintenanceAssociationScope getMaintenanceAssociationScope() {
        // Has the same precondition and ordering as getRemoteMaintenanceEndpointId, since the
        // scope comes from whichever pair the set yields first.
        return remoteMaintenanceEndpoints.iterator().next().getMaintenanceAssociationScope();
    }

    public int getCCMInterval() {
        return this.ccmInterval;
    }

    public int getFLMInterval() {
        return this.flmInterval;
    }

    public int getFDMInterval() {
        return this.fdmInterval;
    }

    /**
     * If the TWC service level is needed, use the {@link TWCCreateMaintenanceEndpointRequestArgsInterpreter#getServiceLevelName()}
     * instead.
     */
    @Deprecated
    public TWCServiceLevel getTWCServiceLevel() {
        // Holds OTHER whenever the request had no service level name, so it cannot tell an
        // explicit OTHER from an absent one, whereas getServiceLevelName returns null in the
        // absent case.
        return this.twcServiceLevel;
    }

    public String getServiceLevelName() {
        return this.serviceLevelName;
    }


    public byte getPriority() {
        // Returns 0 when the request gave no priority.
        return this.priority;
    }

    public String getRemoteNEName() {
        return this.remoteNEName;
    }

    public EthernetServiceType getServiceType() {
        return this.serviceType;
    }

    public String getExternalServiceType() {
        return this.externalServiceType;
    }

    public String getServiceCircuitId() {
        return this.serviceCircuitId;
    }

    public String getSiteCircuitId() {
        return this.siteCircuitId;
    }

    public String getRemoteSiteCircuitId() {
        return this.remoteSiteCircuitId;
    }


    public String getServiceVLANId() {
        return this.serviceVLANId;
    }

    public String getSiteVLANId() {
        return this.siteVLANId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getCustomerAddress() {
        return this.customerAddress;
    }


    public String getRemoteSiteVLANId() {
        return remoteSiteVLANId;
    }

    public String getRemoteCustomerAddress() {
        return remoteCustomerAddress;
    }

}
