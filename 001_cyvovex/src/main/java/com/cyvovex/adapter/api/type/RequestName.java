/*
 * Defines a fixed set of request and event name strings and lets a caller test whether an
 * arbitrary string is one of them. The public constants can be read statically, but the membership
 * test needs an instance. Construction copies the names listed in nameArray into a HashSet, and
 * isRequestName then answers by exact lookup in that set. The set is filled only in the
 * constructor and only read afterwards, so an instance is ready to query as soon as it exists.
 * Adding a name takes two edits, the constant and its entry in nameArray, or the check will not
 * see it.
 */
package com.cyvovex.adapter.api.type;

import java.util.HashSet;

/**
 * Description: Centralize the string of service request names
 */

public class RequestName {

    /**
     * Each constant is a compile-time String constant, so other classes that use it get the
     * literal copied in when they are compiled. Changing a value here only takes full effect once
     * those callers are recompiled too.
     */
    public static final String AUTHENTICATION_REQUEST = "AuthenticationRequest";
    public static final String USER_REQUEST = "UserRequest";
    public static final String LOGIN_REQUEST = "LoginRequest";
    public static final String LOGOUT_REQUEST = "LogoutRequest";
    public static final String LOGIN_RESET_PASSWORD_REQUEST = "LoginResetPasswordRequest";
    public static final String KEEPALIVE_REQUEST = "KeepAliveRequest";
    public static final String FINGERPRINT_REQUEST = "FingerprintRequest";
    public static final String INVENTORY_REQUEST = "InventoryRequest";
    public static final String NEIGHBOUR_REQUEST = "NeighbourRequest";
    public static final String RAW_PROTOCOL_REQUEST = "RawProtocolRequest";
    public static final String TOPOLOGY_REQUEST = "TopologyRequest";

    /**
     * isRequestName matches the value, not the constant's identifier, so "FaultRequest" is
     * recognised and "FAULT_REQUEST" is not.
     */
    public static final String FAULT_REQUEST = "FaultRequest";

    public static final String CREATE_USER_REQUEST = "CreateUserRequest";
    public static final String SET_DATE_REQUEST = "SetDateRequest";
    public static final String GET_NE_TIME_REQUEST = "GetNeTimeRequest";
    public static final String EDIT_USER_REQUEST = "EditUserRequest";
    public static final String EDIT_MY_PASSWORD_REQUEST = "EditMyPasswordRequest";
    public static final String DELETE_USER_REQUEST = "DeleteUserRequest";
    public static final String GET_USERS_REQUEST = "GetUsersRequest";
    /**
     * The identifier carries STR but the stored value is "GetCommunityRequest", and lookups must
     * use that value.
     */
    public static final String GET_COMMUNITY_STR_REQUEST = "GetCommunityRequest";

    /**
     * The nine community names follow one pattern: create, edit and delete for each of read, write
     * and trap. nameArray lists them in the same order.
     */
    public static final String CREATE_READ_COMMUNITY_REQUEST = "CreateReadCommunityRequest";
    public static final String EDIT_READ_COMMUNITY_REQUEST = "EditReadCommunityRequest";
    public static final String DELETE_READ_COMMUNITY_REQUEST = "DeleteReadCommunityRequest";
    public static final String CREATE_WRITE_COMMUNITY_REQUEST = "CreateWriteCommunityRequest";
    public static final String EDIT_WRITE_COMMUNITY_REQUEST = "EditWriteCommunityRequest";
    public static final String DELETE_WRITE_COMMUNITY_REQUEST = "DeleteWriteCommunityRequest";
    public static final String CREATE_TRAP_COMMUNITY_REQUEST = "CreateTrapCommunityRequest";
    public static final String EDIT_TRAP_COMMUNITY_REQUEST = "EditTrapCommunityRequest";
    public static final String DELETE_TRAP_COMMUNITY_REQUEST = "DeleteTrapCommunityRequest";

