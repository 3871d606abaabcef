/*
 * Defines the fixed string names of requests and events as public constants and answers two
 * membership questions about a given string: whether it is a known request name, and whether it
 * belongs to the narrower restricted group. Each instance copies two private arrays of those
 * constants into two hash sets in its constructor, and the two query methods only read those sets
 * afterwards. Nothing is static apart from the constants, so every instance builds and owns its
 * own pair of sets. Lookups compare the exact string values, so matching is case-sensitive and
 * depends on the literal text, not on the constant names.
 */
package com.cyvovex.oss.shared.type;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Class will hold all the request names. It also has bolean method to determine
 * whether Object is request name or not.
 */
public class RequestName implements Serializable {
    /**
     * AuthenticationRequest
     */
    public static final String AUTHENTICATION_REQUEST = "AuthenticationRequest";

    /**
     * UserRequest
     */
    public static final String USER_REQUEST = "UserRequest";

    /**
     * LoginRequest
     */
    public static final String LOGIN_REQUEST = "LoginRequest";

    /**
     * LogoutRequest
     */
    public static final String LOGOUT_REQUEST = "LogoutRequest";

    /**
     * LoginResetPasswordRequest
     */
    public static final String LOGIN_RESET_PASSWORD_REQUEST = "LoginResetPasswordRequest";

    /**
     * KeepAliveRequest
     */
    public static final String KEEPALIVE_REQUEST = "KeepAliveRequest";

    /**
     * FingerprintRequest
     */
    public static final String FINGERPRINT_REQUEST = "FingerprintRequest";

    /**
     * InventoryRequest
     */
    public static final String INVENTORY_REQUEST = "InventoryRequest";

    /**
     * NeighbourRequest
     */
    public static final String NEIGHBOUR_REQUEST = "NeighbourRequest";

    /**
     * RawProtocolRequest
     */
    public static final String RAW_PROTOCOL_REQUEST = "RawProtocolRequest";

    /**
     * TopologyRequest
     */
    public static final String TOPOLOGY_REQUEST = "TopologyRequest";

    /**
     * FaultRequest
     */
    public static final String FAULT_REQUEST = "FaultRequest";

    /**
     * CreateUserRequest
     */
    public static final String CREATE_USER_REQUEST = "CreateUserRequest";

    /**
     * SetDateRequest
     */
    public static final String SET_DATE_REQUEST = "SetDateRequest";

    /**
     * GetNeTimeRequest
     */
    public static final String GET_NE_TIME_REQUEST = "GetNeTimeRequest";

    /**
     * EditUserRequest
     */
    public static final String EDIT_USER_REQUEST = "EditUserRequest";

    /**
     * EditMyPasswordRequest
     */
    public static final String EDIT_MY_PASSWORD_REQUEST = "EditMyPasswordRequest";

    /**
     * DeleteUserRequest
     */
    public static final String DELETE_USER_REQUEST = "DeleteUserRequest";

    /**
     * GetUsersRequest
     */
    public static final String GET_USERS_REQUEST = "GetUsersRequest";

    /**
     * GetCommunityRequest
     */
    public static final String GET_COMMUNITY_STR_REQUEST = "GetCommunityRequest";

    /**
     * CreateReadCommunityRequest
     */
    public static final String CREATE_READ_COMMUNITY_REQUEST = "CreateReadCommunityRequest";

    /**
     * EditReadCommunityRequest
     */
    public static final String EDIT_READ_COMMUNITY_REQUEST = "EditReadCommunityRequest";

    /**
     * DeleteReadCommunityRequest
     */
    public static final String DELETE_READ_COMMUNITY_REQUEST = "DeleteReadCommunityRequest";

    /**
     * CreateWriteCommunityRequest
     */
    public static final String CREATE_WRITE_COMMUNITY_REQUEST = "CreateWriteCommunityRequest";

    /**
     * EditWriteCommunityRequest
     */
    public static final String EDIT_WRITE_COMMUNITY_REQUEST = "EditWriteCommunityRequest";

    /**
     * DeleteWriteCommunityRequest
     */
    public static final String DELETE_WRITE_COMMUNITY_REQUEST = "DeleteWriteCommunityRequest";

    /**
     * CreateTrapCommunityRequest
     */
    public static final String CREATE_TRAP_COMMUNITY_REQUEST = "CreateTrapCommunityRequest";

    /**
     * EditTrapCommunityRequest
     */
    public static final String EDIT_TRAP_COMMUNITY_REQUEST = "EditTrapCommunityRequest";

    /**
     * DeleteTrapCommunityRequest
     */
    public static final String DELETE_TRAP_COMMUNITY_REQUEST = "DeleteTrapCommunityRequest";

    /**
     * BackupRequest
     */
    public static final String BACKUP_REQUEST = "BackupRequest";

    /**
     * RestoreRequest
     */
    public static final String RESTORE_REQUEST = "RestoreRequest";

    /**
     * StagingRequest
     */
    public static final String STAGING_REQUEST = "StagingRequest";

    /**
     * DistributeRequest
     */
    public static final String DISTRIBUTE_REQUEST = "DistributeRequest";

    /**
     * ActivateRequest
     */
    public static final String ACTIVATE_REQUEST = "ActivateRequest";

    /**
     * CommitRequest
     */
    public static final String COMMIT_REQUEST = "CommitRequest";

    /**
     * RevertActivateRequest
     */
    public static final String REVERT_ACTIVATE_REQUEST = "RevertActivateRequest";

    /**
     * RevertDistributeRequest
     */
    public static final String REVERT_DISTRIBUTE_REQUEST = "RevertDistributeRequest";

    /**
     * CleanupStagingRequest
     */
    public static final String CLEANUP_STAGING_REQUEST = "CleanupStagingRequest";

    /**
     * MonitorForInactiveConnectionRequest
     */
    public static final String MONITOR_FOR_INACTIVE_CONNECTION =
            "MonitorForInactiveConnectionRequest";

    /**
     * CheckForActiveConnectionRequest
     */
    public static final String CHECK_FOR_ACTIVE_CONNECTION =
            "CheckForActiveConnectionRequest";

    /**
     * CreateDirRequest
     */
    public static final String CREATE_DIR_REQUEST = "CreateDirRequest";

