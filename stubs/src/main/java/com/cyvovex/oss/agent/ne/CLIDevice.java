// Stand-in for a CLI network element: a TCP server on 127.0.0.1 (free port) with a shell. With
// users added it first asks "Username: " and "Password: " ("Login incorrect" ends the session);
// then it prints the prompt "NAME# ", reads a line, prints the output the caller loaded for that
// command line ("% Invalid input detected" for others) and the prompt again. A command loaded as
// silent gets no output and no prompt. Unsolicited lines the caller sends go out on every open
// session.
package com.cyvovex.oss.agent.ne;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CLIDevice implements AutoCloseable {

    private static final String SILENT = new String("silent");

    private final String name;
    private final ServerSocket server;
    private final Thread acceptor;
    private final List<Socket> sessions = new ArrayList<Socket>();
    private final Map<String, String> outputs = new ConcurrentHashMap<String, String>();
    private final Map<String, String> users = new ConcurrentHashMap<String, String>();
    private final List<String> received = new ArrayList<String>();

    public CLIDevice(String name) throws IOException {
        this.name = name;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, "CLIDevice-" + name);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public String getPrompt() {
        return name + "# ";
    }

    public void addUser(String user, String password) {
        users.put(user, password);
    }

    /** The output of a command line, without the prompt that follows it. */
    public void addReply(String commandLine, String output) {
        outputs.put(commandLine, output);
    }

    public void addSilent(String commandLine) {
        outputs.put(commandLine, SILENT);
    }

    /** The command lines received after the login. */
    public synchronized List<String> getReceived() {
        return new ArrayList<String>(received);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    sessions.add(s);
                }
                Thread t = new Thread(() -> serve(s), "CLIDevice-" + name + "-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = socket.getOutputStream();
            if (!users.isEmpty()) {
                write(out, "Username: ");
                String user = in.readLine();
                write(out, "Password: ");
                String password = in.readLine();
                if (user == null || password == null || !password.equals(users.get(user.trim()))) {
                    write(out, "\r\nLogin incorrect\r\n");
                    return;
                }
            }
            write(out, "\r\n" + getPrompt());
            String line;
            while ((line = in.readLine()) != null) {
                String command = line.trim();
                synchronized (this) {
                    received.add(command);
                }
                String output = outputs.getOrDefault(command, "% Invalid input detected\r\n");
                if (output != SILENT) {
                    write(out, output + getPrompt());
                }
            }
        } catch (IOException e) {
            // the session ends
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        synchronized (out) {
            out.write(text.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
    }

    /** Sends a line on every open session, on a line of its own ("\r\n" before and after). */
    public synchronized void sendUnsolicited(String line) {
        for (Socket s : sessions) {
            try {
                write(s.getOutputStream(), "\r\n" + line + "\r\n");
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
