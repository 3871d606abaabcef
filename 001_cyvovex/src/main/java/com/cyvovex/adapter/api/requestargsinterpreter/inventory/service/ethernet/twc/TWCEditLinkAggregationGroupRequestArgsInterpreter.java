/*
 * Thin view over link aggregation group edit arguments: the constructor checks and copies nothing,
 * so each getter reads the arguments on every call, and getLAGEntityId dereferences the inventory
 * id only when it is called.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.List;

public class TWCEditLinkAggregationGroupRequestArgsInterpreter {

    private EditLinkAggregationGroupRequestArguments arguments;

    public TWCEditLinkAggregationGroupRequestArgsInterpreter(EditLinkAggregationGroupRequestArguments arguments) throws RequestFailure {
        this.arguments = arguments;
    }

    public String getLAGEntityId() {
        return arguments.getInventoryId().getEntityId();
    }

    public List<String> getLAGMemberIdsToAdd() {
        return arguments.getMemberIdsToAdd();
    }

    public List<String> getLAGMemberIdsToRemove() {
        return arguments.getMemberIdsToRemove();
    }
}
