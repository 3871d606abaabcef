package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.SlotType;

import java.util.Map;

/**
 * Details about a slot.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate slot types</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class SlotDetails
    extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK of this object
   * @param type       The type of slot
   * @param version    The version of this slot
   * @param attributes A map of data to be associated with this slot
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.SlotType
   */
  public SlotDetails(final SlotPK pk,
                     final SlotType type,
                     final String version,
                     final Map attributes)
      throws IllegalArgumentException {
    // The SlotPK and SlotType parameters tie this constructor to slot keys and types. Validation
    // is left to the superclass.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a copy
   * using an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is a SlotPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public SlotDetails(final ManagedObjectDetails mo,
                     final Map attributes)
      throws IllegalArgumentException {
    // This cast is to SlotPK rather than EquipmentPK, so mo must carry a slot key or a
    // ClassCastException is thrown.
    super((SlotPK) mo.getPK(),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
