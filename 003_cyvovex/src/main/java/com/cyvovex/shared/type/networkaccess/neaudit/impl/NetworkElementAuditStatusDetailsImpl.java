/*
 * Combines an agent's connectivity audit report for one named network element with business-tier
 * details that are filled in afterwards. The constructor fixes the agent-side values: audit time,
 * backoff flag, failover agent, interface sessions and audit state. setBusinessTierDetails later
 * supplies the connectivity state, last change time, binding audit time and result. Until it is
 * called, these getters return null, or an empty string for the result. The agent id is the only
 * field the constructor sets that can still be changed, through setAgentId. toString writes every
 * field on one line.
 */
package com.cyvovex.shared.type.networkaccess.neaudit.impl;

import com.cyvovex.shared.type.networkaccess.AgentNeConnectivityAuditState;
import com.cyvovex.shared.type.networkaccess.NetworkElementConnectivityState;
import com.cyvovex.shared.type.networkaccess.neaudit.InterfaceSessionDetails;
import com.cyvovex.shared.type.networkaccess.neaudit.NetworkElementAuditStatusDetails;

import java.util.Date;
import java.util.List;

public class NetworkElementAuditStatusDetailsImpl implements NetworkElementAuditStatusDetails {
    private static final long serialVersionUID = 1L;

    /**
     * This field is not final, so setAgentId can replace it after construction; neName and the
     * agent-reported fields cannot be changed.
     */
    private String agentId;
    private final String neName;
    /**
     * These four fields stay at their defaults until setBusinessTierDetails runs.
     */
    private NetworkElementConnectivityState networkElementConnectivityState = null;

    private Date lastConnectivityChange = null;
    private Date lastBindingAuditTime = null;

    /**
     * The result starts as an empty string rather than null, but setBusinessTierDetails stores
     * whatever it is given, including null.
     */
    private String lastBindingAuditResult = "";

    private final AgentNeConnectivityAuditState agentNeConnectivityAuditState;
    private final String failoverAgent;
    private final boolean isBackoffState;
    private final Date lastConnectivityAuditTimeFromAgent;
    /**
     * The list is stored and returned by reference, with no copy made.
     */
    private final List<InterfaceSessionDetails> interfaceSessionDetails;

    /**
     * Creates a new object containing the specified attributes<br>
     * The business tier attributes are not set (they will be null/"", which may be reflected in the result from
     * getters) and must be set with {@link #setBusinessTierDetails(NetworkElementConnectivityState, Date, Date, String)}
     * 
     */
    public NetworkElementAuditStatusDetailsImpl(String agentId, String neName,
            Date lastConnectivityAuditTimeFromAgent, boolean isBackoffState, String failoverAgent,
            List<InterfaceSessionDetails> interfaceSessionDetails,
            AgentNeConnectivityAuditState agentNeConnectivityAuditState) {
        this.agentId = agentId;
        this.neName = neName;
        this.lastConnectivityAuditTimeFromAgent = lastConnectivityAuditTimeFromAgent;
        this.isBackoffState = isBackoffState;
        this.failoverAgent = failoverAgent;
        this.interfaceSessionDetails = interfaceSessionDetails;
        this.agentNeConnectivityAuditState = agentNeConnectivityAuditState;
    }

    /**
     * Sets the specified attributes
     * 
     */
    public void setBusinessTierDetails(NetworkElementConnectivityState networkElementConnectivityState,
            Date lastConnectivityChange, Date lastBindingAuditTime, String lastBindingAuditResult) {
        // Each call overwrites all four business-tier fields together, so passing null for one of
        // them clears a value that was set earlier.
        this.networkElementConnectivityState = networkElementConnectivityState;
        this.lastConnectivityChange = lastConnectivityChange;
        this.lastBindingAuditTime = lastBindingAuditTime;
        this.lastBindingAuditResult = lastBindingAuditResult;
    }

    @Override
    public String getAgentId() {
        return agentId;
    }

    /**
     * Sets the agent id
     * 
     */
    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public String getNeName() {
        return neName;
    }

    @Override
    public NetworkElementConnectivityState getNetworkElementConnectivityState() {
        return networkElementConnectivityState;
    }

    @Override
    public Date getLastConnectivityChange() {
        return lastConnectivityChange;
    }

    @Override
    public Date getLastBindingAuditTime() {
        return lastBindingAuditTime;
    }

    @Override
    public String getLastBindingAuditResult() {
        return lastBindingAuditResult;
    }

    @Override
    public Date getLastConnectivityAuditTimeFromAgent() {
        return lastConnectivityAuditTimeFromAgent;
    }

    @Override
    public boolean isBackoffState() {
        return isBackoffState;
    }

    @Override
    public String getFailoverAgent() {
        return failoverAgent;
    }

    @Override
    public AgentNeConnectivityAuditState getAgentNeConnectivityAuditState() {
        return agentNeConnectivityAuditState;
    }

    @Override
    public List<InterfaceSessionDetails> getInterfaceSessionDetailsFromAgent() {
        return interfaceSessionDetails;
    }

    @Override
    public String toString() {
        StringBuilder STRING_BUILDER = new StringBuilder();
        STRING_BUILDER.append("Agent:");
        STRING_BUILDER.append(agentId);
        STRING_BUILDER.append(", NE:");
        STRING_BUILDER.append(neName);
        STRING_BUILDER.append(", networkElementConnectivityState=");
        STRING_BUILDER.append(networkElementConnectivityState);
        STRING_BUILDER.append(", agentNeConnectivityAuditState=");
        STRING_BUILDER.append(agentNeConnectivityAuditState);
        STRING_BUILDER.append(", lastConnectivityChange=");
        // A date is printed only when it is non-null and after the epoch; for example, new Date(0)
        // or a missing value both print "Uninitialized".
        if (lastConnectivityChange != null && lastConnectivityChange.getTime() > 0) {
            STRING_BUILDER.append(lastConnectivityChange);
        } else {
            STRING_BUILDER.append("Uninitialized");
        }

        STRING_BUILDER.append(", lastBindingAuditTime=");
        if (lastBindingAuditTime != null && lastBindingAuditTime.getTime() > 0) {
            STRING_BUILDER.append(lastBindingAuditTime);
        } else {
            STRING_BUILDER.append("Uninitialized");
        }

        STRING_BUILDER.append(", failoverAgent=");
        STRING_BUILDER.append(failoverAgent);
        STRING_BUILDER.append(", lastBindingAuditResult=");
        STRING_BUILDER.append(lastBindingAuditResult);
        STRING_BUILDER.append(", isBackoffState=");
        STRING_BUILDER.append(isBackoffState);
        STRING_BUILDER.append(", lastConnectivityAuditTimeFromAgent=");
        // This date is appended directly without the Uninitialized check, so null prints as "null"
        // and an epoch date prints its full date text.
        STRING_BUILDER.append(lastConnectivityAuditTimeFromAgent);
        STRING_BUILDER.append(", interfaceSessionDetails=");
        // The list's own toString is used here, so each InterfaceSessionDetailsImpl element
        // appears as its one-line SessionDetails summary.
        STRING_BUILDER.append(interfaceSessionDetails);
        STRING_BUILDER.append("]");
        return STRING_BUILDER.toString();
    }
}
