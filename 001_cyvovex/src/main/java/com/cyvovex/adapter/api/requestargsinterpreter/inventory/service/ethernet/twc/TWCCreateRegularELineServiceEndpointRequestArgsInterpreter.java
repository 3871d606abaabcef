/*
 * Interprets the arguments for a regular E-Line endpoint: the remote PE IP address is handed to
 * the parent E-Line constructor and also kept here, so getRemotePEIPAddress returns it unchanged.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateRegularELineServiceEndpointRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public class TWCCreateRegularELineServiceEndpointRequestArgsInterpreter extends TWCCreateELineServiceEndpointRequestArgsInterpreter {

    private String remotePEIPAddress;
    
    public TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(CreateRegularELineServiceEndpointRequestArguments args) throws RequestFailure {
        super(args, args.getRemotePEIpAddress());
        
        remotePEIPAddress = args.getRemotePEIpAddress();
    }
    
    public String getRemotePEIPAddress() {
        return remotePEIPAddress;
    }
}
