/*
 * Defines six connection protocol values as shared constants. Each pairs an integer id from 0 to 5
 * with a label equal to its constant name. The int id constants are compile-time constants, so
 * they can serve as switch case labels.
 */
package com.cyvovex.oss.shared.type;

public class ConnectionProtocol extends EnumSet {

    private static final long serialVersionUID = 1L;
    public static final int RAW_ID = 0;
    public static final int SSH_ID = 1;
    public static final int TELNET_ID = 2;
    public static final int HTTP_ID = 3;
    public static final int HTTPS_ID = 4;
    public static final int ADAPTER_MANAGED_ID = 5;

    public static final ConnectionProtocol RAW = new ConnectionProtocol(RAW_ID, "RAW");
    public static final ConnectionProtocol SSH = new ConnectionProtocol(SSH_ID, "SSH");
    public static final ConnectionProtocol TELNET = new ConnectionProtocol(TELNET_ID, "TELNET");
    public static final ConnectionProtocol HTTP = new ConnectionProtocol(HTTP_ID, "HTTP");
    public static final ConnectionProtocol HTTPS = new ConnectionProtocol(HTTPS_ID, "HTTPS");
    public static final ConnectionProtocol ADAPTER_MANAGED = new ConnectionProtocol(ADAPTER_MANAGED_ID,
            "ADAPTER_MANAGED");

    /**
     * The constructor is public, so code elsewhere can build more instances beyond the six
     * constants; the id and label go to the parent as given.
     */
    public ConnectionProtocol(int i, String label) {
        super(i, label);
    }


}
