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
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CLIDevice extends SocketDevice {

    private static final String SILENT = new String("silent");

    private final String name;
    private final Map<String, String> outputs = new ConcurrentHashMap<String, String>();

    public CLIDevice(String name) throws IOException {
        super("CLIDevice-" + name);
        this.name = name;
        start();
    }

    public String getPrompt() {
        return name + "# ";
    }

    /** The output of a command line, without the prompt that follows it. */
    public void addReply(String commandLine, String output) {
        outputs.put(commandLine, output);
    }

    public void addSilent(String commandLine) {
        outputs.put(commandLine, SILENT);
    }

    @Override
    protected void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            if (!users.isEmpty()) {
                write(socket, "Username: ");
                String user = in.readLine();
                write(socket, "Password: ");
                String password = in.readLine();
                if (user == null || password == null || !password.equals(users.get(user.trim()))) {
                    write(socket, "\r\nLogin incorrect\r\n");
                    return;
                }
            }
            write(socket, "\r\n" + getPrompt());
            String line;
            while ((line = in.readLine()) != null) {
                String command = line.trim();
                record(command);
                String output = outputs.getOrDefault(command, "% Invalid input detected\r\n");
                if (output != SILENT) {
                    write(socket, output + getPrompt());
                }
            }
        } catch (IOException e) {
            // the session ends
        }
    }

    /** Sends a line on every open session, on a line of its own ("\r\n" before and after). */
    public void sendUnsolicited(String line) {
        sendToAll("\r\n" + line + "\r\n");
    }
}
