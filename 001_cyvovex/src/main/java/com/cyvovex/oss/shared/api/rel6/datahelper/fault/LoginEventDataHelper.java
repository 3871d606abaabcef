/*
 * Records a login event as a map of network element id and occurrence date and time, each held as
 * a separate String. The map constructor requires all three keys, while the value constructor
 * stores them through plain setters with no null checks.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.fault;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

public class LoginEventDataHelper extends AdapterDataHelperImpl
{
   public LoginEventDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
      enforceMandatoryAttr("neId");
      enforceMandatoryAttr("ocrDate");
      enforceMandatoryAttr("ocrTime");
   }

   private void initializeClassSpecific(String neId, String date, String time)
   {
      setNeId(neId);
      setDate(date);
      setTime(time);
   }

   public LoginEventDataHelper(String neId, String date, String time)
   {
      // No checks run here, so null arguments are stored and the mandatory rule applies only to
      // map input.
      initializeClassSpecific(neId, date, time);
   }

   public String getNeId()
   {
      return (String) data.get("neId");
   }

   public String getDate()
   {
      return (String) data.get("ocrDate");
   }

   public String getTime()
   {
      return (String) data.get("ocrTime");
   }

   public void setNeId(String neId)
   {
      data.put("neId", neId);
   }

   public void setDate(String date)
   {
      data.put("ocrDate", date);
   }

   public void setTime(String time)
   {
      data.put("ocrTime", time);
   }
}