    /**
     * This class only stores these strings and enforces no order between them. Any ordering among
     * them is up to the code that handles the requests.
     */
    public static final String BACKUP_REQUEST = "BackupRequest";
    public static final String RESTORE_REQUEST = "RestoreRequest";
    public static final String STAGING_REQUEST = "StagingRequest";
    public static final String DISTRIBUTE_REQUEST = "DistributeRequest";
    public static final String ACTIVATE_REQUEST = "ActivateRequest";
    public static final String COMMIT_REQUEST = "CommitRequest";
    public static final String REVERT_ACTIVATE_REQUEST = "RevertActivateRequest";
    public static final String REVERT_DISTRIBUTE_REQUEST = "RevertDistributeRequest";
    public static final String CLEANUP_STAGING_REQUEST = "CleanupStagingRequest";

    /**
     * These two values end in "Request" even though their identifiers do not. The set holds the
     * values, so a lookup must include the suffix.
     */
    public static final String MONITOR_FOR_INACTIVE_CONNECTION = "MonitorForInactiveConnectionRequest";
    public static final String CHECK_FOR_ACTIVE_CONNECTION = "CheckForActiveConnectionRequest";

    /**
     * Event names sit in the same set as the requests, so isRequestName("AlarmEvent") returns
     * true. The check cannot tell an event from a request.
     */
    public static final String LOGIN_EVENT = "LoginEvent";
    public static final String ALARM_EVENT = "AlarmEvent";
    /**
     * The trailing underscore is part of the identifier only; the value is plain
     * "CommunicationEvent".
     */
    public static final String COMMUNICATION_EVENT_ = "CommunicationEvent";


    /**
     * Not every value here ends in "Request". "ControlHistoricalPM" and "ResetPMCounts" are
     * matched exactly as written, so a caller that appends a suffix to them gets false.
     */
    public static final String RETRIEVE_PM_REQUEST = "RetrievePMRequest";
    public static final String CONTROL_HISTORIC_PM = "ControlHistoricalPM";
    public static final String RESET_PM_COUNTS = "ResetPMCounts";
    public static final String APPLY_PPT_REQUEST = "ApplyPPTRequest";
    public static final String APPLY_CONFIGFILES_REQUEST = "ApplyConfigFilesRequest";

    public static final String EDIT_NE_REQUEST = "EditNERequest";
    public static final String EDIT_SHELF_REQUEST = "EditShelfRequest";
    public static final String EDIT_CIRCUITPACK_REQUEST = "EditCircuitPackRequest";
    public static final String EDIT_SLOT_REQUEST = "EditSlotRequest";
    public static final String EDIT_PORT_REQUEST = "EditPortRequest";
    public static final String EDIT_TTP_REQUEST = "EditTTPRequest";
    public static final String EDIT_TTP_NORMALIZED_REQUEST = "EditTTPNormalizedRequest";
    public static final String EDIT_CTP_REQUEST = "EditCTPRequest";

    /**
     * Values in these groups shorten circuit pack to "CP". For example,
     * EDIT_CIRCUITPACK_PM_REQUEST holds "EditCPPMRequest", so the string cannot be rebuilt from
     * the identifier.
     */
    public static final String EDIT_CIRCUITPACK_PM_REQUEST = "EditCPPMRequest";
    public static final String EDIT_CIRCUITPACK_THRESHOLD_REQUEST = "EditCPThresholdRequest";

    public static final String EDIT_PORT_PM_REQUEST = "EditPortPMRequest";
    public static final String EDIT_PORT_THRESHOLD_REQUEST = "EditPortThresholdRequest";

    public static final String EDIT_TTP_PM_REQUEST = "EditTTPPMRequest";
    public static final String EDIT_TTP_THRESHOLD_REQUEST = "EditTTPThresholdRequest";
    public static final String EDIT_CTP_PM_REQUEST = "EditCTPPMRequest";
    public static final String EDIT_CTP_THRESHOLD_REQUEST = "EditCTPThresholdRequest";