    /**
     * DeleteDirRequest
     */
    public static final String DELETE_DIR_REQUEST = "DeleteDirRequest";

    /**
     * CreateFileRequest
     */
    public static final String CREATE_FILE_REQUEST = "CreateFileRequest";

    /**
     * DeleteFileRequest
     */
    public static final String DELETE_FILE_REQUEST = "DeleteFileRequest";

    /**
     * ListFileRequest
     */
    public static final String LIST_FILE_REQUEST = "ListFileRequest";

    /**
     * TransferFileRequest
     */
    public static final String TRANSFER_FILE_REQUEST = "TransferFileRequest";

    /**
     * ReadInFileRequest
     */
    public static final String READIN_FILE_REQUEST = "ReadInFileRequest";

    /**
     * LoginEvent
     */
    public static final String LOGIN_EVENT = "LoginEvent";

    /**
     * AlarmEvent
     */
    public static final String ALARM_EVENT = "AlarmEvent";

    /**
     * CommunicationEvent
     */
    public static final String COMMUNICATION_EVENT_ = "CommunicationEvent";

    /**
     * CreateTempDirRequest
     */
    public static final String CREATE_TEMP_DIR_REQUEST = "CreateTempDirRequest";

    /**
     * PushFileAgentRequest
     */
    public static final String PUSH_FILE_AGENT_REQUEST = "PushFileAgentRequest";

    /**
     * PullFileAgentRequest
     */
    public static final String PULL_FILE_AGENT_REQUEST = "PullFileAgentRequest";

    /**
     * PresentWorkingDirRequest
     */
    public static final String PRESENT_WORKING_DIR_REQUEST =
            "PresentWorkingDirRequest";

    /**
     * RetrievePMRequest
     */
    public static final String RETRIEVE_PM_REQUEST = "RetrievePMRequest";

    /**
     * ControlHistoricalPM
     */
    public static final String CONTROL_HISTORIC_PM = "ControlHistoricalPM";

    /**
     * ResetPMCounts
     */
    public static final String RESET_PM_COUNTS = "ResetPMCounts";

    /**
     * ApplyPPTRequest
     */
    public static final String APPLY_PPT_REQUEST = "ApplyPPTRequest";

    /**
     * ApplyConfigFilesRequest
     */
    public static final String APPLY_CONFIGFILES_REQUEST =
            "ApplyConfigFilesRequest";

    /**
     * EditNERequest
     */
    public static final String EDIT_NE_REQUEST = "EditNERequest";

    /**
     * EditShelfRequest
     */
    public static final String EDIT_SHELF_REQUEST = "EditShelfRequest";

    /**
     * EditCircuitPackRequest
     */
    public static final String EDIT_CIRCUITPACK_REQUEST =
            "EditCircuitPackRequest";

    /**
     * EditSlotRequest
     */
    public static final String EDIT_SLOT_REQUEST = "EditSlotRequest";

    /**
     * EditPortRequest
     */
    public static final String EDIT_PORT_REQUEST = "EditPortRequest";

    /**
     * EditTTPRequest
     */
    public static final String EDIT_TTP_REQUEST = "EditTTPRequest";

    /**
     * EditTTPNormalizedRequest
     */
    public static final String EDIT_TTP_NORMALIZED_REQUEST =
            "EditTTPNormalizedRequest";

    /**
     * EditCTPRequest
     */
    public static final String EDIT_CTP_REQUEST = "EditCTPRequest";

    /**
     * EditCPPMRequest
     */
    public static final String EDIT_CIRCUITPACK_PM_REQUEST = "EditCPPMRequest";

    /**
     * EditCPThresholdRequest
     */
    public static final String EDIT_CIRCUITPACK_THRESHOLD_REQUEST =
            "EditCPThresholdRequest";

    /**
     * EditPortPMRequest
     */
    public static final String EDIT_PORT_PM_REQUEST = "EditPortPMRequest";

    /**
     * EditPortThresholdRequest
     */
    public static final String EDIT_PORT_THRESHOLD_REQUEST =
            "EditPortThresholdRequest";

    /**
     * EditTTPPMRequest
     */
    public static final String EDIT_TTP_PM_REQUEST = "EditTTPPMRequest";

    /**
     * EditTTPThresholdRequest
     */
    public static final String EDIT_TTP_THRESHOLD_REQUEST =
            "EditTTPThresholdRequest";

    /**
     * EditCTPPMRequest
     */
    public static final String EDIT_CTP_PM_REQUEST = "EditCTPPMRequest";

    /**
     * EditCTPThresholdRequest
     */
    public static final String EDIT_CTP_THRESHOLD_REQUEST =
            "EditCTPThresholdRequest";

    /**
     * EditShelfSerializerRequest
     */
    public static final String EDIT_SHELF_SERIALIZER_REQUEST =
            "EditShelfSerializerRequest";

    /**
     * EditCPSerializerRequest
     */
    public static final String EDIT_CIRCUITPACK_SERIALIZER_REQUEST =
            "EditCPSerializerRequest";

    /**
     * EditSlotSerializerRequest
     */
    public static final String EDIT_SLOT_SERIALIZER_REQUEST =
            "EditSlotSerializerRequest";

    /**
     * EditPortSerializerRequest
     */
    public static final String EDIT_PORT_SERIALIZER_REQUEST =
            "EditPortSerializerRequest";

    /**
     * EditTTPSerializerRequest
     */
    public static final String EDIT_TTP_SERIALIZER_REQUEST =
            "EditTTPSerializerRequest";

    /**
     * EditCTPtSerializerRequest
     */
    public static final String EDIT_CTP_SERIALIZER_REQUEST =
            "EditCTPtSerializerRequest";

    /**
     * ChangeShelfAdministrativeStateRequest
     */
    public static final String CHANGE_SHELF_ADMINISTRATIVESTATE_REQUEST =
            "ChangeShelfAdministrativeStateRequest";

    /**
     * ChangeSlotAdministrativeStateRequest
     */
    public static final String CHANGE_SLOT_ADMINISTRATIVESTATE_REQUEST =
            "ChangeSlotAdministrativeStateRequest";

    /**
     * ChangeCircuitPackAdministrativeStateRequest
     */
    public static final String CHANGE_CIRCUITPACK_ADMINISTRATIVESTATE_REQUEST =
            "ChangeCircuitPackAdministrativeStateRequest";

