package com.cyvovex.oss.shared.lang;

/**
 * Constants used by the server.
 */
public interface ServerConstants {
    /**
     * JMS topic used for publishing NE user upgrade related messages
     */
    public final static String JMS_TOPIC_NEUSER_UPGRADE = "cyvovexNEUserTopic";
    /**
     * JMS topic used for receiving request service response messages
     */
    public final static String JMS_TOPIC_REQUEST_SERVICE = "requestServiceResponseTopic";
    /**
     * JMS topic used for receiving the command broker responses
     */
    public final static String JMS_TOPIC_CMDBROKER_RESPONSE = "cmdBrokerResponseTopic";
    /**
     * JMS topic used for sending proxy mgmt. related messages
     */
    public final static String JMS_TOPIC_PROXY_MGMT = "ProxyMgmtTopic";
    /**
     * JMS topic used for sending request messages to the Workflow module.
     */
    public final static String JMS_TOPIC_WORKFLOW = "WorkflowTopic";
    /**
     * JMS queue used for publishing alarms
     */
    public final static String JMS_QUEUE_FAULT = "faultMonitoringAlarmEventQueue";
    /**
     * JMS topic used for sending local NE state change messages to the fault
     * monitoring module
     */
    public final static String JMS_NESTATECHANGE_LOCAL_TOPIC = "NetworkElementStateChangeLocalTopic";
    /**
     * JMS topic used for distributing NE state change messages to the appropriate
     * fault monitoring module
     */
    public final static String JMS_NESTATECHANGE_DIST_TOPIC = "NetworkElementStateChangeDistTopic";
    /**
     * JMS topic used for distributing interface state change messages to fault
     * monitoring modules
     */
    public final static String JMS_INTERFACESTATECHANGE_TOPIC = "InterfaceStateChangeTopic";
    /**
     * JMS topic used for Monitor Network Operation state changes
     */
    public final static String JMS_NE_OPERATION_STATE_TOPIC = "NetworkElementOperationStateTopic";

    /**
     * JMS topic used to update cached user/group info at the agents
     */
    public final static String JMS_TOPIC_NEUSERUPDATE = "NEUserUpdateTopic";

    /**
     * Name of the JMS message property key used to identify the NE pk
     */
    public final static String JMS_NEPK_PROPERTY_NAME = "nePkString";
    /**
     * Name of the JMS message property key used to pass the Request Id
     */
    public final static String JMS_REQUESTID_PROPERTY_NAME = "RequestId";
    /**
     * Name of the JMS message property key used to indicate the success state
     * of a request
     */
    public final static String JMS_REQUEST_FAILED_PROPERTY_NAME = "requestFailed";

    /**
     * Well-known name of the NetworkAgentManager web service
     */
    public final static String AGENT_WEBSERVICE_NETWORKAGENTMANAGER = "NetworkAgentManager";
    /**
     * Well-known name of the AdapterManager web service
     */
    public final static String AGENT_WEBSERVICE_ADAPTERMANAGER = "AdapterManager";
	/**
	 * Well-known name of the RequestManager web service
	 */
	public final static String AGENT_WEBSERVICE_REQUESTMANAGER = "RequestManager";
    
	/**
	 * Well-known name of the DiscoveryAgent web service.
	 */
	public final static String AGENT_WEBSERVICE_DISCOVERYAGENT = "DiscoveryAgent";
	
    /**
     * Well-known name of the reconnector web service; the value says NetworkElement, not
     * NetworkAgent as the constant does.
     */
    public final static String AGENT_WEBSERVICE_NETWORKAGENTRECONNECTOR = "NetworkElementReconnector";

    /**
     * The period of time in which to allow run-audit to be run on locked out NEs.  
     */
    public final static String RUN_LOCKEDNE_AUDIT_TIME_MINS = "connection.lockedne.run-audit-time-mins";
    
    /**
     * Configuration key to identify the number of minutes to wait for performing always on connection confirmation audit 
     */
    public final static String RUN_ALWAYSON_AUDIT_TIME_MINS = "connection.alwayson.run-audit-time-mins";
    
    /**
     * Configuration key to identify the default value of always on setting
     */
    public final static String ALWAYSON_DEFAULT_SETTING_BOOLEAN = "connection.alwayson.default-setting";

    /**
     * Configuration key to identify the default value of fault monitoring setting
     */
    public final static String FAULTMONITORING_DEFAULT_SETTING_BOOLEAN = "connection.faultmonitoring.default-setting";
    /** 
     * Identifies the period of time after which an idle transport association will 
     * be cleaned up. 
     */
    public final static String ASSOCIATION_IDLE_TIMEOUT_MSEC = "connection.association.idle-timeout-msec";
    /**
     * Identifies the period of time after which a keep alive heartbeat will 
     * be sent to the remote end. 
     */
    public final static String ASSOCIATION_KEEPALIVE_INTERVAL_MSEC = "connection.association.keepalive-interval-msec";    
    
    /**
     * Configuration key for the retry count when overriding a locked NE.
     */
    public final static String LOCKEDNE_RETRIES = "connection.lockedne.override.retries";
    
    /**
     * Configuration key for the pause, in milliseconds, between those override retries.
     */
    public final static String LOCKEDNE_SLEEP_MSECS = "connection.lockedne.override.sleep-msecs";
    
    /**
     * Configuration key capping bindings within one interval.
     */
    public final static String MAX_BINDING_PER_INTERVAL = "connection.binding.max-binding-per-interval";
    
