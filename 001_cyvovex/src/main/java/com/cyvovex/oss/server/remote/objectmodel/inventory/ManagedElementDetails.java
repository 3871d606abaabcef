package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.NEType;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds details about a managed NE.
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>generic data container for NE info</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */

@Deprecated
public final class ManagedElementDetails
    extends EquipmentDetails {
    
  /**
   * All properties must be provided at the instantiation stage.
   *
   * @param pk         primary key of this Network Element
   * @param type       type of this Network Element
   * @param version    version of this Network Element
   * @param attributes attributes of this Network Element
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public ManagedElementDetails(final ManagedElementPK pk,
                               final NEType type,
                               final String version,
                               final Map attributes)
      throws IllegalArgumentException {
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a copy
   * using an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an
   *                   EquipmentPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public ManagedElementDetails(final ManagedObjectDetails mo,
                               final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted; a key of another class throws ClassCastException. Type and
    // version come from mo and only the attribute map is new.
    super((EquipmentPK) mo.getPK(),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

  /*
   * The label is the "neId" data value.
   */
  public String getEntityLabel() {
    // The value stored under "neId" must be a String, otherwise the cast throws
    // ClassCastException.
    return (String) getData("neId");
  }

  /**
   * This constructs a new Map containing only the address, communication state,
   * vendor, model, software version and managed object type attributes.
   *
   * @return a shallow copy of the selected attribute values
   */
  public Map getClonedAttributes() {
    // Each optional key is copied only when present, so an absent key stays absent instead of
    // mapping to null. Values are shared with this object, not duplicated.
    HashMap attrs = new HashMap();
    if (getDataMap().containsKey("neIPAddr")) {
      attrs.put("neIPAddr", getData("neIPAddr"));
    }
    if (getDataMap().containsKey("neIPPort")) {
      attrs.put("neIPPort", getData("neIPPort"));
    }
    if (getDataMap().containsKey("neOSIAddr")) {
      attrs.put("neOSIAddr", getData("neOSIAddr"));
    }
    if (getDataMap().containsKey("commState")) {
      attrs.put("commState", getData("commState"));
    }
    if (getDataMap().containsKey("vendor")) {
      attrs.put("vendor", getData("vendor"));
    }
    if (getDataMap().containsKey("model")) {
      attrs.put("model", getData("model"));
    }
    if (getDataMap().containsKey("swVer")) {
      attrs.put("swVer", getData("swVer"));
    }
    // moType is copied unconditionally, so the result always has a moType entry, even if its value
    // is null.
    attrs.put("moType", getData("moType"));
    return attrs;
  }

}