    /**
     * ChangePortAdministrativeStateRequest
     */
    public static final String CHANGE_PORT_ADMINISTRATIVESTATE_REQUEST =
            "ChangePortAdministrativeStateRequest";

    /**
     * ChangeTTPAdministrativeStateRequest
     */
    public static final String CHANGE_TTP_ADMINISTRATIVESTATE_REQUEST =
            "ChangeTTPAdministrativeStateRequest";

    /**
     * MaintenanceNEResetRequest
     */
    public static final String MAINTENANCE_NE_RESET_REQUEST =
            "MaintenanceNEResetRequest";

    /**
     * MaintenanceShelfResetRequest
     */
    public static final String MAINTENANCE_SHELF_RESET_REQUEST =
            "MaintenanceShelfResetRequest";

    /**
     * MaintenanceSlotResetRequest
     */
    public static final String MAINTENANCE_SLOT_RESET_REQUEST =
            "MaintenanceSlotResetRequest";

    /**
     * MaintenanceCircuitPackResetRequest
     */
    public static final String MAINTENANCE_CICUITPACK_RESET_REQUEST =
            "MaintenanceCircuitPackResetRequest";

    /**
     * MaintenancePortResetRequest
     */
    public static final String MAINTENANCE_PORT_RESET_REQUEST =
            "MaintenancePortResetRequest";

    /**
     * MaintenancePortLoopbackRequest
     */
    public static final String MAINTENANCE_PORT_LOOPBACK_REQUEST =
            "MaintenancePortLoopbackRequest";

    /**
     * MaintenanceTtpLoopbackRequest
     */
    public static final String MAINTENANCE_TTP_LOOPBACK_REQUEST =
            "MaintenanceTtpLoopbackRequest";

    /**
     * RTRVTTPPMRequest
     */
    public static final String RTRV_TTP_PM_REQUEST = "RTRVTTPPMRequest";

    /**
     * RTRVTTPThresholdRequest
     */
    public static final String RTRV_TTP_THRESHOLD_REQUEST =
            "RTRVTTPThresholdRequest";

    /**
     * RTRVTTPRequest
     */
    public static final String RTRV_TTP_REQUEST = "RTRVTTPRequest";

    /**
     * RTRVCTPPMRequest
     */
    public static final String RTRV_CTP_PM_REQUEST = "RTRVCTPPMRequest";

    /**
     * RTRVCTPThresholdRequest
     */
    public static final String RTRV_CTP_THRESHOLD_REQUEST =
            "RTRVCTPThresholdRequest";

    /**
     * RTRVCTPRequest
     */
    public static final String RTRV_CTP_REQUEST = "RTRVCTPRequest";

    /**
     * RTRVNECredentialsRequest
     */
    public static final String RTRV_NE_CREDENTIALS_REQUEST =
            "RTRVNECredentialsRequest";

    /**
     * RetrieveTTPPKsRequest
     */
    public static final String RETRIEVE_TTP_PKS_REQUEST =
            "RetrieveTTPPKsRequest";

    /**
     * RTRVXConServiceRequest
     */
    public static final String RTRV_XCON_SERVICE_REQUEST =
            "RTRVXConServiceRequest";

    /**
     * CreateXConServiceRequest
     */
    public static final String CREATE_XCON_SERVICE_REQUEST =
            "CreateXConServiceRequest";

    /**
     * DeleteXConServiceRequest
     */
    public static final String DELETE_XCON_SERVICE_REQUEST =
            "DeleteXConServiceRequest";

    /**
     * RTRVXConRequest
     */
    public static final String RTRV_XCON_REQUEST = "RTRVXConRequest";

    /**
     * EditXConRequest
     */
    public static final String EDIT_XCON_REQUEST = "EditXConRequest";

    /**
     * FilterAvailableCTPsRequest
     */
    public static final String FILTER_AVAILABLE_CTPS_REQUEST =
            "FilterAvailableCTPsRequest";

    /**
     * PhysicalInventoryRequest
     */
    public static final String PHYSICAL_INVENTORY_REQUEST =
            "PhysicalInventoryRequest";

    /**
     * LogicalInventoryRequest
     */
    public static final String LOGICAL_INVENTORY_REQUEST =
            "LogicalInventoryRequest";

    /**
     * ServiceInventoryRequest
     */
    public static final String SERVICE_INVENTORY_REQUEST =
            "ServiceInventoryRequest";

    /**
     * RTRVPGRequest
     */
    public static final String RTRV_PG_REQUEST = "RTRVPGRequest";

    /**
     * RTRVPGMRequest
     */
    public static final String RTRV_PGM_REQUEST = "RTRVPGMRequest";

    /**
     * RTRVUPSRConfigRequest
     */
    public static final String RTRV_UPSRCONFIG_REQUEST = "RTRVUPSRConfigRequest";

    /**
     * EditNERawDetailsRequest
     */
    public static final String EDIT_NE_RAW_DETAILS_REQUEST = "EditNERawDetailsRequest";

    /**
     * RetrieveNERawDetailsRequest
     */
    public static final String RTRV_NE_RAW_DETAILS_REQUEST = "RetrieveNERawDetailsRequest";

    /**
     * CreateShelfRawDetailsRequest
     */
    public static final String CREATE_SHELF_RAW_DETAILS_REQUEST = "CreateShelfRawDetailsRequest";

    /**
     * EditShelfRawDetailsRequest
     */
    public static final String EDIT_SHELF_RAW_DETAILS_REQUEST = "EditShelfRawDetailsRequest";

    /**
     * RetrieveShelfRawDetailsRequest
     */
    public static final String RTRV_SHELF_RAW_DETAILS_REQUEST = "RetrieveShelfRawDetailsRequest";

    /**
     * DeleteShelfRawDetailsRequest
     */
    public static final String DELETE_SHELF_RAW_DETAILS_REQUEST = "DeleteShelfRawDetailsRequest";

    /**
     * CreateSlotRawDetailsRequest
     */
    public static final String CREATE_SLOT_RAW_DETAILS_REQUEST = "CreateSlotRawDetailsRequest";

    /**
     * EditSlotRawDetailsRequest
     */
    public static final String EDIT_SLOT_RAW_DETAILS_REQUEST = "EditSlotRawDetailsRequest";

