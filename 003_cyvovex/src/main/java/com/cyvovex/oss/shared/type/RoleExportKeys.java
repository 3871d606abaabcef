package com.cyvovex.oss.shared.type;

/**
 * Keys used in configuration files to specify values required for integration with LDAP. Role
 * export integration is how Komodo roles are published to another directory server (Active
 * Directory for example). 
 * <br>
 * Keys are grouped into those with ('Role') 'Common' for high level settings in the same LDAP
 * Server. Additional groups specify values that may be optional depending on role export mode.
 * 
 */
public final class RoleExportKeys {

    /**
     * Properties common to all LDAP Servers for role export. These are the minimum required values
     * that specify where the LDAP server is, how to access the LDAP server, and any additional
     * common attributes to all modes.
     */
    public static final class Common {

        /**
         * Name used in the audit logs to identify issues writing data to a directory.
         */
        public static final String name = "role.export.name";

        /**
         * The hostname of the export LDAP Server to support name resolution.
         */
        public static final String host = "role.export.host";

        /**
         * The listening port of the export LDAP Server.
         */
        public static final String port = "role.export.port";

        /**
         * Protocol used to communicate with the LDAP server ("tcp", "udp", "http", "https").
         */
        public static final String protocol = "role.export.protocol";
    }

    /**
     * Keys specific to LDAP Role Export integration such as identifying the role Base Distinguished
     * Name (DN) and details about supported object classes. Used as necessary for any LDAP server
     * support (Sun One, Active Directory)
     */
    public static final class LDAP {

        /**
         * True if the export LDAP Server is using SSL.
         */
        public static final String SSLEnabled = "role.export.ldap.sslEnabled";

        // These credentials allow Komodo to write to the directory
        /**
         * Looks up distinguished name for the principal used (by Komodo) to authenticate with
         * the LDAP server (ROLE).
         */
        public static final String principalDN = "role.export.ldap.principal.dn";

        /**
         * Looks up the password for the authenticiated principal used (by Komodo) to authenticate
         * with the LDAP server (ROLE).
         */
        public static final String principalPswd = "role.export.ldap.principal.pswd";

        /**
         * The base DN of the sub tree designated to store roles (ROLE).
         */
        public static final String roleBaseDN = "role.export.ldap.role.base.dn";

        /**
         * True if the defined subtree (role.export.ldap.role.base.dn) is exclusively used for
         * storing Komodo roles.
         */
        public static final String roleSubTreeIsExclusivelyCyvovex =
            "role.export.ldap.role.subtree.is.exclusive";

        /**
         * The objectclasses supported by the principal, as a comma-delimited collection (ROLE).
         */
        public static final String objectclasses = "role.export.ldap.objectclasses";

        /**
         * ID of the LDAP attribute used as the 'name' attr of a Komodo role (ROLE).
         */
        public static final String nameAttrId = "role.export.ldap.name.attrId";

        /**
         * ID of the LDAP attribute used as the 'description' attribute (ROLE).
         */
        public static final String descriptionAttrId = "role.export.ldap.description.attrId";

        /**
         * Path to the exported SSL Certificate file, required if the defined LDAP Server
         * utilises SSL.
         */
        public static final String sslServerCert = "role.ssl.server.cert";
    }
}
