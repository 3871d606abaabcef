/*
 * Defines a flat set of public constant strings, each set to a fixed literal, so that other code
 * can name an identifier through a field instead of retyping its text. There are no methods, no
 * mutable state and no required order of use; the only logic lies in which literal each field
 * holds. Many literals differ from their field names by abbreviation, capitalisation or embedded
 * spaces, so the field, not its name, says what text is actually produced. Because every field is
 * a `static final String` initialised with a literal, each is a compile-time constant that the
 * Java compiler copies into any class that uses it.
 */
package com.cyvovex.oss.shared;

/**
 * Suppresses every PMD rule for the whole class, not just one named check, so PMD reports nothing
 * on any field here. The class is `final`, so it cannot be subclassed. It declares no constructor,
 * so the compiler supplies a public no-argument one; an instance carries no state, since every
 * field is static.
 */
@SuppressWarnings("PMD")
public final class AttrId {
    
    /**
     * The literal is a short form, `acpLst`, rather than the field name. A lookup or comparison
     * that spells out `acceptCircPacks` will not match; only the text `acpLst` does. Referring to
     * the field avoids having to know the abbreviation.
     */
    public static final String acceptCircPacks = "acpLst";
    public static final String ack = "ack";

    /**
     * These two keys differ only by the `Enabled` suffix, and each is a separate literal. Setting
     * one leaves any value held under the other unchanged. The same value-plus-flag pattern
     * appears for `passwordExpiry` and `passwordExpiryEnabled`.
     */
    public static final String accountExpiry = "accountExpiry";
    public static final String accountExpiryEnabled = "accountExpiryEnabled";
    /**
     * Compare this key with `eAcctDisableIdleDayCount`, which adds an `e` prefix. The two strings
     * are unequal, so code that stores under one and reads under the other finds nothing.
     */
    public static final String acctDisableIdleDayCount = "acctDisableIdleDayCount";

    public static final String activeAP = "activeAP";
    public static final String activeGW = "activeGW";
    public static final String activeAlarm = "activeAlarm";
    public static final String activeSessions = "activeSessions";
    public static final String activity = "activity";
    public static final String additionalInfo = "additionalInfo";
    public static final String additionalUserInfo = "additionalUserInfo";
    public static final String adapterAuthor = "adapterAuthor";
    public static final String adapterCompatibilityState = "adapterCompatibilityState";
    public static final String adapterCrc = "adapterCrc";
    public static final String adapterData = "adapterData";
    public static final String adapterInterfaceMappings = "adapterInterfaceMappings";
    public static final String adapterName = "adapterName";
    /**
     * `adapterPK` and `adapterPKs` differ by a single trailing `s` in both the field name and the
     * literal. Picking the wrong one still compiles, but it addresses a different string. Several
     * other singular and plural pairs follow the same pattern, such as `ctpPK`/`ctpPKs`,
     * `nePK`/`nePKs` and `userPK`/`userPKs`.
     */
    public static final String adapterPK = "adapterPK";    
    public static final String adapterPKs = "adapterPKs";    
    public static final String adapterVersion = "adapterVersion";
    public static final String addr = "addr";
    /**
     * This field maps to the five-character literal `admst`, all in lower case. The neighbouring
     * `administrativeState` maps to `adminSt` instead. Together with `adminStateInterface` and
     * `adminStateNE`, that gives four distinct strings whose field names all look alike, so each
     * one must be chosen by its field.
     */
    public static final String adminState = "admst";
    /**
     * The literal `adminSt` has a capital S. Because `String.equals` is case-sensitive,
     * `"adminst".equals(administrativeState)` is false, and this key also never equals
     * `adminState`'s `admst`.
     */
    public static final String administrativeState = "adminSt";
    public static final String adminStateInterface = "adminStateInterface";
    public static final String adminStateNE = "adminStateNE";
    /**
     * The literal starts with a capital A (`AEndCTPs`) although the field starts with lower case.
     * The same pattern holds for `zEndCTPs` and `ZEndCTPs`. By contrast, `newAEndCTPs` keeps its
     * literal identical to its field name, so the capitalisation cannot be inferred from the
     * field.
     */
    public static final String aEndCTPs = "AEndCTPs";
    public static final String aid = "aid";
    public static final String aidDet = "aidDet";
    public static final String aidDetection = "aidDetection";
    public static final String aidType = "aidType";
    public static final String agentBinding = "agentBinding";
    public static final String agentBindingId = "agentBindingId";
    public static final String agentId = "agentId";
    public static final String agentPK = "agentPK";
    public static final String agentGroupName = "agentGroupName";
    public static final String agentGroupId = "agentGroupId";
    public static final String agentList = "agentList";
    public static final String agentPool = "agentPool";
    public static final String alarmAckBy = "alarmAckBy";
    public static final String alarmAckComment = "alarmAckComment";
    public static final String alarmAckStatus = "alarmAckStatus";
    public static final String alarmAckTime = "alarmAckTime";
    public static final String alarmSeverity = "alarmSeverity";
    public static final String alarmSeverityId = "alarmSeverityId";
    public static final String alarmType = "alarmType";
    public static final String alarmedEntityLabel = "alarmedEntityLabel";
    /**
     * Together with `alarmedEntityPKString`, this forms a class-and-string pair of keys, in the
     * same shape as `sourceEntityPKClass` and `sourceEntityPKString` further down. Each of the
     * four fields holds a separate literal, so the alarmed and source pairs never collide.
     */
    public static final String alarmedEntityPKClass = "alarmedEntityPKClass";
    public static final String alarmedEntityPKString = "alarmedEntityPKString";
    public static final String alias = "alias";
    public static final String allowCmdList = "allowCmdList";
    public static final String allowFTPActiveMode = "allowFTPActiveMode";
    public static final String allowFTPPassiveMode = "allowFTPPassiveMode";
    public static final String alwaysOn = "alwaysOn";
    public static final String appCredMappings = "appCredMappings";
    public static final String appLaunchName = "appLaunchName";
    public static final String appName = "appName";
    public static final String appQueueName = "appQueueName";
    public static final String applicationData = "applicationData";
    public static final String applicationID = "applicationID";
    public static final String applicationPKs = "applicationPKs";
    public static final String applicationProtocol = "applicationProtocol";
    public static final String archive = "archive";
    public static final String archiveTime = "archiveTime";
    /**
     * This field and the other deprecated fields still hold ordinary literals. The annotation only
     * makes `javac` emit a deprecation warning where they are referenced. Callers already compiled
     * keep their inlined copy of the string regardless of the annotation.
     */
    @Deprecated
    public static final String archiveNeRequest = "archiveNeRequest";
    @Deprecated
    public static final String archiveSecurity = "archiveSecurity";
    @Deprecated
    public static final String archiveSystem = "archiveSystem";
    public static final String archiveData = "archiveData";
    @Deprecated
    public static final String archiveUser = "archiveUser";
    public static final String assignTemplate = "assignTemplate";
    public static final String assocDetailsList = "assocDetailsList";
    public static final String associationPK = "associationPK";
    public static final String assocNEPK = "assocNEPK";
    public static final String assocStatus = "assocStatus";