    /**
     * Configuration key capping attempts per agent when binding.
     */
    public final static String MAX_AGENT_ATTEMPTS = "connection.binding.max-agent-attempts";
    
    /**
     * Configuration keys, one per level, that switch logging of that level on or off.
     */
    public final static String LOGGING_DEBUG_ENABLED = "logging.debug";
    
    public final static String LOGGING_INFO_ENABLED = "logging.info";
    
    public final static String LOGGING_WARN_ENABLED = "logging.warn";
    
    public final static String LOGGING_ALERT_ENABLED = "logging.alert";
    
    public final static String LOGGING_ERROR_ENABLED = "logging.error";
    
    public final static String LOGGING_FATAL_ENABLED = "logging.fatal";
    
    /**
     * Configuration keys naming the classes used for users and groups.
     */
    public final static String USER_CLASS_NAME = "security.subjectClasses.userClass";

    public final static String GROUP_CLASS_NAME = "security.subjectClasses.groupClass";

    /**
     * Class and method name configured for looking up the current subject.
     */
    public final static String CURRENT_SUBJECT_CLASS_NAME = "security.currentSubject.class";

    public final static String CURRENT_SUBJECT_METHOD_NAME = "security.currentSubject.method";
    
    /**
     * Unlike the other keys, this one has no dotted section prefix.
     */
    public final static String ENABLED_CONFIGURATION = "enabledConfig";
    
    /**
     * Configuration key holding a class name for the transaction helper.
     */
    public final static String TRANSACTION_HELPER_CLASS = "transaction.transactionhelper_class";

    public final static String USER_PSWD_CHANGE_REQD = "user.passwdChgRequired";

    /**
     * Configuration key holding the IUserMgmtManager implementation class name.
     */
    public final static String USER_MGMT_MANAGER_IMPL = "user.IUserMgmtManagerClass";

    /**
     * Configuration key capping the number of user sessions killed.
     */
    public final static String MAX_USERSESSIONS_TO_KILL = "user.maxUserSessionsToKill";
    
    /**
     * Proxy configuration keys; the four category keys each hold a category name.
     */
    public final static String PROXY_STATUS_VERIFICATION_ENABLED = "proxy.statusVerificationEnabled";

    public final static String PROXY_SERVE_NE_CONTEXT_APP_WITHOUT_CREDENTIALS = "proxy.serveNeContextAppWithoutCredentials";

    public final static String PROXY_USER_MAPPED_CATEGORY_NAME = "proxy.userMappedCategoryName";

    public final static String PROXY_MANUAL_CREDENTIAL_CATEGORY_NAME = "proxy.manualCredentialCategoryName";

    public final static String PROXY_PASSTHROUGH_CREDENTIAL_CATEGORY_NAME = "proxy.passthroughCredentialCategoryName";

    public final static String PROXY_PRIVILEGED_CREDENTIAL_CATEGORY_NAME = "proxy.privilegedCredentialCategoryName";

    /**
     * JNDI initial context factory and provider URL keys for EJB lookups.
     */
    public final static String EJBCONFIG_JAVA_NAMING_FACTORY_INITIAL = "ejbConfig.javaNamingFactoryInitial";

    public final static String EJBCONFIG_JAVA_NAMING_PROVIDER_URL = "ejbConfig.javaNamingProviderUrl";
    
    /**
     * These are key names only; the user and password values are read under them.
     */
    public final static String SYSADMIN_USER = "sysadminUser";

    public final static String SYSADMIN_PSWD = "sysadminPswd";

    /**
     * Web-tier counterparts of the EJB naming keys above.
     */
    public final static String EJBCONFIG_WEB_TIER_JAVA_NAMING_FACTORY_INITIAL = "ejbConfig.javaWebTierNamingFactoryInitial";

    public final static String EJBCONFIG_WEB_TIER_JAVA_NAMING_PROVIDER_URL = "ejbConfig.javaWebTierNamingProviderUrl";

    /**
     * Key names for a user's name and password, as with the sysadmin keys.
     */
    public final static String USER_NAME = "userName";

    public final static String USER_PSWD = "userPswd";

    /**
     * Simulator configuration keys: a base directory and two file names.
     */
    public final static String SIMULATOR_CONFIG_BASEDIR = "simulatorConfig.basedir";

    public final static String SIMULATOR_CONFIG_IMPORTNEMDATA_FILENAME = "simulatorConfig.importNEMData.filename";

    public final static String SIMULATOR_CONFIG_SEEDDATA_FILENAME = "simulatorConfig.seedData.filename";
    
    /**
     * The [@...] form selects an attribute of the adapters element rather than a nested value.
     */
    public final static String ADAPTER_LOCAL_CACHE_STORAGE_URL = "adapters[@localStorageCacheURL]";

    /**
     * Base URL attribute of the adapters location element.
     */
    public final static String ADAPTER_LOCATION_BASE_URL = "adapters.location[@baseURL]";
    
    /**
     * Network agent management keys; all share the netagentmgmt prefix.
     */
    public final static String  NETAGENTMGMT_IGNORE_DB_ERROR = "netagentmgmt.ignore-db-access-err";
    public final static String  MAX_HEARTBEAT_EXPIRY_COUNTER = "netagentmgmt.max-heartbeat-expiry-counter";
    public final static String  CHECK_AGENT_VERSION = "netagentmgmt.check-agent-version";

}