    public static final String EDIT_SHELF_SERIALIZER_REQUEST = "EditShelfSerializerRequest";
    public static final String EDIT_CIRCUITPACK_SERIALIZER_REQUEST = "EditCPSerializerRequest";
    public static final String EDIT_SLOT_SERIALIZER_REQUEST = "EditSlotSerializerRequest";
    public static final String EDIT_PORT_SERIALIZER_REQUEST = "EditPortSerializerRequest";
    public static final String EDIT_TTP_SERIALIZER_REQUEST = "EditTTPSerializerRequest";
    public static final String EDIT_CTP_SERIALIZER_REQUEST = "EditCTPtSerializerRequest";

    public static final String CHANGE_SHELF_ADMINISTRATIVESTATE_REQUEST = "ChangeShelfAdministrativeStateRequest";
    public static final String CHANGE_SLOT_ADMINISTRATIVESTATE_REQUEST = "ChangeSlotAdministrativeStateRequest";
    public static final String CHANGE_CIRCUITPACK_ADMINISTRATIVESTATE_REQUEST = "ChangeCircuitPackAdministrativeStateRequest";
    public static final String CHANGE_PORT_ADMINISTRATIVESTATE_REQUEST = "ChangePortAdministrativeStateRequest";
    public static final String CHANGE_TTP_ADMINISTRATIVESTATE_REQUEST = "ChangeTTPAdministrativeStateRequest";


    /**
     * Reset names exist for NE, shelf, slot, circuit pack and port, while loopback exists only for
     * port and TTP. Each target is a separate string, so a new target needs its own constant and
     * its own nameArray entry.
     */
    public static final String MAINTENANCE_NE_RESET_REQUEST ="MaintenanceNEResetRequest";
    public static final String MAINTENANCE_SHELF_RESET_REQUEST = "MaintenanceShelfResetRequest";
    public static final String MAINTENANCE_SLOT_RESET_REQUEST = "MaintenanceSlotResetRequest";
    public static final String MAINTENANCE_CICUITPACK_RESET_REQUEST = "MaintenanceCircuitPackResetRequest";
    public static final String MAINTENANCE_PORT_RESET_REQUEST = "MaintenancePortResetRequest";
    public static final String MAINTENANCE_PORT_LOOPBACK_REQUEST = "MaintenancePortLoopbackRequest";
    public static final String MAINTENANCE_TTP_LOOPBACK_REQUEST = "MaintenanceTtpLoopbackRequest";

    /**
     * RTRV-prefixed values keep the abbreviation inside the string, as in "RTRVTTPRequest". The
     * raw-details group below spells it "Retrieve...", so compare against the constant rather than
     * assuming a naming pattern.
     */
    public static final String RTRV_TTP_PM_REQUEST = "RTRVTTPPMRequest";
    public static final String RTRV_TTP_THRESHOLD_REQUEST = "RTRVTTPThresholdRequest";
    public static final String RTRV_TTP_REQUEST = "RTRVTTPRequest";
    public static final String RTRV_CTP_PM_REQUEST = "RTRVCTPPMRequest";
    public static final String RTRV_CTP_THRESHOLD_REQUEST = "RTRVCTPThresholdRequest";
    public static final String RTRV_CTP_REQUEST = "RTRVCTPRequest";

    public static final String RTRV_NE_CREDENTIALS_REQUEST = "RTRVNECredentialsRequest";
    public static final String RETRIEVE_TTP_PKS_REQUEST = "RetrieveTTPPKsRequest";
    /**
     * Values here use the spelling XCon, while the raw-details group uses XConn. They are distinct
     * strings and both are in the set.
     */
    public static final String RTRV_XCON_SERVICE_REQUEST = "RTRVXConServiceRequest";
    public static final String CREATE_XCON_SERVICE_REQUEST = "CreateXConServiceRequest";
    public static final String DELETE_XCON_SERVICE_REQUEST = "DeleteXConServiceRequest";
    public static final String RTRV_XCON_REQUEST = "RTRVXConRequest";
    public static final String EDIT_XCON_REQUEST = "EditXConRequest";
    public static final String FILTER_AVAILABLE_CTPS_REQUEST = "FilterAvailableCTPsRequest";


