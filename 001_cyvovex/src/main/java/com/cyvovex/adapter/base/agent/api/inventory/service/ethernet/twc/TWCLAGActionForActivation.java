/*
 * Base command for the disable and re-enable LAG operations. Both operations fail by default, so
 * only a subclass that overrides one of them supports it.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCLAGActionForActivationRequestArgsInterpreter;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.base.BaseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCLAGActionForActivation extends
        BaseCommand {

    /**
     * Passes the source data to BaseCommand.
     */
    public TWCLAGActionForActivation(BaseData source) {
        super(source);
    }
    
    /**
     * No-argument form for subclasses that have no BaseData to pass.
     */
    public TWCLAGActionForActivation() {
        super();
    }

    /**
     * The default throws OPERATION_FAILED and ignores its argument. The disable-LAG request
     * handler reaches this unless a subclass overrides it.
     */
    public void disableLAG(TWCLAGActionForActivationRequestArgsInterpreter twcLagActionForActivationRequestArgsInterpreter) throws RequestFailure {
        throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support the request to disable the LAG");
    }

    /**
     * Same default failure, for the re-enable case.
     */
    public void reenableLAG(TWCLAGActionForActivationRequestArgsInterpreter twcLagActionForActivationRequestArgsInterpreter) throws RequestFailure {
        throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support the request to re-enable the LAG");
    }
}
