package com.cyvovex.oss.agent.protocol;

import com.cyvovex.oss.shared.type.ApplicationProtocol;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.TransportProtocol;

import java.util.regex.Pattern;

/**
 * One end of a client/server conversation: the protocol spoken (application protocol, e.g. TL1,
 * carried over a transport protocol, e.g. TCP, through a connection protocol, e.g. SSH) and an
 * optional constraint on the peers this end will talk to.
 * <p>
 * The constraint is a regular expression that the peer's name must match in full, e.g.
 * "GW-.*" accepts only peers whose name starts with "GW-". A null or empty constraint accepts
 * every peer.
 */
public abstract class Protocol
{
    private final ApplicationProtocol applicationProtocol;
    private final TransportProtocol transportProtocol;
    private final ConnectionProtocol connectionProtocol;
    private final Pattern constraint;

    /**
     * @param applicationProtocol the protocol spoken, e.g. ManagementProtocol.TL1.
     * @param transportProtocol the framing protocol, e.g. TransportProtocol.TCP.
     * @param connectionProtocol the session protocol, e.g. ConnectionProtocol.SSH.
     * @param constraint regular expression for the peer names accepted; null or "" accepts all.
     * @throws NullPointerException if one of the three protocols is null.
     * @throws java.util.regex.PatternSyntaxException if the constraint is not a valid regex.
     */
    protected Protocol(ApplicationProtocol applicationProtocol, TransportProtocol transportProtocol,
                       ConnectionProtocol connectionProtocol, String constraint)
    {
        if (applicationProtocol == null || transportProtocol == null || connectionProtocol == null)
        {
            throw new NullPointerException("application, transport and connection protocol are required");
        }
        this.applicationProtocol = applicationProtocol;
        this.transportProtocol = transportProtocol;
        this.connectionProtocol = connectionProtocol;
        this.constraint = (constraint == null || constraint.isEmpty()) ? null : Pattern.compile(constraint);
    }

    /**
     * True when both ends speak the same application protocol over the same transport and
     * connection protocols. The role (client or server) and the constraints are not compared.
     */
    public boolean sameProtocol(Protocol other)
    {
        return other != null
            && applicationProtocol.equals(other.applicationProtocol)
            && transportProtocol.equals(other.transportProtocol)
            && connectionProtocol.equals(other.connectionProtocol);
    }

    /**
     * True when this end accepts the peer of the given name: there is no constraint, or the
     * constraint matches the whole name. A null name passes only when there is no constraint.
     */
    public boolean passesConstraints(String peerName)
    {
        if (constraint == null)
        {
            return true;
        }
        return peerName != null && constraint.matcher(peerName).matches();
    }

    /**
     * The protocols and constraint, e.g. "TL1/TCP/SSH [GW-.*]"; no brackets when unconstrained.
     */
    public String toString()
    {
        return applicationProtocol.getLabel() + "/" + transportProtocol.getLabel() + "/"
            + connectionProtocol.getLabel() + (constraint == null ? "" : " [" + constraint.pattern() + "]");
    }
}