    public static final String PHYSICAL_INVENTORY_REQUEST = "PhysicalInventoryRequest";
    public static final String LOGICAL_INVENTORY_REQUEST = "LogicalInventoryRequest";
    public static final String SERVICE_INVENTORY_REQUEST = "ServiceInventoryRequest";

    public static final String RTRV_PG_REQUEST = "RTRVPGRequest";
    public static final String RTRV_PGM_REQUEST = "RTRVPGMRequest";
    public static final String RTRV_UPSRCONFIG_REQUEST = "RTRVUPSRConfigRequest";

    /**
     * Raw-details names come in sets of create, edit, retrieve and delete for each object, except
     * NE, which has only edit and retrieve.
     */
    public static final String EDIT_NE_RAW_DETAILS_REQUEST = "EditNERawDetailsRequest";
    public static final String RTRV_NE_RAW_DETAILS_REQUEST = "RetrieveNERawDetailsRequest";

    public static final String CREATE_SHELF_RAW_DETAILS_REQUEST = "CreateShelfRawDetailsRequest";
    public static final String EDIT_SHELF_RAW_DETAILS_REQUEST = "EditShelfRawDetailsRequest";
    public static final String RTRV_SHELF_RAW_DETAILS_REQUEST = "RetrieveShelfRawDetailsRequest";
    public static final String DELETE_SHELF_RAW_DETAILS_REQUEST = "DeleteShelfRawDetailsRequest";

    public static final String CREATE_SLOT_RAW_DETAILS_REQUEST = "CreateSlotRawDetailsRequest";
    public static final String EDIT_SLOT_RAW_DETAILS_REQUEST = "EditSlotRawDetailsRequest";
    public static final String RTRV_SLOT_RAW_DETAILS_REQUEST = "RetrieveSlotRawDetailsRequest";
    public static final String DELETE_SLOT_RAW_DETAILS_REQUEST = "DeleteSlotRawDetailsRequest";

    public static final String CREATE_CIRCUITPACK_RAW_DETAILS_REQUEST = "CreateCircuitPackRawDetailsRequest";
    public static final String EDIT_CIRCUITPACK_RAW_DETAILS_REQUEST = "EditCircuitPackRawDetailsRequest";
    public static final String RTRV_CIRCUITPACK_RAW_DETAILS_REQUEST = "RetrieveCircuitPackRawDetailsRequest";
    public static final String DELETE_CIRCUITPACK_RAW_DETAILS_REQUEST = "DeleteCircuitPackRawDetailsRequest";

    public static final String CREATE_PORT_RAW_DETAILS_REQUEST = "CreatePortRawDetailsRequest";
    public static final String EDIT_PORT_RAW_DETAILS_REQUEST = "EditPortRawDetailsRequest";
    public static final String RTRV_PORT_RAW_DETAILS_REQUEST = "RetrievePortRawDetailsRequest";
    /**
     * The identifier drops DETAILS, but the value "DeletePortRawDetailsRequest" follows the same
     * pattern as its neighbours. CREATE_CTP_RAW_REQUEST below does the same.
     */
    public static final String DELETE_PORT_RAW_REQUEST = "DeletePortRawDetailsRequest";

    public static final String CREATE_TTP_RAW_DETAILS_REQUEST = "CreateTTPRawDetailsRequest";
    public static final String EDIT_TTP_RAW_DETAILS_REQUEST = "EditTTPRawDetailsRequest";
    public static final String RTRV_TTP_RAW_DETAILS_REQUEST = "RetrieveTTPRawDetailsRequest";
    public static final String DELETE_TTP_RAW_DETAILS_REQUEST = "DeleteTTPRawDetailsRequest";

    public static final String CREATE_CTP_RAW_REQUEST = "CreateCTPRawDetailsRequest";
    public static final String EDIT_CTP_RAW_DETAILS_REQUEST = "EditCTPRawDetailsRequest";
    public static final String RTRV_CTP_RAW_DETAILS_REQUEST = "RetrieveCTPRawDetailsRequest";
    public static final String DELETE_CTP_RAW_DETAILS_REQUEST = "DeleteCTPRawDetailsRequest";

