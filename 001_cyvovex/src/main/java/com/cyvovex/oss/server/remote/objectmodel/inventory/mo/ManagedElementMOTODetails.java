/*
 * Carries a fixed set of named attribute values, together with a primary key, as a transfer object
 * built on TransferObjectMODetails. The static block registers the attribute constants as keys of
 * one shared map when the class is loaded. Each public constructor hands that map and a primary
 * key to the superclass, and the protected ones pass a subclass's map instead. Constructors differ
 * in whether they also build a TransferObjectId from a long persistent id, start from an existing
 * details map, or take every attribute as an argument and store it with setAttributeValue once the
 * superclass is built. Subclasses reach the shared map through getClassAttributes.
 */
package com.cyvovex.oss.server.remote.objectmodel.inventory.mo;

import com.cyvovex.oss.server.local.objectmodel.inventory.mo.ManagedElementMOSCD;
import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectDetailsAttribute;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectId;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectMODetails;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.OperationalState;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//$JAVADOC-BEGIN$
/**
 * A <code>ManagedElementMO</code> is transfered as a
 * <code>ManagedElementMOTODetails</code>.
 *
 */
public class ManagedElementMOTODetails extends TransferObjectMODetails
{
	/**
	 * Fixed value used by Java serialization if the superclass chain is Serializable; changing it
	 * would stop previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = -1L;

	/**
	 * Each constant pairs with one attribute name string, for example this one with
	 * "lastUpdatedAt". The constructors below use these objects, not the strings, as the keys
	 * passed to setAttributeValue.
	 */
	public static final TransferObjectDetailsAttribute LASTUPDATEDAT = new TransferObjectDetailsAttribute(
	 "lastUpdatedAt");
	public static final TransferObjectDetailsAttribute LASTUPDATEDATLOGICAL = new TransferObjectDetailsAttribute(
	 "lastUpdatedAtLogical");
	public static final TransferObjectDetailsAttribute LASTUPDATEDATSERVICE = new TransferObjectDetailsAttribute(
	 "lastUpdatedAtService");
	public static final TransferObjectDetailsAttribute LASTUPDATEDATCREDENTIALS = new TransferObjectDetailsAttribute(
	 "lastUpdatedAtCredentials");
	public static final TransferObjectDetailsAttribute ROOTPATH = new TransferObjectDetailsAttribute(
	 "rootPath");
	public static final TransferObjectDetailsAttribute SWLOAD = new TransferObjectDetailsAttribute(
	 "swLoad");
	public static final TransferObjectDetailsAttribute NEIPADDR = new TransferObjectDetailsAttribute(
	 "neIPAddr");
	public static final TransferObjectDetailsAttribute LASTREFRESHRESULT = new TransferObjectDetailsAttribute(
	 "lastRefreshResult");
	public static final TransferObjectDetailsAttribute NEOSIADDR = new TransferObjectDetailsAttribute(
	 "neOSIAddr");
	public static final TransferObjectDetailsAttribute GATEWAYNE = new TransferObjectDetailsAttribute(
	 "gatewayNE");
	public static final TransferObjectDetailsAttribute XCOORDINATE = new TransferObjectDetailsAttribute(
	 "XCoordinate");
	public static final TransferObjectDetailsAttribute NECODE = new TransferObjectDetailsAttribute(
	 "neCode");
	public static final TransferObjectDetailsAttribute YCOORDINATE = new TransferObjectDetailsAttribute(
	 "YCoordinate");
	public static final TransferObjectDetailsAttribute SWVER = new TransferObjectDetailsAttribute(
	 "swVer");
	public static final TransferObjectDetailsAttribute ENTITYIDTYPE = new TransferObjectDetailsAttribute(
	 "entityIDType");
	public static final TransferObjectDetailsAttribute ACTIVEGW = new TransferObjectDetailsAttribute(
	 "activeGW");
	public static final TransferObjectDetailsAttribute COMMSTATE = new TransferObjectDetailsAttribute(
	 "commState");
	public static final TransferObjectDetailsAttribute CLLI = new TransferObjectDetailsAttribute(
	 "clli");
	public static final TransferObjectDetailsAttribute INVENTORYREFRESHSTATUS = new TransferObjectDetailsAttribute(
	 "inventoryRefreshStatus");
	public static final TransferObjectDetailsAttribute LASTREFRESHREQUEST = new TransferObjectDetailsAttribute(
	 "lastRefreshRequest");
	public static final TransferObjectDetailsAttribute VENDOR = new TransferObjectDetailsAttribute(
	 "vendor");
	public static final TransferObjectDetailsAttribute ADMINST = new TransferObjectDetailsAttribute(
	 "adminSt");
	public static final TransferObjectDetailsAttribute ENTITYID = new TransferObjectDetailsAttribute(
	 "entityID");
	public static final TransferObjectDetailsAttribute TRANSFERPROTOCOL = new TransferObjectDetailsAttribute(
	 "transferProtocol");
	public static final TransferObjectDetailsAttribute EMSUSRLBL = new TransferObjectDetailsAttribute(
	 "emsUsrLbl");
	public static final TransferObjectDetailsAttribute ENTITYTYPE = new TransferObjectDetailsAttribute(
	 "entityType");
	public static final TransferObjectDetailsAttribute ISGNE = new TransferObjectDetailsAttribute(
	 "isGNE");
	public static final TransferObjectDetailsAttribute NEUSERPK = new TransferObjectDetailsAttribute(
	 "neUserPK");
	public static final TransferObjectDetailsAttribute NEIPPORT = new TransferObjectDetailsAttribute(
	 "neIPPort");
	public static final TransferObjectDetailsAttribute MODEL = new TransferObjectDetailsAttribute(
	 "model");
	public static final TransferObjectDetailsAttribute OPERST = new TransferObjectDetailsAttribute(
	 "operSt");
	public static final TransferObjectDetailsAttribute NTP = new TransferObjectDetailsAttribute(
	 "ntp");
	public static final TransferObjectDetailsAttribute NEEXTERNALIPADDR = new TransferObjectDetailsAttribute(
	 "neExternalIPAddr");
	public static final TransferObjectDetailsAttribute NEID = new TransferObjectDetailsAttribute(
	 "neId");
	/**
	 * Its name is the only one here that contains a dot. The field constructors store the primary
	 * key under it as well as handing it to the superclass.
	 */
	public static final TransferObjectDetailsAttribute MOPK = new TransferObjectDetailsAttribute(
	 "MOPK.value");
	/**
	 * No constructor parameter supplies this attribute, and both field constructors set it
	 * explicitly to null.
	 */
	public static final TransferObjectDetailsAttribute DN = new TransferObjectDetailsAttribute(
	 "DN");
	public static final TransferObjectDetailsAttribute MOVERSION = new TransferObjectDetailsAttribute(
	 "MOVersion");
	public static final TransferObjectDetailsAttribute MOTYPE = new TransferObjectDetailsAttribute(
	 "MOType");

