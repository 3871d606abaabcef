// Stand-in for the agent runtime's SOAP-over-HTTP command manager: posts a SOAP request to the NE's
// web server at the address of the request's active gateway (http://neIPAddr:neIPPort + object
// URI) with the given HTTP headers, and answers with the HTTP status and body. The logged form of
// the command goes into the response's command log.
package com.cyvovex.oss.agent.adapter.commandmanager.soap;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPResponse;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;
import com.cyvovex.oss.shared.request.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class SOAPOverHTTPCommandManagerImpl extends RequestCommandManager implements SOAPOverHTTPCommandManager {

    /** Milliseconds to connect and to wait for the answer when no timeout is given. */
    public static final int DEFAULT_TIMEOUT = 60000;

    public SOAPOverHTTPCommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response) {
        super(request, response);
    }

    @Override
    public SOAPOverHTTPResponse createAndSendCommand(String command, String loggedCommand, String objectURI, List<HTTPHeader> headers) {
        return createAndSendCommand(command, loggedCommand, objectURI, headers, null);
    }

    @Override
    public SOAPOverHTTPResponse createAndSendCommand(String command, String loggedCommand, String objectURI, List<HTTPHeader> headers,
            Integer timeout) {
        String logged = loggedCommand == null ? command : loggedCommand;
        Result result;
        try {
            result = post(command, objectURI, headers, timeout == null ? DEFAULT_TIMEOUT : timeout.intValue());
        } catch (IOException e) {
            result = new Result(null, null, null);
        }
        ((Response) response).addCommandLog(logged, result.isCommandSuccessful(),
                result.body == null ? "no response" : result.statusCode + " " + result.body);
        return result;
    }

    private Result post(String command, String objectURI, List<HTTPHeader> headers, int timeout) throws IOException {
        // The agent's NE service gives the port as a number.
        Map<?, ?> address = request.getIPAddress();
        URL url = new URL("http://" + address.get("neIPAddr") + ":" + address.get("neIPPort") + objectURI);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (HTTPHeader header : headers) {
                connection.setRequestProperty(header.getName(), String.join(", ", header.getValues()));
            }
            byte[] body = command.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Result(status, connection.getResponseMessage(), answer);
        } finally {
            connection.disconnect();
        }
    }

    /** What the NE's web server answered: status, reason and body; all null when nothing came back. */
    private static final class Result implements SOAPOverHTTPResponse {
        private final Integer statusCode;
        private final String statusMessage;
        private final String body;

        Result(Integer statusCode, String statusMessage, String body) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.body = body;
        }

        @Override
        public boolean isCommandSuccessful() {
            return statusCode != null && statusCode.intValue() == 200;
        }

        @Override
        public String getRawResponseString() {
            return body;
        }

        @Override
        public String getXML() {
            return body;
        }

        @Override
        public Integer getHTTPStatusCode() {
            return statusCode;
        }

        @Override
        public String getHTTPStatusMessage() {
            return statusMessage;
        }
    }
}
