package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.EqptHolderType;

import java.util.Map;

/**
 * Details about a Socket.<br/>
 * All compulsory properties must be provided.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>instantiate socket types</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */

@Deprecated
public final class SocketDetails
    extends EqptHolderDetails {

  /**
   * @param pk         The PK of the socket
   * @param type       The type of socket
   * @param version    The version of this socket
   * @param attributes A map of data to be associated with this socket
   * @throws IllegalArgumentException if the superclass rejects the arguments
   * @see com.cyvovex.oss.shared.type.EqptHolderType
   */
  public SocketDetails(final SocketPK pk,
                       final EqptHolderType type,
                       final String version,
                       final Map attributes)
      throws IllegalArgumentException {
    // The SocketPK parameter ties this constructor to socket keys. The type is any EqptHolderType,
    // as in EqptHolderDetails.
    super(pk, type, version, attributes);
  }

  /**
   * This constructor takes an existing details object and creates a
   * copy using an updated data attribute map.
   *
   * @param mo         an instance of an ManagedObjectDetails whose PK is an
   *                   EqptHolderPK and whose type is an EqptHolderType
   * @param attributes a map of key/value pairs
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public SocketDetails(final ManagedObjectDetails mo,
                       final Map attributes)
      throws IllegalArgumentException {
    // Both casts are checked at run time and throw ClassCastException on a mismatch. Any
    // EqptHolderPK passes, not only a SocketPK.
    super((EqptHolderPK) mo.getPK(),
          (EqptHolderType) mo.getType(),
          mo.getVersion(),
          attributes);
  }

}
