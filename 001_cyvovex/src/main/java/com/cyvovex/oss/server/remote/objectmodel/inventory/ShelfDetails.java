package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.ShelfType;

import java.util.Map;

/**
 * Details about a Shelf.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate shelf types</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class ShelfDetails
    extends EquipmentDetails {

  /**
   * @param pk         The PK of the shelf
   * @param type       The type of shelf
   * @param version    The version of this shelf
   * @param attributes A map of data to be associated with this shelf
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.ShelfType
   */
  public ShelfDetails(final ShelfPK pk, final ShelfType type,
                      final String version, final Map attributes)
      throws IllegalArgumentException {
    // The ShelfPK and ShelfType parameters tie this constructor to shelf keys and types.
    // Validation is left to the superclass.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a
   * copy using an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an
   *                   EquipmentPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public ShelfDetails(final ManagedObjectDetails mo,
                      final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted, not only a ShelfPK; a key of another class throws
    // ClassCastException. Type and version come from mo, and only the attribute map is replaced.
    super((EquipmentPK) mo.getPK(),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
