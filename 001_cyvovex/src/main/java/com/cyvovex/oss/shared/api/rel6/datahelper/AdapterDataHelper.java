/*
 * Contract for helpers exposing their attributes as a HashMap, with a shared placeholder string.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper;

import java.util.HashMap;

public interface AdapterDataHelper
{
   static final String notReported = "Not reported";

   public HashMap getData();
}
