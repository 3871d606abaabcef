package com.cyvovex.shared.type.networkaccess.neaudit;

import com.cyvovex.shared.type.networkaccess.AgentNeConnectivityAuditState;
import com.cyvovex.shared.type.networkaccess.NetworkElementConnectivityState;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 
 * This interface specifies the network element audit status
 * 
 */
public interface NetworkElementAuditStatusDetails extends Serializable {
    /**
     * @return the AgentId
     */
    String getAgentId();

    /**
     * @return the NeName
     */
    String getNeName();

    /**
     * @return the NetworkElement ConnectivityState
     */
    NetworkElementConnectivityState getNetworkElementConnectivityState();

    /**
     * @return the LastConnectivityChange
     */
    Date getLastConnectivityChange();

    /**
     * @return the LastBindingAuditTime
     */
    Date getLastBindingAuditTime();

    /**
     * @return the LastBindingAuditResult
     */
    String getLastBindingAuditResult();

    /**
     * @return the Failover AgentId
     */
    String getFailoverAgent();

    /**
     * @return the AgentNeConnectivityAuditState
     */
    AgentNeConnectivityAuditState getAgentNeConnectivityAuditState();

    /**
     * @return the LastConnectivityAuditTimeFromAgent
     */
    Date getLastConnectivityAuditTimeFromAgent();

    /**
     * @return the BackoffState
     */
    boolean isBackoffState();

    /**
     * @return the InterfaceSessionDetailsFromAgent
     */
    List<InterfaceSessionDetails> getInterfaceSessionDetailsFromAgent();
}
