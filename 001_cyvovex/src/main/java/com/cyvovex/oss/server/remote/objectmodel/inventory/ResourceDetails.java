package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.EnumSet;

import java.util.Map;

/**
 * Data that defines an inventory resource identity
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Make persistable and distributable an resource object</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>this class is abstract</dd>
 * </dl>
 */
@Deprecated
public abstract class ResourceDetails extends ManagedObjectDetails {

  /**
   * @param pk         The PK of the resource
   * @param type       The type of resource
   * @param version    The version of this resource
   * @param attributes A map of data to be associated with this resource
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  protected ResourceDetails(
      final ResourcePK pk,
      final EnumSet type,
      final String version,
      final Map attributes)
      throws IllegalArgumentException {
    // The key is narrowed to ResourcePK, whose root is always a ManagedElementPK. The other
    // arguments go unchanged to ManagedObjectDetails.
    super(pk, type, version, attributes);
  }
}
