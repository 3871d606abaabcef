package com.cyvovex.oss.server.remote.objectmodel.business;

import com.cyvovex.oss.server.remote.objectmodel.ManagedObjectDetails;
import com.cyvovex.oss.shared.type.BOType;

import java.util.Map;

/**
 * This abstract class contains common properties of business related objects.
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>colligating common data of business objects</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>this class is abstract</dd>
 * </dl>
 */
public abstract class BusinessObjectDetails extends ManagedObjectDetails {

  /**
   * When you instantiate an instance of a given BOType, use a descendant and not
   * this class directly.
   * All properties must be provided
   *
   * @param pk         primary key of this Business Object
   * @param type       type of this Business Object
   * @param version    version of this Business Object
   * @param attributes attributes of this Business Object
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  protected BusinessObjectDetails(BusinessObjectPK pk,
                                      BOType type,
                                      String version,
                                      Map attributes)
      throws IllegalArgumentException {
    // Every argument goes unchanged to ManagedObjectDetails. This class adds no state and no
    // checks of its own, so any validation of pk, type, version and attributes happens in the
    // superclass.
    super(pk, type, version, attributes);
  }
}
