package com.cyvovex.oss.shared.type;

import java.io.Serializable;
import java.util.Map;

/**
 * This class is used to represent possible parameters that xcon validation needs.
 */
public class XConableLayerInfo implements Serializable {
  private static final long serialVersionUID = 1L;
  private XConType[] xconTypes;
  private Map defaultLayerSpecificAttrs;

  /**
   * Creates the info from the supported xcon types and the default layer specific attributes.
   */
  public XConableLayerInfo(XConType[] xconTypes, Map defaultLayerSpecificAttrs) {
    this.xconTypes = xconTypes;
    this.defaultLayerSpecificAttrs = defaultLayerSpecificAttrs;
  }

  public XConType[] getXConTypes() {
    return this.xconTypes;
  }

  public Map getDefaultLayerSpecificAttrs() {
    return this.defaultLayerSpecificAttrs;
  }

}
