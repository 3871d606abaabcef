// Stand-in for a TL1 network element: a TCP server on 127.0.0.1 (free port) that reads commands up
// to ';', parses them with the adapter API's TL1Command, and answers from a reply table the caller
// loads: per command code (e.g. "RTRV-EQPT"), a completion code and the response rows, sent as
// "\r\n\n   SID yy-MM-dd HH:mm:ss\r\nM  CTAG CODE\r\n   row...\r\n;". ACT-USER logs in against the
// users the caller adds (DENY with PICC for a wrong password); before a login every other command
// gets DENY with PLNA; an unknown command gets DENY with IICM; a command loaded as silent gets no
// reply. Autonomous messages the caller sends go out on every open session.
package com.cyvovex.oss.agent.ne;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TL1Device extends SocketDevice {

    private final String sid;
    private final Map<String, String[]> replies = new ConcurrentHashMap<String, String[]>();
    private volatile boolean acknowledge;

    public TL1Device(String sid) throws IOException {
        super("TL1Device-" + sid);
        this.sid = sid;
        start();
    }

    /**
     * @param commandCode e.g. "RTRV-EQPT"
     * @param completionCode COMPLD, DENY, PRTL, ...
     * @param rows the rows as sent, e.g. "\"1-1-2:EQPT:PST=IS-NR\"" or "IIAC"
     */
    public void addReply(String commandCode, String completionCode, String... rows) {
        String[] reply = new String[rows.length + 1];
        reply[0] = completionCode;
        System.arraycopy(rows, 0, reply, 1, rows.length);
        replies.put(commandCode, reply);
    }

    /** Commands with this code get no reply at all. */
    public void addSilent(String commandCode) {
        replies.put(commandCode, new String[0]);
    }

    /** Sends "IP ctag\r\n<" before each response. */
    public void setAcknowledge(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    @Override
    protected void serve(Socket s) {
        String loggedIn = null;
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            StringBuilder cmd = new StringBuilder();
            int c;
            while ((c = in.read()) >= 0) {
                cmd.append((char) c);
                if (c != ';') {
                    continue;
                }
                String text = cmd.toString().trim();
                cmd.setLength(0);
                record(text);
                TL1Command command = new TL1Command(text);
                String code = command.getVerb() + "-" + command.getMod1()
                        + (command.getMod2() == null || command.getMod2().isEmpty() ? "" : "-" + command.getMod2());
                String ctag = String.valueOf(command.getCTAG().getValue());
                String[] reply;
                if (code.equals("ACT-USER")) {
                    String user = command.getAID();
                    String password = text.substring(text.lastIndexOf(':') + 1, text.length() - 1);
                    if (user != null && password.equals(users.get(user))) {
                        loggedIn = user;
                        reply = new String[] {"COMPLD"};
                    } else {
                        reply = new String[] {"DENY", "PICC", "/* Privilege, Illegal Command Code */"};
                    }
                } else if (loggedIn == null && !users.isEmpty()) {
                    reply = new String[] {"DENY", "PLNA", "/* Privilege, Login Not Active */"};
                } else {
                    reply = replies.getOrDefault(code, new String[] {"DENY", "IICM", "/* Input, Invalid Command */"});
                }
                if (reply.length == 0) {
                    continue;
                }
                StringBuilder answer = new StringBuilder();
                if (acknowledge) {
                    answer.append("IP ").append(ctag).append("\r\n<");
                }
                String now = new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date());
                answer.append("\r\n\n   ").append(sid).append(' ').append(now).append("\r\nM  ").append(ctag).append(' ')
                        .append(reply[0]).append("\r\n");
                for (String row : Arrays.asList(reply).subList(1, reply.length)) {
                    answer.append("   ").append(row).append("\r\n");
                }
                answer.append(';');
                write(socket, answer.toString());
            }
        } catch (Exception e) {
            // the session ends (closed, or a command the parser refuses)
        }
    }

    /**
     * Sends an autonomous message, as is, on every open session, e.g.
     * "\r\n\n   NE1 24-01-15 10:00:00\r\n*C 1001 REPT ALM EQPT\r\n   \"1-1-2:CR,EQPT,SA\"\r\n;".
     */
    public void sendAutonomous(String message) {
        sendToAll(message);
    }
}
