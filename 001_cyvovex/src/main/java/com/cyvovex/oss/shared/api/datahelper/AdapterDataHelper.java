package com.cyvovex.oss.shared.api.datahelper;

import java.util.HashMap;

/**
 * A helper of the legacy API that keeps its attributes in one map. The rel6 API has its own
 * helper type, com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper, which is not related
 * to this one.
 */
public interface AdapterDataHelper
{
   /**
    * Returns the attribute map that the helper's getters and setters read and write.
    */
   public HashMap getData();
}