    /**
     * RetrieveSlotRawDetailsRequest
     */
    public static final String RTRV_SLOT_RAW_DETAILS_REQUEST = "RetrieveSlotRawDetailsRequest";

    /**
     * DeleteSlotRawDetailsRequest
     */
    public static final String DELETE_SLOT_RAW_DETAILS_REQUEST = "DeleteSlotRawDetailsRequest";

    /**
     * CreateCircuitPackRawDetailsRequest
     */
    public static final String CREATE_CIRCUITPACK_RAW_DETAILS_REQUEST =
            "CreateCircuitPackRawDetailsRequest";

    /**
     * EditCircuitPackRawDetailsRequest
     */
    public static final String EDIT_CIRCUITPACK_RAW_DETAILS_REQUEST = "EditCircuitPackRawDetailsRequest";

    /**
     * RetrieveCircuitPackRawDetailsRequest
     */
    public static final String RTRV_CIRCUITPACK_RAW_DETAILS_REQUEST =
            "RetrieveCircuitPackRawDetailsRequest";

    /**
     * DeleteCircuitPackRawDetailsRequest
     */
    public static final String DELETE_CIRCUITPACK_RAW_DETAILS_REQUEST = "DeleteCircuitPackRawDetailsRequest";

    /**
     * CreatePortRawDetailsRequest
     */
    public static final String CREATE_PORT_RAW_DETAILS_REQUEST = "CreatePortRawDetailsRequest";

    /**
     * EditPortRawDetailsRequest
     */
    public static final String EDIT_PORT_RAW_DETAILS_REQUEST = "EditPortRawDetailsRequest";

    /**
     * RetrievePortRawDetailsRequest
     */
    public static final String RTRV_PORT_RAW_DETAILS_REQUEST = "RetrievePortRawDetailsRequest";

    /**
     * DeletePortRawDetailsRequest
     */
    public static final String DELETE_PORT_RAW_REQUEST = "DeletePortRawDetailsRequest";

    /**
     * CreateTTPRawDetailsRequest
     */
    public static final String CREATE_TTP_RAW_DETAILS_REQUEST = "CreateTTPRawDetailsRequest";

    /**
     * EditTTPRawDetailsRequest
     */
    public static final String EDIT_TTP_RAW_DETAILS_REQUEST = "EditTTPRawDetailsRequest";

    /**
     * RetrieveTTPRawDetailsRequest
     */
    public static final String RTRV_TTP_RAW_DETAILS_REQUEST = "RetrieveTTPRawDetailsRequest";

    /**
     * DeleteTTPRawDetailsRequest
     */
    public static final String DELETE_TTP_RAW_DETAILS_REQUEST = "DeleteTTPRawDetailsRequest";

    /**
     * CreateCTPRawDetailsRequest
     */
    public static final String CREATE_CTP_RAW_REQUEST = "CreateCTPRawDetailsRequest";

    /**
     * EditCTPRawDetailsRequest
     */
    public static final String EDIT_CTP_RAW_DETAILS_REQUEST = "EditCTPRawDetailsRequest";

    /**
     * RetrieveCTPRawDetailsRequest
     */
    public static final String RTRV_CTP_RAW_DETAILS_REQUEST = "RetrieveCTPRawDetailsRequest";

    /**
     * DeleteCTPRawDetailsRequest
     */
    public static final String DELETE_CTP_RAW_DETAILS_REQUEST = "DeleteCTPRawDetailsRequest";

    /**
     * CreatePGRawDetailsRequest
     */
    public static final String CREATE_PG_RAW_DETAILS_REQUEST = "CreatePGRawDetailsRequest";

    /**
     * EditPGRawDetailsRequest
     */
    public static final String EDIT_PG_RAW_DETAILS_REQUEST = "EditPGRawDetailsRequest";

    /**
     * RetrievePGRawDetailsRequest
     */
    public static final String RTRV_PG_RAW_DETAILS_REQUEST = "RetrievePGRawDetailsRequest";

    /**
     * DeletePGRawDetailsRequest
     */
    public static final String DELETE_PG_RAW_DETAILS_REQUEST = "DeletePGRawDetailsRequest";

    /**
     * CreatePGMRawDetailsRequest
     */
    public static final String CREATE_PGM_RAW_DETAILS_REQUEST = "CreatePGMRawDetailsRequest";

    /**
     * EditPGMRawDetailsRequest
     */
    public static final String EDIT_PGM_RAW_DETAILS_REQUEST = "EditPGMRawDetailsRequest";

    /**
     * RetrievePGMRawDetailsRequest
     */
    public static final String RTRV_PGM_RAW_DETAILS_REQUEST = "RetrievePGMRawDetailsRequest";

    /**
     * DeletePGMRawDetailsRequest
     */
    public static final String DELETE_PGM_RAW_DETAILS_REQUEST = "DeletePGMRawDetailsRequest";



    /**
     * CreateXConnRawDetailsRequest
     */
    public static final String CREATE_XCONN_RAW_DETAILS_REQUEST = "CreateXConnRawDetailsRequest";

    /**
     * EditXConnRawDetailsRequest
     */
    public static final String EDIT_XCONN_RAW_DETAILS_REQUEST = "EditXConnRawDetailsRequest";

    /**
     * RetrieveXConnRawDetailsRequest
     */
    public static final String RTRV_XCONN_RAW_DETAILS_REQUEST = "RetrieveXConnRawDetailsRequest";

    /**
     * DeleteXConnRawDetailsRequest
     */
    public static final String DELETE_XCONN_RAW_DETAILS_REQUEST = "DeleteXConnRawDetailsRequest";

    /**
     * CreateBandwidthProfileRequest
     */
    public static final String CREATE_BANDWIDTHPROFILE_REQUEST = "CreateBandwidthProfileRequest";

    /**
     * CreateTrafficClassificationRequest
     */
    public static final String CREATE_TRAFFICCLASSIFICATION_REQUEST = "CreateTrafficClassificationRequest";

    /**
     * CreateQueueMappingRequest
     */
    public static final String CREATE_QUEUEMAPPING_REQUEST = "CreateQueueMappingRequest";

    /**
     * CreateMarkerRequest
     */
    public static final String CREATE_MARKER_REQUEST = "CreateMarkerRequest";


