/*
 * Carries one managed element's attribute values between tiers as a TransferObject. Each property
 * lives in a private field with a plain getter and setter, and no method checks for null, so any
 * property may be unset. Identity is kept by the base class as a TransferObjectId; the
 * constructors that take a long build it from the ManagedElementMOSCD singleton and that id. The
 * public static TransferObjectDetailsAttribute constants name properties as strings. No method
 * reads one field to compute another, so setters may be called in any order once the object
 * exists.
 */
package com.cyvovex.oss.server.remote.objectmodel.inventory.mo;

import com.cyvovex.oss.server.local.objectmodel.inventory.mo.ManagedElementMOSCD;
import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObject;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectDetailsAttribute;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectId;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.OperationalState;

import java.util.Date;

/**
 * ManagedElementMOTO
 * 
 * This class is the Transfer Object for ManagedElementMO.
 * 
 * @see PrimaryKey
 * @see DN
 * @see EnumSet
 * @see Long
 * @see Long
 * @see Long
 * @see Long
 * @see String
 * @see String
 * @see String
 * @see String
 * @see String
 * @see ManagedElementPK
 * @see Double
 * @see Integer
 * @see Double
 * @see String
 * @see String
 * @see String
 * @see String
 * @see String
 * @see String
 * @see Date
 * @see String
 * @see AdministrativeState
 * @see String
 * @see ManagementProtocol
 * @see String
 * @see String
 * @see Boolean
 * @see NEUserPK
 * @see Integer
 * @see String
 * @see OperationalState
 * @see String
 * @see String
 * @see String
 */
public class ManagedElementMOTO extends TransferObject {

	/**
	 * Fixed serialization version. Java serialization rejects a stream whose stored value differs,
	 * so changing it stops this class from reading data written by peers that still use -1.
	 */
	private static final long serialVersionUID = -1L;

	/**
	 * Each constant below wraps a property name in a TransferObjectDetailsAttribute. It is built
	 * once when the class loads and is shared by every instance, so none of them holds per-object
	 * state.
	 */
	public final static TransferObjectDetailsAttribute LASTUPDATEDAT = new TransferObjectDetailsAttribute("lastUpdatedAt");

	public final static TransferObjectDetailsAttribute LASTUPDATEDATLOGICAL = new TransferObjectDetailsAttribute("lastUpdatedAtLogical");

	public final static TransferObjectDetailsAttribute LASTUPDATEDATSERVICE = new TransferObjectDetailsAttribute("lastUpdatedAtService");

	public final static TransferObjectDetailsAttribute LASTUPDATEDATCREDENTIALS = new TransferObjectDetailsAttribute("lastUpdatedAtCredentials");

	public final static TransferObjectDetailsAttribute ROOTPATH = new TransferObjectDetailsAttribute("rootPath");

	public final static TransferObjectDetailsAttribute SWLOAD = new TransferObjectDetailsAttribute("swLoad");

	public final static TransferObjectDetailsAttribute NEIPADDR = new TransferObjectDetailsAttribute("neIPAddr");

	public final static TransferObjectDetailsAttribute LASTREFRESHRESULT = new TransferObjectDetailsAttribute("lastRefreshResult");

	public final static TransferObjectDetailsAttribute NEOSIADDR = new TransferObjectDetailsAttribute("neOSIAddr");

	public final static TransferObjectDetailsAttribute GATEWAYNE = new TransferObjectDetailsAttribute("gatewayNE");

	/**
	 * The string keeps the upper-case X of the field name XCoordinate rather than following the
	 * lower-camel style of the other names; YCOORDINATE does the same for Y.
	 */
	public final static TransferObjectDetailsAttribute XCOORDINATE = new TransferObjectDetailsAttribute("XCoordinate");

	public final static TransferObjectDetailsAttribute NECODE = new TransferObjectDetailsAttribute("neCode");

	public final static TransferObjectDetailsAttribute YCOORDINATE = new TransferObjectDetailsAttribute("YCoordinate");

	public final static TransferObjectDetailsAttribute SWVER = new TransferObjectDetailsAttribute("swVer");

