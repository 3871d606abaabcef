/*
 * Enumerates business-object types as EnumSet constants, each pairing an int ID with a short name
 * string, grouped as framework, discovery, comm-config, worklist, blackout configuration and saved
 * search. IDs run without gaps from 1 to 32, each used by exactly one constant, and the private
 * constructor allows no other instances. Several name strings differ from the field names, e.g.
 * GNE_NE_ASSOCIATION is "GNE2NEAssociation" and TEMPLATE_ACCOUNT is "TmplAcct", so code matching
 * on the name must use the string passed here.
 */
package com.cyvovex.oss.shared.type;

public final class BOType extends EnumSet{

	private BOType(int id, String name){
		super(id, name);
	}

	//IDs
	//Framework BOs
	public static final int NE_MGR_DATA_ID = 1;

	/**
	 * IDs 2 to 15 continue the framework group after NE_MGR_DATA; since every value in this class
	 * is unique and the highest is 32, the next unused one is 33.
	 */
	public static final int GNE_ID = 2;
	public static final int GNE_NE_ASSOCIATION_ID = 3;
	public static final int ASSOCIATION_DATA_ID = 4;
	public static final int GATEWAY_DATA_ID = 5;
	public static final int INTERFACEGROUP_DATA_ID = 6;
	public static final int FTP_SERVER_ID = 7;
	public static final int COMMISSIONING_ID = 8;
	public static final int INVENTORY_FILTER_ID = 9;
	public static final int INVENTORY_FILTER_ROLE_ID = 10;

	public static final int NE_USER_ID = 11;
	public static final int NE_SECURITY_TEMPLATE_ID = 12;
	public static final int NE_SECURITY_SUBJOB_ID = 13;
	public static final int TEMPLATE_ACCOUNT_ID = 14;
	public static final int TEMPLATE_COMMUNITY_STRING_ID = 15;

	//Discovery BOs
	public static final int DISCOVERY_NE_DATA_ID = 16;
	/**
	 * The discovery group spans IDs 16 to 24, including three admin-role types.
	 */
	public static final int DISCOVERY_PROFILES_ID = 17;
	public static final int DISCOVERY_BLACKOUTS_ID = 18;
	public static final int DISCOVERY_TRACKING_DATA_ID = 19;
	public static final int DISCOVERY_PROFILE_RUNTIME_ID = 20;
	public static final int DISCOVERY_NE_TRACKING_ID = 21;
	public static final int DISCOVERY_ADMIN_ROLE_ID = 22;
	public static final int NEGROUP_ADMIN_ROLE_ID = 23;
	public static final int ADAPTER_ADMIN_ROLE_ID = 24;

	//Comm-config BOs
	public static final int AGENT_INFO_ID = 25;
	/**
	 * APPLICATIONDATA_ID and CONFIGDATA_ID are spelled without an underscore, while their
	 * constants below are APPLICATION_DATA and CONFIG_DATA.
	 */
	public static final int APPLICATIONDATA_ID = 26;
	public static final int CONFIGDATA_ID = 27;
	public static final int SSHKEY_ID = 28;

	// Worklist BOs
	public static final int REQUEST_NAME_TYPE_ID = 29;
	
	// Blackout Configuration BOs
	public static final int BLACKOUT_ID = 30;
	
	// Saved Search Configuration BOs
	public static final int SAVED_SEARCH_ID = 31;
	public static final int SAVED_SEARCH_ROLE_ID = 32;
	
	//Boids for framework BOs
	public static final BOType NE_MGR_DATA = new BOType(NE_MGR_DATA_ID, "NEMgrData");

