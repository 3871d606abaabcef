/*
 * Names four bytes, E2, F1, K3 and Z2, as EnumSet constants with IDs 1 to 4 and name strings equal
 * to their field names; the protected constructor lets subclasses extend the set.
 */
package com.cyvovex.oss.shared.type;

public class BlsrXByte extends EnumSet {
  protected BlsrXByte(int id, String name) {
    super(id, name);
  }

  public static final int E2_ID = 1;
  public static final int F1_ID = 2;
  public static final int K3_ID = 3;
  public static final int Z2_ID = 4;

  public static final BlsrXByte E2 = new BlsrXByte(E2_ID, "E2");
  public static final BlsrXByte F1 = new BlsrXByte(F1_ID, "F1");
  public static final BlsrXByte K3 = new BlsrXByte(K3_ID, "K3");
  public static final BlsrXByte Z2 = new BlsrXByte(Z2_ID, "Z2");
}
