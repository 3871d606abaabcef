/*
 * Holds constant string keys naming the groupId, moPK, moType and moVersion attributes.
 */
package com.cyvovex.oss.shared;

public final class AttrIdMO {

  public static final String groupId = "grpId";

  public static final String moPK = "moPK";
  public static final String moType = "moType";

  public static final String moVersion = "moVersion";
}