	/**
	 * Each constant takes its ID from the matching int field above, so the int and object forms
	 * stay in step and a number is changed in one place.
	 */
	public static final BOType GNE = new BOType(GNE_ID, "GNE");
	public static final BOType GNE_NE_ASSOCIATION = new BOType(GNE_NE_ASSOCIATION_ID, "GNE2NEAssociation");
	public static final BOType ASSOCIATION_DATA = new BOType(ASSOCIATION_DATA_ID, "AssociationData");
	public static final BOType GATEWAY_DATA = new BOType(GATEWAY_DATA_ID, "GatewayData");
	public static final BOType INTERFACEGROUP_DATA = new BOType(INTERFACEGROUP_DATA_ID, "InterfaceGroupData");
	public static final BOType FTP_SERVER = new BOType(FTP_SERVER_ID, "FTPServer");
	public static final BOType COMMISSIONING = new BOType(COMMISSIONING_ID, "Commissioning");
	public static final BOType INVENTORY_FILTER = new BOType(INVENTORY_FILTER_ID, "InventoryFilter");
	public static final BOType INVENTORY_FILTER_ROLE = new BOType(INVENTORY_FILTER_ROLE_ID, "InventoryFilterRole");

	public static final BOType NE_USER = new BOType(NE_USER_ID, "NEUser");
	public static final BOType NE_SECURITY_TEMPLATE = new BOType(NE_SECURITY_TEMPLATE_ID, "NESecurityTemplate");
	public static final BOType NE_SECURITY_SUBJOB = new BOType(NE_SECURITY_SUBJOB_ID, "NESecuritySubJob");
	public static final BOType TEMPLATE_ACCOUNT = new BOType(TEMPLATE_ACCOUNT_ID, "TmplAcct");
	public static final BOType TEMPLATE_COMMUNITY_STRING = new BOType(TEMPLATE_COMMUNITY_STRING_ID, "TmplCommunStr");

	//Discovery BOs
	public static final BOType DISCOVERY_NE_DATA = new BOType(DISCOVERY_NE_DATA_ID, "DiscoveryNE");
	public static final BOType DISCOVERY_PROFILES = new BOType(DISCOVERY_PROFILES_ID,"DiscoveryProfiles");
	public static final BOType DISCOVERY_BLACKOUTS = new BOType(DISCOVERY_BLACKOUTS_ID, "DiscoveryBlackouts");
	public static final BOType DISCOVERY_TRACKING_DATA = new BOType(DISCOVERY_TRACKING_DATA_ID, "DiscoveryTrackingData");
	public static final BOType DISCOVERY_PROFILE_RUNTIME = new BOType(DISCOVERY_PROFILE_RUNTIME_ID, "DiscoveryProfileRuntime");
	public static final BOType DISCOVERY_NE_TRACKING = new BOType(DISCOVERY_NE_TRACKING_ID, "DiscoveryNETracking");
	public static final BOType DISCOVERY_ADMIN_ROLE = new BOType(DISCOVERY_ADMIN_ROLE_ID, "DiscoveryAdminRole");
	public static final BOType NEGROUP_ADMIN_ROLE = new BOType(NEGROUP_ADMIN_ROLE_ID, "NEGroupAdminRole");
	public static final BOType ADAPTER_ADMIN_ROLE = new BOType(ADAPTER_ADMIN_ROLE_ID, "AdapterAdminRole");

	//Comm-config BOs
	public static final BOType AGENT_INFO = new BOType(AGENT_INFO_ID, "AgentInfo");
	/**
	 * Paired with APPLICATIONDATA_ID despite the different spelling of the two names.
	 */
	public static final BOType APPLICATION_DATA = new BOType(APPLICATIONDATA_ID, "ApplicationData");
	public static final BOType CONFIG_DATA = new BOType(CONFIGDATA_ID, "ConfigData");
	public static final BOType SSHKEY = new BOType(SSHKEY_ID, "SSHKey");

	// Worklist BOs
	public static final BOType REQUEST_NAME_TYPE = new BOType(REQUEST_NAME_TYPE_ID, "RequestNameType");

	// Blackout Configuration BOs
	public static final BOType BLACKOUT = new BOType(BLACKOUT_ID, "Blackout");
	
	// Saved Search BOs
	public static final BOType SAVED_SEARCH = new BOType(SAVED_SEARCH_ID, "SavedSearch");
	/**
	 * Last constant, holding the highest ID, 32.
	 */
	public static final BOType SAVED_SEARCH_ROLE = new BOType(SAVED_SEARCH_ROLE_ID, "SavedSearchRole");

}