	public final static TransferObjectDetailsAttribute ENTITYIDTYPE = new TransferObjectDetailsAttribute("entityIDType");

	public final static TransferObjectDetailsAttribute ACTIVEGW = new TransferObjectDetailsAttribute("activeGW");

	public final static TransferObjectDetailsAttribute COMMSTATE = new TransferObjectDetailsAttribute("commState");

	public final static TransferObjectDetailsAttribute CLLI = new TransferObjectDetailsAttribute("clli");

	public final static TransferObjectDetailsAttribute INVENTORYREFRESHSTATUS = new TransferObjectDetailsAttribute("inventoryRefreshStatus");

	public final static TransferObjectDetailsAttribute LASTREFRESHREQUEST = new TransferObjectDetailsAttribute(
			"lastRefreshRequest");

	public final static TransferObjectDetailsAttribute VENDOR = new TransferObjectDetailsAttribute("vendor");

	public final static TransferObjectDetailsAttribute ADMINST = new TransferObjectDetailsAttribute("adminSt");

	public final static TransferObjectDetailsAttribute ENTITYID = new TransferObjectDetailsAttribute("entityID");

	public final static TransferObjectDetailsAttribute TRANSFERPROTOCOL = new TransferObjectDetailsAttribute("transferProtocol");

	public final static TransferObjectDetailsAttribute EMSUSRLBL = new TransferObjectDetailsAttribute("emsUsrLbl");

	public final static TransferObjectDetailsAttribute ENTITYTYPE = new TransferObjectDetailsAttribute("entityType");

	public final static TransferObjectDetailsAttribute ISGNE = new TransferObjectDetailsAttribute("isGNE");

	public final static TransferObjectDetailsAttribute NEUSERPK = new TransferObjectDetailsAttribute("neUserPK");

	public final static TransferObjectDetailsAttribute NEIPPORT = new TransferObjectDetailsAttribute("neIPPort");

	public final static TransferObjectDetailsAttribute MODEL = new TransferObjectDetailsAttribute("model");

	public final static TransferObjectDetailsAttribute OPERST = new TransferObjectDetailsAttribute("operSt");

	public final static TransferObjectDetailsAttribute NTP = new TransferObjectDetailsAttribute("ntp");

	public final static TransferObjectDetailsAttribute NEEXTERNALIPADDR = new TransferObjectDetailsAttribute("neExternalIPAddr");

	public final static TransferObjectDetailsAttribute NEID = new TransferObjectDetailsAttribute("neId");

	/**
	 * Unlike the other constants, which carry a bare field name, this one carries the dotted name
	 * "MOPK.value".
	 */
	public final static TransferObjectDetailsAttribute MOPK_ATT = new TransferObjectDetailsAttribute("MOPK.value");

	public final static TransferObjectDetailsAttribute DN_ATT = new TransferObjectDetailsAttribute("DN");

	public final static TransferObjectDetailsAttribute MOVERSION_ATT = new TransferObjectDetailsAttribute("MOVersion");

	public final static TransferObjectDetailsAttribute MOTYPE_ATT = new TransferObjectDetailsAttribute("MOType");

	/**
	 * Boxed Long, so null is a valid value distinct from 0. Auto-unboxing a null into a long
	 * throws NullPointerException. The three timestamps that follow behave the same way.
	 */
	private Long lastUpdatedAt;

	private Long lastUpdatedAtLogical;

	private Long lastUpdatedAtService;

	private Long lastUpdatedAtCredentials;

	private String rootPath;

	private String swLoad;

	private String neIPAddr;

	private String lastRefreshResult;

	private String neOSIAddr;

	/**
	 * Holds a ManagedElementPK key rather than a ManagedElementMOTO, so reading it gives an
	 * identifier, not the other element's attributes.
	 */
	private ManagedElementPK gatewayNE;

	/**
	 * Boxed Double, so an absent coordinate is null rather than 0.0, and the two cases can be told
	 * apart.
	 */
	private Double XCoordinate;

	private Integer neCode;

	private Double YCoordinate;

	private String swVer;

	private String entityIDType;