    public static final String CREATE_PG_RAW_DETAILS_REQUEST = "CreatePGRawDetailsRequest";
    public static final String EDIT_PG_RAW_DETAILS_REQUEST = "EditPGRawDetailsRequest";
    public static final String RTRV_PG_RAW_DETAILS_REQUEST = "RetrievePGRawDetailsRequest";
    public static final String DELETE_PG_RAW_DETAILS_REQUEST = "DeletePGRawDetailsRequest";

    public static final String CREATE_PGM_RAW_DETAILS_REQUEST = "CreatePGMRawDetailsRequest";
    public static final String EDIT_PGM_RAW_DETAILS_REQUEST = "EditPGMRawDetailsRequest";
    public static final String RTRV_PGM_RAW_DETAILS_REQUEST = "RetrievePGMRawDetailsRequest";
    public static final String DELETE_PGM_RAW_DETAILS_REQUEST = "DeletePGMRawDetailsRequest";

    public static final String CREATE_XCONN_RAW_DETAILS_REQUEST = "CreateXConnRawDetailsRequest";
    public static final String EDIT_XCONN_RAW_DETAILS_REQUEST = "EditXConnRawDetailsRequest";
    public static final String RTRV_XCONN_RAW_DETAILS_REQUEST = "RetrieveXConnRawDetailsRequest";
    public static final String DELETE_XCONN_RAW_DETAILS_REQUEST = "DeleteXConnRawDetailsRequest" ;


    /**
     * These ten fixed names are all in the set. isRequestName recognises "UserDefinedRequest1"
     * through "UserDefinedRequest10", but not "UserDefinedRequest11" or any higher number.
     */
    public static final String USER_DEFINED_REQUEST_1 = "UserDefinedRequest1";
    public static final String USER_DEFINED_REQUEST_2 = "UserDefinedRequest2";
    public static final String USER_DEFINED_REQUEST_3 = "UserDefinedRequest3";
    public static final String USER_DEFINED_REQUEST_4 = "UserDefinedRequest4";
    public static final String USER_DEFINED_REQUEST_5 = "UserDefinedRequest5";
    public static final String USER_DEFINED_REQUEST_6 = "UserDefinedRequest6";
    public static final String USER_DEFINED_REQUEST_7 = "UserDefinedRequest7";
    public static final String USER_DEFINED_REQUEST_8 = "UserDefinedRequest8";
    public static final String USER_DEFINED_REQUEST_9 = "UserDefinedRequest9";
    public static final String USER_DEFINED_REQUEST_10 = "UserDefinedRequest10";

