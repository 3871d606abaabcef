/*
 * Read-through view over maintenance endpoint edit arguments, with each getter querying the
 * arguments on every call. The remote MEPs to add are built from two parallel lists, and the
 * unchanged service level and priority get defaults.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.service.twc.TWCCFMMaintenanceAssociationScope;
import com.cyvovex.shared.type.inventory.service.twc.TWCRemoteMaintenanceEndpointInfo;
import com.cyvovex.shared.type.inventory.service.twc.TWCServiceLevel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TWCEditMaintenanceEndpointRequestArgsInterpreter {

    private EditMaintenanceEndpointRequestArguments arguments;

    public TWCEditMaintenanceEndpointRequestArgsInterpreter(EditMaintenanceEndpointRequestArguments arguments) throws RequestFailure {
        this.arguments = arguments;
    }

    public String getMaintenanceEndpointEntityId() {
        return arguments.getInventoryId().getEntityId();
    }

    public Set<TWCRemoteMaintenanceEndpointInfo> getRemoteMEPsToAdd() {
        Set<TWCRemoteMaintenanceEndpointInfo> remoteMEPs = new HashSet<>();
        List<String> remoteIds = arguments.getRemoteMEPIdsToAdd();
        List<String> scopes = arguments.getMaintenanceAssociationScopesToAdd();
        // Pairs the two lists by index and builds a new set on each call: the i-th remote id,
        // parsed with Integer.parseInt, goes with the i-th scope name, read through valueOf, and a
        // non-numeric id or an unknown scope name throws.
        for (int i=0; i<remoteIds.size(); i++) {
            remoteMEPs.add(new TWCRemoteMaintenanceEndpointInfo(Integer.parseInt(remoteIds.get(i)), TWCCFMMaintenanceAssociationScope.valueOf(scopes.get(i))));
        }

        return remoteMEPs;
    }

    public Set<String> getRemoteMEPIdsToRemove() {
        return arguments.getRemoteMEPIdsToRemove();
    }

    @Deprecated
    public TWCServiceLevel getUnchangedServiceLevel() {
        String serviceLevelStr = getUnchangedServiceLevelName();
        if(serviceLevelStr == null) {
            // A missing unchanged service level maps to OTHER rather than null, and any other name
            // must match a constant exactly.
            return TWCServiceLevel.OTHER;
        }

        return TWCServiceLevel.valueOf(serviceLevelStr);
    }

    public String getUnchangedServiceLevelName() {
        return arguments.getUnchangedServiceLevel();
    }

    public Byte getUnchangedPriority() {
        // Default 0 for TWC.
        Byte priority = arguments.getUnchangedPriority();
        // Callers therefore never receive null from this getter.
        return priority != null ? priority : (byte)0;
    }
}