	/**
	 * Shared by every instance built through the public constructors. Its keys define the
	 * attribute set and every value put into it is null, so only the keys carry meaning. Raw types
	 * are used, so the compiler does not check what goes in.
	 */
	private static final Map classAttributes = new HashMap();

	/**
	 * Runs once at class initialization. Static initializers run in textual order, so the
	 * constants above already exist here; moving this block above them would put null keys into
	 * the map.
	 */
	static
	{
		classAttributes.put(LASTUPDATEDAT, null);
		classAttributes.put(LASTUPDATEDATLOGICAL, null);
		classAttributes.put(LASTUPDATEDATSERVICE, null);
		classAttributes.put(LASTUPDATEDATCREDENTIALS, null);
		classAttributes.put(ROOTPATH, null);
		classAttributes.put(SWLOAD, null);
		classAttributes.put(NEIPADDR, null);
		classAttributes.put(LASTREFRESHRESULT, null);
		classAttributes.put(NEOSIADDR, null);
		classAttributes.put(GATEWAYNE, null);
		classAttributes.put(XCOORDINATE, null);
		classAttributes.put(NECODE, null);
		classAttributes.put(YCOORDINATE, null);
		classAttributes.put(SWVER, null);
		classAttributes.put(ENTITYIDTYPE, null);
		classAttributes.put(ACTIVEGW, null);
		classAttributes.put(COMMSTATE, null);
		classAttributes.put(CLLI, null);
		classAttributes.put(INVENTORYREFRESHSTATUS, null);
		classAttributes.put(LASTREFRESHREQUEST, null);
		classAttributes.put(VENDOR, null);
		classAttributes.put(ADMINST, null);
		classAttributes.put(ENTITYID, null);
		classAttributes.put(TRANSFERPROTOCOL, null);
		classAttributes.put(EMSUSRLBL, null);
		classAttributes.put(ENTITYTYPE, null);
		classAttributes.put(ISGNE, null);
		classAttributes.put(NEUSERPK, null);
		classAttributes.put(NEIPPORT, null);
		classAttributes.put(MODEL, null);
		classAttributes.put(OPERST, null);
		classAttributes.put(NTP, null);
		classAttributes.put(NEEXTERNALIPADDR, null);
		classAttributes.put(NEID, null);
		classAttributes.put(MOPK, null);
		classAttributes.put(DN, null);
		classAttributes.put(MOTYPE, null);
	}

