package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.RackType;

import java.util.Map;

/**
 * Details about a Rack.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate rack types</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class RackDetails
    extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK of this object
   * @param type       The type of rack
   * @param version    The version of this rack
   * @param attributes A map of data to be associated with this rack
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.RackType
   */
  public RackDetails(final RackPK pk,
                     final RackType type,
                     final String version,
                     final Map attributes)
      throws IllegalArgumentException {
    // The RackPK and RackType parameters tie this constructor to rack keys and types. Validation
    // is left to the superclass.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a copy using an
   * updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an EquipmentPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public RackDetails(final ManagedObjectDetails mo,
                     final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted, not only a RackPK; a key of another class throws
    // ClassCastException. Type and version come from mo, and only the attribute map is replaced.
    super((EquipmentPK) mo.getPK(),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
