/*
 * Wraps an inherited attribute map as a shelf record, storing its primary key, shelf type and
 * holder count under the keys "moPK", "moType" and "numHolders". The map constructor checks that
 * all three keys are present. The field-based constructors first let the parent record the entity
 * ID, type and state, then write the three shelf values through the setters. checkAllAttributes
 * validates a map against the same keys plus the inherited entity attributes and returns an
 * ordered result map.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.ShelfType;
import com.cyvovex.oss.shared.type.StateData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Title: ShelfDataHelper</p>
 * <p>Description: Data Helper for Shelf</p>
 *
 */

public class ShelfDataHelper
    extends PhysicalEquipmentDataHelper {

  /**
   * Adopts an existing attribute map, then checks for the three shelf keys, failing with the
   * declared MissingMandatoryAttrException path when one is absent.
   */
  public ShelfDataHelper(Map dataHelper) throws MissingMandatoryAttrException {
    super(dataHelper);
    enforceMandatoryAttr("moPK");
    enforceMandatoryAttr("moType");
    enforceMandatoryAttr("numHolders");
  }

  /**
   * Shared by the field-based constructors; it runs after super so that the parent's map exists
   * before the shelf values are put into it.
   */
  private void initializeClassSpecific(ShelfPK pk, ShelfType type,
                                       String numberOfHolders) {
    setPk(pk);
    setType(type);
    setNumEqptHolders(numberOfHolders);
  }

  public ShelfDataHelper(String entityID, String entityType, ShelfPK pk,
                         ShelfType type, String numberOfHolders,
                         StateData states) {
    super(entityID, entityType, states);
    initializeClassSpecific(pk, type, numberOfHolders);
  }

  public ShelfDataHelper(String entityID, String entityType,
                         String entityIdType, StateData states, ShelfPK pk,
                         ShelfType type, String numberOfHolders) {
    super(entityID, entityType, entityIdType, states);
    initializeClassSpecific(pk, type, numberOfHolders);
  }

  public ShelfDataHelper(String entityID, String entityType, ShelfPK pk,
                         ShelfType type, String numberOfHolders) {
    super(entityID, entityType);
    initializeClassSpecific(pk, type, numberOfHolders);
  }

  public ShelfDataHelper(String entityID, String entityType,
                         String entityIdType, AdminState adminState, OperationalState operationalState, ShelfPK pk,
                         ShelfType type, String numberOfHolders) {
    super(entityID, entityType, entityIdType, adminState, operationalState);
    initializeClassSpecific(pk, type, numberOfHolders);
  }

  /**
   * The cast works only while the setters are the only writers of "moType"; any other value type
   * under that key throws ClassCastException here.
   */
  public ShelfType getType() {
    return (ShelfType) data.get("moType");
  }

  public void setType(ShelfType type) {
    data.put("moType", type);
  }

  /**
   * The holder count is kept as a String, not a number, so no parsing or range check happens on
   * read or write.
   */
  public String getNumEqptHolders() {

    return (String) data.get("numHolders");
  }

  public void setNumEqptHolders(String numberOfHolders) {
    data.put("numHolders", numberOfHolders);
  }

  public ShelfPK getPk() {
    return (ShelfPK) data.get("moPK");
  }

  public void setPk(ShelfPK pk) {
    data.put("moPK", pk);
  }

  @Override
  public Map checkAllAttributes(Map data) {
    if (data == null) {
      data = this.data;
    }
    // LinkedHashMap keeps the findings in the order the checks below run.
    Map result = new LinkedHashMap();

    checkClassAttribute("moPK", data, ShelfPK.class,
                        null, true, result);

    // UNKNOWN is the only entry in the list passed for the type check.
    ArrayList unknownOKList = new ArrayList();
    unknownOKList.add(ShelfType.UNKNOWN);
    checkClassAttribute("moType", data, ShelfType.class,
                        unknownOKList, true, result);

    checkStringAttribute("entityType", data, null, true,
                         result);
    checkStringAttribute("entityID", data, null, true,
                         result);

    ArrayList typeValues = new ArrayList();
    typeValues.add("AID");
    typeValues.add("OID");
    // Unlike the other checks, this one passes false and limits the ID type to "AID" or "OID".
    checkStringAttribute("entityIDType", data,
                         typeValues, false, result);

    checkStringAttribute("numHolders", data, null, true,
                         result);

    return result;
  }
}
