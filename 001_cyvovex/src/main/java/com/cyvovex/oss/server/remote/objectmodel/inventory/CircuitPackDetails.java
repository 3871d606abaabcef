package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.CPType;

import java.util.Map;

/**
 * Details about a hardware CircuitPack
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>generic data container for CircuitPack info</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class CircuitPackDetails
    extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK of this object
   * @param type       The type of circuit-pack
   * @param version    The version of this circuit-pack
   * @param attributes A map of data to be associated with this circuit-pack
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.CPType
   */
  public CircuitPackDetails(final CircuitPackPK pk,
                            final CPType type,
                            final String version,
                            final Map attributes)
      throws IllegalArgumentException {
    // The CircuitPackPK and CPType parameters tie this constructor to circuit-pack keys and types.
    // Any null or invalid argument is handled by the superclass.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a copy using
   * an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an
   *                   EquipmentPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public CircuitPackDetails(final ManagedObjectDetails mo,
                            final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted here, not only a CircuitPackPK. A key of another class throws
    // ClassCastException. Type and version are taken from mo and only the attribute map is
    // replaced, so the copy keeps mo's identity.
    super(((EquipmentPK) mo.getPK()),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }
}
