package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.crossconnect.XConPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.XConDirection;
import com.cyvovex.oss.shared.type.XConSource;
import com.cyvovex.oss.shared.type.XConType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Wraps the data map of one cross connection. The A-end and Z-end CTPs are stored as collections
 * of maps under "AEndCTPs" and "ZEndCTPs". They are rebuilt into CTPDataHelper objects on every
 * read.
 */
public class XconDataHelper extends AdapterInventoryDataHelper
{
	/**
	 * Turns each stored end map into a CTPDataHelper. The constructor and the end getters pass it
	 * to mapsToHelpers.
	 */
	private class CTPHelperFactory implements AdapterDataHelperFactory
	{
		@Override
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException
		{
			return new CTPDataHelper(data);
		}
		
		@Override
		public Class getHelperType()
		{
			return CTPDataHelper.class;
		}
	}

	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor to directly initialize this helper with its underlying data map
	 * @param data The data map to initialize this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public XconDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
		
		// Type and direction must be present before getType() is called below, because the Z-end
		// rule depends on the type.
		enforceMandatoryAttr("xConTypeString");
		enforceMandatoryAttr("xConDirectionString");

		enforceMandatoryAttr("AEndCTPs");
		Collection aEndMaps = (Collection)data.get("AEndCTPs");
		enforceNonEmptyCollectionOfType(aEndMaps,Map.class);
		// The returned helpers are not kept. The call only makes sure every A-end map builds a
		// CTPDataHelper, so a bad end map makes construction fail here.
		mapsToHelpers(aEndMaps,new XconDataHelper.CTPHelperFactory());

		enforceMandatoryAttr("ZEndCTPs");
		Collection zEndMaps = (Collection)data.get("ZEndCTPs");
		// The Z-end rule depends on the type. FRAG_AGG accepts an empty collection of maps.
		// MP_TO_MP requires an empty one. Every other type needs at least one map.
		if (getType().equals(XConType.FRAG_AGG))
			enforceCollectionOfType(zEndMaps,Map.class);
		else if(getType().equals(XConType.MP_TO_MP))
		{
			if(zEndMaps.size()!=0)
				throw new MissingMandatoryAttrException("Invalid attributes specified for object; Z-End must be empty for Mulitpoint");
		}
		else
			enforceNonEmptyCollectionOfType(zEndMaps,Map.class);
		// This runs for every type. For MP_TO_MP it only walks an empty collection.
		mapsToHelpers(zEndMaps, new XconDataHelper.CTPHelperFactory());
		
