package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.shared.type.EqptHolderType;

import java.util.Map;

/**
 * Data that defines an equipment holder identity
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Make persistable and distributable an equipment holder object</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>this class is abstract</dd>
 * </dl>
 */
@Deprecated
public abstract class EqptHolderDetails extends EquipmentDetails {

  /**
   * @param pk         The inventoryPK unique identifying the equipment holder
   * @param type       The type of equipment holder
   * @param version    The version of this equipment holder
   * @param attributes A map of data to be associated with this equipment holder
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.EqptHolderType
   */
  protected EqptHolderDetails(final EqptHolderPK pk,
                              final EqptHolderType type,
                              final String version,
                              final Map attributes)
      throws IllegalArgumentException {
    // EqptHolderPK and EqptHolderType narrow what subclasses may pass. EquipmentDetails itself
    // accepts any EquipmentPK and EnumSet.
    super(pk, type, version, attributes);
  }

}
