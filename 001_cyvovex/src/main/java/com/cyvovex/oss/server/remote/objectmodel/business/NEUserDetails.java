package com.cyvovex.oss.server.remote.objectmodel.business;

import com.cyvovex.oss.shared.type.BOType;

import java.util.Map;

/**
 * The details of one NE user: the credentials the server uses to log in to network elements,
 * kept in the attribute map under keys such as "userId", "password", "credentialType" and the
 * SNMP community strings.
 */
public class NEUserDetails extends BusinessObjectDetails {

  private static final long serialVersionUID = 1L;

  /**
   * @param pk         primary key of the NE user
   * @param version    version of the record
   * @param attributes the credential attributes
   * @throws IllegalArgumentException if the superclass rejects the arguments
   */
  public NEUserDetails(NEUserPK pk, String version, Map attributes)
      throws IllegalArgumentException {
    super(pk, BOType.NE_USER, version, attributes);
  }
}
