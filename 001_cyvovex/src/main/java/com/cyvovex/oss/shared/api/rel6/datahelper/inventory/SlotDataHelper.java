/*
 * Wraps an inherited attribute map as a slot record, keeping its primary key, slot type and holder
 * status under "moPK", "moType" and "holderSt". The holder status is never left null by
 * construction. The map constructor fills it with HolderStatus.UNKNOWN when it is missing.
 * Constructors that take no status pass UNKNOWN, and string statuses that cannot be resolved also
 * fall back to UNKNOWN. checkAllAttributes validates key, type and entity attributes but not the
 * holder status.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.HolderStatus;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.SlotType;
import com.cyvovex.oss.shared.type.StateData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Title: SlotDataHelper</p>
 * <p>Description: Data Helper for Slot</p>
 *
 */

public class SlotDataHelper
    extends PhysicalEquipmentDataHelper {

  /**
   * Only the key and type are mandatory. A map with no "holderSt" is accepted and given UNKNOWN,
   * so getHolderStatus returns non-null after construction.
   */
  public SlotDataHelper(Map dataHelper) throws MissingMandatoryAttrException {
    super(dataHelper);
    enforceMandatoryAttr("moPK");
    enforceMandatoryAttr("moType");
    if (getHolderStatus() == null) {
      setHolderStatus(HolderStatus.UNKNOWN);
    }
  }

  /**
   * Overloaded only by the holder-status type. Each overload forwards to the matching
   * setHolderStatus, so a String status goes through the lookup with its UNKNOWN fallback.
   */
  private void initializeClassSpecific(SlotPK pk, SlotType type,
                                       HolderStatus holderStatus) {
    setPk(pk);
    setType(type);
    setHolderStatus(holderStatus);
  }

  private void initializeClassSpecific(SlotPK pk, SlotType type,
                                       String holderStatus) {
    setPk(pk);
    setType(type);
    setHolderStatus(holderStatus);
  }

  /**
   * Callers without a holder status get UNKNOWN rather than a missing key, which matches what the
   * map constructor does.
   */
  public SlotDataHelper(String entityID, String entityType, SlotPK pk,
                        SlotType type, StateData states) {
    super(entityID, entityType, states);
    initializeClassSpecific(pk, type, HolderStatus.UNKNOWN);
  }

  public SlotDataHelper(String entityID, String entityType,
                        String entityIdType, StateData states, SlotPK pk,
                        HolderStatus holderStatus, SlotType type) {
    super(entityID, entityType, entityIdType, states);
    initializeClassSpecific(pk, type, holderStatus);

  }

  public SlotDataHelper(String entityID, String entityType, SlotPK pk,
                        SlotType type) {
    super(entityID, entityType);
    initializeClassSpecific(pk, type, HolderStatus.UNKNOWN);
  }

  public SlotDataHelper(String entityID, String entityType,
                        String entityIdType, AdminState adminState, OperationalState operationalState,
                        SlotPK pk, HolderStatus holderStatus,
                        SlotType type) {
    super(entityID, entityType, entityIdType, adminState, operationalState);
    initializeClassSpecific(pk, type, holderStatus);
  }

  /**
   * Suits callers that hold the status as text; for example, a string that EnumSet.lookup cannot
   * match is stored as HolderStatus.UNKNOWN.
   */
  public SlotDataHelper(String entityID, String entityType,
                        String entityIdType, AdminState adminState, OperationalState operationalState,
                        SlotPK pk, String holderStatus,
                        SlotType type) {
    super(entityID, entityType, entityIdType, adminState, operationalState);
    initializeClassSpecific(pk, type, holderStatus);
  }

  public HolderStatus getHolderStatus() {
    // Returns null only if something writes the map directly after construction, because every
    // constructor sets this key.
    return (HolderStatus) data.get("holderSt");
  }

  public void setHolderStatus(HolderStatus holderStatus) {
    data.put("holderSt", holderStatus);
  }

  /**
   * Resolves the text to a HolderStatus constant before storing it, so the map never holds a raw
   * String under "holderSt".
   */
  public void setHolderStatus(String holderStatus) {
    HolderStatus real = (HolderStatus) EnumSet.lookup(HolderStatus.class,
        holderStatus);
    // A null lookup result becomes UNKNOWN instead of being stored as null.
    if (real == null) {
      real = HolderStatus.UNKNOWN;
    }
    setHolderStatus(real);
  }

  public SlotPK getPk() {
    return (SlotPK) data.get("moPK");
  }

  public void setPk(SlotPK pk) {
    data.put("moPK", pk);
  }

  public SlotType getType() {
    return (SlotType) data.get("moType");
  }

  public void setType(SlotType type) {
    data.put("moType", type);
  }

  @Override
  public Map checkAllAttributes(Map data) {
    if (data == null) {
      data = this.data;
    }
    Map result = new LinkedHashMap();

    checkClassAttribute("moPK", data, SlotPK.class, null,
                        true, result);

    // The list passed for the type check holds only SlotType.UNKNOWN.
    ArrayList unknownOKList = new ArrayList();
    unknownOKList.add(SlotType.UNKNOWN);
    checkClassAttribute("moType", data, SlotType.class,
                        unknownOKList, true, result);

    checkStringAttribute("entityType", data, null, true,
                         result);
    checkStringAttribute("entityID", data, null, true,
                         result);

    ArrayList typeValues = new ArrayList();
    typeValues.add("AID");
    typeValues.add("OID");
    // Passes false, unlike the other checks, and limits the ID type to "AID" or "OID". No check on
    // "holderSt" follows, so the status never appears in the result.
    checkStringAttribute("entityIDType", data,
                         typeValues, false, result);

    return result;
  }

}
