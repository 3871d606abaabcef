/*
 * Non-instantiable final subclass of TWCEthernetServicesBaseHelper; its private constructor blocks
 * instances.
 */
package com.cyvovex.clientutil.ethernet.twc;

import com.cyvovex.shared.util.ethernet.twc.TWCEthernetServicesBaseHelper;

public final class TWCEthernetServiceHelper extends TWCEthernetServicesBaseHelper {

  private TWCEthernetServiceHelper() {
  }

}
