/*
 * Defines the fixed set of application types as registered EnumSet constants, each with an integer
 * id, a label, a priority weight and an obsolete flag. Constructing each constant registers it
 * with EnumSet, which supplies lookup by id or label, the class#label string form and canonical
 * deserialization. Ordering through compareTo uses the priority weight rather than the id that
 * EnumSet compares.
 */
package com.cyvovex.oss.shared.type;

public final class ApplicationType extends EnumSet {
	static final long serialVersionUID = 1;
	
    /**
     * This is the weight that compareTo orders by; every constant shown passes 100.
     */
    final int PRIORITY_WEIGHT;

    /**
     * Set only in the constructor and reported by isObsolete; for example CMD_BROKER, INVENTORY
     * and TOPOLOGY are built with true, and FAULT with false.
     */
    private boolean obsolete;

    /**
     * These are the raw ids passed to the constructors and usable with
     * EnumSet.lookup(ApplicationType.class, id). PROXY_ID and SESSION_BROKER_ID share 19. Not
     * every id here has a constant built for it, so a lookup for such an id, for example
     * COMMISSIONING_ID, returns null.
     */
    public static final int UNKNOWN_ID = 0, CMD_BROKER_ID = 1, COMMISSIONING_ID = 2, DISCOVERY_ID = 3, FAULT_ID = 4,
	    FILE_SERVER_ID = 5, INVENTORY_ID = 6, LOG_ID = 7, NE_GROUP_ID = 8, NE_SECURITY_ID = 9, NE_USERS_ID = 10,
	    NETWORK_AGENT_ID = 11, NOC_ID = 12, SESSION_MGMT_ID = 13, TASK_MGMT_ID = 14, TOPOLOGY_ID = 15,
	    USER_MGMT_ID = 16, INVENTORY_FILTER_ID = 17, SWDL_ID = 18, SESSION_BROKER_ID = 19, PROXY_ID = 19,
	    BACKUP_RESTORE_ID = 20, SYSTEM_ID = 21, WORKFLOW_ID = 22, PPT_ID = 23, PM_ID = 24, FACILITY_MGMT_ID = 25,
	    ADAPTER_MGMT_ID = 26, XCON_ID = 27, NE_MGMT_ID = 28, DATA_RESYNC_ID = 29, NETWORK_ACCESS_ID = 30,
	    NETAGENT_MGMT_ID = 31, APP_LAUNCH_ID = 32, QOS_ID = 33, RESOPT_ID = 34, CONFIGURATION_ID = 35, NE_AUDIT_ID = 39,
	    APP_JOB_FRAMEWORK_ID = 40, SECURE_ACCESS_ID=41;

