package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;

import java.util.List;

/**
 * Interpreter for {@link LAGActionForActivationRequestArguments}, which provides logic to map the
 * generic request arguments into specific ones.
 */
public class TWCLAGActionForActivationRequestArgsInterpreter {
    private LAGActionForActivationRequestArguments arguments;

    /**
     * Constructs a new instance of the class
     *
     * @param arguments the request arguments
     */
    public TWCLAGActionForActivationRequestArgsInterpreter( LAGActionForActivationRequestArguments arguments ) {
      // Arguments are not checked for null. A null value fails only when a getter is called.
      this.arguments = arguments;
    }
    
    public String getLAGEntityId( ){
    	// Throws NullPointerException if the inventory id is null.
    	return this.arguments.getInventoryId().getEntityId();
    }
    
    public List<String> getLAGMemberIds(){
    	return this.arguments.getLAGMemberIds();
    }
}
