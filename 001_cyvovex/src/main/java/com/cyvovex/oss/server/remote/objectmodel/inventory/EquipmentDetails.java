package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.EnumSet;

import java.util.Map;

/**
 * Data that defines an equipment identity
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Make persistable and distributable an equipment object</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>this class is abstract</dd>
 * </dl>
 */
@Deprecated
public abstract class EquipmentDetails extends ManagedObjectDetails {
    
  /**
   * When you instantiate an instance of a given equipment type, just use
   * a descendant and not this abstract class directly. All properties must be
   * provided at the instantiation stage.
   *
   * @param pk         primary key of this equipment
   * @param type       type of this equipment
   * @param version    version of this equipment
   * @param attributes attributes of this equipment
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  protected EquipmentDetails(
      final EquipmentPK pk,
      final EnumSet type,
      final String version,
      final Map attributes)
      throws IllegalArgumentException {
    // The key is narrowed to EquipmentPK, so every equipment details object has a key whose root
    // resolves to a ManagedElementPK.
    super(pk, type, version, attributes);
  }
}
