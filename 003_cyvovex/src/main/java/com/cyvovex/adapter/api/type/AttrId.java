/*
 * Holds the string keys that name attributes, one public static final String constant per key.
 * Many values are shortened forms that differ from the field name, such as administrativeState
 * holding "adminSt". Literal strings written elsewhere must therefore match the value, not the
 * field name. Because these are compile-time constants, Java copies the values into every class
 * that refers to them, so changing a value means rebuilding those classes as well.
 */
package com.cyvovex.adapter.api.type;

/**
 * IDs used for AttrId.
 */
public final class AttrId {

    /**
     * Pairs with accountExpiryEnabled. passwordExpiry and sessionTimeout follow the same
     * value-plus-Enabled pattern, and sessionTimeout also has a Minutes variant.
     */
    public static final String accountExpiry = "accountExpiry";
    public static final String accountExpiryEnabled = "accountExpiryEnabled";
    public static final String adapterName = "adapterName";
    public static final String additionalInfo = "additionalInfo";
    public static final String addr = "addr";
    /**
     * The key is "adminSt", not the field name. operationalState below is shortened the same way,
     * to "operSt".
     */
    public static final String administrativeState = "adminSt";
    public static final String aid = "aid";
    public static final String aidDetection = "aidDetection";
    public static final String aidType = "aidType";
    public static final String alarmSeverity = "alarmSeverity";
    public static final String alarmType = "alarmType";
    public static final String causedBy = "causedBy";
    public static final String channel = "channel";
    /**
     * The stored key is "cpName", so a literal "circPackName" is a different string.
     */
    public static final String circPackName = "cpName";
    public static final String clei = "clei";
    public static final String cliData = "cliData";
    public static final String clientDirectory = "clientDirectory";
    public static final String cliPassword = "cliPassword";
    public static final String cliUserName = "cliUserName";
    public static final String clli = "clli";
    public static final String commState = "commState";
    public static final String condDescr = "condDescr";
    public static final String conditionType = "conditionType";
    /**
     * Distinct from conditionType on the line above. "condType" and "conditionType" are different
     * strings, so they name separate entries.
     */
    public static final String condType = "condType"; // This is the nameable for the event type of an EQPT/T-PT event
    public static final String countName = "countName";
    public static final String countValue = "countValue";
    public static final String countStatus = "countStatus";
    public static final String createdAt = "createdAt";
    public static final String createdBy = "createdBy";
    public static final String date = "date";
    public static final String dbVersion = "dbVersion";
    public static final String defaultTempDir = "defaultTempDir"; //temporary local folder
    public static final String destinationAddress = "destinationAddress";
    public static final String destinationFilename = "destinationFilename";
    public static final String destinationNePK = "destinationNePK";
    /**
     * Separate from trafficDirection further down; the two are distinct strings.
     */
    public static final String direction = "direction";
    public static final String directory = "directory";
    public static final String enabled = "enabled";
    public static final String entityID = "entityID";
    public static final String entityIDType= "entityIDType";
    public static final String entityType = "entityType";
    /**
     * Holds the same value, "model", as the model constant further down, so the two constants name
     * the same key wherever these strings are compared.
     */
    public static final String eqptModel = "model";
    public static final String eventContainerResponseData = "eventContainerResponseData";
    public static final String eventData = "eventData";
    public static final String expectedTrace = "expectedTrace";
    public static final String expiryDate = "expiryDate";
    public static final String farEndNEId = "farEndNEId";      // Far end NE identifier (eg. TID, IP address, NSAP, etc. depending on neType)
    public static final String farEndNEIPAddr = "farEndNEIPAddr"; // Far end NE IP Address
    public static final String farEndNEOSIAddr = "farEndNEOSIAddr"; // Far end NE OSI Address
    public static final String farEndPK = "farEndPK";          // Far end network address PK
    public static final String farEndTTPEntityData = "farEndTTPEntityData";
    public static final String farEndTTPEntityId = "farEndTTPEntityId";  // Far end TTP EntityId
    public static final String farEndTTPPKs = "farEndTTPPKs";  //Far end TTP PKs
    public static final String filename = "filename";
    public static final String fileServerPK = "fileServerPK";
    /**
     * firmwareVersion, hardwareVersion and swVersion all shorten to a "...Ver" form, while
     * softwareReleaseId and the other release-id keys keep their full names.
     */
    public static final String firmwareVersion = "fwVer";
    public static final String gatewayAddr = "gatewayAddr";
    /**
     * The gateway IP address, IP port and NSAP keys use a "gtwy" prefix, whereas gatewayAddr and
     * gatewayName spell "gateway" in full.
     */
    public static final String gatewayIPAddr = "gtwyIpAddr";
    public static final String gatewayIPPort = "gtwyIpPort";
    public static final String gatewayName = "gatewayName";
    public static final String gatewayNSAP = "gtwyNSAP";
    public static final String hardwareVersion = "hwVer";
    public static final String holderStatus = "holderSt";
    public static final String ipAddress = "ipAddress";
    public static final String ipPort = "ipPort";
    public static final String jobStatus = "jobStatus";
    /**
     * This is the only value in this class that begins with an upper-case letter. String
     * comparison is case-sensitive, so "managedResource" would not match it.
     */
    public static final String managedResource = "ManagedResource";
    public static final String mgmtProtocol = "mgmtProtocol";
    /**
     * Equal in value to eqptModel, so either constant reaches the same attribute.
     */
    public static final String model = "model";
    public static final String monitorOnly = "monitorOnly";
    /**
     * The PK-suffixed keys, such as moPK, nePK, shelfPK, ttpPK and fileServerPK, keep the field
     * name as their value.
     */
    public static final String moPK = "moPK";
    public static final String moType = "moType";
    public static final String neId = "neId";  // NE identifier (eg. TID, IP address, NSAP, etc. depending on neType)
    public static final String neIPAddr = "neIPAddr";
    public static final String neIPPort = "neIPPort";
    public static final String neName = "neName";   //may be the TID, or may be TID + some other indicator
    public static final String neOSIAddr = "neOSIAddr";
    public static final String nePK = "nePK";
    public static final String neTime = "neTime";
    public static final String networkLayer = "networkLayer";
    public static final String networkLayerString = "networkLayerString";
    public static final String networkLayerRate = "networkLayerRate";
    public static final String networkLayerRateString = "networkLayerRateString";
    public static final String notes = "notes";
    public static final String ntfCode = "ntfCode";
    public static final String ntp = "ntp";
    /**
     * The value "numHolders" drops the Eqpt part of the field name.
     */
    public static final String numEqptHolders = "numHolders";
    /**
     * The old keys are not made by prefixing the current ones. ipAddress holds "ipAddress" but its
     * old form is "oldIpAddr", while ipPort becomes "oldIpPort".
     */
    public static final String oldIpAddress = "oldIpAddr";
    public static final String oldIpPort = "oldIpPort";
    public static final String oldSnmpAccess = "oldSnmpAccess"; // used when the old SnmpAccess string needs to be sent
    /**
     * The prefix is added to the short community key, giving "oldCommunityString" rather than
     * "oldSnmpCommunityString".
     */
    public static final String oldSnmpCommunityString = "oldCommunityString"; // used when the old Community String needs to be sent
    public static final String operationalState = "operSt";
    public static final String partNumber = "partNum";
    public static final String password = "password";
    public static final String passwordExpiry = "passwordExpiry";
    public static final String passwordExpiryEnabled = "passwordExpiryEnabled";
    public static final String pec = "pec";
    public static final String pmGroupNames = "pmGroupNames";
    public static final String pmPeriodLength = "pmPeriodLength";
    public static final String pmPeriodStartTimes = "pmPeriodStartTimes";
    public static final String port = "port";
    /**
     * primaryState and secondaryState use the three-letter keys "pst" and "sst".
     */
    public static final String primaryState = "pst";
    public static final String receivedTrace = "receivedTrace";
    public static final String resourceType = "resourceType";
    public static final String revertSoftwareReleaseId = "revertSoftwareReleaseId";
    public static final String runningSoftwareReleaseId = "runningSoftwareReleaseId";
    public static final String secondaryState = "sst";
    /**
     * serialNumber and partNumber are stored under the short keys "sn" and "partNum".
     */
    public static final String serialNumber = "sn";
    public static final String serverDirectory = "serverDirectory";
    public static final String serverSide = "serverSide";
    public static final String serviceEffect = "serviceEffect";
    public static final String sessionTimeout = "sessionTimeout";
    public static final String sessionTimeoutEnabled = "sessionTimeoutEnabled";
    public static final String sessionTimeoutMinutes = "sessionTimeoutMinutes";
    public static final String shelfPK = "shelfPK";
    public static final String snmpAccess = "snmpAccess";
    public static final String snmpAccessMode = "snmpAccessMode";
    /**
     * The three community keys are shortened in different ways: "communId", "communityString" and
     * "communStrType". The read, write and trap keys below keep their full field names.
     */
    public static final String snmpCommunityId = "communId";
    public static final String snmpCommunityString = "communityString";
    public static final String snmpCommunityStringType = "communStrType";
    public static final String snmpData = "snmpData";
    public static final String snmpReadCommunityString = "snmpReadCommunityString";
    public static final String snmpTrapCommunityString = "snmpTrapCommunityString";
    public static final String snmpWriteCommunityString = "snmpWriteCommunityString";
    public static final String softwareReleaseId = "softwareReleaseId";
    public static final String sourceEntityType = "sourceEntityType"; // "nePK", "serviceNetworkAddressPK", or "tmNetworkAddressPK" to more clearly specify "nePK"
    public static final String sourceFilename = "sourceFilename";
    public static final String sourceFilesList = "sourceFilesList";
    public static final String sourceNePK = "sourceNePK";
    public static final String success = "success";
    public static final String supportingTTPPK = "supportingTTPPK";
    public static final String swLoad = "swLoad";
    public static final String swVersion = "swVer";
    public static final String time = "time";
    public static final String timeZoneString = "timeZoneString";
    /**
     * tl1Data, tl1Password and tl1UserName mirror cliData, cliPassword and cliUserName under a
     * different prefix.
     */
    public static final String tl1Data = "tl1Data";
    public static final String tl1Password = "tl1Password";
    public static final String tl1UserName = "tl1UserName";
    public static final String toServer = "toServer";
    public static final String trafficDirection = "trafficDirection";
    public static final String transmittedTrace = "transmittedTrace";
    public static final String ttpPK = "ttpPK";
    public static final String uap = "uap";
    /**
     * The key "usrLbl" is abbreviated, unlike userName just below, which keeps its full spelling.
     */
    public static final String userLabel = "usrLbl";
    public static final String userName = "userName";
    public static final String useSessionId = "useSessionId";
    public static final String vendor = "vendor";
    /**
     * Differs from uap only in prefix and case, so "vendorUAP" and "uap" are separate keys.
     */
    public static final String vendorUAP = "vendorUAP";

}