    /**
     * CreateControlProtocolProcessingRequest
     */
    public static final String CREATE_CONTROLPROTOCOLPROCESSING_REQUEST = "CreateControlProtocolProcessingRequest";

    /**
     * CreateQosMappingRequest
     */
    public static final String CREATE_QOSMAPPING_REQUEST = "CreateQosMappingRequest";

    /**
     * EditBandwidthProfileRequest
     */
    public static final String EDIT_BANDWIDTHPROFILE_REQUEST = "EditBandwidthProfileRequest";

    /**
     * EditTrafficClassificationRequest
     */
    public static final String EDIT_TRAFFICCLASSIFICATION_REQUEST = "EditTrafficClassificationRequest";

    /**
     * EditQueueMappingRequest
     */
    public static final String EDIT_QUEUEMAPPING_REQUEST = "EditQueueMappingRequest";

    /**
     * EditMarkerRequest
     */
    public static final String EDIT_MARKER_REQUEST = "EditMarkerRequest";


    /**
     * EditControlProtocolProcessingRequest
     */
    public static final String EDIT_CONTROLPROTOCOLPROCESSING_REQUEST = "EditControlProtocolProcessingRequest";

    /**
     * EditQosMappingRequest
     */
    public static final String EDIT_QOSMAPPING_REQUEST = "EditQosMappingRequest";

    /**
     * DeleteBandwidthProfileRequest
     */
    public static final String DELETE_BANDWIDTHPROFILE_REQUEST = "DeleteBandwidthProfileRequest";

    /**
     * DeleteTrafficClassificationRequest
     */
    public static final String DELETE_TRAFFICCLASSIFICATION_REQUEST = "DeleteTrafficClassificationRequest";

    /**
     * DeleteQueueMappingRequest
     */
    public static final String DELETE_QUEUEMAPPING_REQUEST = "DeleteQueueMappingRequest";

    /**
     * DeleteMarkerRequest
     */
    public static final String DELETE_MARKER_REQUEST = "DeleteMarkerRequest";


    /**
     * DeleteControlProtocolProcessingRequest
     */
    public static final String DELETE_CONTROLPROTOCOLPROCESSING_REQUEST = "DeleteControlProtocolProcessingRequest";

    /**
     * DeleteQosMappingRequest
     */
    public static final String DELETE_QOSMAPPING_REQUEST = "DeleteQosMappingRequest";

    /**
     * RetrieveBandwidthProfileDetailsRequest
     */
    public static final String RTRV_BANDWIDTHPROFILE_DETAILS_REQUEST = "RetrieveBandwidthProfileDetailsRequest";

    /**
     * RetrieveTrafficClassificationDetailsRequest
     */
    public static final String RTRV_TRAFFICCLASSIFICATION_DETAILS_REQUEST = "RetrieveTrafficClassificationDetailsRequest";

    /**
     * RetrieveQueueMappingDetailsRequest
     */
    public static final String RTRV_QUEUEMAPPING_DETAILS_REQUEST = "RetrieveQueueMappingDetailsRequest";

    /**
     * RetrieveMarkerDetailsRequest
     */
    public static final String RTRV_MARKER_DETAILS_REQUEST = "RetrieveMarkerDetailsRequest";


    /**
     * RetrieveControlProtocolProcessingDetailsRequest
     */
    public static final String RTRV_CONTROLPROTOCOLPROCESSING_DETAILS_REQUEST = "RetrieveControlProtocolProcessingDetailsRequest";

    /**
     * RetrieveQosMappingDetailsRequest
     */
    public static final String RTRV_QOSMAPPING_DETAILS_REQUEST = "RetrieveQosMappingDetailsRequest";


    /**
     * RetrieveBandwidthProfileRawDetailsRequest
     */
    public static final String RTRV_BANDWIDTHPROFILE_RAW_DETAILS_REQUEST = "RetrieveBandwidthProfileRawDetailsRequest";

    /**
     * RetrieveTrafficClassificationRawDetailsRequest
     */
    public static final String RTRV_TRAFFICCLASSIFICATION_RAW_DETAILS_REQUEST = "RetrieveTrafficClassificationRawDetailsRequest";

    /**
     * RetrieveQueueMappingRawDetailsRequest
     */
    public static final String RTRV_QUEUEMAPPING_RAW_DETAILS_REQUEST = "RetrieveQueueMappingRawDetailsRequest";

    /**
     * RetrieveMarkerRawDetailsRequest
     */
    public static final String RTRV_MARKER_RAW_DETAILS_REQUEST = "RetrieveMarkerRawDetailsRequest";


    /**
     * RetrieveControlProtocolProcessingRawDetailsRequest
     */
    public static final String RTRV_CONTROLPROTOCOLPROCESSING_RAW_DETAILS_REQUEST = "RetrieveControlProtocolProcessingRawDetailsRequest";

    /**
     * RetrieveQosMappingRawDetailsRequest
     */
    public static final String RTRV_QOSMAPPING_RAW_DETAILS_REQUEST = "RetrieveQosMappingRawDetailsRequest";

    /**
     * RetrieveMstConfig
     */
    public static final String RTRV_MST_CONFIG_REQUEST = "RetrieveMstConfig";

    /**
     * RetrieveMstInstanceRequest
     */
    public static final String RTRV_MST_INSTANCE_REQUEST = "RetrieveMstInstanceRequest";

    /**
     * RetrieveMstInterfacesRequest
     */
    public static final String RTRV_MST_INTERFACES_REQUEST = "RetrieveMstInterfacesRequest";



    /**
     * RetrieveMstConfigRawDetailsRequest
     */
    public static final String RTRV_MST_CONFIG_RAW_DETAILS_REQUEST = "RetrieveMstConfigRawDetailsRequest";

    /**
     * RetrieveMstInstanceRawDetailsRequest
     */
    public static final String RTRV_MST_INSTANCE_RAW_DETAILS_REQUEST = "RetrieveMstInstanceRawDetailsRequest";

    /**
     * RetrieveMstInterfaceRawDetailsRequest
     */
    public static final String RTRV_MST_INTERFACE_RAW_DETAILS_REQUEST = "RetrieveMstInterfaceRawDetailsRequest";