    public static final String attrName = "attrName";
    public static final String attributes = "attributes";
    public static final String authenticatedInternally = "authenticatedInternally";
    public static final String authenticationMethod = "authenticationMethod";
    /**
     * The literal contains a space and capitals (`Auto Negotiation`), unlike the camel-case
     * literals around it. Exact matching includes the space: `"AutoNegotiation"` and `"auto
     * negotiation"` are both unequal to this value.
     */
    public static final String autoNegotiation = "Auto Negotiation";
    public static final String availableCTPs = "availableCTPs";
    public static final String blackoutApplicationSet = "blackoutApplicationSet";
    public static final String blackoutDay = "blackoutDay";
    public static final String blackoutEndHour = "blackoutEndHour";
    public static final String blackoutEndMin = "blackoutEndMin";
    public static final String blackoutEndPM = "blackoutEndPM";
    public static final String blackoutStartHour = "blackoutStartHour";
    public static final String blackoutStartMin = "blackoutStartMin";
    public static final String blackoutStartPM = "blackoutStartPM";
    public static final String blackoutStatus = "blackoutStatus";
    /**
     * Four fields come in base and `String`-suffixed pairs here and elsewhere:
     * `blsrMemberDirection`/`blsrMemberDirectionString`, `networkLayer`/`networkLayerString`,
     * `protectionMemberRole`/`protectionMemberRoleString` and
     * `xConDirection`/`xConDirectionString`. In each pair the two literals are distinct strings,
     * so they address separate entries.
     */
    public static final String blsrMemberDirection = "blsrMemberDirection";
    public static final String blsrMemberDirectionString = "blsrMemberDirectionString";
    public static final String blsrNodeId = "blsrNodeId";
    public static final String blsrRingId = "blsrRingId";
    public static final String bridgePriority = "bridgePriority";
    public static final String caseSensitive = "caseSensitive";
    public static final String causedBy = "causedBy";
    public static final String channel = "channel";
    public static final String childrenOf = "childrenOf";
    /**
     * The field name is spelled out, but its literal is the abbreviation `cpName`. A text search
     * for `circPackName` in data or logs will therefore not find this key.
     */
    public static final String circPackName = "cpName";
    public static final String cliData = "cliData";
    public static final String clientDirectory = "clientDirectory";
    public static final String clientLoginHandler = "clientLoginHandler";
    public static final String clei = "clei";
    public static final String clli = "clli";
    public static final String cmdGrpPKs = "cmdGrpPKs";
    public static final String cmdIgnored = "cmdIgnored";
    public static final String cmdExecError = "cmdExecError";
    public static final String cmdName = "cmdName";
    public static final String commandDelimiter = "commandDelimiter";
    public static final String commandFilterPKs = "commandFilterPKs";
    public static final String commState = "commState";
    public static final String comment = "comment";
    public static final String commissioningName = "commissioningName";
    public static final String condDescr = "condDescr";
    public static final String condType = "condType";
    public static final String conditionType = "conditionType";
    public static final String configData = "configData";
    /**
     * The literal shortens "connection" to `conn` and "Parameter" to `Parm`, giving
     * `connParmName`. Its partner `connectionParameterValue` follows the same rule, producing
     * `connParmValue`.
     */
    public static final String connectionParameterName = "connParmName";
    public static final String connectionParameterValue = "connParmValue";
    public static final String containedNEGroups = "containedNEGroups";
    public static final String containingNEGroups = "containingNEGroups";
    public static final String countStatus = "countStatus";
    public static final String countName = "countName";
    public static final String countValue = "countValue";
    public static final String connProtocol = "connProtocol";
    public static final String createdAt = "createdAt";
    public static final String createdBy = "createdBy";
    /**
     * `Count` becomes `Cnt` in the literal (`credCnt`). The same shortening applies to
     * `neGroupCount` (`neGrpCnt`), `neTypeCount` (`neTypeCnt`) and `presenceCount`
     * (`presenceCnt`), but not to fields such as `eventCount` or `scheduleCount`, whose literals
     * match their names.
     */
    public static final String credentialCount = "credCnt";
    public static final String credentialDBName = "credentialDBName";
    public static final String credentialDataOrigin = "credentialDataOrigin";
    public static final String credentialId = "credentialId";
    public static final String credentialPK = "credentialPK";
    public static final String credentialPKs = "credentialPKs";
    public static final String credentialType = "credentialType";
    public static final String credentialUsed = "credentialUsed";
    public static final String ctp = "ctp";
    public static final String ctpPK = "ctpPK";
    public static final String ctpPKs = "ctpPKs";
    public static final String currHist = "currHist";
    public static final String currentLoginTime = "currentLoginTime";
    public static final String currentAgentName = "currentAgentName";
    public static final String customData = "customData";
    public static final String dataRetrievalCategory = "dataRetrievalCategory";
    public static final String dataSocketPortRange = "dataSocketPortRange";
    public static final String date = "date";
    public static final String dbVersion = "dbVersion";
    public static final String defaultMOLabel = "defaultMOLabel";
    public static final String defaultNEFTPMode = "defaultNEFTPMode";
    public static final String defaultTempDir = "defaultTempDir";
    public static final String description = "description";
    public static final String destinationAddress = "destinationAddress";
    public static final String destinationFilename = "destinationFilename";
    public static final String destinationNePK = "destinationNePK";
    public static final String deviceAcctsAreSingleUse = "deviceAcctsAreSingleUse";
    public static final String deviceResponseTimeout = "deviceResponseTimeout";
    public static final String dgnType = "dgnType";
    public static final String direction = "direction";
    public static final String directory = "directory";
    public static final String disabledAccountExpirationTime = "disabledAccountExpirationTime";
    public static final String disallowCmdList = "disallowCmdList";
    public static final String discoveryDepth = "discoveryDepth";
    /**
     * The literal `discovSt` uses the same `St` suffix style as `adminSt` and `operSt`, while
     * `holderStatus` becomes `holderSt`. A field name ending in `State` or `Status` therefore does
     * not show which suffix the literal carries.
     */
    public static final String discoveryState = "discovSt";
    public static final String displayLastLogin = "displayLastLogin";
    public static final String displaySecurityBanner = "displaySecurityBanner";
    /**
     * This literal contains a space, like `Auto Negotiation`, `Ethernet Flow Control`, `MTU Size`
     * and `Wire Speed`. Any code that builds keys by camel-casing or stripping spaces will not
     * reproduce these five values.
     */
    public static final String duplexMode = "Duplex Mode";
    /**
     * The `e`-prefixed policy fields from here through `eSessionTimeoutMinutes` each have a
     * literal equal to their field name. Most of them have an unprefixed counterpart later in the
     * class, such as `maxLoginAttempts` and `pswdMinLength`, with a separate literal. The prefixed
     * and unprefixed forms are therefore independent keys.
     */
    public static final String eAcctDisableIdleDayCount = "eAcctDisableIdleDayCount";
    public static final String eMLALockoutAcct = "eMLALockoutAcct";
    public static final String eMLADisableAcctMinutes = "eMLADisableAcctMinutes";
    public static final String eMLAEnforcePswdSpinning = "eMLAEnforcePswdSpinning";
    public static final String eMLARaiseSystemAlarm = "eMLARaiseSystemAlarm";
    public static final String eMLASendAdminEmailAddr = "eMLASendAdminEmailAddr";
    public static final String eMLASendUserEmail = "eMLASendUserEmail";
    /**
     * The literal `eMaxLoginAttempts` and the later `maxLoginAttempts` differ only by the leading
     * `e`, so they never compare equal. Adding a new policy setting may need both forms if code
     * reads both.
     */
    public static final String eMaxLoginAttempts = "eMaxLoginAttempts";
    public static final String eMaxSessionsPerUser = "eMaxSessionsPerUser";
    public static final String eastPK = "eastPK";
    public static final String eastTTP = "eastTTP";
    public static final String emailAddr = "emailAddr";
    public static final String emailAddrs = "emailAddrs";
    public static final String emsUserLabel = "emsUsrLbl";
    public static final String enabled = "enabled";
    public static final String enableBypassDeviceAutoLogin = "enableBypassDeviceAutoLogin";	
    public static final String enableDebugLogs = "enableDebugLogs";
    public static final String enabledApps = "enabledApps";
    public static final String entityID = "entityID";
    public static final String entityIDType = "entityIDType";
    /**
     * The literal `epLbl` is much shorter than the field name. `Label` is shortened to `Lbl` here,
     * as it is in `emsUserLabel` (`emsUsrLbl`) and `userLabel` (`usrLbl`), while `defaultMOLabel`
     * and `alarmedEntityLabel` keep the full word in their literals.
     */
    public static final String entityPathLabel = "epLbl";
    public static final String entityType = "entityType";
    public static final String ePswdDisallowRecentCount = "ePswdDisallowRecentCount";
    public static final String ePswdDisallowSubset = "ePswdDisallowSubset";
    public static final String ePswdDisallowVariantCharCount = "ePswdDisallowVariantCharCount";
    public static final String ePswdDisallowWords = "ePswdDisallowWords";
    public static final String ePswdEmailDayCount = "ePswdEmailDayCount";
    public static final String ePswdEmailReminderDayCount = "ePswdEmailReminderDayCount";
    public static final String ePswdExcludedChars = "ePswdExcludedChars";
    public static final String ePswdForceChange = "ePswdForceChange";
    public static final String ePswdForceChangeDayCount = "ePswdForceChangeDayCount";
    public static final String ePswdForceChangeDisableCount = "ePswdForceChangeDisableCount";
    public static final String ePswdLCCharCount = "ePswdLCCharCount";
    public static final String ePswdMinChangeDayCount = "ePswdMinChangeDayCount";
    public static final String ePswdMinLength = "ePswdMinLength";
    public static final String ePswdMaxLength = "ePswdMaxLength";
    /**
     * The literal drops part of the field name: `Consecutive` becomes `Cons`, giving
     * `ePswdMaxNumOfConsAlphaCount`. The unprefixed `pswdMaxNumOfConsecutiveAlphaCount` is
     * shortened the same way. In both cases the literal is six characters shorter than the field
     * name.
     */
    public static final String ePswdMaxNumOfConsecutiveAlphaCount = "ePswdMaxNumOfConsAlphaCount";
    public static final String ePswdNumCharCount = "ePswdNumCharCount";
    public static final String ePswdPuncCharCount = "ePswdPuncCharCount";
    public static final String ePswdUCCharCount = "ePswdUCCharCount";
    /**
     * This field holds `model`, the same text as the field `model`. `eqptModel.equals(model)` is
     * therefore true, and so is `==` on the two fields, since equal string constants share one
     * interned instance. Both cannot appear as case labels in the same `switch`, because the
     * compiler rejects duplicate case constants.
     */
    public static final String eqptModel = "model";
    public static final String eResetLoginCountMinutes = "eResetLoginCountMinutes";
    public static final String errMsg = "errMsg";
    public static final String eSessionTimeoutMinutes = "eSessionTimeoutMinutes";
    /**
     * The literal has two spaces and three capitalised words. An exact match therefore needs
     * `Ethernet Flow Control` with single spaces and that exact case.
     */
    public static final String ethernetFlowControl = "Ethernet Flow Control";
    public static final String evtSrc = "evtSrc";
    public static final String evtSubId = "evtSubId";
    public static final String eventCount = "eventCount";
    public static final String eventContainerResponseData = "eventContainerResponseData";
    public static final String eventData = "eventData";
    public static final String eventListenerKeySet = "eventListenerKeySet";
    public static final String eventMonitoring = "eventMonitoring";
    public static final String historyTCA = "historyTCA";
    public static final String historyAlarm = "historyAlarm";
    public static final String historyInfo = "historyInfo";
    public static final String eventRequestResult = "eventRequestResult";
    public static final String exptdbHvr = "exptdbHvr";
    public static final String expectedTrace = "expectedTrace";
    public static final String expiryDate = "expiryDate";
    public static final String exportToExternalAAASystem = "exportToExternalAAASystem";
    public static final String exportToAAAPossible = "exportToAAAPossible";
    public static final String facilityPK = "facilityPK";
    public static final String failedLoginCount = "failedLoginCount";
    public static final String farEndNEId = "farEndNEId";
    public static final String farEndNEIPAddr = "farEndNEIPAddr";
    public static final String farEndNEOSIAddr = "farEndNEOSIAddr";
    public static final String farEndPK = "farEndPK";
    public static final String farEndPKSource = "farEndPKSource";
    public static final String farEndPKSourceDetails = "farEndPKSourceDetails";
    public static final String farEndPKTime = "farEndPKTime";
    public static final String farEndTTPEntityData = "farEndTTPEntityData";
    public static final String farEndTTPEntityId = "farEndTTPEntityId";
    public static final String farEndTTPPKs = "farEndTTPPKs";
    public static final String faultMonitoring = "faultMonitoring";
    public static final String fileContent = "fileContent";
    public static final String filename = "filename";
    public static final String fileServerPK = "fileServerPK";
    public static final String fileServerName = "fileServerName";
    public static final String filesize = "filesize";
    public static final String filterAccess = "filterAccess";
    public static final String filterOwner = "filterOwner";
    public static final String filterType = "filterType";
    public static final String fingerprint = "fingerprint";
    /**
     * The literal is `fwVer`; `hardwareVersion` likewise becomes `hwVer` and `swVersion` becomes
     * `swVer`. The plain `version` field, by contrast, keeps `version`, so these four are all
     * different strings.
     */
    public static final String firmwareVersion="fwVer";
    public static final String firstName = "firstName";
    public static final String firstTime = "firstTime";
    public static final String fixed = "fixed";
    public static final String fromNE = "fromNE";
    public static final String fullPathFileList = "fullPathFileList";
    public static final String gatewayPK = "gatewayPK";
    public static final String gatewayPKs = "gatewayPKs";
    /**
     * `gateway` is shortened to `gtwy` and `Ip` is written in mixed case in the literal
     * (`gtwyIpAddr`). `gatewayIPPort` and `gatewayNSAP` are shortened the same way, while
     * `gatewayName`, `gatewayAddr` and `gatewayPK` keep the full word.
     */
    public static final String gatewayIPAddr = "gtwyIpAddr";
    public static final String gatewayIPPort = "gtwyIpPort";
    public static final String gatewayNSAP = "gtwyNSAP";
    public static final String gatewayName = "gatewayName";
    public static final String gatewayAddr = "gatewayAddr";
    public static final String gatewayNE = "gatewayNE";
    public static final String gfpFCS = "gfpFCS";
    public static final String gnePKs = "gnePKs";
    public static final String generateRawLogs = "generateRawLogs";
    public static final String getChildren = "getChildren";
    /**
     * The literal shortens `group` to `grp`, as does `groupSubsetChosen` (`grpSubsetChosen`).
     * Other group fields such as `agentGroupId` and `neGroupType` keep the full word.
     */
    public static final String groupId = "grpId";
    public static final String groupSubsetChosen = "grpSubsetChosen";
    public static final String guid = "guid";
    public static final String gwyActivationDelay = "gwyActivationDelay";
    public static final String gwyAdminState = "gwyAdminState";
    public static final String gwyNEPK = "gwyNEPK";
    public static final String gwyStatus = "gwyStatus";
    public static final String hardwareVersion="hwVer";
    public static final String historicalReportData = "historicalReportData";
    public static final String historicalReportTransferred = "historicalReportTransferred";
    public static final String holderStatus = "holderSt";
    public static final String host = "host";
    public static final String humanReadableLogFileURL = "humanReadableLogFileURL";
    public static final String implicit = "implicit";
    public static final String instanceId = "instanceId";
    public static final String instanceToVLANmappings = "instanceToVLANmappings";
    public static final String inventoryRefreshStatus = "inventoryRefreshStatus";
    /**
     * The literal omits the `inventory` prefix and reads `lastRefreshRequest`;
     * `inventoryLastRefreshResult` likewise becomes `lastRefreshResult`. `inventoryRefreshStatus`
     * keeps its prefix, so only two of the three inventory fields lose it in their text.
     */
    public static final String inventoryLastRefreshRequest = "lastRefreshRequest";
    public static final String inventoryLastRefreshResult = "lastRefreshResult";
    public static final String i18nKey = "i18nKey";
    public static final String iscommissioningProfile = "iscommissioningProfile";
    public static final String index = "index";
    public static final String initials = "initials";
    public static final String interfaceConfigs = "interfaceConfigs";
    public static final String interfaceDescriptorPK = "interfaceDescriptorPK";
    public static final String interfaceDescriptorPKs = "interfaceDescriptorPKs";
    public static final String interfaceGroupPK = "interfaceGroupPK";
    public static final String interfaceGroupPKList = "interfaceGroupPKList";
    public static final String interfaceGroupSessionAddreses = "interfaceGroupSessionAddresses";
    public static final String interfaceName = "interfaceName";
    public static final String interfaceNameList = "interfaceNameList";
    public static final String inwardFacing = "inwardFacing";
    /**
     * The field `ipAddress` maps to `ipAddr`, and `oldIpAddress` maps to `oldIpAddr`. Other
     * address fields such as `neIPAddr` and `farEndNEIPAddr` use an upper-case `IP` in their
     * literals, so these spellings differ by case as well as length.
     */
    public static final String ipAddress = "ipAddr";
    public static final String ipAddressRangeList = "ipAddressRangeList";
    public static final String ipPort = "ipPort";
    public static final String isActive = "isActive";
    public static final String isApplicable = "isApplicable";
    public static final String isBinary = "isBinary";
    public static final String isContainer = "isContainer";
    public static final String isContainedProfile = "isContainedProfile";
    public static final String isExclusive = "isExclusive";
    public static final String isFileServer = "isFileServer";
    public static final String isGeneratePassword = "isGeneratePassword";
    public static final String isGNE = "isGNE";
    /**
     * The literal is `isMgmt`, not `isManagement`. `mgmtProtocol` and `managementCredentialsList`
     * show that both spellings are in use, so the field has to be checked to see which one a given
     * key carries.
     */
    public static final String isManagement = "isMgmt";
    public static final String isTL1Port = "isTL1Port";
    public static final String isDisplayableSession = "isDisplayableSession";
    public static final String jobRunLogPKs = "jobRunLogPKs";
    public static final String jobStatus = "jobStatus";
    public static final String jobNumSuccess = "jobNumSuccess";
    public static final String jobNumFailed = "jobNumFailed";
    public static final String jobNumWarned = "jobNumWarned";
    public static final String jobNumPending = "jobNumPending";
    public static final String jobNumInProgress = "jobNumInProgress";
    public static final String kickUserIfNoActiveRoles = "kickUserIfNoActiveRoles";
    public static final String key = "key";
    public static final String keySize = "keySize";
    public static final String keyState = "keyState";
    public static final String keyType = "keyType";
    /**
     * The literal upper-cases `MO` and starts with a capital L (`L2MOType`), while the field is
     * `l2MoType`. By contrast, `moType` keeps lower-case `mo` in its literal.
     */
    public static final String l2MoType = "L2MOType";
    /**
     * Here the field name is the short form and the literal is long (`lastDiscoveryRequest`),
     * which is the opposite of most abbreviated fields in this class.
     */
    public static final String lastDiscReq = "lastDiscoveryRequest";
    public static final String lastFailedLoginTime = "lastFailedLoginTime";
    public static final String lastLoginTime = "lastLoginTime";
    public static final String lastName = "lastName";
    public static final String lastPswdChangeTime = "lastPswdChangeTime";
    public static final String lastPswdChangeTimeByAdmin = "lastPswdChangeTimeByAdmin";
    public static final String lastRestartTime = "lastRestartTime";
    public static final String lastRunTime = "lastRunTime";
    public static final String lastUpdatedAt = "lastUpdatedAt";
    public static final String lastUpdatedAtCredentials = "lastUpdatedAtCredentials";
    public static final String lastUpdatedAtLogical = "lastUpdatedAtLogical";
    public static final String lastUpdatedAtService = "lastUpdatedAtService";
    public static final String lastUpdatedBy = "lastUpdatedBy";
    public static final String layerSpecificAttrs = "layerSpecificAttrs";
    public static final String lcasEnabled = "lcasEnabled";
    /**
     * Both link fields shorten `link` to `lnk`. `linkConnPK` also shortens `Conn` to `Con`, giving
     * `lnkConPK`.
     */
    public static final String linkConnPK = "lnkConPK";
    public static final String linkPK = "lnkPK";
    public static final String listenPort = "listenPort";
    public static final String loadBalancerHostname = "loadBalancerHostname";
    public static final String location = "location";
    public static final String lockID = "lockID";
    public static final String lockedOut = "lockedOut";
    public static final String lockoutEmailSentToAdmin = "lockoutEmailSentToAdmin";
    public static final String lockoutEmailSentToUser = "lockoutEmailSentToUser";
    public static final String logClientToDevice = "logClientToDevice";
    public static final String logDeviceToClient = "logDeviceToClient";
    public static final String logFileRemoveDays = "logFileRemoveDays";
    public static final String logFileURL = "logFileURL";
    public static final String logRemoveDays = "logRemoveDays";
    public static final String logTime = "logTime";
    public static final String logicalNotService="logicalNotService";
    public static final String loginBanner = "loginBanner";
    public static final String loginSpecification = "loginSpecification";
    public static final String logMirroringServerHostname = "logMirroringServerHostname";
    public static final String logUserSession = "logUserSession";
    public static final String logProxySession = "logProxySession";
    public static final String longDesc = "longDesc";
    public static final String ltpPK = "ltpPK";
    public static final String macAddress = "macAddress";
    public static final String managementCredentialsList = "managementCredentialsList";
    public static final String managementCredentialSession = "managementCredentialSession";
    public static final String managementCredentialConnection = "managementCredentialConnection";
    public static final String manualPause = "manualPause";
    public static final String maxLoginAttempts = "maxLoginAttempts";
    public static final String maxNumberOfMembers = "maxNumberOfMembers";
    public static final String maxSessionsPerUser = "maxSessionsPerUser";
    public static final String maximumLastTime = "maximumLastTime";
    public static final String memberPKs = "memberPKs";
    public static final String memberRate = "memberRate";
    public static final String message = "message";
    public static final String messageArgs = "messageArgs";
    public static final String minimumFirstTime = "minimumFirstTime";
    /**
     * The literal is `MTU Size`, with a space and an all-capital acronym. It will not match
     * `mtuSize` or `MTUSize`.
     */
    public static final String mtuSize = "MTU Size";
    /**
     * The field name and literal both start with an upper-case M. The `e`-prefixed variant near
     * the top (`eMLADisableAcctMinutes`) is a different string, and so is `MLASendAdminEmailAddr`
     * versus `eMLASendAdminEmailAddr`.
     */
    public static final String MLADisableAcctMinutes = "MLADisableAcctMinutes";
    public static final String MLASendAdminEmailAddr = "MLASendAdminEmailAddr";
    /**
     * This field holds the same literal as `eqptModel`, so the two fields are interchangeable
     * wherever the string value is what counts.
     */
    public static final String model = "model";
    public static final String mgmtProtocol = "mgmtProtocol";
    public static final String moType = "moType";
    public static final String monitorOnly = "monitorOnly";
    public static final String moPK = "moPK";
    public static final String moVersion = "moVersion";
    public static final String monValue = "monValue";
    public static final String mstConfigDigest = "mstConfigDigest";
    public static final String mstiId = "mstiId";
    public static final String mstInterfaceList = "mstInterfaceList";
    public static final String mstiIST = "mstiIST";
    public static final String mstiRoot = "mstiRoot";
    public static final String name = "name";
    public static final String nearEndTTP = "nearEndTTP";
    public static final String neCode = "neCode";
    public static final String neCredentialCategoryPK = "neCredentialCategoryPK";
    public static final String neDescriptorPK = "neDescriptorPK";
    public static final String neExternalIPAddr = "neExternalIPAddr";
    public static final String neGrpPK = "neGrpPK";
    public static final String neGrpPKs = "neGrpPKs";
    public static final String userGrpPKs = "userGrpPKs";
    public static final String neGroupCount = "neGrpCnt";
    public static final String neGroupProxyCredentialMappingPKs = "neGroupProxyCredentialMappingPKs";
    public static final String neGroupProxyCredentialMappingPersistIdSet = "neGroupProxyCredentialMappingPersistIdSet";
    public static final String neGroupType = "neGroupType";
    public static final String neId = "neId";
    public static final String neIPAddr = "neIPAddr";
    public static final String neIPPort = "neIPPort";
    public static final String neOSIAddr = "neOSIAddr";
    public static final String neSecurityTemplateType = "neSecurityTemplateType";
    public static final String neIPPortFwd = "neIPPortFwd";
    public static final String neIPPortFwdAddr = "neIPPortFwdAddr";
    public static final String nePK = "nePK";
    public static final String nePKs = "nePKs";
    public static final String neProxyCredentialMappingPKs = "neProxyCredentialMappingPKs";
    
