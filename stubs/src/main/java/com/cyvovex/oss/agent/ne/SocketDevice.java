// Stand-in for a network element reached over a TCP socket: the part CLIDevice and TL1Device share.
// A TCP server on 127.0.0.1 (free port) that serves every accepted session on a thread of its own
// (the device's protocol is the subclass's), keeps the users the caller adds and what the sessions
// received, sends text on every open session, and drops the sessions or closes on request.
package com.cyvovex.oss.agent.ne;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SocketDevice implements AutoCloseable {

    private final String threadName;
    private final ServerSocket server;
    private final Thread acceptor;
    private final List<Socket> sessions = new ArrayList<Socket>();
    private final List<String> received = new ArrayList<String>();
    /** user -> password; empty: no login. */
    protected final Map<String, String> users = new ConcurrentHashMap<String, String>();

    /**
     * Opens the server socket; the subclass calls {@link #start()} at the end of its constructor.
     *
     * @param threadName the acceptor thread's name; sessions run on "threadName-session"
     */
    protected SocketDevice(String threadName) throws IOException {
        this.threadName = threadName;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, threadName);
        acceptor.setDaemon(true);
    }

    /** Starts accepting sessions. */
    protected final void start() {
        acceptor.start();
    }

    /** Serves one session until it ends; closes the socket. */
    protected abstract void serve(Socket s);

    public int getPort() {
        return server.getLocalPort();
    }

    public void addUser(String user, String password) {
        users.put(user, password);
    }

    /** What was received: the command lines after the login (CLI), the commands as sent (TL1). */
    public synchronized List<String> getReceived() {
        return new ArrayList<String>(received);
    }

    protected synchronized void record(String command) {
        received.add(command);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    sessions.add(s);
                }
                Thread t = new Thread(() -> serve(s), threadName + "-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    /** Writes text on a session, whole (writers on one session take turns). */
    protected static void write(Socket socket, String text) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(text.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
    }

    /** Sends text, as is, on every open session. */
    protected synchronized void sendToAll(String text) {
        for (Socket s : sessions) {
            try {
                write(s, text);
            } catch (IOException e) {
                // a session that went away
            }
        }
    }

    /** The sessions accepted so far, closed ones included. */
    public synchronized int getSessionCount() {
        return sessions.size();
    }

    /** Drops every session, as when the NE goes away. */
    public synchronized void dropSessions() {
        for (Socket s : sessions) {
            try {
                s.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
        sessions.clear();
    }

    @Override
    public void close() throws IOException {
        server.close();
        dropSessions();
        try {
            acceptor.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