    /**
     * Lists the full set of names accepted by isRequestName; the constructor copies it into
     * nameList, so a new constant is recognised only once it is added here. Entries are matched by
     * their string value, not by the constant's identifier: RTRV_MST_CONFIG_REQUEST holds
     * "RetrieveMstConfig", so "RetrieveMstConfig" is found but "RetrieveMstConfigRequest" is not.
     * Order carries no meaning, because the names end up in a hash set; listing a name twice does
     * no harm, since the set keeps one copy. Event names such as LOGIN_EVENT are included as well,
     * so isRequestName also returns true for them.
     */
    private String[] nameArray = {
            AUTHENTICATION_REQUEST, USER_REQUEST, LOGIN_REQUEST, LOGOUT_REQUEST,
            LOGIN_RESET_PASSWORD_REQUEST, KEEPALIVE_REQUEST,
            FINGERPRINT_REQUEST, INVENTORY_REQUEST, NEIGHBOUR_REQUEST,
            RAW_PROTOCOL_REQUEST, TOPOLOGY_REQUEST, FAULT_REQUEST,
            CREATE_USER_REQUEST, SET_DATE_REQUEST, GET_NE_TIME_REQUEST,
            EDIT_USER_REQUEST, EDIT_MY_PASSWORD_REQUEST, DELETE_USER_REQUEST,
            GET_USERS_REQUEST, GET_COMMUNITY_STR_REQUEST,
            CREATE_READ_COMMUNITY_REQUEST,
            EDIT_READ_COMMUNITY_REQUEST, DELETE_READ_COMMUNITY_REQUEST,
            CREATE_WRITE_COMMUNITY_REQUEST,
            EDIT_WRITE_COMMUNITY_REQUEST, DELETE_WRITE_COMMUNITY_REQUEST,
            CREATE_TRAP_COMMUNITY_REQUEST,
            EDIT_TRAP_COMMUNITY_REQUEST, DELETE_TRAP_COMMUNITY_REQUEST,
            BACKUP_REQUEST,
            RESTORE_REQUEST, STAGING_REQUEST, DISTRIBUTE_REQUEST,
            ACTIVATE_REQUEST,
            COMMIT_REQUEST, REVERT_ACTIVATE_REQUEST,
            REVERT_DISTRIBUTE_REQUEST,
            CLEANUP_STAGING_REQUEST, MONITOR_FOR_INACTIVE_CONNECTION,
            CHECK_FOR_ACTIVE_CONNECTION,
            CREATE_DIR_REQUEST, DELETE_DIR_REQUEST, CREATE_FILE_REQUEST,
            DELETE_FILE_REQUEST,
            LIST_FILE_REQUEST, TRANSFER_FILE_REQUEST, READIN_FILE_REQUEST,
            LOGIN_EVENT, ALARM_EVENT, COMMUNICATION_EVENT_,
            CREATE_TEMP_DIR_REQUEST,
            PUSH_FILE_AGENT_REQUEST, PULL_FILE_AGENT_REQUEST,
            PRESENT_WORKING_DIR_REQUEST, RETRIEVE_PM_REQUEST,
            CONTROL_HISTORIC_PM,
            RESET_PM_COUNTS, APPLY_PPT_REQUEST, APPLY_CONFIGFILES_REQUEST,
            EDIT_NE_REQUEST, EDIT_SHELF_REQUEST, EDIT_CIRCUITPACK_REQUEST,
            EDIT_SLOT_REQUEST,
            EDIT_PORT_REQUEST, EDIT_TTP_REQUEST, EDIT_TTP_NORMALIZED_REQUEST,
            EDIT_CTP_REQUEST, EDIT_CIRCUITPACK_PM_REQUEST,
            EDIT_CIRCUITPACK_THRESHOLD_REQUEST, EDIT_PORT_PM_REQUEST,
            EDIT_PORT_THRESHOLD_REQUEST, EDIT_TTP_PM_REQUEST,
            EDIT_TTP_THRESHOLD_REQUEST,
            EDIT_CTP_PM_REQUEST, EDIT_CTP_THRESHOLD_REQUEST,
            EDIT_SHELF_SERIALIZER_REQUEST, EDIT_CIRCUITPACK_SERIALIZER_REQUEST,
            EDIT_SLOT_SERIALIZER_REQUEST, EDIT_PORT_SERIALIZER_REQUEST,
            EDIT_TTP_SERIALIZER_REQUEST, EDIT_CTP_SERIALIZER_REQUEST,
            CHANGE_SHELF_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_SLOT_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_CIRCUITPACK_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_PORT_ADMINISTRATIVESTATE_REQUEST,
            CHANGE_TTP_ADMINISTRATIVESTATE_REQUEST,
            MAINTENANCE_NE_RESET_REQUEST,
            MAINTENANCE_SHELF_RESET_REQUEST, MAINTENANCE_SLOT_RESET_REQUEST,
            MAINTENANCE_CICUITPACK_RESET_REQUEST,
            MAINTENANCE_PORT_RESET_REQUEST, MAINTENANCE_PORT_LOOPBACK_REQUEST,
            MAINTENANCE_TTP_LOOPBACK_REQUEST,

            RTRV_TTP_PM_REQUEST, RTRV_TTP_THRESHOLD_REQUEST, RTRV_TTP_REQUEST,
            RTRV_CTP_PM_REQUEST, RTRV_CTP_THRESHOLD_REQUEST, RTRV_CTP_REQUEST,
            RTRV_NE_CREDENTIALS_REQUEST, RETRIEVE_TTP_PKS_REQUEST,
            RTRV_XCON_SERVICE_REQUEST,
            CREATE_XCON_SERVICE_REQUEST, DELETE_XCON_SERVICE_REQUEST,
            RTRV_XCON_REQUEST, EDIT_XCON_REQUEST, FILTER_AVAILABLE_CTPS_REQUEST,
            PHYSICAL_INVENTORY_REQUEST, LOGICAL_INVENTORY_REQUEST,
            SERVICE_INVENTORY_REQUEST, RTRV_PG_REQUEST, RTRV_PGM_REQUEST,
            RTRV_UPSRCONFIG_REQUEST,

            EDIT_NE_RAW_DETAILS_REQUEST, RTRV_NE_RAW_DETAILS_REQUEST,
            CREATE_SHELF_RAW_DETAILS_REQUEST, EDIT_SHELF_RAW_DETAILS_REQUEST, RTRV_SHELF_RAW_DETAILS_REQUEST, DELETE_SHELF_RAW_DETAILS_REQUEST,
            CREATE_SLOT_RAW_DETAILS_REQUEST, EDIT_SLOT_RAW_DETAILS_REQUEST, RTRV_SLOT_RAW_DETAILS_REQUEST, DELETE_SLOT_RAW_DETAILS_REQUEST,
            CREATE_CIRCUITPACK_RAW_DETAILS_REQUEST, EDIT_CIRCUITPACK_RAW_DETAILS_REQUEST, RTRV_CIRCUITPACK_RAW_DETAILS_REQUEST,
            DELETE_CIRCUITPACK_RAW_DETAILS_REQUEST,
            CREATE_PORT_RAW_DETAILS_REQUEST, EDIT_PORT_RAW_DETAILS_REQUEST, RTRV_PORT_RAW_DETAILS_REQUEST, DELETE_PORT_RAW_REQUEST,
            CREATE_TTP_RAW_DETAILS_REQUEST, EDIT_TTP_RAW_DETAILS_REQUEST, RTRV_TTP_RAW_DETAILS_REQUEST, DELETE_TTP_RAW_DETAILS_REQUEST,
            CREATE_CTP_RAW_REQUEST, EDIT_CTP_RAW_DETAILS_REQUEST, RTRV_CTP_RAW_DETAILS_REQUEST, DELETE_CTP_RAW_DETAILS_REQUEST,
            CREATE_PG_RAW_DETAILS_REQUEST, EDIT_PG_RAW_DETAILS_REQUEST, RTRV_PG_RAW_DETAILS_REQUEST, DELETE_PG_RAW_DETAILS_REQUEST,
            CREATE_PGM_RAW_DETAILS_REQUEST, EDIT_PGM_RAW_DETAILS_REQUEST, RTRV_PGM_RAW_DETAILS_REQUEST, DELETE_PGM_RAW_DETAILS_REQUEST,

            CREATE_XCONN_RAW_DETAILS_REQUEST, EDIT_XCONN_RAW_DETAILS_REQUEST, RTRV_XCONN_RAW_DETAILS_REQUEST,
            DELETE_XCONN_RAW_DETAILS_REQUEST,


            CREATE_BANDWIDTHPROFILE_REQUEST, CREATE_TRAFFICCLASSIFICATION_REQUEST, CREATE_QUEUEMAPPING_REQUEST,
            CREATE_MARKER_REQUEST, CREATE_CONTROLPROTOCOLPROCESSING_REQUEST, CREATE_QOSMAPPING_REQUEST,

            EDIT_BANDWIDTHPROFILE_REQUEST, EDIT_TRAFFICCLASSIFICATION_REQUEST, EDIT_QUEUEMAPPING_REQUEST,
            EDIT_MARKER_REQUEST, EDIT_CONTROLPROTOCOLPROCESSING_REQUEST, EDIT_QOSMAPPING_REQUEST,

            DELETE_BANDWIDTHPROFILE_REQUEST, DELETE_TRAFFICCLASSIFICATION_REQUEST, DELETE_QUEUEMAPPING_REQUEST,
            DELETE_MARKER_REQUEST, DELETE_CONTROLPROTOCOLPROCESSING_REQUEST,
            DELETE_QOSMAPPING_REQUEST,

            RTRV_BANDWIDTHPROFILE_DETAILS_REQUEST, RTRV_TRAFFICCLASSIFICATION_DETAILS_REQUEST, RTRV_QUEUEMAPPING_DETAILS_REQUEST,
            RTRV_MARKER_DETAILS_REQUEST, RTRV_CONTROLPROTOCOLPROCESSING_DETAILS_REQUEST,
            RTRV_QOSMAPPING_DETAILS_REQUEST,

            RTRV_BANDWIDTHPROFILE_RAW_DETAILS_REQUEST,
            RTRV_TRAFFICCLASSIFICATION_RAW_DETAILS_REQUEST, RTRV_QUEUEMAPPING_RAW_DETAILS_REQUEST, RTRV_MARKER_RAW_DETAILS_REQUEST,
            RTRV_CONTROLPROTOCOLPROCESSING_RAW_DETAILS_REQUEST, RTRV_QOSMAPPING_RAW_DETAILS_REQUEST,

            RTRV_MST_CONFIG_REQUEST, RTRV_MST_INSTANCE_REQUEST, RTRV_MST_INTERFACES_REQUEST,

            RTRV_MST_CONFIG_RAW_DETAILS_REQUEST, RTRV_MST_INSTANCE_RAW_DETAILS_REQUEST,
            RTRV_MST_INTERFACE_RAW_DETAILS_REQUEST
    };