	/**
	 * Constructor
	 * @param moPK
	 */
	public ManagedElementMOTODetails(PrimaryKey moPK)
	{
		// Supplies no transfer object id and no values, only this class's attribute set and the
		// key.
		super(classAttributes, moPK);
	}

	/**
	 * Constructor
	 * @param moPK
	 */
	public ManagedElementMOTODetails(long persistentId, PrimaryKey moPK)
	{
		// Boxes persistentId and pairs it with the ManagedElementMOSCD singleton to form the id;
		// for example, 42 becomes new Long(42) paired with that instance. new Long always
		// allocates a fresh box, unlike Long.valueOf.
		super(classAttributes, new TransferObjectId(ManagedElementMOSCD.getInstance(), new Long(
		 persistentId)), moPK);
	}

	/**
	 * Constructor
	 * 
	 * @param subClassAttributes
	 * @param transferObjectId
	 * @param moPK
	 */
	protected ManagedElementMOTODetails(Map subClassAttributes, Object transferObjectId,
	 PrimaryKey moPK)
	{
		// For subclasses, which pass their own attribute map in place of classAttributes and an id
		// of any type, since the parameter is Object.
		super(subClassAttributes, transferObjectId, moPK);
	}

	/**
	 * Constructor
	 * @param details
	 */
	public ManagedElementMOTODetails(Map details, PrimaryKey moPK)
	{
		// Takes its values from an existing details map rather than from arguments. How that map
		// is read is decided by the superclass constructor.
		super(classAttributes, details, moPK);
	}

	/**
	 * Constructor
	 * 
	 * @param subClassAttributes
	 * @param details
	 * @param moPK
	 */
	protected ManagedElementMOTODetails(Map subClassAttributes, Map details, PrimaryKey moPK)
	{
		// Subclass form of the details-map constructor; the caller's map replaces classAttributes.
		super(subClassAttributes, details, moPK);
	}

	/**
	 * Constructor
	 * @param details
	 */
	public ManagedElementMOTODetails(long persistentId, Map details, PrimaryKey moPK)
	{
		// Combines the persistent-id wrapping used above with a details map, so the resulting
		// object has both an id and preset values.
		super(classAttributes, new TransferObjectId(ManagedElementMOSCD.getInstance(), new Long(
		 persistentId)), details, moPK);
	}

	/**
	 * Constructor
	 * 
	 * @param subClassAttributes
	 * @param details
	 * @param moPK
	 */
	protected ManagedElementMOTODetails(Map subClassAttributes, Object transferObjectId,
	 Map details, PrimaryKey moPK)
	{
		// Most general protected form: every other argument is chosen by the subclass and passed
		// straight on.
		super(subClassAttributes, transferObjectId, details, moPK);
	}