	private String activeGW;

	private String commState;

	private String clli;

	private String inventoryRefreshStatus;

	/**
	 * java.util.Date is mutable and is stored by reference. A caller that changes the Date it
	 * passed in changes this object's value too.
	 */
	private Date lastRefreshRequest;

	private String vendor;

	private AdministrativeState adminSt;

	private String entityID;

	private ManagementProtocol transferProtocol;

	private String emsUsrLbl;

	private String entityType;

	/**
	 * A Boolean wrapper gives three states: TRUE, FALSE and null. Testing it with if (isGNE)
	 * throws NullPointerException when it is null.
	 */
	private Boolean isGNE;

	private NEUserPK neUserPK;

	/**
	 * Boxed Integer with no range check. Any int, including negative values, is accepted, and null
	 * stands for no port.
	 */
	private Integer neIPPort;

	private String model;

	private OperationalState operSt;

	private String ntp;

	private String neExternalIPAddr;

	private String neId;

	/**
	 * Typed as the general PrimaryKey, not ManagedElementPK, so any PrimaryKey subtype can be
	 * stored here.
	 */
	private PrimaryKey MOPK;

	/**
	 * The field shares its simple name with the DN class. In expression positions inside this
	 * class, DN means this field. In type positions such as the getter's return type, it still
	 * names the class.
	 */
	private DN DN;

	/**
	 * EnumSet here is com.cyvovex.oss.shared.type.EnumSet from the imports, not java.util.EnumSet.
	 */
	private EnumSet MOType;

	/**
	 * Leaves every field null and calls the base class's no-argument constructor. No
	 * TransferObjectId is passed in from here.
	 */
	public ManagedElementMOTO() {
	}

	/**
	 * Identity is formed from two parts. The first is the ManagedElementMOSCD singleton, fetched
	 * through getInstance(). The second is the given id, so an id of 42 yields a TransferObjectId
	 * of that singleton and Long 42. Every attribute field stays null.
	 */
	public ManagedElementMOTO(long persistentId) {
		// The primitive long must be boxed because the TransferObjectId constructor takes a Long.
		super(new TransferObjectId(ManagedElementMOSCD.getInstance(), new Long(persistentId)));

	}

	/**
	 * Passes an already-built identity straight to the base class. The class descriptor is
	 * whatever the caller put inside it, not necessarily ManagedElementMOSCD.
	 */
	public ManagedElementMOTO(TransferObjectId transferObjectId) {
		super(transferObjectId);

	}

	/**
	 * The parameters do not follow field order. MOPK and MOType come second and third, right after
	 * persistentId, and the remaining values follow in field order from lastUpdatedAt to neId.
	 * Arguments of the same type, such as the many Strings, are easy to swap by mistake, because
	 * the compiler cannot tell them apart.
	 */
	public ManagedElementMOTO(long persistentId, PrimaryKey MOPK, EnumSet MOType, Long lastUpdatedAt, Long lastUpdatedAtLogical, Long lastUpdatedAtService, Long lastUpdatedAtCredentials, String rootPath, String swLoad, String neIPAddr, String lastRefreshResult, String neOSIAddr, ManagedElementPK gatewayNE, Double XCoordinate, Integer neCode, Double YCoordinate, String swVer, String entityIDType, String activeGW, String commState, String clli, String inventoryRefreshStatus, Date lastRefreshRequest, String vendor, AdministrativeState adminSt, String entityID, ManagementProtocol transferProtocol, String emsUsrLbl, String entityType, Boolean isGNE, NEUserPK neUserPK, Integer neIPPort, String model, OperationalState operSt, String ntp, String neExternalIPAddr, String neId) {
		// Delegates to the persistent-id constructor, so identity is set in the base class before
		// any attribute is assigned.
		this(persistentId);
		// Each argument is stored as given, with no copy and no null check. A null argument leaves
		// that property unset.
		this.lastUpdatedAt = lastUpdatedAt;
		this.lastUpdatedAtLogical = lastUpdatedAtLogical;
		this.lastUpdatedAtService = lastUpdatedAtService;
		this.lastUpdatedAtCredentials = lastUpdatedAtCredentials;
		this.rootPath = rootPath;
		this.swLoad = swLoad;
		this.neIPAddr = neIPAddr;
		this.lastRefreshResult = lastRefreshResult;
		this.neOSIAddr = neOSIAddr;
		this.gatewayNE = gatewayNE;
		this.XCoordinate = XCoordinate;
		this.neCode = neCode;
		this.YCoordinate = YCoordinate;
		this.swVer = swVer;
		this.entityIDType = entityIDType;
		this.activeGW = activeGW;
		this.commState = commState;
		this.clli = clli;
		this.inventoryRefreshStatus = inventoryRefreshStatus;
		this.lastRefreshRequest = lastRefreshRequest;
		this.vendor = vendor;
		this.adminSt = adminSt;
		this.entityID = entityID;
		this.transferProtocol = transferProtocol;
		this.emsUsrLbl = emsUsrLbl;
		this.entityType = entityType;
		this.isGNE = isGNE;
		this.neUserPK = neUserPK;
		this.neIPPort = neIPPort;
		this.model = model;
		this.operSt = operSt;
		this.ntp = ntp;
		this.neExternalIPAddr = neExternalIPAddr;
		this.neId = neId;
		this.MOPK = MOPK;
		this.DN = DN;
		this.MOType = MOType;
	}