    /**
     * Lists the names for which isRestrictedRequest returns true, and is copied into
     * restrictedList by the constructor. Every entry here also appears in nameArray, so a
     * restricted name is always a known request name too, while many known names are left out. For
     * example, "EditNERequest", the administrative-state change names, the maintenance reset and
     * loopback names, and every raw-details name appear only in nameArray. So
     * isRequestName("EditNERequest") is true but isRestrictedRequest("EditNERequest") is false.
     * Among the MST names, only the three non-raw retrieve names are restricted. A new restricted
     * name must be added both here and to nameArray to keep that subset relation.
     */
    private String[] restrictedRequests = {
            AUTHENTICATION_REQUEST, USER_REQUEST, LOGIN_REQUEST, LOGOUT_REQUEST,
            KEEPALIVE_REQUEST, FINGERPRINT_REQUEST, INVENTORY_REQUEST,
            NEIGHBOUR_REQUEST, RAW_PROTOCOL_REQUEST, TOPOLOGY_REQUEST,
            FAULT_REQUEST, CREATE_USER_REQUEST, SET_DATE_REQUEST,
            GET_NE_TIME_REQUEST, EDIT_USER_REQUEST, EDIT_MY_PASSWORD_REQUEST,
            DELETE_USER_REQUEST, GET_USERS_REQUEST, GET_COMMUNITY_STR_REQUEST,
            CREATE_READ_COMMUNITY_REQUEST, EDIT_READ_COMMUNITY_REQUEST,
            DELETE_READ_COMMUNITY_REQUEST, CREATE_WRITE_COMMUNITY_REQUEST,
            EDIT_WRITE_COMMUNITY_REQUEST, DELETE_WRITE_COMMUNITY_REQUEST,
            CREATE_TRAP_COMMUNITY_REQUEST, EDIT_TRAP_COMMUNITY_REQUEST,
            DELETE_TRAP_COMMUNITY_REQUEST, BACKUP_REQUEST, RESTORE_REQUEST,
            STAGING_REQUEST, DISTRIBUTE_REQUEST, ACTIVATE_REQUEST,
            COMMIT_REQUEST, REVERT_ACTIVATE_REQUEST, REVERT_DISTRIBUTE_REQUEST,
            CLEANUP_STAGING_REQUEST, CREATE_DIR_REQUEST, DELETE_DIR_REQUEST,
            CREATE_FILE_REQUEST, DELETE_FILE_REQUEST, LIST_FILE_REQUEST,
            TRANSFER_FILE_REQUEST, READIN_FILE_REQUEST, LOGIN_EVENT,
            ALARM_EVENT, COMMUNICATION_EVENT_, CREATE_TEMP_DIR_REQUEST,
            PUSH_FILE_AGENT_REQUEST, PULL_FILE_AGENT_REQUEST,
            RETRIEVE_PM_REQUEST, CONTROL_HISTORIC_PM, RESET_PM_COUNTS,
            APPLY_PPT_REQUEST, EDIT_CTP_REQUEST, EDIT_CIRCUITPACK_PM_REQUEST,
            EDIT_CIRCUITPACK_THRESHOLD_REQUEST, EDIT_PORT_PM_REQUEST,
            EDIT_PORT_THRESHOLD_REQUEST, EDIT_TTP_PM_REQUEST,
            EDIT_TTP_THRESHOLD_REQUEST, EDIT_CTP_PM_REQUEST,
            EDIT_CTP_THRESHOLD_REQUEST, EDIT_SHELF_SERIALIZER_REQUEST,
            EDIT_CIRCUITPACK_SERIALIZER_REQUEST, EDIT_SLOT_SERIALIZER_REQUEST,
            EDIT_PORT_SERIALIZER_REQUEST, EDIT_TTP_SERIALIZER_REQUEST,
            EDIT_CTP_SERIALIZER_REQUEST,

            RTRV_TTP_PM_REQUEST, RTRV_TTP_THRESHOLD_REQUEST,
            RTRV_TTP_REQUEST, RTRV_CTP_PM_REQUEST, RTRV_CTP_THRESHOLD_REQUEST,
            RTRV_CTP_REQUEST, RTRV_NE_CREDENTIALS_REQUEST,
            RETRIEVE_TTP_PKS_REQUEST, RTRV_XCON_SERVICE_REQUEST,
            CREATE_XCON_SERVICE_REQUEST, DELETE_XCON_SERVICE_REQUEST,
            RTRV_XCON_REQUEST, EDIT_XCON_REQUEST, FILTER_AVAILABLE_CTPS_REQUEST,
            PHYSICAL_INVENTORY_REQUEST, LOGICAL_INVENTORY_REQUEST,
            SERVICE_INVENTORY_REQUEST, RTRV_PG_REQUEST, RTRV_PGM_REQUEST,
            RTRV_UPSRCONFIG_REQUEST,

            RTRV_MST_CONFIG_REQUEST, RTRV_MST_INSTANCE_REQUEST, RTRV_MST_INTERFACES_REQUEST
    };
    /**
     * Holds the contents of nameArray for constant-average-time lookups by String.equals and
     * hashCode. It is a raw HashSet, so it accepts any Object; only the constructor adds to it,
     * and only strings taken from nameArray. Because the class is Serializable and this field is
     * not transient, the set is written out with the object and restored from the stream, not
     * rebuilt from the array.
     */
    private HashSet nameList = new HashSet();
    /**
     * Holds the contents of restrictedRequests and is filled only by the constructor, so its
     * members stay a subset of nameList for any instance built here. Like nameList, it is
     * serialized with the object, so a deserialized instance answers from the stored set. The
     * constructor does not run again on deserialization, so changes to the array are not picked
     * up.
     */
    private HashSet restrictedList = new HashSet();