	/**
	 * Constructor
	 * 
	 * @param MOPK
	 * @param MOType
	 * @param lastUpdatedAt
	 * @param lastUpdatedAtLogical
	 * @param lastUpdatedAtService
	 * @param lastUpdatedAtCredentials
	 * @param rootPath
	 * @param swLoad
	 * @param neIPAddr
	 * @param lastRefreshResult
	 * @param neOSIAddr
	 * @param gatewayNE
	 * @param XCoordinate
	 * @param neCode
	 * @param YCoordinate
	 * @param swVer
	 * @param entityIDType
	 * @param activeGW
	 * @param commState
	 * @param clli
	 * @param inventoryRefreshStatus
	 * @param lastRefreshRequest
	 * @param vendor
	 * @param adminSt
	 * @param entityID
	 * @param transferProtocol
	 * @param emsUsrLbl
	 * @param entityType
	 * @param isGNE
	 * @param neUserPK
	 * @param neIPPort
	 * @param model
	 * @param operSt
	 * @param ntp
	 * @param neExternalIPAddr
	 * @param neId
	 */
	public ManagedElementMOTODetails(PrimaryKey _MOPK, EnumSet _MOType, Long _lastUpdatedAt,
	 Long _lastUpdatedAtLogical, Long _lastUpdatedAtService, Long _lastUpdatedAtCredentials,
	 String _rootPath, String _swLoad, String _neIPAddr, String _lastRefreshResult,
	 String _neOSIAddr, ManagedElementPK _gatewayNE, Double _XCoordinate, Integer _neCode,
	 Double _YCoordinate, String _swVer, String _entityIDType, String _activeGW, String _commState,
	 String _clli, String _inventoryRefreshStatus, Date _lastRefreshRequest, String _vendor,
	 AdministrativeState _adminSt, String _entityID, ManagementProtocol _transferProtocol,
	 String _emsUsrLbl, String _entityType, Boolean _isGNE, NEUserPK _neUserPK,
	 Integer _neIPPort, String _model, OperationalState _operSt, String _ntp,
	 String _neExternalIPAddr, String _neId)
	{
		// Java requires the superclass to be built first; it receives classAttributes here, before
		// any setAttributeValue call below.
		super(classAttributes, _MOPK);
		// No argument is checked in this constructor. Each value, null included, is handed to
		// setAttributeValue as is, one call per parameter, in an order that follows the constant
		// declarations rather than the parameter list.
		setAttributeValue(LASTUPDATEDAT, _lastUpdatedAt);
		setAttributeValue(LASTUPDATEDATLOGICAL, _lastUpdatedAtLogical);
		setAttributeValue(LASTUPDATEDATSERVICE, _lastUpdatedAtService);
		setAttributeValue(LASTUPDATEDATCREDENTIALS, _lastUpdatedAtCredentials);
		setAttributeValue(ROOTPATH, _rootPath);
		setAttributeValue(SWLOAD, _swLoad);
		setAttributeValue(NEIPADDR, _neIPAddr);
		setAttributeValue(LASTREFRESHRESULT, _lastRefreshResult);
		setAttributeValue(NEOSIADDR, _neOSIAddr);
		setAttributeValue(GATEWAYNE, _gatewayNE);
		setAttributeValue(XCOORDINATE, _XCoordinate);
		setAttributeValue(NECODE, _neCode);
		setAttributeValue(YCOORDINATE, _YCoordinate);
		setAttributeValue(SWVER, _swVer);
		setAttributeValue(ENTITYIDTYPE, _entityIDType);
		setAttributeValue(ACTIVEGW, _activeGW);
		setAttributeValue(COMMSTATE, _commState);
		setAttributeValue(CLLI, _clli);
		setAttributeValue(INVENTORYREFRESHSTATUS, _inventoryRefreshStatus);
		setAttributeValue(LASTREFRESHREQUEST, _lastRefreshRequest);
		setAttributeValue(VENDOR, _vendor);
		setAttributeValue(ADMINST, _adminSt);
		setAttributeValue(ENTITYID, _entityID);
		setAttributeValue(TRANSFERPROTOCOL, _transferProtocol);
		setAttributeValue(EMSUSRLBL, _emsUsrLbl);
		setAttributeValue(ENTITYTYPE, _entityType);
		setAttributeValue(ISGNE, _isGNE);
		setAttributeValue(NEUSERPK, _neUserPK);
		setAttributeValue(NEIPPORT, _neIPPort);
		setAttributeValue(MODEL, _model);
		setAttributeValue(OPERST, _operSt);
		setAttributeValue(NTP, _ntp);
		setAttributeValue(NEEXTERNALIPADDR, _neExternalIPAddr);
		setAttributeValue(NEID, _neId);
		// The key goes in twice: once to the superclass above and once as the MOPK attribute value
		// here, so it can be read back like any other attribute.
		setAttributeValue(MOPK, _MOPK);
		// Always null at construction; a caller that needs DN has to set it afterwards.
		setAttributeValue(DN, null);
		// MOType is the first parameter after the key but is stored last; the order of these calls
		// does not depend on the parameter order.
		setAttributeValue(MOTYPE, _MOType);
	}