    /**
     * Like the other deprecated fields, this one is still a compile-time constant. Removing it
     * would break compilation of any class that names it. Changing its text would not reach
     * classes compiled earlier, because they hold their own copy of the literal.
     */
    @Deprecated
    public static final String neRequestDays = "neRequestDays";
    /**
     * `Security` is shortened to `Sec` in the literal (`neSecJobType`), while
     * `neSecurityTemplateType` keeps the full word.
     */
    public static final String neSecurityJobType = "neSecJobType";

    public static final String neTime = "neTime";
    public static final String neTypeCount = "neTypeCnt";
    public static final String networkAddress = "networkAddress";
    public static final String networkLayer = "networkLayer";
    public static final String networkLayerString = "networkLayerString";
    public static final String networkLayerRate = "networkLayerRate";
    public static final String networkLayerRateString = "networkLayerRateString";
    public static final String neUserId = "neUserId";
    public static final String neUserPK = "neUserPK";
    public static final String neUserPKs = "neUserPKs";
    public static final String neWeight = "neWeight";
    public static final String newAEndCTPs = "newAEndCTPs";
    public static final String newAEndUPSRPG = "newAEndUPSRPG";
    public static final String newAEndUPSRPGMs = "newAEndUPSRPGMs";
    public static final String newPassword = "newPassword";
    public static final String newState = "newState";
    public static final String newUserName = "newUserName";
    public static final String newXCon = "newXCon";
    public static final String newZEndCTPs = "newZEndCTPs";
    public static final String newZEndUPSRPG = "newZEndUPSRPG";
    public static final String newZEndUPSRPGMs = "newZEndUPSRPGMs";
    public static final String nextRun = "nextRun";
    public static final String nextTime = "nextTime";
    public static final String notes = "notes";
    public static final String ntfCode = "ntfCode";
    public static final String ntp = "ntp";
    /**
     * The literal `numHolders` drops the `Eqpt` part of the field name, so the field name is
     * longer than the text it produces.
     */
    public static final String numEqptHolders = "numHolders";
    public static final String obsdbHvr = "obsdbHvr";
    public static final String ocrDate = "ocrDate";
    public static final String ocrTime = "ocrTime";
    public static final String oldIpAddress = "oldIpAddr";
    public static final String oldIpPort = "oldIpPort";
    public static final String oldPassword = "oldPassword";
    public static final String oldSnmpAccess = "oldSnmpAccess";
    /**
     * The literal drops the `Snmp` part (`oldCommunityString`), and the current
     * `snmpCommunityString` likewise becomes `communityString`. The read, trap and write community
     * fields, however, keep `snmp` in their literals.
     */
    public static final String oldSnmpCommunityString = "oldCommunityString";
    public static final String oldXConService = "oldXConService";
    /**
     * The literal `operSt` pairs with `adminSt` in style, but the field names (`operationalState`,
     * `administrativeState`) do not reveal the shortening. `operStateInterface` and `operStateNE`
     * keep longer literals equal to their names.
     */
    public static final String operationalState = "operSt";
    public static final String operStateInterface = "operStateInterface";
    public static final String operStateNE = "operStateNE";
    public static final String osiAreaList = "osiAreaList";
    public static final String outstandingNEList = "outstandingNEList";
    public static final String overwrite = "overwrite";
    /**
     * The literal shortens `Number` to `Num` (`partNum`), while `serialNumber` collapses to the
     * two-letter `sn`.
     */
    public static final String partNumber = "partNum";
    public static final String password = "password";
    public static final String passwordExpiry = "passwordExpiry";
    public static final String passwordExpiryEnabled = "passwordExpiryEnabled";
    public static final String passwordRotationList = "passwordRotationList";
    public static final String pec = "pec";
    public static final String periodType = "periodType";
    public static final String permPKs = "permPKs";
    public static final String permList = "permList";
    public static final String pgMembers = "pgMembers";
    public static final String pgProtectingPK = "pgProtectingPK";
    public static final String pgWorkingPK = "pgWorkingPK";
    public static final String pmGroupKey = "pmGroupKey";
    public static final String pmGroupKeys = "pmGroupKeys";
    public static final String pmGroupName = "pmGroupName";
    public static final String pmGroupNames = "pmGroupNames";
    public static final String pmPeriodLength = "pmPeriodLength";
    public static final String pmPeriodStartTime = "pmPeriodStartTime";
    public static final String pmPeriodStartTimes = "pmPeriodStartTimes";
    public static final String pmReportConfig = "pmReportConfig";
    public static final String port = "port";
    public static final String portCost = "portCost";
    public static final String portPK = "portPK";
    public static final String portRole = "portRole";
    public static final String portState = "portState";
    public static final String portProtocol = "portProtocol";
    public static final String prevState = "prevState";
    public static final String primaryKey = "primaryKey";
    public static final String presenceCount = "presenceCnt";
    public static final String previousAgentName = "previousAgentName";

