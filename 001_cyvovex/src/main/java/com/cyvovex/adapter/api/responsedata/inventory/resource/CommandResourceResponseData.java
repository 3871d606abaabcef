/*
 * Holds the outcome of one resource command as a Boolean/String pair under one key. The readers
 * turn that pair into a success flag and an error message, or into FALSE and an empty string when
 * nothing was set.
 */
package com.cyvovex.adapter.api.responsedata.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.oss.shared.util.Pair;

import org.apache.commons.lang.Validate;

public class CommandResourceResponseData extends ResponseData {
  private static final long serialVersionUID = 1L;
  protected static final String RESOURCE_STATUS = "resourceStatus";

  @Override
  public void validateData() throws InvalidDataException {
  }

  public Pair<Boolean, String> getResourceStatus() {
    Pair<Boolean, String> status = get(RESOURCE_STATUS, null);
    return status;
  }

  public void setResourceStatus(Pair<Boolean, String> status) {
    Validate.notNull(status);
    put(RESOURCE_STATUS, status);
  }

  public Boolean isResourceSuccess() {
    Pair<Boolean, String> pair = getResourceStatus();
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  /**
   * With no status stored this returns an empty string rather than null, so callers can use the
   * message unchecked. A stored (false, "denied") yields "denied".
   */
  public String getResourceErrorMessage() {
    Pair<Boolean, String> pair = getResourceStatus();
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

}
