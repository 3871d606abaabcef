/*
 * Defines the fixed catalogue of message kinds as pairs: an int ID constant and a MessageType
 * instance built from that ID and a text label. The int constants are for places that need a plain
 * number, and the instances for places that need a typed value. Each instance passes its ID and
 * label through the private constructor into the EnumSet base, so no other class can add kinds.
 * IDs are grouped into numbered blocks, with requests below 9011 and events from 10000 up. All
 * instances are created once, in declaration order, when the class is initialized.
 */
package com.cyvovex.oss.shared.type;

/**
 * The <code>MessageType</code> class represents the possible
 * <code>Message Types</code>.
 */

public class MessageType extends EnumSet {
	
	static {
		// Static initializers run in textual order, so this block runs before any constant below
		// is built. A ClassNotFoundException is only printed, not rethrown, so class
		// initialization carries on either way.
		try {
			Class.forName("com.cyvovex.oss.shared.type.MessageType");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Here the instance repeats the ID as the literal 1 instead of reading USER_REQUEST_ID.
	 * Nothing ties the two, so changing one means changing the other. The int constants are
	 * compile-time constants, so they can serve as switch case labels, and they are copied into
	 * calling classes when those are compiled.
	 */
	public static final int USER_REQUEST_ID = 1;
	public static final MessageType USER_REQUEST = new MessageType(1, "UserRequest");

	public static final int LOGIN_REQUEST_ID = 2;
	public static final MessageType LOGIN_REQUEST = new MessageType(2, "LoginRequest");

	public static final int LOGOUT_REQUEST_ID = 3;
	public static final MessageType LOGOUT_REQUEST = new MessageType(3, "LogoutRequest");
	
	public static final int KEEPALIVE_REQUEST_ID = 4;
	public static final MessageType KEEPALIVE_REQUEST = new MessageType(4, "KeepAliveRequest");
	
	public static final int FINGERPRINT_REQUEST_ID = 5;
	public static final MessageType FINGERPRINT_REQUEST = new MessageType(5, "FingerprintRequest");

	public static final int INVENTORY_REQUEST_ID = 6;
	public static final MessageType INVENTORY_REQUEST = new MessageType(6, "InventoryRequest");
	
	public final static int NEIGHBOUR_REQUEST_ID = 7;
	public static final MessageType NEIGHBOUR_REQUEST = new MessageType(7, "NeighbourRequest");
	
	public final static int RAW_PROTOCOL_REQUEST_ID = 8;
	public static final MessageType RAW_PROTOCOL_REQUEST = new MessageType(8, "RawProtocolRequest");

	public final static int TOPOLOGY_REQUEST_ID = 9;
	public static final MessageType TOPOLOGY_REQUEST = new MessageType(9, "TopologyRequest");

	public final static int FAULT_REQUEST_ID = 10;
	public static final MessageType FAULT_REQUEST = new MessageType(10, "FaultRequest");

	/**
	 * IDs 1000 to 1004 belong together, although 1001 to 1004 are declared after the date requests
	 * at 101 and 103. Every ID in this class is distinct, and a new kind should take an unused
	 * number.
	 */
	public static final int CREATE_USER_REQUEST_ID = 1000;
	public static final MessageType CREATE_USER_REQUEST = new MessageType(1000, "CreateUserRequest");
	
	//Request to set date
	public final static int SET_DATE_REQUEST_ID = 101;
	/**
	 * This instance reads its ID from the int constant rather than a literal, so the two cannot
	 * drift apart.
	 */
	public static final MessageType SET_DATE_REQUEST = new MessageType(SET_DATE_REQUEST_ID, "SetDateRequest");
	
	//Request to get NE date
	public final static int GET_NE_DATE_ID = 103;
	/**
	 * The int constant and the instance carry different names but share ID 103, so search for both
	 * when tracing uses of this kind.
	 */
	public static final MessageType GET_NE_TIME_REQUEST = new MessageType(GET_NE_DATE_ID, "GetNeTimeRequest");

	public static final int EDIT_USER_REQUEST_ID = 1001;
	public static final MessageType EDIT_USER_REQUEST = new MessageType(1001, "EditUserRequest");

	public static final int EDIT_MY_PASSWORD_REQUEST_ID = 1002;
	public static final MessageType EDIT_MY_PASSWORD_REQUEST = new MessageType(1002, "EditMyPasswordRequest");

	public static final int DELETE_USER_REQUEST_ID = 1003;
	public static final MessageType DELETE_USER_REQUEST = new MessageType(1003, "DeleteUserRequest");
	
	public static final int GET_USERS_REQUEST_ID = 1004;
	public static final MessageType GET_USERS_REQUEST = new MessageType(1004, "GetUsersRequest");

	/**
	 * Backup and restore take 1100 and 1101.
	 */
	public static final int BACKUP_REQUEST_ID = 1100;
	public static final MessageType BACKUP_REQUEST = new MessageType(1100, "BackupRequest");
	
	public static final int RESTORE_REQUEST_ID = 1101;
	public static final MessageType RESTORE_REQUEST = new MessageType(1101, "RestoreRequest");
	
	/**
	 * IDs 1200 to 1206 run without gaps in the listed order: staging, distribute, activate,
	 * commit, then the two reverts and cleanup. The numbers only fix identity; nothing in this
	 * class imposes an order of use.
	 */
	public static final int STAGING_REQUEST_ID = 1200;
	public static final MessageType STAGING_REQUEST = new MessageType(1200, "StagingRequest");
	
	public static final int DISTRIBUTE_REQUEST_ID = 1201;
	public static final MessageType DISTRIBUTE_REQUEST = new MessageType(1201, "DistributeRequest");
	
	public static final int ACTIVATE_REQUEST_ID = 1202;
	public static final MessageType ACTIVATE_REQUEST = new MessageType(1202, "ActivateRequest");
	
	public static final int COMMIT_REQUEST_ID = 1203;
	public static final MessageType COMMIT_REQUEST = new MessageType(1203, "CommitRequest");
	
	public static final int REVERT_ACTIVATE_REQUEST_ID = 1204;
	public static final MessageType REVERT_ACTIVATE_REQUEST = new MessageType(1204, "RevertActivateRequest");
	
	public static final int REVERT_DISTRIBUTE_REQUEST_ID = 1205;
	public static final MessageType REVERT_DISTRIBUTE_REQUEST = new MessageType(1205, "RevertDistributeRequest");
	
	public static final int CLEANUP_STAGING_REQUEST_ID = 1206;
	public static final MessageType CLEANUP_STAGING_REQUEST = new MessageType(1206, "CleanupStagingRequest");
	
	/**
	 * The directory and file block starts at 1300 and runs without gaps to 1309. IDs 1307 to 1309
	 * are declared further down, after the events, so the next free number in this block is 1310.
	 */
	public static final int CREATE_DIR_REQUEST_ID = 1300;
	public static final MessageType CREATE_DIR_REQUEST = new MessageType(1300, "CreateDirRequest");

	public static final int DELETE_DIR_REQUEST_ID = 1301;
	public static final MessageType DELETE_DIR_REQUEST = new MessageType(1301, "DeleteDirRequest");
	
	public static final int CREATE_FILE_REQUEST_ID = 1302;
	public static final MessageType CREATE_FILE_REQUEST = new MessageType(1302, "CreateFileRequest");
	
	public static final int DELETE_FILE_REQUEST_ID = 1303;
	public static final MessageType DELETE_FILE_REQUEST = new MessageType(1303, "DeleteFileRequest");
	
	public static final int LIST_FILE_REQUEST_ID = 1304;
	public static final MessageType LIST_FILE_REQUEST = new MessageType(1304, "ListFileRequest");

	public static final int	TRANSFER_FILE_REQUEST_ID = 1305;
	public static final MessageType TRANSFER_FILE_REQUEST = new MessageType(1305, "TransferFileRequest");
	
	public static final int	READIN_FILE_REQUEST_ID = 1306;
	public static final MessageType READIN_FILE_REQUEST = new MessageType(1306, "ReadInFileRequest");
	
	/**
	 * Events use 10000 and up, a range kept apart from every request ID in this class, all of
	 * which stay below 9011.
	 */
	public static final int LOGIN_EVENT_ID = 10000;
	public static final MessageType LOGIN_EVENT = new MessageType(10000, "LoginEvent");
	
	public static final int ALARM_EVENT_ID = 10001;
	public static final MessageType ALARM_EVENT = new MessageType(ALARM_EVENT_ID, "AlarmEvent");
	
	public static final int COMMUNICATION_EVENT_ID = 10002;
	/**
	 * Callers must use this instance's name as declared, COMMUNICATION_EVENT_ with the trailing
	 * underscore, while its int constant has none.
	 */
	public static final MessageType COMMUNICATION_EVENT_ = new MessageType(10002, "CommunicationEvent");

	public static final int CREATE_TEMP_DIR_REQUEST_ID = 1307;
	public static final MessageType CREATE_TEMP_DIR_REQUEST = new MessageType(CREATE_TEMP_DIR_REQUEST_ID, "CreateTempDirRequest");
	
	public static final int PUSH_FILE_AGENT_REQUEST_ID = 1308;
	public static final MessageType PUSH_FILE_AGENT_REQUEST = new MessageType(PUSH_FILE_AGENT_REQUEST_ID, "PushFileAgentRequest");
	
	public static final int PULL_FILE_AGENT_REQUEST_ID = 1309;
	public static final MessageType PULL_FILE_AGENT_REQUEST = new MessageType(PULL_FILE_AGENT_REQUEST_ID, "PullFileAgentRequest");

	
	/**
	 * This block starts at 1401; 1400 is not used by any kind here.
	 */
	public static final int RETRIEVE_PM_REQUEST_ID = 1401;
	public static final MessageType RETRIEVE_PM_REQUEST = new MessageType(RETRIEVE_PM_REQUEST_ID, "RetrievePMRequest");
	
	public static final int CONTROL_HISTORIC_PM_ID = 1402;
	public static final MessageType CONTROL_HISTORIC_PM = new MessageType(CONTROL_HISTORIC_PM_ID, "ControlHistoricalPM");
	
	public static final int RESET_PM_COUNTS_ID = 1403;
	public static final MessageType RESET_PM_COUNTS = new MessageType(RESET_PM_COUNTS_ID, "ResetPMCounts");

	/**
	 * 1500 is the only ID in its hundred.
	 */
	public static final int APPLY_PPT_REQUEST_ID = 1500;
	public static final MessageType APPLY_PPT_REQUEST = new MessageType(1500, "ApplyPPTRequest");
	
	/**
	 * IDs 1600 to 1606 take one number each, in this order: NE, shelf, circuit pack, slot, port,
	 * TTP, CTP.
	 */
	public static final int EDIT_NE_REQUEST_ID = 1600;
	public static final MessageType EDIT_NE_REQUEST = new MessageType(1600, "EditNERequest");
	
	public static final int EDIT_SHELF_REQUEST_ID = 1601;
	public static final MessageType EDIT_SHELF_REQUEST = new MessageType(1601, "EditShelfRequest");
	
	public static final int EDIT_CIRCUITPACK_REQUEST_ID = 1602;
	public static final MessageType EDIT_CIRCUITPACK_REQUEST = new MessageType(1602, "EditCircuitPackRequest");
	
	public static final int EDIT_SLOT_REQUEST_ID = 1603;
	public static final MessageType EDIT_SLOT_REQUEST = new MessageType(1603, "EditSlotRequest");
	
	public static final int EDIT_PORT_REQUEST_ID = 1604;
	public static final MessageType EDIT_PORT_REQUEST = new MessageType(1604, "EditPortRequest");
	
	public static final int EDIT_TTP_REQUEST_ID = 1605;
	public static final MessageType EDIT_TTP_REQUEST = new MessageType(1605, "EditTTPRequest");
	
	public static final int EDIT_CTP_REQUEST_ID = 1606;
	public static final MessageType EDIT_CTP_REQUEST = new MessageType(1606, "EditCTPRequest");
	
	/**
	 * IDs 1700 to 1707 come in pairs per entity: the even number is the PM request and the next
	 * odd number is the threshold request. For example, TTP gets 1704 for PM and 1705 for
	 * threshold.
	 */
	public static final int EDIT_CIRCUITPACK_PM_REQUEST_ID = 1700;
	public static final MessageType EDIT_CIRCUITPACK_PM_REQUEST = new MessageType(1700, "EditCPPMRequest");
	
	public static final int EDIT_CIRCUITPACK_THRESHOLD_REQUEST_ID = 1701;
	public static final MessageType EDIT_CIRCUITPACK_THRESHOLD_REQUEST = new MessageType(1701, "EditCPThresholdRequest");

	public static final int EDIT_PORT_PM_REQUEST_ID = 1702;
	public static final MessageType EDIT_PORT_PM_REQUEST = new MessageType(1702, "EditPortPMRequest");
	
	public static final int EDIT_PORT_THRESHOLD_REQUEST_ID = 1703;
	public static final MessageType EDIT_PORT_THRESHOLD_REQUEST = new MessageType(1703, "EditPortThresholdRequest");

	public static final int EDIT_TTP_PM_REQUEST_ID = 1704;
	public static final MessageType EDIT_TTP_PM_REQUEST = new MessageType(1704, "EditTTPPMRequest");
	
	public static final int EDIT_TTP_THRESHOLD_REQUEST_ID = 1705;
	public static final MessageType EDIT_TTP_THRESHOLD_REQUEST = new MessageType(1705, "EditTTPThresholdRequest");

	public static final int EDIT_CTP_PM_REQUEST_ID = 1706;
	public static final MessageType EDIT_CTP_PM_REQUEST = new MessageType(1706, "EditCTPPMRequest");
	
	public static final int EDIT_CTP_THRESHOLD_REQUEST_ID = 1707;
	public static final MessageType EDIT_CTP_THRESHOLD_REQUEST = new MessageType(1707, "EditCTPThresholdRequest");
	
	/**
	 * IDs 1800 to 1805 follow the entity order of the edit block above, without NE: shelf 1800,
	 * circuit pack 1801, slot 1802, port 1803, TTP 1804, CTP 1805.
	 */
	public static final int EDIT_SHELF_SERIALIZER_REQUEST_ID = 1800;
	public static final MessageType EDIT_SHELF_SERIALIZER_REQUEST = new MessageType(1800, "EditShelfSerializerRequest");

	public static final int EDIT_CIRCUITPACK_SERIALIZER_REQUEST_ID = 1801;
	public static final MessageType EDIT_CIRCUITPACK_SERIALIZER_REQUEST = new MessageType(1801, "EditCPSerializerRequest");
	
	public static final int EDIT_SLOT_SERIALIZER_REQUEST_ID = 1802;
	public static final MessageType EDIT_SLOT_SERIALIZER_REQUEST = new MessageType(1802, "EditSlotSerializerRequest");

	public static final int EDIT_PORT_SERIALIZER_REQUEST_ID = 1803;
	public static final MessageType EDIT_PORT_SERIALIZER_REQUEST = new MessageType(1803, "EditPortSerializerRequest");
	
	public static final int EDIT_TTP_SERIALIZER_REQUEST_ID = 1804;
	public static final MessageType EDIT_TTP_SERIALIZER_REQUEST = new MessageType(1804, "EditTTPSerializerRequest");

	public static final int EDIT_CTP_SERIALIZER_REQUEST_ID = 1805;
	public static final MessageType EDIT_CTP_SERIALIZER_REQUEST = new MessageType(1805, "EditCTPtSerializerRequest");

	/**
	 * 2000 and 2001 exist only as int IDs; no MessageType constant in this class carries them.
	 */
	public static final int RTRV_NE_REQUEST_ID = 2000;
	public static final int RTRV_SHELF_REQUEST_ID = 2001;
	
	/**
	 * From 2002 each entity takes three consecutive IDs: PM, then threshold, then the plain
	 * retrieval. For example, CTP starts at 2011, so its PM is 2011, threshold 2012 and plain
	 * retrieval 2013.
	 */
	public static final int RTRV_CP_PM_REQUEST_ID = 2002;
	public static final MessageType RTRV_CP_PM_REQUEST = new MessageType(2002, "RTRVCPPMRequest");
	
	public static final int RTRV_CP_THRESHOLD_REQUEST_ID = 2003;
	public static final MessageType RTRV_CP_THRESHOLD_REQUEST = new MessageType(2003, "RTRVCPThesholdRequest");
	
	/**
	 * Like 2000 and 2001, 2004 has only an int ID and no matching instance.
	 */
	public static final int RTRV_CP_REQUEST_ID = 2004;
	
	public static final int RTRV_PORT_PM_REQUEST_ID = 2005;
	public static final MessageType RTRV_PORT_PM_REQUEST = new MessageType(2005, "RTRVPortPMRequest");
	
	public static final int RTRV_PORT_THRESHOLD_REQUEST_ID = 2006;
	public static final MessageType RTRV_PORT_THRESHOLD_REQUEST = new MessageType(2006, "RTRVPortThresholdRequest");

	/**
	 * 2007 likewise has only an int ID and no matching instance.
	 */
	public static final int RTRV_PORT_REQUEST_ID = 2007;
	
	public static final int RTRV_TTP_PM_REQUEST_ID = 2008;
	public static final MessageType RTRV_TTP_PM_REQUEST = new MessageType(2008, "RTRVTTPPMRequest");

	public static final int RTRV_TTP_THRESHOLD_REQUEST_ID = 2009;
	public static final MessageType RTRV_TTP_THRESHOLD_REQUEST = new MessageType(2009, "RTRVTTPThresholdRequest");

	public static final int RTRV_TTP_REQUEST_ID = 2010;
	public static final MessageType RTRV_TTP_REQUEST = new MessageType(2010, "RTRVTTPRequest");
	
	public static final int RTRV_CTP_PM_REQUEST_ID = 2011;
	public static final MessageType RTRV_CTP_PM_REQUEST = new MessageType(2011, "RTRVCTPPMRequest");

	public static final int RTRV_CTP_THRESHOLD_REQUEST_ID = 2012;
	public static final MessageType RTRV_CTP_THRESHOLD_REQUEST = new MessageType(2012, "RTRVCTPThresholdRequest");

	public static final int RTRV_CTP_REQUEST_ID = 2013;
	public static final MessageType RTRV_CTP_REQUEST = new MessageType(2013, "RTRVCTPRequest");
	
	/**
	 * 2100 stands alone in its hundred.
	 */
	public final static int CALCULATE_FAREND_TTP_REQUEST_ID = 2100;
	public static final MessageType CALCULATE_FAREND_TTP_REQUEST = new MessageType(CALCULATE_FAREND_TTP_REQUEST_ID, "CalculateFarEndTTPRequest");
	
	/**
	 * User-defined request n uses ID 9000 plus n and the label UserDefinedRequest followed by n.
	 * For example, n = 7 gives 9007 and UserDefinedRequest7, for n from 1 to 10.
	 */
	public static final int USER_DEFINED_REQUEST_1_ID = 9001;
	public static final MessageType USER_DEFINED_REQUEST_1 = new MessageType(USER_DEFINED_REQUEST_1_ID, "UserDefinedRequest1");

	public static final int USER_DEFINED_REQUEST_2_ID = 9002;
	public static final MessageType USER_DEFINED_REQUEST_2 = new MessageType(USER_DEFINED_REQUEST_2_ID, "UserDefinedRequest2");

	public static final int USER_DEFINED_REQUEST_3_ID = 9003;
	public static final MessageType USER_DEFINED_REQUEST_3 = new MessageType(USER_DEFINED_REQUEST_3_ID, "UserDefinedRequest3");

	public static final int USER_DEFINED_REQUEST_4_ID = 9004;
	public static final MessageType USER_DEFINED_REQUEST_4 = new MessageType(USER_DEFINED_REQUEST_4_ID, "UserDefinedRequest4");

	public static final int USER_DEFINED_REQUEST_5_ID = 9005;
	public static final MessageType USER_DEFINED_REQUEST_5 = new MessageType(USER_DEFINED_REQUEST_5_ID, "UserDefinedRequest5");

	public static final int USER_DEFINED_REQUEST_6_ID = 9006;
	public static final MessageType USER_DEFINED_REQUEST_6 = new MessageType(USER_DEFINED_REQUEST_6_ID, "UserDefinedRequest6");

	public static final int USER_DEFINED_REQUEST_7_ID = 9007;
	public static final MessageType USER_DEFINED_REQUEST_7 = new MessageType(USER_DEFINED_REQUEST_7_ID, "UserDefinedRequest7");

	public static final int USER_DEFINED_REQUEST_8_ID = 9008;
	public static final MessageType USER_DEFINED_REQUEST_8 = new MessageType(USER_DEFINED_REQUEST_8_ID, "UserDefinedRequest8");

	public static final int USER_DEFINED_REQUEST_9_ID = 9009;
	public static final MessageType USER_DEFINED_REQUEST_9 = new MessageType(USER_DEFINED_REQUEST_9_ID, "UserDefinedRequest9");

	public static final int USER_DEFINED_REQUEST_10_ID = 9010;
	public static final MessageType USER_DEFINED_REQUEST_10 = new MessageType(USER_DEFINED_REQUEST_10_ID, "UserDefinedRequest10");
	
	
	/**
	 * Being private, this constructor limits the instances to the static fields above; it hands
	 * the ID and label unchanged to the EnumSet constructor.
	 */
	private MessageType(int id, String label) {
		super(id, label);
	}
}
