/*
 * Checks client/server matching between the protocol capabilities of two NEs. A caller's client
 * pairs with a peer's server, and a caller's server with a peer's client, only when management,
 * transport and connection protocol are all equal. Each entry's constraint is a regex that the
 * peer's name must match. The same scenario then runs against the interfaces copy of the class,
 * whose toString is also checked.
 */
package com.cyvovex.oss.shared.adapter.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovex.oss.agent.protocol.ClientProtocol;
import com.cyvovex.oss.agent.protocol.Protocol;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.ServerProtocol;
import com.cyvovex.oss.shared.type.TransportProtocol;

import org.junit.jupiter.api.Test;

/** Client/server protocol matching between two NEs' capabilities (both ProtocolCapabilities copies). */
class ProtocolCapabilitiesTest {

    @Test
    void matchesClientsWithServersOfTheSameProtocolWhoseConstraintsPass() {
        // A null constraint; this client is expected to pair with a server regardless.
        ClientProtocol tl1Client = new ClientProtocol(ManagementProtocol.TL1, TransportProtocol.TCP, ConnectionProtocol.RAW, null);
        ClientProtocol sshClient = new ClientProtocol(ManagementProtocol.CLI, TransportProtocol.TCP, ConnectionProtocol.SSH, "");
        // "RNE-.*" accepts the remote element named RNE-7 below.
        ServerProtocol ftpServer = new ServerProtocol(ManagementProtocol.FTP, TransportProtocol.TCP, ConnectionProtocol.RAW, "RNE-.*");
        ProtocolCapabilities gne = new ProtocolCapabilities("GNE-1");
        gne.addProtocol(tl1Client);
        gne.addProtocol(sshClient);
        gne.addProtocol(ftpServer);

        // TL1 server and FTP client accept only peers named GNE-<digits>; CLI is over TELNET, not SSH.
        ServerProtocol tl1Server = new ServerProtocol(ManagementProtocol.TL1, TransportProtocol.TCP, ConnectionProtocol.RAW, "GNE-\\d+");
        ServerProtocol telnetServer = new ServerProtocol(ManagementProtocol.CLI, TransportProtocol.TCP, ConnectionProtocol.TELNET, null);
        ClientProtocol ftpClient = new ClientProtocol(ManagementProtocol.FTP, TransportProtocol.TCP, ConnectionProtocol.RAW, "GNE-\\d+");
        ProtocolCapabilities rne = new ProtocolCapabilities("RNE-7");
        rne.addProtocol(tl1Server);
        rne.addProtocol(telnetServer);
        rne.addProtocol(ftpClient);

        // Entries come from the caller's own lists: its clients first, then its servers.
        assertArrayEquals(new Protocol[] {tl1Client, ftpServer}, gne.match(rne));
        // The same pairs from the other side, listed as rne's own entries: its client first, then
        // its server.
        assertArrayEquals(new Protocol[] {ftpClient, tl1Server}, rne.match(gne));

        // Same protocols, but "GNE-X" fails the TL1 server's and the FTP client's constraint.
        ProtocolCapabilities other = new ProtocolCapabilities("GNE-X");
        other.addProtocol(tl1Client);
        other.addProtocol(ftpServer);
        // "X" is not a digit, so both constraints fail and nothing matches.
        assertEquals(0, rne.match(other).length);

        // The interfaces copy matches the same way.
        com.cyvovex.oss.shared.adapter.interfaces.ProtocolCapabilities gneIf =
            new com.cyvovex.oss.shared.adapter.interfaces.ProtocolCapabilities("GNE-1");
        com.cyvovex.oss.shared.adapter.interfaces.ProtocolCapabilities rneIf =
            new com.cyvovex.oss.shared.adapter.interfaces.ProtocolCapabilities("RNE-7");
        gneIf.addProtocol(tl1Client);
        gneIf.addProtocol(ftpServer);
        rneIf.addProtocol(tl1Server);
        rneIf.addProtocol(ftpClient);
        assertArrayEquals(new Protocol[] {tl1Client, ftpServer}, gneIf.match(rneIf));
        // Format: role, protocols joined by "/", and the constraint in brackets only when set;
        // tl1Client's null constraint prints none.
        assertEquals("[client TL1/TCP/RAW, server FTP/TCP/RAW [RNE-.*]]", gneIf.toString());
    }
}
