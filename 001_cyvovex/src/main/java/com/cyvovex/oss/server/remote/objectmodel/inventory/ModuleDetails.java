package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.ModuleType;

import java.util.Map;

/**
 * Details about a Module.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate module related info</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class ModuleDetails
    extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK of this object
   * @param type       The type of module
   * @param version    The version of this module
   * @param attributes A map of data to be associated with this module
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.ModuleType
   */
  public ModuleDetails(final ModulePK pk,
                       final ModuleType type,
                       final String version,
                       final Map attributes)
      throws IllegalArgumentException {
    // The ModulePK and ModuleType parameters tie this constructor to module keys and types.
    // Validation is left to the superclass.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a copy
   * using an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an EquipmentPK
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public ModuleDetails(final ManagedObjectDetails mo,
                       final Map attributes)
      throws IllegalArgumentException {
    // Any EquipmentPK is accepted, not only a ModulePK; a key of another class throws
    // ClassCastException. Type and version come from mo, and only the attribute map is replaced.
    super(((EquipmentPK) mo.getPK()),
          mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
