package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;

import java.util.HashMap;
import java.util.Map;

/**
 * Interpreter for {@link EthernetServiceEndpointRequestArguments}, which provides logic to map the
 * generic request arguments into specific ones.
 */
public abstract class TWCEthernetServiceEndpointRequestArgsInterpreter {
    /**
     * Built once in the constructor. The CIR of the ingress profile wins, and the egress CIR is
     * used only when there is no ingress profile.
     */
    private Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidthProfiles;
    private Map<String, String> extraParameters;
    private boolean trustIncomingTrafficMarkings;
 
    @Deprecated
    Long bandwidth;

    public TWCEthernetServiceEndpointRequestArgsInterpreter(EthernetServiceEndpointRequestArguments
            requestArguments) throws RequestFailure {


      // Empty, never null, when the request carries no profile; bandwidth then stays null.
      bandwidthProfiles = requestArguments.getBandwidthProfiles();
            
      if (bandwidthProfiles != null) {
          EthernetBandwidthProfile ingress = bandwidthProfiles.get(EthernetPolicingTrafficType.INGRESS);
          if(ingress != null) {
              bandwidth = ingress.getCIR();
          } else {
              EthernetBandwidthProfile egress = bandwidthProfiles.get(EthernetPolicingTrafficType.EGRESS);
              if(egress != null) {
                 bandwidth = egress.getCIR();
              }
          }
      }

        extraParameters = requestArguments.getExtraParameters();

        // An empty map replaces null, so getExtraParameterValue never reads through a null map.
        if (extraParameters == null) {
            extraParameters = new HashMap<String, String>();
        }

        // Read only once, here. Any value other than "true", in any case, gives false, and so does
        // a missing entry.
        trustIncomingTrafficMarkings =
          Boolean.parseBoolean(getExtraParameterValue("trustIncomingTrafficMarkings"));
    }

    public Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> getBandwidthProfiles() 
    {
        return bandwidthProfiles;
    }


    /**
     * Returns null when the parameter is absent.
     */
    public String getExtraParameterValue(String parameterName) {
        return extraParameters.get(parameterName);
    }

    /**
     * Determines if incomingTrafficMarkings can be trusted based on a boolean value in the extra parameter map.
     * @return Flag indicating if markings on incoming traffic can be trusted based on a value in the extra parameter map.
     */
    public boolean canIncomingTrafficMarkingsBeTrusted() {
        return trustIncomingTrafficMarkings;
    }
}