    /**
     * Declaration order is registration order, so the id and label scans in EnumSet meet these
     * constants in this sequence.
     */
    public static final ApplicationType UNKNOWN = new ApplicationType(UNKNOWN_ID, "Unknown", 100, false);
    public static final ApplicationType CMD_BROKER = new ApplicationType(CMD_BROKER_ID, "CmdBroker", 100, true);
    public static final ApplicationType FAULT = new ApplicationType(FAULT_ID, "Fault", 100, false);
    public static final ApplicationType FILE_SERVER = new ApplicationType(FILE_SERVER_ID, "FileServer", 100, false);
    public static final ApplicationType INVENTORY = new ApplicationType(INVENTORY_ID, "Inventory", 100, true);
    public static final ApplicationType LOG = new ApplicationType(LOG_ID, "Logging", 100, false);
    public static final ApplicationType NE_GROUP = new ApplicationType(NE_GROUP_ID, "NEGroups", 100, false);
    public static final ApplicationType NE_SECURITY = new ApplicationType(NE_SECURITY_ID, "NESecurity", 100, false);
    public static final ApplicationType MGMT_CRED = new ApplicationType(NE_USERS_ID, "MgmtCred", 100, false);
    public static final ApplicationType NETWORK_AGENT = new ApplicationType(NETWORK_AGENT_ID, "NetAgent", 100, false);
    public static final ApplicationType TASK_MGMT = new ApplicationType(TASK_MGMT_ID, "Tasks", 100, false);
    public static final ApplicationType TOPOLOGY = new ApplicationType(TOPOLOGY_ID, "Topo", 100, true);
    public static final ApplicationType USER_MGMT = new ApplicationType(USER_MGMT_ID, "Users", 100, false);
    public static final ApplicationType SECURE_ACCESS = new ApplicationType(SECURE_ACCESS_ID, "SecureAccess", 100, false);
    public static final ApplicationType SWDL = new ApplicationType(SWDL_ID, "SWDL", 100, true);
    public static final ApplicationType PROXY = new ApplicationType(PROXY_ID, "Proxy", 100, false);
    /**
     * An alias of PROXY rather than a new constant, so id 19 resolves to PROXY and the label
     * SessionBroker is not registered.
     */
    public static final ApplicationType SESSION_BROKER = PROXY;
    public static final ApplicationType BACKUP_RESTORE = new ApplicationType(BACKUP_RESTORE_ID, "BackupRestore", 100, true);
    public static final ApplicationType SYSTEM = new ApplicationType(SYSTEM_ID, "System", 100, false);
    public static final ApplicationType WORKFLOW = new ApplicationType(WORKFLOW_ID, "WorkflowManagement", 100, true);
    public static final ApplicationType PM = new ApplicationType(PM_ID, "PM", 100, true);
    public static final ApplicationType ADAPTER_MGMT = new ApplicationType(ADAPTER_MGMT_ID, "AdapterMgmt", 100, false);
    public static final ApplicationType XCON = new ApplicationType(XCON_ID, "CrossConnect", 100, true);
    public static final ApplicationType NE_MGMT = new ApplicationType(NE_MGMT_ID, "NetworkElementMgmt", 100, false);
    public static final ApplicationType DATA_RESYNC = new ApplicationType(DATA_RESYNC_ID, "DataResync", 100, true);
    public static final ApplicationType NETWORK_ACCESS = new ApplicationType(NETWORK_ACCESS_ID, "NetworkAccess", 100, false);
    public static final ApplicationType NETAGENT_MGMT = new ApplicationType(NETAGENT_MGMT_ID, "NetAgentMgmt", 100, false);
    public static final ApplicationType APP_LAUNCH = new ApplicationType(APP_LAUNCH_ID, "AppLaunch", 100, true);
    public static final ApplicationType QOS = new ApplicationType(QOS_ID, "QoS", 100, true);
    public static final ApplicationType CONFIGURATION = new ApplicationType(CONFIGURATION_ID, "Configuration", 100, false);
    public static final ApplicationType NE_AUDIT = new ApplicationType(NE_AUDIT_ID, "NeAudit", 100, false);
    public static final ApplicationType APP_JOB_FRAMEWORK = new ApplicationType(APP_JOB_FRAMEWORK_ID, "AppJobFramework", 100, false);

    /**
     * Private, so the constants above are the only instances; super registers the object before
     * the weight and flag are assigned here.
     */
    private ApplicationType(int Id, String Label, int priorityWeight, boolean obsolete) {
	super(Id, Label);
	PRIORITY_WEIGHT = priorityWeight;
	this.obsolete = obsolete;
    }

    public int getPriorityWeight() {
	return PRIORITY_WEIGHT;
    }

    public boolean isObsolete() {
	return obsolete;
    }

    /**
     * Casts without a type check, so a non-ApplicationType argument throws ClassCastException and
     * null throws NullPointerException. A larger weight sorts later: with this at 100 and the
     * argument at 50 the result is 1. Since every constant shown has weight 100, any two of them
     * compare as 0.
     */
    public final int compareTo(Object obj) {
	int objPriorityWeight = ((ApplicationType) obj).getPriorityWeight();

	if (objPriorityWeight < PRIORITY_WEIGHT) {
	    return 1;
	} else if (objPriorityWeight > PRIORITY_WEIGHT) {
	    return -1;
	}
	return 0;
    }

}
