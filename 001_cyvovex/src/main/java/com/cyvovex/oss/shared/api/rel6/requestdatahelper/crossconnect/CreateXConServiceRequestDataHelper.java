/*
 * Checks and builds the request map for creating a cross-connect service. The map holds a
 * cross-connect map under "newXCon", collections of A-end and Z-end CTP maps, and, for each side,
 * an optional UPSRPG map and UPSRPGM collection. The map constructor checks an incoming map by
 * wrapping each part in its helper and letting a bad part throw. The typed constructors store
 * helpers as plain maps through the setters. Getters rebuild helpers from the stored maps on every
 * call and return null if rebuilding throws. The Z-end rule depends on the cross-connect type.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.NetworkLayerRate;
import com.cyvovex.oss.shared.type.XConType;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * This is a special class so that the user cannot construct an invalid or incomplete data map i.e. this ensures that finished map is valid.
 */
public class CreateXConServiceRequestDataHelper extends AdapterDataHelperImpl 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * This inner factory wraps CTP maps as NewCTPDataHelper; the constructor and the getters both
	 * reach it through this instance.
	 */
	private class NewCTPHelperFactory implements AdapterDataHelperFactory 
	{
		@Override
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException 
		{
			return new NewCTPDataHelper(data);
		}
		
		@Override
		public Class getHelperType() 
		{
			return NewCTPDataHelper.class;
		}
	}
	
	/**
	 * This does the same as the CTP factory, but for UPSRPGM maps, wrapping each as a
	 * NewUPSRPGMDataHelper.
	 */
	private class NewUPSRPGMHelperFactory implements AdapterDataHelperFactory 
	{
		@Override
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException 
		{
			return new NewUPSRPGMDataHelper(data);
		}
		
		@Override
		public Class getHelperType() 
		{
			return NewUPSRPGMDataHelper.class;
		}
	}
	
	public CreateXConServiceRequestDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		//Validates that the received map is complete and valid
		super(data);

		//Xcon
		enforceMandatoryAttr("newXCon");
		// Wrapping the map checks its content and yields the cross-connect type that picks the
		// Z-end rule below.
		NewXConDataHelper xcon = new NewXConDataHelper((Map) data.get("newXCon"));
		//AEnd
		enforceMandatoryAttr("newAEndCTPs");
		Collection aEndMaps = (Collection) data.get("newAEndCTPs");
		enforceNonEmptyCollectionOfType(aEndMaps, Map.class);
		// The returned collection is discarded; the call only runs each A-end map through the
		// NewCTPDataHelper constructor so that a bad map throws.
		mapsToHelpers(aEndMaps, new NewCTPHelperFactory());
		//ZEnd
		enforceMandatoryAttr("newZEndCTPs");
		Collection zEndMaps = (Collection) data.get("newZEndCTPs");
		// FRAG_AGG accepts an empty Z-end collection, and MP_TO_MP rejects any entry. For example,
		// one Z-end map with MP_TO_MP throws, while any other type given zero maps fails the
		// non-empty check.
		if(xcon.getXconType().equals(XConType.FRAG_AGG))
		{
			enforceCollectionOfType(zEndMaps, Map.class);
		}
		else if(xcon.getXconType().equals(XConType.MP_TO_MP))
		{
			if(zEndMaps.size() != 0) throw new MissingMandatoryAttrException("Invalid attributes specified for object; Z-End must be empty for Mulitpoint");
		}
		else
		{
			enforceNonEmptyCollectionOfType(zEndMaps, Map.class);
		}
		mapsToHelpers(zEndMaps, new NewCTPHelperFactory());
		
		//PGs: either side may be absent
		Map aEndPG = (Map) data.get("newAEndUPSRPG");
		// Each PG side is optional; a present map is wrapped only to check it, and the helper is
		// thrown away.
		if(aEndPG != null) new NewUPSRPGDataHelper(aEndPG);
		//Do NOT enforce that there are UPSRPGMs if there is a UPSRPG
		Map zEndPG = (Map) data.get("newZEndUPSRPG");
		if(zEndPG != null) new NewUPSRPGDataHelper(zEndPG);
		//Do NOT enforce that there are UPSRPGMs if there is a UPSRPG
		Collection aEndPGMs = (Collection) data.get("newAEndUPSRPGMs");
		if(aEndPGMs != null) mapsToHelpers(aEndPGMs, new NewUPSRPGMHelperFactory());
		//Do NOT enforce that there is a UPSRPG for the side specified
		Collection zEndPGMs = (Collection) data.get("newZEndUPSRPGMs");
		if(zEndPGMs != null) mapsToHelpers(zEndPGMs, new NewUPSRPGMHelperFactory());
	}

	/**
	 * The order matters, because setZEndCtps reads the cross-connect type back through getXcon, so
	 * newXCon must already be stored.
	 */
	private void initializeClassSpecific(NewXConDataHelper xcon, Collection aEnds, Collection zEnds) throws MissingMandatoryAttrException 
	{
		setXcon(xcon);
		setAEndCtps(aEnds);
		setZEndCtps(zEnds);
	}

	public CreateXConServiceRequestDataHelper(NewXConDataHelper xcon, Collection aEnds, Collection zEnds) throws MissingMandatoryAttrException 
	{
		initializeClassSpecific(xcon, aEnds, zEnds);
	}

	/**
	 * A null PG is skipped by its setter, and a null PGM collection is skipped here; a non-null
	 * PGM collection must be non-empty.
	 */
	public CreateXConServiceRequestDataHelper(NewXConDataHelper xcon, Collection aEnds, Collection zEnds, NewUPSRPGDataHelper aEndUPSRPG, Collection aEndUPSRPGMs, NewUPSRPGDataHelper zEndUPSRPG, Collection zEndUPSRPGMs) throws MissingMandatoryAttrException 
	{
		initializeClassSpecific(xcon, aEnds, zEnds);
		setAEndUPSRPG(aEndUPSRPG);
		if(aEndUPSRPGMs != null) setAEndUPSRPGMs(aEndUPSRPGMs);
		setZEndUPSRPG(zEndUPSRPG);
		if(zEndUPSRPGMs != null) setZEndUPSRPGMs(zEndUPSRPGMs);
	}

	/**
	 * A new helper is built from the stored map on each call; if that map fails the helper's
	 * checks, null is returned instead of an exception.
	 */
	public NewXConDataHelper getXcon() 
	{
		try 
		{
			return new NewXConDataHelper((Map) data.get("newXCon"));
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	public void setXcon(NewXConDataHelper xcon) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("newXCon", xcon);
		data.put("newXCon", xcon.getData());
	}

	public Collection getAEndCtps() 
	{
		try 
		{
			return mapsToHelpers((Collection) data.get("newAEndCTPs"), new NewCTPHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	/**
	 * The name passed for the null check is only the attribute name for the error; the helpers are
	 * turned back into maps so the stored data matches what the map constructor checks.
	 */
	public void setAEndCtps(Collection aEndCTPs) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("AEndCTPs", aEndCTPs);
		enforceNonEmptyCollectionOfType(aEndCTPs, NewCTPDataHelper.class);
		data.put("newAEndCTPs", helpersToMaps(aEndCTPs));
	}

	public Collection getZEndCtps() 
	{
		try 
		{
			return mapsToHelpers((Collection) data.get("newZEndCTPs"), new NewCTPHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	public void setZEndCtps(Collection zEndCTPs) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("ZEndCTPs", zEndCTPs);
		// This applies the same type-based rule as the map constructor, but it checks that
		// elements are NewCTPDataHelper rather than Map.
		if(getXcon().getXconType().equals(XConType.FRAG_AGG))
		{
			enforceCollectionOfType(zEndCTPs, NewCTPDataHelper.class);
		}
		else if(getXcon().getXconType().equals(XConType.MP_TO_MP))
		{
			if(zEndCTPs.size() != 0) throw new MissingMandatoryAttrException("Invalid attributes specified for object; Z-End must be empty for Mulitpoint");
		}
		else
		{
			enforceNonEmptyCollectionOfType(zEndCTPs, NewCTPDataHelper.class);
		}
		data.put("newZEndCTPs", helpersToMaps(zEndCTPs));
	}
	
	public NewUPSRPGDataHelper getAEndUPSRPG() 
	{
		try 
		{
			return new NewUPSRPGDataHelper((Map) data.get("newAEndUPSRPG"));
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	/**
	 * A null PG leaves any existing "newAEndUPSRPG" entry as it was.
	 */
	public void setAEndUPSRPG(NewUPSRPGDataHelper pg) 
	{
		//Do NOT enforce that there are UPSRPGMs if there is a UPSRPG
		if(pg != null) data.put("newAEndUPSRPG", pg.getData());
	}

	public Collection getAEndUPSRPGMs() 
	{
		try 
		{
			return mapsToHelpers((Collection) data.get("newAEndUPSRPGMs"), new NewUPSRPGMHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	/**
	 * An empty collection is rejected here, so callers who want no members must pass null to the
	 * seven-argument constructor.
	 */
	public void setAEndUPSRPGMs(Collection aEndPGMs) throws MissingMandatoryAttrException 
	{
		//Do NOT enforce that there is a UPSRPG for the side specified
		enforceNonEmptyCollectionOfType(aEndPGMs, NewUPSRPGMDataHelper.class);
		data.put("newAEndUPSRPGMs", helpersToMaps(aEndPGMs));
	}

	public NewUPSRPGDataHelper getZEndUPSRPG() 
	{
		try 
		{
			return new NewUPSRPGDataHelper((Map) data.get("newZEndUPSRPG"));
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	public void setZEndUPSRPG(NewUPSRPGDataHelper pg) 
	{
		//Do NOT enforce that there are UPSRPGMs if there is a UPSRPG
		if(pg != null) data.put("newZEndUPSRPG", pg.getData());
	}

	public Collection getZEndUPSRPGMs() 
	{
		try 
		{
			return mapsToHelpers((Collection) data.get("newZEndUPSRPGMs"), new NewUPSRPGMHelperFactory());
		} catch (MissingMandatoryAttrException e) 
		{
			return null;
		}
	}

	public void setZEndUPSRPGMs(Collection zEndPGMs) throws MissingMandatoryAttrException 
	{
		//Do NOT enforce that there is a UPSRPG for the side specified
		enforceNonEmptyCollectionOfType(zEndPGMs, NewUPSRPGMDataHelper.class);
		data.put("newZEndUPSRPGMs", helpersToMaps(zEndPGMs));
	}
	
	/**
	 * The rate is taken from the first A-end CTP in iteration order; the A-end rules require at
	 * least one CTP, so with two CTPs the first one's rate is returned.
	 */
	public String getXconRateString()
	{
		Collection aEndCtps = getAEndCtps();
		NewCTPDataHelper ctp = null;
		Iterator it = aEndCtps.iterator();
		if(it.hasNext()) ctp = (NewCTPDataHelper) it.next();
		return ctp.getNetworkLayerRateString();
	}
	
	/**
	 * This is the same lookup as getXconRateString, returning the rate as the deprecated
	 * NetworkLayerRate type.
	 */
	@Deprecated
	public NetworkLayerRate getXconRate()
	{
		Collection aEndCtps = getAEndCtps();
		NewCTPDataHelper ctp = null;
		Iterator it = aEndCtps.iterator();
		if(it.hasNext()) ctp = (NewCTPDataHelper) it.next();
		return ctp.getNetworkLayerRate();
	}
	
	/**
	 * Both reply methods pass straight through to inherited entity-id helpers: this one puts the
	 * created service's id into the response, and extractResponse reads an id back out.
	 */
	public static void insertResponseData(Response response, InventoryEntityIdDataHelper xconServiceId) throws MissingMandatoryAttrException 
	{
		insertEntityId(response, xconServiceId);
	}
	
	public static InventoryEntityIdDataHelper extractResponse(Response response) throws MissingMandatoryAttrException 
	{
		return extractEntityId(response);
	}
}