    /**
     * Builds both lookup sets from the arrays. Field initializers run before this body, so
     * nameArray and restrictedRequests are already populated when the loops read them. There is no
     * other way to fill the sets, so an instance made through this constructor is complete as soon
     * as it returns, and the two query methods never see a partly filled set.
     */
    public RequestName() {
        // Walks every index of nameArray, from 0 to length minus 1; an empty array would simply
        // leave nameList empty, and isRequestName would then return false for every input.
        for (int i = 0; i < nameArray.length; i++) {
            // HashSet.add ignores a value already present, so a duplicate entry in nameArray
            // leaves one copy and has no effect on lookups.
            nameList.add(nameArray[i]);
        }
        // Fills the second set in the same way from restrictedRequests; the two loops are
        // independent, so their order does not affect the result.
        for (int j = 0; j < restrictedRequests.length; j++) {
            // Copies each restricted name into restrictedList; as in the first loop, repeated
            // entries collapse to one member.
            restrictedList.add(restrictedRequests[j]);
        }
    }

    /**
     * Method returns true if the name is a known request name else it
     * returns false.
     *
     * @param name request name.
     * @return bolean value of request.
     */
    public boolean isRequestName(String name) {
        // Returns whether the exact string is in nameList. The match is case-sensitive:
        // "LoginRequest" gives true, and "loginrequest" gives false. A null argument gives false,
        // because HashSet.contains(null) is true only when null was added, and every element here
        // is a non-null string literal. Surrounding whitespace is not trimmed, so " LoginRequest"
        // also gives false.
        return nameList.contains(name);
    }

    /**
     * Method returns true if the name is a restricted request.
     *
     * @param name request name.
     * @return bolean value of request.
     */
    public boolean isRestrictedRequest(String name) {
        // Returns whether the exact string is in restrictedList, using the same case-sensitive
        // equality as isRequestName; null and unknown strings give false. Because the restricted
        // set is a subset of the known names, a true result here implies isRequestName is also
        // true for the same argument, but not the reverse. For example, "RetrieveMstConfig" gives
        // true here, while "RetrieveMstConfigRawDetailsRequest" gives false here and true from
        // isRequestName.
        return restrictedList.contains(name);
    }

}