    /**
     * The three-letter literal `pst` pairs with `sst` for `secondaryState`. These short strings
     * differ by their first character alone, so a one-letter slip in a hand-typed string would
     * address the other key.
     */
    public static final String primaryState = "pst";
    public static final String priority = "priority";
    public static final String privilegeEscalationCredentialPK = "privilegeEscalationCredentialPK";
    public static final String privilegeEscalationCredential = "privilegeEscalationCredential";
    public static final String probableCause = "probableCause";
    public static final String profileDay = "profileDay";
    public static final String profileFreq = "profileFreq";
    public static final String profileFreqDays = "profileFreqDays";
    public static final String profileMode = "profileMode";
    public static final String profileName = "profileName";
    public static final String profileStartDate = "profileStartDate";
    public static final String profileStartTime = "profileStartTime";
    /**
     * The literal `targetNEList` keeps no part of the `profile` prefix, so it differs entirely
     * from the field name. The same is true for `profileEnableCascadeNeighbor`
     * (`cascadeNeighborDiscovery`) and `profileEnableNeigbour` (`enableNeighborDiscovery`). Other
     * profile fields, such as `profileName` and `profileMode`, keep literals equal to their names.
     */
    public static final String profileTargetNes = "targetNEList";   
    /**
     * The literal reorders the words in the field name: `profileEnableCascadeNeighbor` becomes
     * `cascadeNeighborDiscovery`. It is a different string from the literal of the following
     * field.
     */
    public static final String profileEnableCascadeNeighbor = "cascadeNeighborDiscovery";
    public static final String profileEnableNeigbour = "enableNeighborDiscovery"; 
    public static final String profileEnableOSIMining = "enableOSIMining";
    public static final String profileIsRunning = "profileIsRunning";
    public static final String protectionGroup = "protectionGroup";
    public static final String protectionMemberRole = "protectionMemberRole";
    public static final String protectionMemberRoleString = "protectionMemberRoleString";
    public static final String protectionReversion = "protectionReversion";
    public static final String protectionReversionString = "protectionReversionString";
    public static final String protectionTypeString = "protectionTypeString";
    public static final String protocol = "protocol";
    public static final String protocolCommand = "protocolCommand";
    public static final String protocolErrorCode = "protocolErrorCode";
    public static final String protocolEvent = "protocolEvent";
    public static final String protocolName = "protocolName";
    public static final String protocolResponse = "protocolResponse";
    /**
     * The literal is the plain word `action`, with none of the field name's prefix. Any other code
     * using the bare text `action` refers to the same string as this field.
     */
    public static final String proxyCommandFilterAction = "action";
    /**
     * Like the field above, this literal is a bare common word, `type`. It shares nothing with the
     * field name beyond the last word.
     */
    public static final String proxyCommandFilterType = "type";
    public static final String proxyId = "proxyId";
    public static final String proxyPortPK = "proxyPortPK";
    public static final String proxyPortPKs = "proxyPortPKs";
    public static final String proxySessionState = "proxySessionState";
    public static final String proxyState = "proxyState";
    public static final String pswdChangeReqd = "pswdChangeReqd";
    public static final String pswdDisallowRecentCount = "pswdDisallowRecentCount";
    public static final String pswdDisallowVariantCharCount = "pswdDisallowVariantCharCount";
    public static final String pswdEmailDayCount = "pswdEmailDayCount";
    public static final String pswdEmailReminderDayCount = "pswdEmailReminderDayCount";
    public static final String pswdExcludedChars = "pswdExcludedChars";
    public static final String pswdForceChangeDayCount = "pswdForceChangeDayCount";
    public static final String pswdForceChangeDisableCount = "pswdForceChangeDisableCount";
    public static final String pswdLCCharCount = "pswdLCCharCount";
    public static final String pswdMinChangeDayCount = "pswdMinChangeDayCount";
    public static final String pswdMinLength = "pswdMinLength";
    public static final String pswdMaxLength = "pswdMaxLength";
    /**
     * The literal is shortened to `pswdMaxNumOfConsAlphaCount` in the same way as its `e`-prefixed
     * counterpart. The two literals differ only by that leading `e`.
     */
    public static final String pswdMaxNumOfConsecutiveAlphaCount = "pswdMaxNumOfConsAlphaCount";
    public static final String pswdNumCharCount = "pswdNumCharCount";
    public static final String pswdPuncCharCount = "pswdPuncCharCount";
    public static final String pswdUCCharCount = "pswdUCCharCount";
    public static final String query = "query";
    public static final String receivedTrace = "receivedTrace";
    public static final String recentPswdList = "recentPswdList";
    public static final String regionName = "regionName";
    public static final String reportFormat = "reportFormat";
    public static final String requestId = "requestId";
    public static final String requestType = "requestType";
    public static final String requestTypes = "requestTypes";
    public static final String resetLoginCountMinutes = "resetLoginCountMinutes";
    public static final String revertSoftwareReleaseId = "revertSoftwareReleaseId";
    public static final String revision = "revision";
    public static final String roleDetailsClass = "roleDetailsClass";
    public static final String roleImplClass = "roleImplClass";
    public static final String roleMetaDesc = "roleMetaDesc";
    public static final String rolePKClass = "rolePKClass";
    public static final String rolePKs = "rolePKs";
    public static final String roleTypeClass = "roleTypeClass";
    public static final String roleTypeName = "roleTypeName";
    public static final String roleTypePK = "roleTypePK";