		// Defaults are applied after the checks above and only when the value is absent. A user
		// label or source already in the map is kept.
		if(this.getUsrLbl()==null) this.setUsrLbl("Not reported");
		if(this.getSource()==null) this.setSource(XConSource.NOT_REPORTED);
	}
	
	/**
	 * Shared by the field-by-field constructors. Setters run in this order, and the first null
	 * mandatory value (pk, type, direction, A-ends, Z-ends) throws, leaving the earlier values
	 * already set. Z-ends are only checked for element type here, so the per-type Z-end rule of
	 * the map constructor does not apply on this path. source and layerSpecificAttrs must be
	 * non-null, since their setters read from them directly.
	 */
	private void initializeClassSpecific(XConPK pk, String defaultMOLabel, XConType type, XConDirection direction,
										Collection aEnds, Collection zEnds,
										XConSource source, String userLabel, Boolean fixed,
										LayerSpecificAttrsDataHelper layerSpecificAttrs, Boolean implicit) throws MissingMandatoryAttrException
	{
		this.setPk(pk);
		this.setDefaultMOLabel(defaultMOLabel);
		this.setType(type);
		this.setDirection(direction);
		this.setAEnds(aEnds);
		this.setZEnds(zEnds);
		this.setSource(source);
		this.setUsrLbl(userLabel);
		this.setFixed(fixed);
		this.setLayerSpecificAttrs(layerSpecificAttrs);
		this.setImplicit(implicit);
	}
	
	/**
	 * Convenience constructor to create a fully functional XConDataHelper, properly
	 * representing all mandatory attributes, while not prompting the user to input
	 * any data for non-mandatory attributes. Source for the created object will be 'Not reported'.
	 * Fixed will be set to false.
	 * User label for the created object will be set to 'Not reported'.
	 * LayerSpecificAttrsDataHelper will have its own default values. (See the LayerSpecificAttrsDataHelper
	 * no-argument constructor.)
	 * Implicit will be set to false.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk,XConType type, XConDirection direction, Collection aEnds, Collection zEnds) throws MissingMandatoryAttrException
	{
		super(entityID, entityType);
		// Fills every non-mandatory attribute with the defaults listed above.
		this.initializeClassSpecific(pk, "Not reported", type, direction, aEnds, zEnds, XConSource.NOT_REPORTED, "Not reported", Boolean.valueOf(false), new LayerSpecificAttrsDataHelper(), Boolean.valueOf(false));
	}
	
	/**
	 * Constructor to create a fully functional XConDataHelper with all attributes specified.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param defaultMOLabel A String representing the label for this MO that can change over time
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * @param source XConSource to be associated with this XconDataHelper
	 * @param userLabel A user defined String that can change over time
	 * @param fixed Boolean representing whether this is a fixed or non-fixed connection
	 * @param layerSpecificAttrs LayerSpecificAttrsDataHelper representing any layer specific attributes
	 * @param implicit Flag to indicate implicit creation
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk, String defaultMOLabel, XConType type, XConDirection direction, Collection aEnds, Collection zEnds, XConSource source, String userLabel, Boolean fixed, LayerSpecificAttrsDataHelper layerSpecificAttrs, Boolean implicit) throws MissingMandatoryAttrException
	{										                                     
		super(entityID, entityType);
		this.initializeClassSpecific(pk, defaultMOLabel, type, direction, aEnds, zEnds, source, userLabel, fixed, layerSpecificAttrs, implicit);
	}
	
	/**
	 * Convenience constructor to create a fully functional XConDataHelper.
	 * Implicit will be set to false.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param defaultMOLabel A String representing the label for this MO that can change over time
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * @param source XConSource to be associated with this XconDataHelper
	 * @param userLabel A user defined String that can change over time
	 * @param fixed Boolean representing whether this is a fixed or non-fixed connection
	 * @param layerSpecificAttrs LayerSpecificAttrsDataHelper representing any layer specific attributes
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk, String defaultMOLabel, XConType type, XConDirection direction, Collection aEnds, Collection zEnds, XConSource source, String userLabel, Boolean fixed, LayerSpecificAttrsDataHelper layerSpecificAttrs) throws MissingMandatoryAttrException
	{										                                     
		super(entityID, entityType);
		this.initializeClassSpecific(pk, defaultMOLabel, type, direction, aEnds, zEnds, source, userLabel, fixed, layerSpecificAttrs, Boolean.valueOf(false));
	}
	
	/**
	 * Convenience constructor to create a fully functional XConDataHelper.
	 * LayerSpecificAttrsDataHelper will have its own default values. (See the LayerSpecificAttrsDataHelper
	 * no-argument constructor.)
	 * Implicit will be set to false.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param defaultMOLabel A String representing the label for this MO that can change over time
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * @param source XConSource to be associated with this XconDataHelper
	 * @param userLabel A user defined String that can change over time
	 * @param fixed Boolean representing whether this is a fixed or non-fixed connection
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk, String defaultMOLabel, XConType type, XConDirection direction, Collection aEnds, Collection zEnds, XConSource source, String userLabel, Boolean fixed) throws MissingMandatoryAttrException
	{										                                     
		super(entityID, entityType);
		this.initializeClassSpecific(pk, defaultMOLabel, type, direction, aEnds, zEnds, source, userLabel, fixed, new LayerSpecificAttrsDataHelper(), Boolean.valueOf(false));
	}

	/**
	 * Convenience constructor to create a fully functional XConDataHelper.
	 * Fixed will be set to false.
	 * LayerSpecificAttrsDataHelper will have its own default values. (See the LayerSpecificAttrsDataHelper
	 * no-argument constructor.)
	 * Implicit will be set to false.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param defaultMOLabel A String representing the label for this MO that can change over time
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * @param source XConSource to be associated with this XconDataHelper
	 * @param userLabel A user defined String that can change over time
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk, String defaultMOLabel, XConType type, XConDirection direction, Collection aEnds, Collection zEnds, XConSource source, String userLabel) throws MissingMandatoryAttrException
	{										                                     
		super(entityID, entityType);
		this.initializeClassSpecific(pk, defaultMOLabel, type, direction, aEnds, zEnds, source, userLabel, Boolean.valueOf(false), new LayerSpecificAttrsDataHelper(), Boolean.valueOf(false));
	}

	/**
	 * Convenience constructor to create a fully functional XConDataHelper.
	 * Default MO label will be set to 'Not reported'.
	 * Fixed will be set to false.
	 * LayerSpecificAttrsDataHelper will have its own default values. (See the LayerSpecificAttrsDataHelper
	 * no-argument constructor.)
	 * Implicit will be set to false.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The XconPK to be associated with this XconDataHelper
	 * @param type XConType to be associated with this XconDataHelper
	 * @param direction XConDirection to be associated with this XconDataHelper
	 * @param aEnds A Collection of CTPDataHelpers representing the CTPs associated with the A-End
	 * of this CTP in a unidirectional cross connection (or a single CTP in a bidirectional cross connection).
	 * @param zEnds A Collection of CTPDataHelpers representing the CTPs associated with the Z-End
	 * of this CTP in a unidirectional cross connection.
	 * @param source XConSource to be associated with this XconDataHelper
	 * @param userLabel A user defined String that can change over time
	 * 
	 * @throws MissingMandatoryAttrException
	 */	
	public XconDataHelper (String entityID, String entityType, XConPK pk,XConType type, XConDirection direction, Collection aEnds, Collection zEnds, XConSource source, String userLabel) throws MissingMandatoryAttrException
	{
		super(entityID, entityType);
		this.initializeClassSpecific(pk, "Not reported", type, direction, aEnds, zEnds, source, userLabel, Boolean.valueOf(false), new LayerSpecificAttrsDataHelper(), Boolean.valueOf(false));
	}
	
	/**
	 * Builds new CTPDataHelper objects from the stored maps on each call. Returns null if any
	 * stored map lacks a mandatory attribute.
	 */
	public Collection getAEnds()
	{
		try 
		{
			return mapsToHelpers((Collection)data.get("AEndCTPs"), new XconDataHelper.CTPHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}
	
	/**
	 * A null or empty collection, or one holding anything other than CTPDataHelper, is rejected.
	 * Only the maps produced by helpersToMaps are stored.
	 */
	public void setAEnds(Collection ends) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("AEndCTPs",ends);
		enforceNonEmptyCollectionOfType(ends,CTPDataHelper.class);
		data.put("AEndCTPs", helpersToMaps(ends));
	}

	/**
	 * Direction is stored as its label string and converted back on each read.
	 */
	public XConDirection getDirection() 
	{
        return (XConDirection) XConDirection.convertFromString((String)data.get("xConDirectionString"));
	}
	
	public void setDirection(XConDirection direction) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("XConDirection",direction);
		data.put("xConDirectionString", direction.getLabel());
	}
	
	public XConPK getPk() 
	{
		return (XConPK) data.get("moPK");
	}

	public void setPk(XConPK pk) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("moPK", pk);
		data.put("moPK", pk);
	}

	public String getDefaultMOLabel()
	{
		return (String) data.get("defaultMOLabel");
	}
	
	public void setDefaultMOLabel(String defaultMOLabel) 
	{
		data.put("defaultMOLabel", defaultMOLabel);
	}
	
	/**
	 * Source is stored as its label string and converted back on each read.
	 */
	public XConSource getSource() 
	{
		return (XConSource) XConSource.convertFromString((String)data.get("xConSourceString"));
	}
	
	/**
	 * source must be non-null, since its label is read directly.
	 */
	public void setSource(XConSource source) 
	{
		data.put("xConSourceString", source.getLabel());
	}
	
	public Boolean getFixed() 
	{
		return (Boolean) data.get("fixed");
	}

	public void setFixed(Boolean fixed) 
	{
		data.put("fixed", fixed);
	}
	
	/**
	 * Type is stored as its label string, so getType() depends on convertFromString recognising
	 * it.
	 */
	public XConType getType()
	{
		return (XConType) XConType.convertFromString((String)data.get("xConTypeString"));
	}
	
	public void setType(XConType type) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("XConType",type);
		data.put("xConTypeString", type.getLabel());
	}
	
	public String getUsrLbl() 
	{
		return (String) data.get("usrLbl");
	}
	
	public void setUsrLbl(String usrLbl) 
	{
		data.put("usrLbl", usrLbl);
	}
	
	/**
	 * Same as getAEnds, except the result may be empty, as the map constructor allows for FRAG_AGG
	 * and MP_TO_MP.
	 */
	public Collection getZEnds() 
	{
		try 
		{
			return mapsToHelpers((Collection)data.get("ZEndCTPs"), new XconDataHelper.CTPHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}
	
	/**
	 * Unlike setAEnds, an empty collection is accepted here for every type.
	 */
	public void setZEnds(Collection ends)throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("ZEndCTPs", ends);
		enforceCollectionOfType(ends,CTPDataHelper.class);
		data.put("ZEndCTPs", helpersToMaps(ends));
	}
	
	/**
	 * Wraps the stored attribute map in a new helper on each call. Returns null if that map lacks
	 * a mandatory attribute.
	 */
	public LayerSpecificAttrsDataHelper getLayerSpecificAttrs()
	{
		try 
		{
			return new LayerSpecificAttrsDataHelper((Map) data.get("layerSpecificAttrs"));
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}
	
	/**
	 * Stores the plain map from getAllLayerSpecificAttrs, which getLayerSpecificAttrs later wraps
	 * again. layerSpecificAttrs must be non-null.
	 */
	public void setLayerSpecificAttrs(LayerSpecificAttrsDataHelper layerSpecificAttrs) 
	{
		data.put("layerSpecificAttrs", layerSpecificAttrs.getAllLayerSpecificAttrs());
	}

	public Boolean getImplicit() 
	{
		return (Boolean) data.get("implicit");
	}

	public void setImplicit(Boolean implicit) 
	{
		data.put("implicit", implicit);
	}
	
	/**
	 * Reports problems in the returned map instead of throwing. moPK, type, direction and both end
	 * lists are mandatory, while source and user label are optional. The per-type Z-end rule of
	 * the map constructor is not checked here.
	 */
	@Override
	public Map checkAllAttributes(Map dataMap) 
	{
		Map returnMap = adapterInventoryCheckAllAttributes(dataMap);
		checkClassAttribute("moPK",dataMap,XConPK.class,null,true,returnMap);
		checkStringAsEnumAttribute("xConTypeString",dataMap,XConType.getAllSupported(),true,returnMap);
		checkStringAsEnumAttribute("xConDirectionString",dataMap,XConDirection.getAllSupported(),true,returnMap);
		// Here the end lists must be an ArrayList, not just any Collection.
		checkClassAttribute("AEndCTPs",dataMap,ArrayList.class,null,true,returnMap);
		
		Object object = dataMap.get("AEndCTPs");
		// The elements are only checked when the value is an ArrayList. Any other case has already
		// been recorded by checkClassAttribute.
		if(object instanceof ArrayList)
		{
			ArrayList aEndCTPs = (ArrayList)object;
			Iterator it = aEndCTPs.iterator();
			int attrNumber = 0;
			while (it.hasNext()) 
			{
				// Each element is cast to Map, so any Map type is accepted.
				Map map = (Map) it.next();
				try 
				{
					CTPDataHelper helper = new CTPDataHelper(map);
					// Numbering is 1-based and advances only when a helper is built. For a list of
					// [good, bad, good] maps, the results are "aEndCTP 1" and "aEndCTP 2", for the
					// first and third entries.
					String attrId = "aEndCTP "+ ++attrNumber;
					returnMap.put(attrId,formatAttributeResultMap(attrId,helper.checkAllAttributes()));
				} catch (MissingMandatoryAttrException e) 
				{
					// All failures share one "errMsg" key, so each one is appended to the previous
					// messages, including a message from the other end list.
					returnMap.merge("errMsg","Missing a mandatory attribute for aEndCTP: "+e.getMessage(),(previous, message) -> previous+"; "+message);
				}
			}
		}
		
		checkClassAttribute("ZEndCTPs",dataMap,ArrayList.class,null,true,returnMap);
		object = dataMap.get("ZEndCTPs");
		if(object instanceof ArrayList)
		{
			ArrayList zEndCTPs = (ArrayList)object;
			Iterator it = zEndCTPs.iterator();
			int attrNumber = 0;
			while (it.hasNext()) 
			{
				Map map = (Map) it.next();
				try 
				{
					CTPDataHelper helper = new CTPDataHelper(map);
					// Counted separately from the A-end numbering, so both lists start at "... 1".
					String attrId = "zEndCTP "+ ++attrNumber;
					returnMap.put(attrId,formatAttributeResultMap(attrId,helper.checkAllAttributes()));
				} catch (MissingMandatoryAttrException e) 
				{
					returnMap.merge("errMsg","Missing a mandatory attribute for zEndCTP: "+e.getMessage(),(previous, message) -> previous+"; "+message);
				}
			}
		}						
		// The false flag makes source and user label optional.
		checkStringAsEnumAttribute("xConSourceString",dataMap,XConSource.getAllSupported(),false,returnMap);
		checkStringAttribute("usrLbl",dataMap,null,false,returnMap);
		return returnMap;
	}
	
}