	/**
	 * Constructor
	 * 
	 * @param MOPK
	 * @param MOType
	 * @param lastUpdatedAt
	 * @param lastUpdatedAtLogical
	 * @param lastUpdatedAtService
	 * @param lastUpdatedAtCredentials
	 * @param rootPath
	 * @param swLoad
	 * @param neIPAddr
	 * @param lastRefreshResult
	 * @param neOSIAddr
	 * @param gatewayNE
	 * @param XCoordinate
	 * @param neCode
	 * @param YCoordinate
	 * @param swVer
	 * @param entityIDType
	 * @param activeGW
	 * @param commState
	 * @param clli
	 * @param inventoryRefreshStatus
	 * @param lastRefreshRequest
	 * @param vendor
	 * @param adminSt
	 * @param entityID
	 * @param transferProtocol
	 * @param emsUsrLbl
	 * @param entityType
	 * @param isGNE
	 * @param neUserPK
	 * @param neIPPort
	 * @param model
	 * @param operSt
	 * @param ntp
	 * @param neExternalIPAddr
	 * @param neId
	 */
	public ManagedElementMOTODetails(long persistentId, PrimaryKey _MOPK, EnumSet _MOType,
	 Long _lastUpdatedAt, Long _lastUpdatedAtLogical, Long _lastUpdatedAtService,
	 Long _lastUpdatedAtCredentials, String _rootPath, String _swLoad, String _neIPAddr,
	 String _lastRefreshResult, String _neOSIAddr, ManagedElementPK _gatewayNE,
	 Double _XCoordinate, Integer _neCode, Double _YCoordinate, String _swVer,
	 String _entityIDType, String _activeGW, String _commState, String _clli,
	 String _inventoryRefreshStatus, Date _lastRefreshRequest, String _vendor,
	 AdministrativeState _adminSt, String _entityID, ManagementProtocol _transferProtocol,
	 String _emsUsrLbl, String _entityType, Boolean _isGNE, NEUserPK _neUserPK,
	 Integer _neIPPort, String _model, OperationalState _operSt, String _ntp,
	 String _neExternalIPAddr, String _neId)
	{
		// Same as the field constructor above, except that the id is built from persistentId the
		// same way as in the (long, PrimaryKey) constructor. The calls that follow must stay line
		// for line in step with that constructor.
		super(classAttributes, new TransferObjectId(ManagedElementMOSCD.getInstance(), new Long(
		 persistentId)), _MOPK);
		// As above, each argument is passed unchecked, and the values land under the same keys as
		// in the constructor without an id.
		setAttributeValue(LASTUPDATEDAT, _lastUpdatedAt);
		setAttributeValue(LASTUPDATEDATLOGICAL, _lastUpdatedAtLogical);
		setAttributeValue(LASTUPDATEDATSERVICE, _lastUpdatedAtService);
		setAttributeValue(LASTUPDATEDATCREDENTIALS, _lastUpdatedAtCredentials);
		setAttributeValue(ROOTPATH, _rootPath);
		setAttributeValue(SWLOAD, _swLoad);
		setAttributeValue(NEIPADDR, _neIPAddr);
		setAttributeValue(LASTREFRESHRESULT, _lastRefreshResult);
		setAttributeValue(NEOSIADDR, _neOSIAddr);
		setAttributeValue(GATEWAYNE, _gatewayNE);
		setAttributeValue(XCOORDINATE, _XCoordinate);
		setAttributeValue(NECODE, _neCode);
		setAttributeValue(YCOORDINATE, _YCoordinate);
		setAttributeValue(SWVER, _swVer);
		setAttributeValue(ENTITYIDTYPE, _entityIDType);
		setAttributeValue(ACTIVEGW, _activeGW);
		setAttributeValue(COMMSTATE, _commState);
		setAttributeValue(CLLI, _clli);
		setAttributeValue(INVENTORYREFRESHSTATUS, _inventoryRefreshStatus);
		setAttributeValue(LASTREFRESHREQUEST, _lastRefreshRequest);
		setAttributeValue(VENDOR, _vendor);
		setAttributeValue(ADMINST, _adminSt);
		setAttributeValue(ENTITYID, _entityID);
		setAttributeValue(TRANSFERPROTOCOL, _transferProtocol);
		setAttributeValue(EMSUSRLBL, _emsUsrLbl);
		setAttributeValue(ENTITYTYPE, _entityType);
		setAttributeValue(ISGNE, _isGNE);
		setAttributeValue(NEUSERPK, _neUserPK);
		setAttributeValue(NEIPPORT, _neIPPort);
		setAttributeValue(MODEL, _model);
		setAttributeValue(OPERST, _operSt);
		setAttributeValue(NTP, _ntp);
		setAttributeValue(NEEXTERNALIPADDR, _neExternalIPAddr);
		setAttributeValue(NEID, _neId);
		// The key is again stored both in the superclass and under MOPK.
		setAttributeValue(MOPK, _MOPK);
		// DN stays null here as well, because no parameter supplies it.
		setAttributeValue(DN, null);
		setAttributeValue(MOTYPE, _MOType);
	}

	/**
	 * @return the classAttributes
	 */
	protected static Map getClassAttributes()
	{
		// Returns the shared map itself, not a copy. A caller that changes it also changes what
		// every later public constructor passes to the superclass.
		return classAttributes;
	}
}
//$JAVADOC-END$
