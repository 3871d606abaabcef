package com.cyvovex.oss.server.remote.objectmodel.inventory;

/**
 * This is the unique object identifier of one equipment holder instance.
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique equipment holder identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * </dl>
 */
@Deprecated
public abstract class EqptHolderPK extends EquipmentPK {
    
  /**
   * This constructor provides a pre-fab pk.
   *
   * @param pkBuffer the pre-fab pk string buffer.
   */
  protected EqptHolderPK(StringBuffer pkBuffer) {
    // Only the buffer form exists, so subclasses must assemble the full key string before calling
    // it.
    super(pkBuffer);
  }
  
}