    public static final String roleVersion = "roleVersion";
    public static final String rootBridgeId = "rootBridgeId";
    public static final String rootCause = "rootCause";
    public static final String rootPath = "rootPath";
    public static final String runningSoftwareReleaseId = "runningSoftwareReleaseId";
    public static final String runtime = "runtime";
    public static final String rowLock = "rowLock";
    public static final String scheduleCount = "scheduleCount";
    public static final String scheduleIds = "scheduleIds";
    public static final String sessionBrokerSession = "sessionBrokerSession";
    public static final String sessionEndTime = "sessionEndTime";
    public static final String sessionId = "sessionId";
    public static final String sessionStartTime = "sessionStartTime";
    public static final String sessionTerminationType = "sessionTerminationType";
    public static final String sessionTimeout = "sessionTimeout";
    public static final String sessionTimeoutMinutes = "sessionTimeoutMinutes";
    public static final String sessionTimeoutEnabled = "sessionTimeoutEnabled";
    public static final String sessionTimeoutEndTime = "sessionTimeoutEndTime";
    public static final String serviceEffect = "serviceEffect";
    public static final String sevEffect = "sevEffect";
    public static final String serverDirectory = "serverDirectory";
    public static final String shared = "shared";
    public static final String shelfPK = "shelfPK";
    public static final String shortDesc = "shortDesc";
    public static final String sid = "sid";
    /**
     * The literal shortens `signal` to `sig`, giving `sigId`, while most other `Id` fields in the
     * class keep their full prefix.
     */
    public static final String signalId = "sigId";
    public static final String slotPK = "slotPK";
    public static final String secondaryCredentialUsed = "secondaryCredentialUsed";
    public static final String secondaryGatewayPK = "secondaryGatewayPK";
    public static final String secondaryIPPort = "secondaryIPPort";
    public static final String secondaryProtocol = "secondaryProtocol";
    /**
     * The literal is `sst`, the secondary counterpart of `pst`. Both are lower case, and each is
     * three characters long.
     */
    public static final String secondaryState = "sst";
    public static final String secureAccessPort = "secureAccessPort";
    /**
     * This is one of several deprecated `...Days` keys, along with `neRequestDays`, `systemDays`
     * and `userDays`. Each still holds its literal and produces a deprecation warning wherever it
     * is compiled into a reference.
     */
    @Deprecated
    public static final String securityDays = "securityDays";
    public static final String seedStatus = "seedStatus";
    /**
     * The literal is the two-letter `sn`. Its short length means other short strings are more
     * likely to coincide with it than with a descriptive key.
     */
    public static final String serialNumber = "sn";
    public static final String serverSide = "serverSide";
    /**
     * The plain literal `version` is separate from `moVersion`, `roleVersion`, `dbVersion`,
     * `adapterVersion` and the `fwVer`/`hwVer`/`swVer` family. Each of those is a different
     * string.
     */
    public static final String version="version";
    public static final String snmpAccess = "snmpAccess";
    public static final String snmpAccessMode = "snmpAccessMode";
    /**
     * The literal shortens `Community` to `commun` (`communId`), and `snmpCommunityStringType`
     * becomes `communStrType`. Yet `snmpCommunityString` spells `community` in full. So three
     * related fields use two different spellings in their text.
     */
    public static final String snmpCommunityId = "communId";
    /**
     * The literal is `communityString`, without the `snmp` prefix. Lower-case `c` and the full
     * word distinguish it from `communId` and `communStrType`.
     */
    public static final String snmpCommunityString = "communityString";
    public static final String snmpCommunityStringType = "communStrType";
    public static final String snmpData = "snmpData";
    public static final String snmpReadCommunityString = "snmpReadCommunityString";
    public static final String snmpTrapCommunityString = "snmpTrapCommunityString";
    public static final String snmpWriteCommunityString = "snmpWriteCommunityString";
    public static final String softwareReleaseId = "softwareReleaseId";
    public static final String sourceAddress = "sourceAddress";
    /*
     * The purpose of this attribute is to convey the type of sourceEntityPKString
     */
    public static final String sourceEntityPKClass = "sourceEntityPKClass";
    public static final String sourceEntityPKString = "sourceEntityPKString";
    public static final String sourceEntityType = "sourceEntityType";
    public static final String sourceFilesList = "sourceFilesList";
    public static final String sourceFilename = "sourceFilename";
    public static final String sourceNePK = "sourceNePK";
    public static final String sshConfig = "sshConfig";
    public static final String sshAuthMethod = "sshAuthMethod";
    public static final String sshKey = "sshKey";
    public static final String sshPrivateKey = "sshPrivateKey";
    public static final String storePassword = "storePassword";
    public static final String sessionCreationTime = "sessionCreationTime";
    public static final String keepAliveMsecs = "keepAliveMsecs";
    public static final String idleTimeOutMsecs = "idleTimeOutMsecs";
    public static final String swLoadState = "swLoadState";
    public static final String swLoad = "swLoad";
    public static final String swVersion = "swVer";
    @Deprecated
    public static final String systemDays = "systemDays";
    public static final String streamId = "streadId";
    public static final String success = "success";
    public static final String supportingTTPId = "supportingTTPId";
    public static final String supportingTTPPK = "supportingTTPPK";
    public static final String supportStreamReplication = "supportStreamReplication";
    public static final String target = "target";
    /**
     * The literal shortens `template` to `tmpl`, giving `tmplCredentialPK`, while `templatePK`
     * directly below keeps the full word.
     */
    public static final String templateCredentialPK = "tmplCredentialPK";
    public static final String templatePK = "templatePK";
    public static final String terminatingTTPId = "terminatingTTPId";
    public static final String thLevel = "thLevel";

