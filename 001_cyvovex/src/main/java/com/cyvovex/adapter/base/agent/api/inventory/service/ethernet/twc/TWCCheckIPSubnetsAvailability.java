/*
 * Declares the abstract command that an adapter extends to check whether IP subnets are available.
 * It takes the interpreted request arguments and returns a response builder, or throws
 * RequestFailure.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityResponseDataBuilder;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.base.BaseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCCheckIPSubnetsAvailability extends BaseCommand {

    public TWCCheckIPSubnetsAvailability() {
    }

    /**
     * Hands the given BaseData to BaseCommand, so the command can start from existing data instead
     * of the no-argument state.
     */
    public TWCCheckIPSubnetsAvailability(BaseData source) {
        super(source);
    }

    /**
     * The request handler base calls this once per request, then turns the returned builder into
     * response data.
     */
    public abstract TWCCheckIPSubnetsAvailabilityResponseDataBuilder checkIPSubnetAvailability(TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter twcCheckIPSubnetsAvailabilityRequestArgsInterpreter) throws RequestFailure;

}
