package com.cyvovex.oss.shared.api;

import com.cyvovex.oss.shared.api.datahelper.AdapterDataHelper;

import java.util.Map;

/**
 * Factory class for creating instances of some kind of AdapterDataHelper.
 */
public interface AdapterDataHelperFactory
{
  /**
   * Creates and initializes the AdapterDataHelper using information from
   * an incoming Map. If helper cannot be initialized, throws an
   * exception.
   * @param   rawData incoming data in some implementation-specific data structure
   * @return  the AdapterDataHelper being created
   * @exception MissingMandatoryAttrException if helper cannot be initialized
   */
  public AdapterDataHelper createHelper(Map rawData)
    throws MissingMandatoryAttrException;

  /**
   * Fetches the type of helper returned by this factory.
   * @return  the type of data helper returned by this factory
   */
  public Class getHelperType();
}