    /**
     * This field lists every name the membership check accepts. Instance field initialisers run
     * before the constructor body, so the copy loop always sees the full array. Order in the array
     * does not affect lookups, and listing a value twice has no effect because the set keeps one
     * copy.
     */
    private String[] nameArray = {
            AUTHENTICATION_REQUEST, USER_REQUEST,
            LOGIN_REQUEST, LOGOUT_REQUEST, LOGIN_RESET_PASSWORD_REQUEST, KEEPALIVE_REQUEST, FINGERPRINT_REQUEST,
            INVENTORY_REQUEST, NEIGHBOUR_REQUEST, RAW_PROTOCOL_REQUEST, TOPOLOGY_REQUEST, FAULT_REQUEST,
            CREATE_USER_REQUEST, SET_DATE_REQUEST, GET_NE_TIME_REQUEST, EDIT_USER_REQUEST,
            EDIT_MY_PASSWORD_REQUEST, DELETE_USER_REQUEST, GET_USERS_REQUEST,
            GET_COMMUNITY_STR_REQUEST, CREATE_READ_COMMUNITY_REQUEST, EDIT_READ_COMMUNITY_REQUEST, DELETE_READ_COMMUNITY_REQUEST,
            CREATE_WRITE_COMMUNITY_REQUEST, EDIT_WRITE_COMMUNITY_REQUEST, DELETE_WRITE_COMMUNITY_REQUEST,
            CREATE_TRAP_COMMUNITY_REQUEST, EDIT_TRAP_COMMUNITY_REQUEST, DELETE_TRAP_COMMUNITY_REQUEST,
            BACKUP_REQUEST, RESTORE_REQUEST, STAGING_REQUEST, DISTRIBUTE_REQUEST, ACTIVATE_REQUEST,
            COMMIT_REQUEST, REVERT_ACTIVATE_REQUEST, REVERT_DISTRIBUTE_REQUEST, CLEANUP_STAGING_REQUEST,
            MONITOR_FOR_INACTIVE_CONNECTION, CHECK_FOR_ACTIVE_CONNECTION,
            LOGIN_EVENT, ALARM_EVENT, COMMUNICATION_EVENT_, RETRIEVE_PM_REQUEST, CONTROL_HISTORIC_PM, RESET_PM_COUNTS, APPLY_PPT_REQUEST,
            APPLY_CONFIGFILES_REQUEST,
            EDIT_NE_REQUEST, EDIT_SHELF_REQUEST, EDIT_CIRCUITPACK_REQUEST, EDIT_SLOT_REQUEST, EDIT_PORT_REQUEST,
            EDIT_TTP_REQUEST, EDIT_TTP_NORMALIZED_REQUEST, EDIT_CTP_REQUEST,
            EDIT_CIRCUITPACK_PM_REQUEST, EDIT_CIRCUITPACK_THRESHOLD_REQUEST,
            EDIT_PORT_PM_REQUEST, EDIT_PORT_THRESHOLD_REQUEST,
            EDIT_TTP_PM_REQUEST, EDIT_TTP_THRESHOLD_REQUEST,
            EDIT_CTP_PM_REQUEST, EDIT_CTP_THRESHOLD_REQUEST,
            EDIT_SHELF_SERIALIZER_REQUEST, EDIT_CIRCUITPACK_SERIALIZER_REQUEST, EDIT_SLOT_SERIALIZER_REQUEST,
            EDIT_PORT_SERIALIZER_REQUEST, EDIT_TTP_SERIALIZER_REQUEST, EDIT_CTP_SERIALIZER_REQUEST,
            CHANGE_SHELF_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_SLOT_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_CIRCUITPACK_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_PORT_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_TTP_ADMINISTRATIVESTATE_REQUEST,
            MAINTENANCE_NE_RESET_REQUEST,
            MAINTENANCE_SHELF_RESET_REQUEST,
            MAINTENANCE_SLOT_RESET_REQUEST,
            MAINTENANCE_CICUITPACK_RESET_REQUEST,
            MAINTENANCE_PORT_RESET_REQUEST,
            MAINTENANCE_PORT_LOOPBACK_REQUEST,
            MAINTENANCE_TTP_LOOPBACK_REQUEST,
            RTRV_TTP_PM_REQUEST,
            RTRV_TTP_THRESHOLD_REQUEST,
            RTRV_TTP_REQUEST,
            RTRV_CTP_PM_REQUEST,
            RTRV_CTP_THRESHOLD_REQUEST,
            RTRV_CTP_REQUEST,
            RTRV_NE_CREDENTIALS_REQUEST,
            RETRIEVE_TTP_PKS_REQUEST,
            RTRV_XCON_SERVICE_REQUEST,
            CREATE_XCON_SERVICE_REQUEST,
            DELETE_XCON_SERVICE_REQUEST,
            RTRV_XCON_REQUEST,
            EDIT_XCON_REQUEST,
            FILTER_AVAILABLE_CTPS_REQUEST,
            PHYSICAL_INVENTORY_REQUEST,
            LOGICAL_INVENTORY_REQUEST,
            SERVICE_INVENTORY_REQUEST,
            RTRV_PG_REQUEST, RTRV_PGM_REQUEST, RTRV_UPSRCONFIG_REQUEST, // UPSR
            EDIT_NE_RAW_DETAILS_REQUEST, RTRV_NE_RAW_DETAILS_REQUEST,
            CREATE_SHELF_RAW_DETAILS_REQUEST, EDIT_SHELF_RAW_DETAILS_REQUEST,
            RTRV_SHELF_RAW_DETAILS_REQUEST, DELETE_SHELF_RAW_DETAILS_REQUEST,
            CREATE_SLOT_RAW_DETAILS_REQUEST, EDIT_SLOT_RAW_DETAILS_REQUEST,
            RTRV_SLOT_RAW_DETAILS_REQUEST, DELETE_SLOT_RAW_DETAILS_REQUEST,
            CREATE_CIRCUITPACK_RAW_DETAILS_REQUEST, EDIT_CIRCUITPACK_RAW_DETAILS_REQUEST,
            RTRV_CIRCUITPACK_RAW_DETAILS_REQUEST, DELETE_CIRCUITPACK_RAW_DETAILS_REQUEST,
            CREATE_PORT_RAW_DETAILS_REQUEST, EDIT_PORT_RAW_DETAILS_REQUEST,
            RTRV_PORT_RAW_DETAILS_REQUEST, DELETE_PORT_RAW_REQUEST,
            CREATE_TTP_RAW_DETAILS_REQUEST, EDIT_TTP_RAW_DETAILS_REQUEST,
            RTRV_TTP_RAW_DETAILS_REQUEST, DELETE_TTP_RAW_DETAILS_REQUEST,
            CREATE_CTP_RAW_REQUEST, EDIT_CTP_RAW_DETAILS_REQUEST,
            RTRV_CTP_RAW_DETAILS_REQUEST, DELETE_CTP_RAW_DETAILS_REQUEST,
            CREATE_PG_RAW_DETAILS_REQUEST, EDIT_PG_RAW_DETAILS_REQUEST,
            RTRV_PG_RAW_DETAILS_REQUEST, DELETE_PG_RAW_DETAILS_REQUEST,
            CREATE_PGM_RAW_DETAILS_REQUEST, EDIT_PGM_RAW_DETAILS_REQUEST,
            RTRV_PGM_RAW_DETAILS_REQUEST, DELETE_PGM_RAW_DETAILS_REQUEST,
            CREATE_XCONN_RAW_DETAILS_REQUEST, EDIT_XCONN_RAW_DETAILS_REQUEST,
            RTRV_XCONN_RAW_DETAILS_REQUEST, DELETE_XCONN_RAW_DETAILS_REQUEST,
            USER_DEFINED_REQUEST_1, USER_DEFINED_REQUEST_2, USER_DEFINED_REQUEST_3,
            USER_DEFINED_REQUEST_4, USER_DEFINED_REQUEST_5, USER_DEFINED_REQUEST_6,
            USER_DEFINED_REQUEST_7, USER_DEFINED_REQUEST_8, USER_DEFINED_REQUEST_9,
            USER_DEFINED_REQUEST_10
    };

    /**
     * The HashSet is raw, so the compiler does not restrict its element type; only the Strings
     * from nameArray are put in it. Lookups rely on String.equals and hashCode, which makes
     * matching exact and case-sensitive.
     */
    private HashSet nameList = new HashSet();

    /**
     * Builds this instance's own set from nameArray. Each new instance repeats the copy, so code
     * that tests many strings can keep one instance and query it repeatedly.
     */
    public RequestName() {
        for (int i = 0; i < nameArray.length; i++) {
            // Adding a value that is already present leaves the set unchanged and returns false,
            // which the loop ignores.
            nameList.add(nameArray[i]);
        }
    }

    /**
     * Returns true only when name equals one of the stored values exactly. "LoginRequest" gives
     * true, while "loginrequest", "LoginRequest " with a trailing space, or "LOGIN_REQUEST" give
     * false. A null argument gives false, because HashSet.contains accepts null and no null was
     * added.
     */
    public boolean isRequestName(String name) {
        // contains already yields the answer; the two branches below only pass it through
        // unchanged.
        if (nameList.contains(name)) {
            return true;
        } else {
            return false;
        }
    }
}
