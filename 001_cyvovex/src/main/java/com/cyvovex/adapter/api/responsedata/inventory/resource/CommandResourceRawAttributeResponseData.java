/*
 * Holds the outcome of one raw-attribute command as a single Boolean/String pair in the response's
 * key-value store. The setter stores the pair, and the two readers split it into a success flag
 * and a message, each with a fallback when no pair was set.
 */
package com.cyvovex.adapter.api.responsedata.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.oss.shared.util.Pair;

import org.apache.commons.lang.Validate;

public class CommandResourceRawAttributeResponseData extends ResponseData {
  private static final long serialVersionUID = 1L;
  protected static final String RAW_ATTRIBUTE_STATUS = "rawAttributeStatus";

  @Override
  public void validateData() throws InvalidDataException {
  }

  public Pair<Boolean, String> getRawAttributeStatus() {
    Pair<Boolean, String> status = get(RAW_ATTRIBUTE_STATUS, null);
    return status;
  }

  public void setRawAttributeStatus(Pair<Boolean, String> status) {
    Validate.notNull(status);
    put(RAW_ATTRIBUTE_STATUS, status);
  }

  /**
   * A missing pair counts as failure. With no status stored this returns FALSE, while a stored
   * (true, "") returns TRUE.
   */
  public Boolean isRawAttributeSuccess() {
    Pair<Boolean, String> pair = getRawAttributeStatus();
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  public String getRawAttributeErrorMessage() {
    Pair<Boolean, String> pair = getRawAttributeStatus();
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

}
