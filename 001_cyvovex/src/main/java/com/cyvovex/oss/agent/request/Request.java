package com.cyvovex.oss.agent.request;

import com.cyvovex.adapter.api.AdapterData;
import com.cyvovex.adapter.api.AdapterDataFactory;
import com.cyvovex.adapter.api.agent.AgentAdapterRequestInterface;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.adaptermanaged.AdapterManagedSessionCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.filetransfer.FileTransferCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.http.JSONHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.netconf.NetConfCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.snmp.SNMPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.xml.XMLCommandManager;
import com.cyvovex.adapter.api.agent.filetransfer.FileServer;
import com.cyvovex.adapter.api.agent.filetransfer.ManagedFileTransferInterface;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestarguments.sessionmanagement.AuthenticationArguments;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.oss.agent.adapter.base.AgentAdapterStrategy;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.cli.CLICommandManagerImpl;
import com.cyvovex.oss.agent.adapter.commandmanager.snmp.SNMPCommandManagerImpl;
import com.cyvovex.oss.agent.adapter.commandmanager.tl1.TL1CommandManagerImpl;
import com.cyvovex.oss.agent.adapter.commandmanager.xml.XMLCommandManagerImpl;
import com.cyvovex.oss.agent.adapter.filetransfer.FileServerImpl;
import com.cyvovex.oss.agent.association.AssociationList;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.protocol.ProtocolMessageCache;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestId;
import com.cyvovex.oss.shared.request.RequestLoggingType;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.MessageType;
import com.cyvovex.oss.shared.type.RequestLockLevel;
import com.cyvovex.oss.shared.util.JMSMessageInfo;
import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.Configuration;

/**
 * This class is the agent-side request that is executed through the request strategy of its adapter
 */
public class Request<R extends RequestArgumentsInterface> implements Comparable, RequestInterface, AdapterRequestInterface<R> {

    // agent name for display purposes
    private static String agentName = "standAlone";
    // agent request id
    private static int currentRequestId = 0;
    /**
     * Lazily filled by getRootWebServerDir and kept for the life of the process. It always ends
     * with a file separator.
     */
    private static String webSrvRootDir;
    /**
     * Lazily filled by getAgentAddress. It stays null and is retried on the next call if the local
     * host cannot be resolved.
     */
    private static InetAddress agentHostAddress;
    // request lock wait time configuration
    private static final String PROPERTY_DEFAULT_LOCK_WAIT_TIME_MSEC = "request.default-lock-wait-time-msec";
    /**
     * Fallback lock wait time: 86400000 ms = 24 h. It applies when the configuration has no
     * request.default-lock-wait-time-msec entry.
     */
    private static final long DEFAULT_LOCK_WAIT_TIME_MSEC = 86400000L;
    /**
     * Static and overwritten by every loadProperties call. Every lock acquisition in doRequest
     * passes this value as its wait time.
     */
    private static long defaultLockWaitTimeMsec = DEFAULT_LOCK_WAIT_TIME_MSEC;

    /**
     * Return the next available and unique local RequestId for this Agent
     * <p/>
     * return the next available and unique local RequestId for this Agent
     *
     * @return next available request Id for the Agent
     */
    protected static synchronized int getNextCurrentRequestId() {
        // Returns the counter's value before the increment, so the first request id suffix is 0,
        // then 1, 2 and so on. The counter is static and shared by every Request in the agent.
        return currentRequestId++;
    }

    /**
     * Fixed to Request.class, so trace output made through it is filed under Request even for
     * subclasses. Calls that use getClass() are filed under the subclass.
     */
    private final Class thisClass = Request.class;

    protected ApplicationType applicationType;
    protected String userName;
    protected RequestId id;
    protected String messageType;
    protected Map arguments;
    protected JMSMessageInfo responseMessageInfo;
    protected String neName;
    protected Adapter adapter;
    protected String command;
    protected RequestLoggingType loggingType = RequestLoggingType.ALWAYS_ENABLED;
    protected Association association;
    protected Gateway gateway;
    protected String interfaceName;
    protected ManagedElementPK nePK;
    protected boolean progressReportsIncluded;
    protected MarshalledObject cookie;
    protected InterfaceGroup interfaceGroup;
    /**
     * Set only through setFrameworkRequest or the copy constructor. When true, doRequest runs the
     * strategy without taking a request lock, unless the request is Login_REQ or Logout_REQ.
     */
    protected boolean isFrameworkRequest;
    /**
     * Set by the gateway constructors. Like a framework request, a gateway request skips locking
     * in doRequest, with the same Login_REQ and Logout_REQ exception.
     */
    protected boolean isGatewayRequest;
    /**
     * init() fails while this is null. Only the association-list constructor and the system
     * constructor set it.
     */
    protected AssociationList associationList;
    protected MessageType msgType;
    protected ProtocolMessageCache msgCache;

    /**
     * Protected constructor for creating a minimal Request object
     * <p/>
     * protected constructor for creating a minimal Request object
     */
	protected Request() {
		// The lock wait time is reloaded even for a minimal request.
		loadProperties();
	}

    /**
     * Private constructor used by others during construction
     * <p/>
     * private constructor used by others during construction
     *
     * @param applicationType of requester
     * @param userName        name of user or system
     * @param messageType     request message type
     * @param arguments       Map arguments for request
     */
    @SuppressWarnings("synthetic-access")
    private Request(ApplicationType applicationType, String userName, String messageType, Map arguments) {

        // request id is built from agent name, current time and a local counter
        StringBuffer requestId = new StringBuffer(agentName);
        // Builds an id of the form agentName-millis-counter. With the default agent name and a
        // counter of 3, that is "standAlone-<currentTimeMillis>-3". The counter keeps ids apart
        // when two requests are built in the same millisecond.
        requestId.append("-").append(System.currentTimeMillis()).append("-").append(getNextCurrentRequestId());
        this.id = new RequestId(requestId.toString());
        this.applicationType = applicationType;
        this.userName = userName;
        this.messageType = messageType;
        this.arguments = arguments;

        // Rereads the lock wait time on every construction. Because the field is static, all
        // requests use whatever value the configuration held when the latest Request was built.
        this.loadProperties();
    }

