// Stand-in for the agent runtime's stream session to a gateway (RAW TCP): bytes out, and text in
// until one of the expected patterns shows up at its end.
package com.cyvovex.oss.agent.connection;

import com.cyvovex.oss.agent.protocol.ProtocolRequestException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamConnection {

    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    /** Text read past the end of the last reply. */
    private final StringBuilder pending = new StringBuilder();

    public StreamConnection(String host, int port, int connectTimeoutMsec) throws ProtocolRequestException {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), connectTimeoutMsec);
            in = socket.getInputStream();
            out = socket.getOutputStream();
        } catch (IOException e) {
            throw new ProtocolRequestException("Cannot connect to " + host + ":" + port + ": " + e.getMessage(), e);
        }
    }

    public synchronized void write(byte[] bytes) throws ProtocolRequestException {
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            close();
            throw new ProtocolRequestException("Connection lost: " + e.getMessage(), e);
        }
    }

    /**
     * Reads until the text read so far contains a match of one of the patterns, and returns {text
     * up to the end of the earliest match, its pattern as given}. Text after the match is
     * kept for the next read.
     *
     * @throws ProtocolRequestException "Request Timed Out ..." when nothing matches in time
     */
    public synchronized String[] readUntil(List<String> patterns, long timeoutMsec) throws ProtocolRequestException {
        long deadline = System.currentTimeMillis() + timeoutMsec;
        byte[] buf = new byte[4096];
        while (true) {
            String matched = null;
            int end = Integer.MAX_VALUE;
            for (String p : patterns) {
                Matcher m = Pattern.compile(p, Pattern.DOTALL).matcher(pending);
                if (m.find() && m.end() < end) {
                    matched = p;
                    end = m.end();
                }
            }
            if (matched != null) {
                String text = pending.substring(0, end);
                pending.delete(0, end);
                return new String[] {text, matched};
            }
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new ProtocolRequestException("Request Timed Out after " + timeoutMsec + " ms, received: " + pending);
            }
            try {
                socket.setSoTimeout((int) Math.min(left, Integer.MAX_VALUE));
                int n = in.read(buf);
                if (n < 0) {
                    close();
                    throw new ProtocolRequestException("Connection closed by the NE, received: " + pending);
                }
                pending.append(new String(buf, 0, n, StandardCharsets.ISO_8859_1));
            } catch (SocketTimeoutException e) {
                // the deadline is checked above
            } catch (IOException e) {
                close();
                throw new ProtocolRequestException("Connection lost: " + e.getMessage(), e);
            }
        }
    }

    public boolean isOpen() {
        return !socket.isClosed();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // closing anyway
        }
    }
}