    public static final String time = "time";
    public static final String timeZoneString = "timeZoneString";
    public static final String tl1CmdList = "tl1CmdList";
    public static final String tl1Data = "tl1Data";
    public static final String tmPer = "tmPer";
    public static final String toServer = "toServer";
    public static final String trafficDirection = "trafficDirection";
    public static final String trailPKs = "trailPKs";

    public static final String trailPK = "trailPK";
    public static final String transferProtocol = "transferProtocol";
    public static final String logTransferred = "logTransferred";
    public static final String transmittedTrace = "transmittedTrace";
    public static final String ttp = "ttp";
    public static final String ttpPK = "ttpPK";
    public static final String uap = "uap";
    public static final String uniqueId = "uniqueId";
    public static final String upsrConfig = "upsrConfig";
    public static final String upsrConfigPK = "upsrConfigPK";
    public static final String urlSpec = "urlSpec";
    public static final String useNewFileServer = "useNewFileServer";
    public static final String userAction = "userAction";
    public static final String userAddress = "userAddress";
    @Deprecated
    public static final String userDays = "userDays";
    public static final String userGroupPKs = "userGroupPKs";
    public static final String userId = "userId"; 
    public static final String userIP = "userIP"; 
    /**
     * `user` becomes `usr` and `Label` becomes `Lbl` in the literal, giving `usrLbl`;
     * `emsUserLabel` follows the same rule with `emsUsrLbl`. `userName`, `userPK` and other user
     * fields keep `user` in full.
     */
    public static final String userLabel = "usrLbl";
    public static final String userName = "userName";
    public static final String userPort = "userPort";
    public static final String userPK = "userPK";
    public static final String userPKs = "userPKs";
    public static final String userSecurityPolicyPK = "userSecurityPolicyPK";
    public static final String vcatEnabled = "vcatEnabled";
    public static final String vcgFramingMode = "vcgFramingMode";
    public static final String vendor = "vendor";
    public static final String vendorUAP = "vendorUAP";
    public static final String videoLogFileURL = "videoLogFileURL";
    public static final String videoMirroringServerHostname = "videoMirroringServerHostname";
    public static final String vlanRange = "vlanRange";
    public static final String weekOfMonth = "weekOfMonth";
    public static final String weight = "weight";
    public static final String westPK = "westPK";
    public static final String westTTP = "westTTP";
    /**
     * The literal `Wire Speed` contains a space and two capitals, like the other interface-setting
     * literals `Duplex Mode` and `MTU Size`.
     */
    public static final String wireSpeed = "Wire Speed";
    public static final String wtrTimeSeconds = "wtrTimeSeconds";
    /**
     * These two fields start with an upper-case letter in both name and literal (`XCoordinate`,
     * `YCoordinate`), unlike the lower-case start used by most other fields.
     */
    public static final String XCoordinate = "XCoordinate";
    public static final String YCoordinate = "YCoordinate";
    /**
     * The literal capitalises `X` (`XConDirection`), while its partner `xConDirectionString` keeps
     * a lower-case `x`. The same split holds for `xConSource` versus `xConSourceString` and for
     * `xConType` versus `xConTypeString`. Meanwhile `xConService` and `xConTOs` stay lower case
     * throughout.
     */
    public static final String xConDirection = "XConDirection";
    public static final String xConDirectionString = "xConDirectionString";
    public static final String xConService = "xConService";
    /**
     * The literal `XConSource` begins with a capital X, so it fails to match the lower-case
     * `xConSource` under `String.equals`. Only `equalsIgnoreCase` would treat the two as the same.
     */
    public static final String xConSource = "XConSource";
    public static final String xConSourceString = "xConSourceString";
    public static final String xConTOs = "xConTOs";
    public static final String xConType = "XConType";
    public static final String xConTypeString = "xConTypeString";
    /**
     * The literal begins with a capital Z (`ZEndCTPs`), mirroring `AEndCTPs`. Their `new...`
     * counterparts, `newAEndCTPs` and `newZEndCTPs`, keep the lower-case `new` prefix, so the
     * capital appears after it instead.
     */
    public static final String zEndCTPs = "ZEndCTPs";

}