    /**
     * Create a request with a response message
     * <p/>
     * create a request with a response message
     *
     * @param applicationType      of requester
     * @param userName             name of user or system
     * @param messageType          request message type
     * @param arguments            Map arguments for request
     * @param responseMessageInfo  JMS message info
     */
    @SuppressWarnings("synthetic-access")
    private Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
                    JMSMessageInfo responseMessageInfo) {

        this(applicationType, userName, messageType, arguments);

        this.responseMessageInfo = responseMessageInfo;
    }

    /**
     * Constructor for special network elements
     * <p/>
     * constructor for special network elements
     *
     * @param applicationType application type
     * @param userName        user name
     * @param messageType     request message type
     * @param arguments       Map arguments
     * @param assoc           The association associated with this Request
     * @throws IllegalArgumentException if the configuration of the objects is wrong
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments, Association assoc)
            throws IllegalArgumentException {

        this(applicationType, userName, messageType, arguments);

        this.association = assoc;
        this.gateway = assoc.getGateway();
        this.setInterfaceName(assoc.getInterfaceGroup().getName());
        this.nePK = assoc.getMePK();
    }

    /**
     * Constructor for special network elements
     * <p/>
     * constructor for special network elements
     *
     * @param applicationType application type
     * @param userName        user name
     * @param messageType     request message type
     * @param arguments       Request arguments for request
     * @param assoc           The association associated with this Request
     * @throws IllegalArgumentException if the configuration of the objects is wrong
     */
    protected Request(ApplicationType applicationType, String userName, String messageType, R arguments, Association assoc)
            throws IllegalArgumentException {

        // arguments must not be null, because its map is read before delegating.
        this(applicationType, userName, messageType, arguments.getRequestArgumentsMap(), assoc);
    }

    /**
     * Constructor for special network elements
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param assoc
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            Adapter adapter, String neName, Association assoc) {

        this(applicationType, userName, messageType, arguments);

        this.association = assoc;
        // assoc must be non-null and must have an interface group; both are dereferenced here. The
        // interface name comes from that group.
        this.gateway = assoc.getGateway();
        this.setInterfaceName(assoc.getInterfaceGroup().getName());
        this.nePK = assoc.getMePK();
        this.neName = neName;
        this.adapter = adapter;
        // This writes into the caller's map, not into a copy.
        this.addNeIdToArguments();
    }

    /**
     * Constructor for special network elements
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Request arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param assoc
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, R arguments, Adapter adapter, String neName, Association assoc) {

        this(applicationType, userName, messageType, arguments.getRequestArgumentsMap());

        this.association = assoc;
        this.gateway = assoc.getGateway();
        this.setInterfaceName(assoc.getInterfaceGroup().getName());
        this.nePK = assoc.getMePK();
        this.neName = neName;
        this.adapter = adapter;
    }

    /**
     * Constructor for gateway requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param gw Gateway for the request
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            Adapter adapter, String neName, Gateway gw) {

        this(applicationType, userName, messageType, arguments);

        this.gateway = gw;
        this.adapter = adapter;
        this.neName = neName;
        // A gateway request is addressed to the gateway's own NE key, not to the NE named by
        // neName.
        this.nePK = gw.getGatewayNePK();
        this.isGatewayRequest = true;
        // The interface name is set only when the adapter has a profile for this message type.
        // Otherwise it stays null, and doRequest falls back to the profile again when it resolves
        // the interface group.
        if (adapter.hasRequestProfile(messageType)) {
        	this.setInterfaceName(adapter.getRequestProfile(messageType).getInterfaceName());
        }
        this.addNeIdToArguments();
    }

    /**
     * Constructor for gateway requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Request arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param gw Gateway for the request
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, R arguments,
            Adapter adapter, String neName, Gateway gw) {
        this(applicationType, userName, messageType, arguments.getRequestArgumentsMap(), adapter, neName, gw);
    }

    /**
     * Constructor for gateway requests that may or may not have an interface
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param gw Gateway for the request
     * @param interfaceGroup
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            Adapter adapter, String neName, Gateway gw, InterfaceGroup interfaceGroup) {

        this(applicationType, userName, messageType, arguments, adapter, neName, gw);

        // interfaceGroup may be null. In that case the interface name taken from the request
        // profile by the delegated constructor is kept.
        this.interfaceGroup = interfaceGroup;
        if (interfaceGroup != null) {
        	this.setInterfaceName(interfaceGroup.getName());
        }
        this.isGatewayRequest = true;
    }

    /**
     * Constructor for gateway requests that may or may not have an interface
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Request arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param gw Gateway for the request
     * @param interfaceGroup
     */
    @SuppressWarnings("unchecked")
    protected Request(ApplicationType applicationType, String userName, String messageType, R arguments,
            Adapter adapter, String neName, Gateway gw, InterfaceGroup interfaceGroup) {
        this(applicationType, userName, messageType, arguments.getRequestArgumentsMap(), adapter, neName, gw,
                interfaceGroup);
    }

    /**
     * Constructor for POJO based requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param nePK ManagedElement Primary key
     */
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            ManagedElementPK nePK) {

        this(applicationType, userName, messageType, arguments);
        this.nePK = nePK;
    }

    /**
     * Constructor for POJO based requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param nePK ManagedElement Primary key
     * @param loggingType The Logging type for the request
     */
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            ManagedElementPK nePK, RequestLoggingType loggingType) {

        this(applicationType, userName, messageType, arguments, nePK);
        this.loggingType = loggingType;
    }

    /**
     * Constructor for POJO based requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Request arguments for request
     * @param nePK ManagedElement Primary key
     * @param loggingType The Logging type for the request
     */
    protected Request(ApplicationType applicationType, String userName, String messageType, R arguments,
            ManagedElementPK nePK, RequestLoggingType loggingType) {

        this(applicationType, userName, messageType, arguments.getRequestArgumentsMap(), nePK);
        this.loggingType = loggingType;
    }

    /**
     * Constructor for agent-side requests
     * 
     * @param applicationType application type
     * @param userName user name
     * @param messageType request message type
     * @param arguments Map arguments for request
     * @param adapter The adapter associated with this Request
     * @param neName Network element name
     * @param nePK ManagedElement Primary key
     * @param command The command to be executed
     * @param cookie The cookie included in the request
     */
    protected Request(ApplicationType applicationType, String userName, String messageType, Map arguments,
            Adapter adapter, String neName, ManagedElementPK nePK, String command, MarshalledObject cookie) {

        this(applicationType, userName, messageType, arguments, nePK);

        this.adapter = adapter;
        this.neName = neName;
        this.command = command;
        this.cookie = cookie;
        this.addNeIdToArguments();
    }

    /**
     * Constructor from request details
     * <p/>
     * constructor from request details
     *
     * @param details RequestDetails
     */
    protected Request(RequestDetails details) {

        // The details' request name becomes messageType. Command, cookie, progress flag and
        // logging type are copied after delegation so they override the defaults.
        this(details.getApplicationType(), details.getUserName(), details.getRequestName(), details.getArguments(),
                details.getNePK());

        this.responseMessageInfo = details.getResponseMessageInfo();
        this.command = details.getCommandString();
        this.cookie = details.getCookie();
        this.progressReportsIncluded = details.getIncludeProgressReports();
        this.loggingType = details.getLoggingType();
    }

    /**
     * Constructor for a request with a message type
     * <p/>
     * constructor for a request with a message type
     *
     * @param nePK        primary key
     * @param messageType message type
     * @param appType     application type
     * @param userName    user name as string
     * @param args        message arguments map
     */
    public Request(ManagedElementPK nePK, MessageType messageType, ApplicationType appType, String userName,
                   Map args) {

        this(appType, userName, messageType.getLabel(), args, nePK);
        this.msgType = messageType;
    }
    /**
     * Constructor
     *
     * @param nePK                 primary key
     * @param messageType          message type
     * @param appType              application type
     * @param userName             user name as string
     * @param command              command string
     * @param args                 message arguments map
     * @param responseMessageInfo  response message info
     * @param progressReportsIncluded include progress reports
     * @param cookie               token object
     */
    public Request(ManagedElementPK nePK, MessageType messageType, ApplicationType appType, String userName, String command, Map args, JMSMessageInfo responseMessageInfo, boolean progressReportsIncluded, MarshalledObject cookie) {

        // A null argument map is replaced with an empty one, so addNeIdToArguments can still
        // record neId. That method does nothing when the map is null.
        this(appType, userName, messageType.getLabel(), args != null ? args : new HashMap(), nePK);

        this.msgType = messageType;
        this.command = command;
        this.responseMessageInfo = responseMessageInfo;
        this.progressReportsIncluded = progressReportsIncluded;
        this.cookie = cookie;
        this.addNeIdToArguments();
    }

    /**
     * Constructor for a request with an association list
     * <p/>
     * constructor for a request with an association list
     *
     * @param appType        application type
     * @param userName       user name as string
     * @param adapter        adapter for this interface
     * @param assocList      association list for this interface
     * @param neName         network element name
     * @param nePK           the primary key, null if not defined
     * @param messageType    message type
     * @param command        command string
     * @param args           message arguments map
     * @param cookie         token object
     */
    public Request(ApplicationType appType, String userName, Adapter adapter, AssociationList assocList, String neName, ManagedElementPK nePK, MessageType messageType, String command, Map args, MarshalledObject cookie) {
        // A null argument map is replaced with an empty one so neId can be added by the delegated
        // constructor.
        this(appType, userName, messageType.getLabel(), args != null ? args : new HashMap(), adapter, neName, nePK,
                command, cookie);
        this.msgType = messageType;
        this.associationList = assocList;
    }

    /**
     * Constructor for system requests of the network agent
     * <p/>
     * constructor for system requests of the network agent
     *
     * @param adapter       requests adapter
     * @param association   requests association
     * @param neName        network element name associated
     * @param messageType   request message type
     * @param command       command string, null if n/a
     * @param arguments     message arguments map
     */
    protected Request(Adapter adapter, Association association, String neName, MessageType messageType, String command, Map arguments) {

        // System requests always run as NETWORK_AGENT under the user name "System".
        this(ApplicationType.NETWORK_AGENT, "System", messageType.getLabel(),
                arguments != null ? arguments : new HashMap(), association);

        this.msgType = messageType;
        // An empty list, not null, so init() passes its association list check.
        this.associationList = new AssociationList();
        this.adapter = adapter;
        this.neName = neName;
        this.command = command;
        this.addNeIdToArguments();
    }

    /**
     * Create a copy of this Request object
     * <p/>
     * create a copy of this Request object
     *
     * @param req request object
     */
    @SuppressWarnings("unchecked")
    public Request(Request req) {

        // This is a shallow copy. The arguments map, association, gateway, adapter and cookie are
        // the same instances as in req, so changes to the map are seen by both requests.
        // interfaceGroup, msgType, associationList, msgCache and the progress-report flag are not
        // carried over and stay at their defaults.
        this.applicationType = req.getApplicationType();
        this.userName = req.getUserName();
        // The copy keeps the original id, so compareTo treats the two requests as equal.
        this.id = req.getId();
        this.messageType = req.getRequestName();
        this.arguments = req.getArguments();
        this.responseMessageInfo = req.getResponseMessageInfo();
        this.isFrameworkRequest = req.isFrameworkRequest();
        this.isGatewayRequest = req.isGatewayRequest();
        this.neName = req.getNeName();
        this.adapter = req.getAdapter();
        this.command = req.getCommandString();
        this.loggingType = req.getLoggingType();
        this.association = req.getAssociation();
        this.setInterfaceName(req.getInterfaceName());
        this.gateway = req.getGateway();
        this.nePK = req.getNePK();
        this.cookie = req.getCookie();

        this.loadProperties();
    }

    /**
     * Loads config values from configuration
     * <p/>
     * loads config values from configuration
     */
    private void loadProperties() {

        // load the Configuration
        Configuration config = ConfigManager.getConfiguration();

        // reads and assigns properties for agent
        defaultLockWaitTimeMsec = config.getLong(PROPERTY_DEFAULT_LOCK_WAIT_TIME_MSEC, DEFAULT_LOCK_WAIT_TIME_MSEC);
    }

    /**
     * Set this Request to be a framework request
     * <p/>
     * set this Request to be a framework request
     */
    protected void setFrameworkRequest() {
        this.isFrameworkRequest = true;
    }

    public boolean isFrameworkRequest() {
        return this.isFrameworkRequest;
    }

    public boolean isGatewayRequest() {
        return this.isGatewayRequest;
    }

    /**
     * Set the name of the Agent
     * <p/>
     * set the name of the Agent
     *
     * @param netAgentName name of the agent
     */
    public static final void setAgentName(String netAgentName) {

        // A null name is ignored and the previous name is kept. Only ids built after this call use
        // the new name.
        if (netAgentName != null) {
            agentName = netAgentName;
        }
    }

    public final Adapter getAdapter() {
        return this.adapter;
    }

    public AdapterInterface getAdapterInterface() {
        return this.adapter;
    }

    /**
     * Returns the arguments associated with this Request
     * <p/>
     * returns the arguments associated with this Request
     *
     * @return the arguments associated with this Request
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Map getArguments() {
        return this.arguments;
    }

    /**
     * Returns the ManagedElementPK associated with the Request
     * <p/>
     * returns the ManagedElementPK associated with the Request
     *
     * @return ManagedElementPK associated with the Request
     */
    @Override
    public final ManagedElementPK getNePK() {
        return this.nePK;
    }

    /**
     * Returns a string version of the ManagedElementPK associated with the Request
     * <p/>
     * returns a string version of the ManagedElementPK associated with the Request
     *
     * @return String version of the ManagedElementPK associated with the Request
     */
    @Override
    public final String getNePKString() {
        // Throws NullPointerException when no NE key was set.
        return this.nePK.toString();
    }

    /**
     * Get the Protocol Adapter associated with this Request
     * <p/>
     * get the Protocol Adapter associated with this Request
     *
     * @return the Protocol Adapter associated with this Request
     */
    @Override
    public final ProtocolAdapter getProtocolAdapter() {
        return this.adapter.getProtocolAdapter();
    }

    /**
     * Returns the JMS message information containing the information on the Request sender
     * <p/>
     * returns the JMS message information containing the information on the Request sender
     *
     * @return the JMS message information containing the information on the Request sender
     */
    public final JMSMessageInfo getResponseMessageInfo() {
        return this.responseMessageInfo;
    }

    public final RequestId getId() {
        return this.id;
    }

    public final String getString() {
        return this.messageType;
    }

    public final ApplicationType getApplicationType() {
        return this.applicationType;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Get the command associated with this Request.
     * <p/>
     * get the command associated with this Request.
     *
     * @return the command associated with this Request
     */
    @Override
    public final String getCommandString() {
        return this.command;
    }


    protected final void setNeName(String neName) {
        this.neName = neName;
    }

    @Override
    public final String getNeName() {
        return this.neName;
    }

    /**
     * Returns the token object associated with this Request
     * <p/>
     * returns the token object associated with this Request
     *
     * @return the token object associated with this Request
     */
    public final MarshalledObject getCookie() {
        return this.cookie;
    }

    /**
     * Returns the flag to indicate if progress reports should be sent or not
     * <p/>
     * returns the flag to indicate if progress reports should be sent or not
     *
     * @return true if progress reports should be sent, otherwise false
     */
    public final boolean getProgressReportsIncluded() {
        return this.progressReportsIncluded;
    }

    /**
     * Get a descriptive message for this Request's message
     * <p/>
     * get a descriptive message for this Request's message
     *
     * @return the descriptive message for the message
     */
    @Override
    public final String getMessageString() {
        // The command takes precedence over the message type whenever one is set.
        return this.command == null ? this.messageType : this.command;
    }

    @Override
    public final String getMessageType() {

        // A message type label that does not match any MessageType yields "" rather than null.
        MessageType msgType = (MessageType) MessageType.lookup(MessageType.class, this.messageType);
        if (null == msgType) {
            return "";
        } else {
            return msgType.toString();
        }
    }

    @Override
    public final String getRequestName() {

        return this.messageType;
    }

    public final Association getAssociation() {
        return this.association;
    }

    protected final void setAssociation(Association association) {
        this.association = association;
    }

    protected final void setGateway(Gateway gw) {
        this.gateway = gw;
    }

    /**
     * Adds the neId to the args for gateway and protocol requests to ensure the neId is always sent through the adapter
     * interface
     * <p/>
     * adds the neId to the args for gateway and protocol requests to ensure the neId is always sent through the adapter
     * interface
     */
    @SuppressWarnings("unchecked")
    protected final void addNeIdToArguments() {

        // Nothing happens without both an NE name and an argument map.
        if ((this.neName != null) && (this.arguments != null)) {
            // An existing neId entry is never overwritten.
            if (!this.arguments.containsKey("neId")) {
                this.arguments.put("neId", this.neName);
            }
        }
    }

    /**
     * Return a descriptive message for this Request
     * <p/>
     * return a descriptive message for this Request
     *
     * @return the descriptive message for this Request
     */
    @Override
    public String toString() {

        // Needed because the gateway may be null.
        String gwString = null;
        if (this.gateway != null) {
            gwString = this.gateway.toStringShort();
        }

        // applicationType must be non-null here; only the gateway is guarded.
        return "id=" + this.id + ", applicationType=" + this.applicationType.getLabel() + ", userName="
                + this.userName + ", messageType=" + this.messageType + ", nePK=" + this.nePK + ", adapter="
                + this.adapter + ", neId=" + this.neName + ", association=" + this.association + ", gateway="
                + gwString + ", command=" + this.command + "progressReportsIncluded=" + this.progressReportsIncluded;
    }

    /**
     * Return a short descriptive message for this Request
     * <p/>
     * return a short descriptive message for this Request
     *
     * @return the short descriptive message for this Request
     */
    public String toStringShort() {

        // getDestination does a network element lookup on every call.
        return "Destination: " + this.getDestination() + " id=" + this.id + ", messageType=" + this.messageType;
    }

    @SuppressWarnings("unchecked")
    private Response invokeParamaterizedAdapterAgentStrategy(String requestName) {

        // Every failure is turned into an unsuccessful Response, so this method never passes an
        // exception from loading or running the strategy to its caller.
        AgentAdapterRequestInterface strat = null;
        try {
            strat = (AgentAdapterRequestInterface) this.adapter.getRequestStrategy(requestName,
                    AgentAdapterRequestInterface.class);
        } catch (AdapterException e) {
            Trace.error(Request.class, "Unable to load Adapter Strategy for " + this.adapter.getDisplayName() + " "
                    + this.getRequestName(), e);
            Response failureResponse = new Response(this);
            failureResponse.setSuccess(false);
            // A strategy that cannot be loaded is reported as REQUEST_INITIALIZATION_FAILURE,
            // unlike a strategy that throws while running.
            failureResponse.addLog(this.getRequestName(), false, RequestError.REQUEST_INITIALIZATION_FAILURE,
                    "Unable to load Adapter Strategy for  " + this.adapter.getDisplayName() + " " + this.getRequestName()
                            + ": " + e.getMessage());
            return failureResponse;
        }

        try {
            Response adapterResponse = (Response) strat.execute(this, this.adapter);
            return adapterResponse;
        } catch (Exception e) {
            Trace.error(Request.class, this.adapter.getDisplayName() + " " + this.getRequestName()
                    + " failed because adapter threw an exception", e);
            Response failureResponse = new Response(this);
            failureResponse.setSuccess(false);
            // An exception thrown by the strategy is reported as OPERATION_FAILED with the
            // exception message attached.
            failureResponse.addLog(this.getRequestName(), false, RequestError.OPERATION_FAILED,
                    this.adapter.getDisplayName() + " " + this.getRequestName()
                            + " failed because adapter threw an exception: " + e.getMessage());
            return failureResponse;
        }
    }

    /**
     * Execute the Request and return the response object
     * <p/>
     * execute the Request and return the response object
     *
     * @return the response object
     */
    @SuppressWarnings("unchecked")
    public final Response doRequest() {

        // Shared failure result. Each early exit below adds one log entry with its own error code
        // and returns this object.
        Response failureResponse = new Response(this);
        failureResponse.setSuccess(false);
        try {
            String strategyRequestID;
            // For a UserRequest the command, not the message type, names the request profile and
            // strategy to run.
            if (this.messageType.equals("UserRequest".toString())) {
                strategyRequestID = this.command;
            } else {
                strategyRequestID = this.messageType;
            }

            if (Trace.isDebugEnabled(this.thisClass)) {
                Trace.debug(this.thisClass, "doRequest(), executing, " + this.toStringShort());
            }
            // based on message type request name, get the request profile
            // user requests command will be the request setup in the request profile
            AdapterRequestProfile requestProfile = this.adapter.getRequestProfile(strategyRequestID);

            // get the strategy class name
            String strategyClassName = null;
            // Without a profile, any request other than UserRequest fails. The failure is
            // UNSUPPORTED_COMMAND when the adapter has profiles at all, and OPERATION_FAILED when
            // it has none. A UserRequest falls back to the generic protocol adapter strategy
            // class.
            if (requestProfile == null) {
                Trace.debug(this.getClass(), "doRequest requestProfile is null.  Request name: " + this.messageType);
                if (!this.messageType.equals("UserRequest")) {
                    if (this.adapter.getRequestProfiles() != null) {
                        failureResponse.addLog(this.getRequestName(), Boolean.FALSE,
                                RequestError.UNSUPPORTED_COMMAND, "Request is not supported");
                        return failureResponse;
                    } else {
                        Trace.error(this.thisClass, "Unable to determine how to execute request.");
                        failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                                "Failed to find Request Profile");
                        return failureResponse;
                    }
                }
                strategyClassName = "com.cyvovex.adapter.ProtocolAdapterStrategy";
            } else {
                // get the strategy class name
                strategyClassName = requestProfile.getStrategyClass();
            }

            boolean jython = false;
            // Strategy names ending in ".py" are not loaded as classes. They are run through
            // invokeParamaterizedAdapterAgentStrategy instead.
            if (strategyClassName.endsWith(".py")) {
                jython = true;
            }

            // if there was a strategy class name, do a look up
            try {
                Class stategyClass = null;
                if (!jython) {
                    // lookup the class of the request strategy
                    stategyClass = this.adapter.getClassLoader().loadClass(strategyClassName);
                }
                // if the version of the Adapter is R5 or R4, then we are handling an
                // older Agent Adapter.
                if (this.adapter.getVersion().toString().startsWith("R5")
                        || this.adapter.getVersion().toString().startsWith("R4")) {
                    // Adapters whose version starts with R4 or R5 run a copy of this request
                    // through the older strategy interface. This happens before any interface
                    // lookup or locking, and no cookie is attached to the result.
                    AgentAdapterStrategy aStrategy = (AgentAdapterStrategy) stategyClass.newInstance();
                    Request req = new Request(this);
                    Response response = aStrategy.execute(req, this.adapter);
                    return response;
                }

                RequestLockManager rlm = RequestLockManager.getInstance();
                RequestLockLevel lockLevel = requestProfile != null ? requestProfile.getLockLevel() : RequestLockLevel.NONE;

                // get the interface groups
                if (this.interfaceGroup == null) {
                	// The request's own interface name wins. An empty or null name falls back to
                	// the profile of messageType, which for a UserRequest is not the profile found
                	// by the command.
                	String interfaceGroupName = getInterfaceName();
                	if ("".equals(interfaceGroupName) || (null == interfaceGroupName)) {
                		interfaceGroupName = adapter.getRequestProfile(messageType).getInterfaceName();
                	}
                	setInterfaceName(interfaceGroupName);
                    // The lookup may return null; the branches below decide whether that is an
                    // error.
                    this.interfaceGroup = ManagementDataController.onlyInstance().getInterfaceGroupManager()
                            .lookup(this.nePK, interfaceGroupName);   
                }
                
                // Direct requests, plus Login_REQ and Logout_REQ of any kind, take the locking
                // path below. Other framework and gateway requests take the else branch and run
                // without a lock.
                if ((!this.isGatewayRequest && !this.isFrameworkRequest)
                        || this.getRequestName().equals("Login_REQ")
                        || this.getRequestName().equals("Logout_REQ")) {
                    // With no lock level and no interface, the strategy runs at once. No lock is
                    // taken and no cookie is set on the response.
                    if (lockLevel.equals(RequestLockLevel.NONE) && (this.interfaceGroup == null)) {
                        Trace.debug(this.getClass(), "Lock Level is None, and interfaceGroup is null");
                        try {
                            if (jython) {
                                return invokeParamaterizedAdapterAgentStrategy(this.getRequestName());
                            }
                            AgentRequestStrategyInterface aStrategy = (AgentRequestStrategyInterface) stategyClass
                                    .newInstance();
                            Response response = (Response) aStrategy.execute(this, this.adapter);
                            return response;
                        } catch (ClassCastException e) {
                            // A strategy class that does not implement
                            // AgentRequestStrategyInterface is run through the parameterized
                            // strategy interface instead.
                            return invokeParamaterizedAdapterAgentStrategy(this.getRequestName());
                        }
                    } else if (this.interfaceGroup == null) {
                        // Any lock level other than NONE needs an interface group to lock against.
                        Trace.error(this.thisClass, "Could not find interface for request " + this.toStringShort());
                        failureResponse.addLog(this.getRequestName(), Boolean.FALSE,
                                RequestError.REQUEST_INITIALIZATION_FAILURE, "Could not find interface for request");
                        return failureResponse;
                    }
                    // Get the Association
                    if ((this.association == null) && (this.gateway == null)) {
                        // look up an association to use.
                        this.association = this.interfaceGroup.getAssociation();
                        if (this.association == null) {
                            Trace.error(this.thisClass, "Unable to acquire an Association for " + this.toStringShort());
                            failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.CONNECTION_DOWN,
                                    "Could not find an association for request: " + this.getDestination());
                            return failureResponse;
                        }
                    }
                    // get the gateway
                    if (this.gateway == null) {
                        // With no explicit gateway, it must come from the association. The lock
                        // code and trace lines below dereference it.
                        this.gateway = this.association.getGateway();
                        if (this.gateway == null) {
                            Trace.error(this.thisClass, "Unable to acquire an Association.");
                            failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.CONNECTION_DOWN,
                                    "Could not find a gateway for request");
                            return failureResponse;
                        }
                    }
                } else {
                    // handling framework requests
                    Trace.debug(this.getClass(), "Handling a " + this.messageType + " from " + this.applicationType
                            + ", gatewayRequest = " + this.isGatewayRequest + ", frameworkRequest = "
                            + this.isFrameworkRequest);

                    if (this.messageType.equals("KeepAliveRequest")
                            || this.messageType.equals("Keepalive_REQ")) {
                        // A keepalive without an interface group is reported as CONNECTION_DOWN
                        // rather than as an initialization failure.
                        if (this.interfaceGroup == null) {
                            Trace.error(this.thisClass, "Could not find interface for request " + this.toStringShort());
                            failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.CONNECTION_DOWN,
                                    "Could not find interface for request: " + this.getDestination());
                            return failureResponse;
                        }

                        // might be ok for association to be null, but not for
                        // locked
                        if ((this.association != null) && isRequestLocked(lockLevel, this.interfaceGroup)) {
                            Trace.debug(this.getClass(),
                                    "Keepalive request processed while interface group is locked. Will respond success.");
                            Response successResponse = new Response(this);
                            successResponse.setSuccess(true);
                            return successResponse;
                        }
                    }

                    // Framework and gateway requests run here with no lock taken and no cookie set
                    // on the response.
                    try {
                        if (jython) {
                            return invokeParamaterizedAdapterAgentStrategy(this.getRequestName());
                        }
                        AgentRequestStrategyInterface aStrategy = (AgentRequestStrategyInterface) stategyClass
                                .newInstance();
                        Response response = (Response) aStrategy.execute(this, this.adapter);
                        return response;
                    } catch (ClassCastException e) {
                        return invokeParamaterizedAdapterAgentStrategy(this.getRequestName());
                    }
                }

                Long lockID = null;

                // ***setup the lock manager for the lock request based on lock
                // level*** ///
                try {
                    // interfaceGroup and gateway are both non-null here; the checks above return
                    // before this point otherwise.
                    Trace.debug(this.getClass(), "Acquiring " + lockLevel.getLabel() + " lock for RequestId " + this.id
                            + ": " + this.messageType + ", NE " + this.nePK + ", Interface "
                            + this.interfaceGroup.getPK() + ", Gateway " + this.gateway.getPK());

                    // Each case must have a matching case in the release switch below. A lock
                    // acquired here and not released there would stay held.
                    switch (lockLevel.getId()) {

                    case 4: // gateway
                        // Every acquire waits up to defaultLockWaitTimeMsec, which is 24 h unless
                        // configured otherwise.
                        lockID = rlm.acquireGatewayInterfaceGroup(defaultLockWaitTimeMsec, this.gateway);
                        break;
                    case 3: // interface group
                        lockID = rlm.acquireInterfaceGroup(defaultLockWaitTimeMsec, this.interfaceGroup);
                        break;
                    case 5: // network element
                        lockID = rlm.acquireNetworkElement(defaultLockWaitTimeMsec, this.nePK);
                        break;
                    case 2: // open
                        lockID = rlm.acquireOpen(defaultLockWaitTimeMsec, this.interfaceGroup);
                        break;
                    case 6: // request
                        lockID = rlm.acquireRequest(defaultLockWaitTimeMsec, this.messageType, this.interfaceGroup);
                        break;
                    case 1: // not usable on an interface
                        Trace.error(this.getClass(), "RequestLockLevel '" + lockLevel.getLabel()
                                + "' cannot be used on interface " + this.interfaceGroup.getName());
                        failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                                "RequestLockLevel '" + lockLevel.getLabel() + "' cannot be used on interface "
                                        + this.interfaceGroup.getName());
                        // Level 1 is rejected before anything is locked, so the release switch
                        // never sees it after a successful acquire.
                        return failureResponse;
                    case 8: // adapter
                        lockID = rlm.acquireAdapter(defaultLockWaitTimeMsec, this.adapter);
                        break;
                    default:
                        Trace.error(this.getClass(), "RequestLockLevel '" + lockLevel.getLabel()
                                + "' is currently unsupported.");
                        failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                                "Request lock level is unsupported: " + lockLevel.getLabel());
                        return failureResponse;
                    }

                } catch (Exception exception) {
                    // A failed or timed-out acquire returns without running the strategy. Nothing
                    // was locked, so nothing is released.
                    Trace.info(this.getClass(), "Failed to lock the Request.  Exception :", exception);
                    failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                            "Failed to lock the Request.  Exception received: " + exception.getClass());
                    return failureResponse;
                }

                Trace.debug(this.getClass(), "Acquired lockID " + lockID + " for " + lockLevel.getLabel()
                        + " lock, RequestId = " + this.id + ": " + this.messageType + ", NE " + this.nePK
                        + ", Interface " + this.interfaceGroup.getPK() + ", Gateway " + this.gateway.getPK());

                Response response;
                try {
                    // execute the strategy class
                    if (this.getRequestName().endsWith("_REQ")) {
                        response = invokeParamaterizedAdapterAgentStrategy(this.getRequestName());
                    } else {
                        AgentRequestStrategyInterface aStrategy = (AgentRequestStrategyInterface) stategyClass
                                .newInstance();
                        response = (Response) aStrategy.execute(this, this.adapter);
                    }
                } catch (Throwable throwable) {
                    Trace.info(this.getClass(), "Adapter strategy threw an exception: ", throwable);
                    failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                            "Adapter threw an exception: " + throwable.getClass());
                    response = failureResponse;
                }

                // ***setup the lock manager for the unlock request based on
                // lock level*** ///
                Trace.debug(this.getClass(), "Releasing lockID " + lockID + " for " + lockLevel.getLabel()
                        + "lock, RequestId " + this.id + ": " + this.messageType + ", NE " + this.nePK + ", Interface "
                        + this.interfaceGroup.getPK() + ", Gateway " + this.gateway.getPK());

                try {
                    // Mirrors the acquire switch. Gateway, interface group, NE and adapter locks
                    // share the plain release, while open and request locks need their own release
                    // calls.
                    switch (lockLevel.getId()) {

                    case 4:
                    case 3:
                    case 5:
                    case 8:
                        rlm.release(lockID);
                        break;
                    case 2:
                        rlm.releaseOpen(lockID);
                        break;
                    case 6:
                        rlm.releaseRequest(lockID, this.messageType, this.interfaceGroup);
                        break;
                    case 1:
                        break;
                    default:
                        Trace.error(this.getClass(), "RequestLockLevel '" + lockLevel.getLabel()
                                + "' is currently unsupported.");
                        // Thrown only to reach the catch below, so an unknown level is reported
                        // like any other release failure.
                        throw new Exception();
                    }
                } catch (Exception exception) {
                    Trace.info(this.getClass(), "Failed to unlock the Request.", exception);
                    failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                            "Failed to unlock the Request.  Exception received: " + exception.getClass());
                    // A failed release discards the strategy's response, even a successful one,
                    // and returns the failure response instead. If the strategy also failed, that
                    // response then carries two log entries.
                    return failureResponse;
                }
                // The caller's cookie is attached only on this locked path.
                response.setCookie(this.cookie);

                // return the response
                return response;
            } catch (ClassNotFoundException e) {
                Trace.error(this.thisClass, "Unable to load strategy class: " + strategyClassName, e);
            } catch (InstantiationException e) {
                Trace.error(this.thisClass, "Unable to create strategy class: " + strategyClassName, e);
            } catch (IllegalAccessException e) {
                Trace.error(this.thisClass, "Unable to create strategy class: " + strategyClassName, e);
            }
            // Class loading and instantiation errors are only traced above. They all end here as
            // RESPONSE_ERROR.
            failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.RESPONSE_ERROR,
                    "Failed to process Request");
            return failureResponse;
        } catch (Throwable e) {
            // Anything else, including NullPointerException, becomes an OPERATION_FAILED response,
            // so doRequest never throws.
            Trace.error(this.thisClass, "doRequest: caught throwable: ", e);
            failureResponse.addLog(this.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                    "Failed to process Request: " + e.toString());
            return failureResponse;
        }
    }

    /**
     * Asks the shared lock manager whether this request would be blocked at the given level on the
     * given interface group.
     */
    private boolean isRequestLocked(RequestLockLevel lockLevel, InterfaceGroup intrfaceGroup) {
        RequestLockManager rlm = RequestLockManager.getInstance();
        return rlm.isLocked(this, lockLevel, intrfaceGroup);
    }

    /**
     * The method comparatorTo(Object) is implemented by this class implementing the java.lang.Comparable interface.
     * <p/>
     * <p/>
     * However, the Comparable.compareTo(Object) does not guarantee that the objects that are being compared are
     * instances of the same class (i.e.- same implementations of an interface (Object class elements)).
     *
     * @param obj Object that is to be compared
     * @return int value to indicate if the objects are the same, higher, or lesser
     */
    @Override
    public final int compareTo(Object obj) {
        // Ordering is by request id only. A non-Request argument throws ClassCastException.
        return this.id.compareTo(((Request) obj).getId());
    }

    @Override
    public final String getDestination() {
        // falls back to the request's NE name when the NE is not registered
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(nePK);
        if(ne == null) {
        	return this.neName;
        }else{
        	return ne.getNeName();
        }
    }

    public final RequestLoggingType getLoggingType() {
        return this.loggingType;
    }

    public final Gateway getGateway() {
        return this.gateway;
    }

    public RequestDetails getDetails() {
        // The message type is looked up from the request name, not from the command.
        return new RequestDetails(this.getNePK(), (MessageType)EnumSet.lookup(MessageType.class, this.getRequestName()),
                this.getApplicationType(), this.getCommandString(), this.getArguments(), this.getResponseMessageInfo(),
                this.getIncludeProgressReports(), this.getCookie());
    }

    public final boolean isInit() {
        return true;
    }

    public boolean init(MessageType mType) {
        // USER_REQUEST is refused and msgType is left unchanged.
        if (mType.equals(MessageType.USER_REQUEST)) {
            Trace.error(this.thisClass, "User Request Type not allowed for this method");
            return false;
        }
        this.msgType = mType;
        return init();
    }

    public boolean init() {
        // Both msgType and associationList must be set before the request counts as initialized.
        if (this.msgType == null) {
            Trace.error(this.thisClass, "msgType is not set");
            return false;
        } else if (this.associationList == null) {
            Trace.error(this.thisClass, "association list is null, request=" + this);
            return false;
        }
        return true;
    }

    public boolean getIncludeProgressReports() {
        return this.getProgressReportsIncluded();
    }

    public void setIncludeProgressReports(boolean includeProgressReports) {
        this.progressReportsIncluded = includeProgressReports;
    }

    public AssociationList getAssocList() {
        return this.associationList;
    }

    public final void setArgs(Map args) {
        // Replacing the map reapplies the neId entry to the new map.
        this.arguments = args;
        this.addNeIdToArguments();
    }

    public final Map getArgs() {
        return this.getArguments();
    }

    public void setCache(ProtocolMessageCache cache) {
        this.msgCache = cache;
    }

    public ProtocolMessageCache getCache() {
        return this.msgCache;
    }

    public void setCookie(MarshalledObject cookieParam) {
        this.cookie = cookieParam;
    }

    public AssociationList getAssociationList() {
        return this.associationList;
    }

    public ApplicationType getAppType() {
        return this.getApplicationType();
    }

    public RequestPriority getRequestPriority() {
        RequestPriority requestPriority = RequestPriority.NORMAL;
        if (this.getApplicationType().getId() == 11) { // application type id 11 is expedited
            requestPriority = RequestPriority.EXPEDITED;
        }
        return requestPriority;
    }
    
    private ManagedElementPK getNePK(String neName){
        // lookup to see if NE has already been defined
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neName);
        if (ne == null) {
            return null;
        }
        return ne.getManagedElementPK();
    }
    
    public void setLoggingType(RequestLoggingType loggingType){
        this.loggingType=loggingType;
    }

    @Override
    public String getInterfaceName() {
        return interfaceName;
    }
    
    /**
     * @param interfaceName
     */
    private void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public R getRequestArguments()
    {
    	// Converts the argument map into the typed argument object through the adapter's class
    	// loader. adapter must be non-null.
    	R requestArgs = (R) AdapterData.getAdapterDataFactory().createAdapterDataObject(this.getArguments(), this.adapter.getClassLoader());
    	return requestArgs;
    }
    
    @Override
	public List<String> getInterfaceNames() {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public Map<String, String> getGatewayIPAddress(String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public Map<String, String> getIPAddress(String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public ManagementProtocol getManagementProtocol(String interfaceName)
			throws IllegalArgumentException {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public ConnectionProtocol getConnectionProtocol(String interfaceName)
			throws IllegalArgumentException {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public CLICommandManager getCLICommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public TL1CommandManager getTL1CommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public SNMPCommandManager getSNMPCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public XMLCommandManager getXMLCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}


	@Override
	public SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public JSONHTTPCommandManager getJSONHTTPCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public FileTransferCommandManager getFileTransferCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public AdapterManagedSessionCommandManager getAdapterManagedSessionCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@Override
	public NetConfCommandManager getNetConfCommandManager(
			AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// No support for Agent Adapters to communicate with multiple interfaces
		return null;
	}

	@SuppressWarnings("unchecked")
    @Override
    public ConnectionProtocol getConnectionProtocol(){
        // Null when the request has no gateway.
        if(this.getGateway() != null){
            return this.getGateway().getConnectionProtocol();
        }
        return null;
    }
    
    @Override
    public ManagementProtocol getManagementProtocol(){
        // The association's protocol takes precedence over the gateway's. The result is null when
        // neither is set.
        if(this.getAssociation() != null){
            return this.getAssociation().getManagmentProtocol();
        }
        else if(this.getGateway() != null){
            return this.getGateway().getManagementProtocol();
        }
        return null;
    }


	@SuppressWarnings("unchecked")
	@Override
	public <T extends CommandManager> T getCommandManager(
			Class<T> cmc, AdapterResponseInterface<?> adapterResponse, String interfaceName) {
		// Always throws; no generic command manager lookup is offered.
		throw new UnsupportedOperationException();

	}
    
    @SuppressWarnings("unchecked")
    @Override
    public CLICommandManager getCLICommandManager(AdapterResponseInterface<?> adapterResponse)
    {
        try {
            // Returns null instead of throwing when the message definitions cannot be loaded, so
            // callers must check for null.
            return new CLICommandManagerImpl((AdapterRequestInterface) this, (AdapterResponseInterface) adapterResponse);
        } catch (MessageDefinitionException e) {
            Trace.error(this.thisClass, "Unable to initialize CLICommand Manager for, request="+this, e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public XMLCommandManager getXMLCommandManager(AdapterResponseInterface<?> adapterResponse)
    {
        try {
            return new XMLCommandManagerImpl((AdapterRequestInterface) this, (AdapterResponseInterface) adapterResponse);
        } catch (MessageDefinitionException e) {
            Trace.error(this.thisClass, "Unable to initialize XMLCommand Manager for, request="+this, e);
            return null;
        }
    }
    
    @Override
    public FileServer getFileServer(FileServerInfo fsInfo)
    {
        try {
            // Any failure to build the file server is traced and yields null.
            return new FileServerImpl(fsInfo);
        } catch (Exception e) {
            Trace.error(this.thisClass, "Unable to initialize File Server Interface for, request="+this, e);
            return null;
        }
    }

    @Override
    public ManagedFileTransferInterface getManagedFileTransferClient()
    {
        // Always throws. The error is traced before it is raised.
        String exception = "Unable to initialize ManagedFileTransferInterface. Unsupported method";
        Trace.error(this.thisClass, exception);
        throw new UnsupportedOperationException(exception);
    }
    
    @Override
    public FileTransferCommandManager getFileTransferCommandManager(AdapterResponseInterface<?> adapterResponse){
        throw new UnsupportedOperationException();
    }

    @Override
    public AdapterManagedSessionCommandManager getAdapterManagedSessionCommandManager(AdapterResponseInterface<?> adapterResponse){
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
	@Override
	public TL1CommandManager getTL1CommandManager(AdapterResponseInterface<?> adapterResponse)
	{
		try {
			return new TL1CommandManagerImpl((AdapterRequestInterface) this, (AdapterResponseInterface) adapterResponse);
		} catch (MessageDefinitionException e) {
            Trace.error(this.thisClass, "Unable to initialize TL1Command Manager for, request="+this, e);
			return null;
		}
	}
    
    @Override
    public SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(AdapterResponseInterface<?> adapterResponse) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public JSONHTTPCommandManager getJSONHTTPCommandManager(AdapterResponseInterface<?> adapterResponse) {
        throw new UnsupportedOperationException();
    }

	@SuppressWarnings("unchecked")
	@Override
	public SNMPCommandManager getSNMPCommandManager(AdapterResponseInterface<?> adapterResponse)
	{
        try {
            return new SNMPCommandManagerImpl((AdapterRequestInterface) this, (AdapterResponseInterface) adapterResponse);
        } catch (MessageDefinitionException e) {
            Trace.error(this.thisClass, "Unable to initialize CLICommand Manager for, request="+this, e);
            return null;
        }
	}
    
    @Override
    public NetConfCommandManager getNetConfCommandManager(AdapterResponseInterface<?> adapterResponse) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Map<String, String> getGatewayIPAddress()
    {
        return AgentServiceLocator.onlyInstance().getAgentNEService().getGatewayIPAddress(this);
    }

    @Override
    public Map<String, String> getIPAddress()
    {
        return AgentServiceLocator.onlyInstance().getAgentNEService().getNEIPAddress(this);
    }

    /**
     * For Agent Adapters only receive the authentication parameters used for the ne interface associated with 
     * this request instance.
     */
    @Override
    public AuthenticationArguments getAuthenticationArguments(String neInterfaceName) throws IllegalArgumentException
    {
        // Only the interface group this request resolved is accepted. interfaceGroup must already
        // be set, which doRequest does on its locking path, and a null name throws
        // NullPointerException.
        if (neInterfaceName.equals(this.interfaceGroup.getName())) {
            LoginInfo loginInfo = this.interfaceGroup.getLoginInfo();
            AuthenticationArguments authenticationArgs = new AuthenticationArguments(
                            loginInfo.getUsername(), loginInfo.getPassword(), loginInfo.getReadCommunityString(),
                            loginInfo.getTrapCommunityString(),loginInfo.getWriteCommunityString());

            return authenticationArgs;
        } else {
            throw new IllegalArgumentException("No Authentication Arugements were found. The NE Interface Name:"
                                               + neInterfaceName + "isn't valid or isn't available.");
        }
    }
    
    @Override
    public boolean isRequiresInterface() {
    	// Agent does not have any issues requiring an interface for all requests
    	return true;
    }
    
    public Map<String, String> getSessionAddresses() {
        // interfaceGroup must already be set.
        return interfaceGroup.getSessionAddresses();
    }
    
    public Map<String,String> getProvisionedIPAddress(){
        HashMap<String, String> addr = new HashMap<String, String>();
        IPAddress ipaddr = null;
        // The request's own gateway is preferred over the association's. If the request has no
        // gateway, association must be non-null.
        if(this.gateway != null) {
            ipaddr = (IPAddress)this.gateway.getNetworkAddress();
        }
        else if(this.association.getGateway() != null) {
            ipaddr = (IPAddress)this.association.getGateway().getNetworkAddress();
        }
        
        // With no gateway address the map is empty, not null. Otherwise the port is stored as a
        // decimal string, for example port 22 becomes "22".
        if(ipaddr != null) {
            addr.put("neIPAddr", ipaddr.getAddress());
            addr.put("neIPPort", Integer.toString(ipaddr.getPort()));
        }
        return addr;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public <D extends ResponseDataInterface> AdapterResponseInterface<D> createResponse() {
        return (AdapterResponseInterface<D>) new AdapterResponse(this);
    }
    
	public URL createFileOnAgentWebServer(String fileName, byte[] file)
	{
		// The file lands in a directory named after the request id, and the URL below points at
		// that same path.
		createFileOnWebServer(id.getId(), fileName, file);
		
		String urlspec = "http://" + getAgentAddress().getHostAddress()+ ":9081/"+ id.getId() + "/" + fileName;
		URL url = null;
		try {
			url = new URL(urlspec);
		} catch (MalformedURLException e) {
			Trace.error(this.thisClass, "Unable to create URL for file "+fileName +"on agent webserver", e);
		}
		return url;
	}
	
	private void createFileOnWebServer(String relativeDir, String fileName, byte [] file) 
	{
		// The root directory ends with a separator, so appending the id forms a subdirectory of
		// it.
		String fullReqDirStr = getRootWebServerDir() + relativeDir;
		
		File reqDir = new File(fullReqDirStr);
		if (!reqDir.exists()){
			// mkdir creates only the last level, so the web root must already exist. If creation
			// fails, the write below fails with FileNotFoundException, which is traced.
			reqDir.mkdir();
		}
		
		
		File targetFile = new File(reqDir, fileName);
		try {
			// Canonical paths resolve ".." and symbolic links. The trailing separator keeps a
			// sibling directory whose name merely starts with the same text from passing the
			// prefix check.
			String reqDirPath = reqDir.getCanonicalPath() + File.separator;
			// A file name that resolves outside the request directory is refused and nothing is
			// written.
			if (!targetFile.getCanonicalPath().startsWith(reqDirPath)) {
				Trace.error(this.thisClass, "Unable to create  file " + fileName + "on agent webserver: name is outside the request directory");
				return;
			}
			FileOutputStream fos = new FileOutputStream(targetFile);
			try {
				fos.write(file);
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			Trace.error(this.thisClass, "Unable to create  file " + fileName + "on agent webserver", e);
		} catch (IOException e) {
			Trace.error(this.thisClass, "Unable to write to  file " + fileName + "on agent webserver", e);
		}
	}
        
    private String getRootWebServerDir()
    {
        // The directory is computed once from jboss.server.base.dir and cached in the static field
        // for all later calls.
        if(webSrvRootDir ==null || webSrvRootDir.equals(""))
        {
            webSrvRootDir =System.getProperty("jboss.server.base.dir");
            webSrvRootDir = webSrvRootDir + System.getProperty("file.separator") + "default"+
                        System.getProperty("file.separator") + "deploy"+
                        System.getProperty("file.separator") + "jbossweb-tomcat50.sar"+
                        System.getProperty("file.separator") + "ROOT.war"+
                        System.getProperty("file.separator");
        }
        return webSrvRootDir;
    }

    private InetAddress getAgentAddress(){
		// Resolved once and cached. A failed lookup leaves the field null and is retried on the
		// next call.
		if(agentHostAddress == null){
			try {
				agentHostAddress = InetAddress.getLocalHost();
			} catch (UnknownHostException e) {
				Trace.error(this.thisClass, "Unable to retieve agent address", e);
			}
		}
		return agentHostAddress; 
		
	}
}