	/**
	 * The getters return the stored reference itself. For the mutable types here, a caller that
	 * changes the returned object changes this transfer object's state.
	 */
	public Long getLastUpdatedAt() {
		return this.lastUpdatedAt;
	}

	public void setLastUpdatedAt(Long argument) {
		this.lastUpdatedAt = argument;
	}

	public Long getLastUpdatedAtLogical() {
		return this.lastUpdatedAtLogical;
	}

	public void setLastUpdatedAtLogical(Long argument) {
		this.lastUpdatedAtLogical = argument;
	}

	public Long getLastUpdatedAtService() {
		return this.lastUpdatedAtService;
	}

	public void setLastUpdatedAtService(Long argument) {
		this.lastUpdatedAtService = argument;
	}

	public Long getLastUpdatedAtCredentials() {
		return this.lastUpdatedAtCredentials;
	}

	public void setLastUpdatedAtCredentials(Long argument) {
		this.lastUpdatedAtCredentials = argument;
	}

	public String getRootPath() {
		return this.rootPath;
	}

	public void setRootPath(String argument) {
		this.rootPath = argument;
	}

	public String getSwLoad() {
		return this.swLoad;
	}

	public void setSwLoad(String argument) {
		this.swLoad = argument;
	}

	public String getNeIPAddr() {
		return this.neIPAddr;
	}

	public void setNeIPAddr(String argument) {
		this.neIPAddr = argument;
	}

	public String getLastRefreshResult() {
		return this.lastRefreshResult;
	}

	public void setLastRefreshResult(String argument) {
		this.lastRefreshResult = argument;
	}

	public String getNeOSIAddr() {
		return this.neOSIAddr;
	}

	public void setNeOSIAddr(String argument) {
		this.neOSIAddr = argument;
	}

	public ManagedElementPK getGatewayNE() {
		return this.gatewayNE;
	}

	public void setGatewayNE(ManagedElementPK argument) {
		this.gatewayNE = argument;
	}

	public Double getXCoordinate() {
		return this.XCoordinate;
	}

	public void setXCoordinate(Double argument) {
		this.XCoordinate = argument;
	}

	public Integer getNeCode() {
		return this.neCode;
	}

	public void setNeCode(Integer argument) {
		this.neCode = argument;
	}

	public Double getYCoordinate() {
		return this.YCoordinate;
	}

	public void setYCoordinate(Double argument) {
		this.YCoordinate = argument;
	}

	public String getSwVer() {
		return this.swVer;
	}

	public void setSwVer(String argument) {
		this.swVer = argument;
	}

	public String getEntityIDType() {
		return this.entityIDType;
	}

	public void setEntityIDType(String argument) {
		this.entityIDType = argument;
	}

	public String getActiveGW() {
		return this.activeGW;
	}

