package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.PortType;

import java.util.Map;

/**
 * Details about a Port.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate port related info</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class PortDetails
    extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK of this object
   * @param type       The type of port
   * @param version    The version of this port
   * @param attributes A map of data to be associated with this port
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.PortType
   */
  public PortDetails(final PortPK pk,
                     final PortType type,
                     final String version,
                     final Map attributes)
      throws IllegalArgumentException {
    // The PortPK and PortType parameters tie this constructor to port keys and types. Validation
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
  public PortDetails(final ManagedObjectDetails mo,
                     final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted, not only a PortPK; a key of another class throws
    // ClassCastException. Type and version come from mo, and only the attribute map is replaced.
    super(((EquipmentPK) mo.getPK()),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