	public void setActiveGW(String argument) {
		this.activeGW = argument;
	}

	public String getCommState() {
		return this.commState;
	}

	public void setCommState(String argument) {
		this.commState = argument;
	}

	public String getClli() {
		return this.clli;
	}

	public void setClli(String argument) {
		this.clli = argument;
	}

	public String getInventoryRefreshStatus() {
		return this.inventoryRefreshStatus;
	}

	public void setInventoryRefreshStatus(String argument) {
		this.inventoryRefreshStatus = argument;
	}

	/**
	 * Returns the internal Date itself. Calling setTime on the result changes this object's
	 * lastRefreshRequest.
	 */
	public Date getLastRefreshRequest() {
		return this.lastRefreshRequest;
	}

	/**
	 * Keeps the caller's Date instance. Later changes to that instance by the caller show up
	 * through getLastRefreshRequest.
	 */
	public void setLastRefreshRequest(Date argument) {
		this.lastRefreshRequest = argument;
	}

	public String getVendor() {
		return this.vendor;
	}

	public void setVendor(String argument) {
		this.vendor = argument;
	}

	public AdministrativeState getAdminSt() {
		return this.adminSt;
	}

	public void setAdminSt(AdministrativeState argument) {
		this.adminSt = argument;
	}

	public String getEntityID() {
		return this.entityID;
	}

	public void setEntityID(String argument) {
		this.entityID = argument;
	}

	public ManagementProtocol getTransferProtocol() {
		return this.transferProtocol;
	}

	public void setTransferProtocol(ManagementProtocol argument) {
		this.transferProtocol = argument;
	}

	public String getEmsUsrLbl() {
		return this.emsUsrLbl;
	}

	public void setEmsUsrLbl(String argument) {
		this.emsUsrLbl = argument;
	}

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String argument) {
		this.entityType = argument;
	}

	/**
	 * Named getIsGNE rather than isGNE because the return type is the Boolean wrapper. Callers
	 * must handle null before unboxing.
	 */
	public Boolean getIsGNE() {
		return this.isGNE;
	}

	public void setIsGNE(Boolean argument) {
		this.isGNE = argument;
	}

	public NEUserPK getNeUserPK() {
		return this.neUserPK;
	}

	public void setNeUserPK(NEUserPK argument) {
		this.neUserPK = argument;
	}

	/**
	 * May return null. Assigning the result to an int without a check throws NullPointerException.
	 */
	public Integer getNeIPPort() {
		return this.neIPPort;
	}

	public void setNeIPPort(Integer argument) {
		this.neIPPort = argument;
	}

	public String getModel() {
		return this.model;
	}

	public void setModel(String argument) {
		this.model = argument;
	}

	public OperationalState getOperSt() {
		return this.operSt;
	}

	public void setOperSt(OperationalState argument) {
		this.operSt = argument;
	}

	public String getNtp() {
		return this.ntp;
	}

	public void setNtp(String argument) {
		this.ntp = argument;
	}

	public String getNeExternalIPAddr() {
		return this.neExternalIPAddr;
	}

	public void setNeExternalIPAddr(String argument) {
		this.neExternalIPAddr = argument;
	}

	public String getNeId() {
		return this.neId;
	}

	public void setNeId(String argument) {
		this.neId = argument;
	}

	public PrimaryKey getMOPK() {
		return this.MOPK;
	}

	/**
	 * Accepts any PrimaryKey and replaces the previous key outright. Nothing here checks that the
	 * key agrees with the TransferObjectId held by the base class.
	 */
	public void setMOPK(PrimaryKey argument) {
		this.MOPK = argument;
	}

	public DN getDN() {
		return this.DN;
	}

	/**
	 * Stores the given DN by reference; passing null clears it.
	 */
	public void setDN(DN argument) {
		this.DN = argument;
	}

	public EnumSet getMOType() {
		return this.MOType;
	}

	/**
	 * Replaces the stored EnumSet reference. Nothing here copies it or checks its contents.
	 */
	public void setMOType(EnumSet argument) {
		this.MOType = argument;
	}

}
