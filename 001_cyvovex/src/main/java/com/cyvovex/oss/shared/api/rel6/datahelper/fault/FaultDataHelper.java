/*
 * Extends the base alarm map with an additional information text stored under additionalInfo. The
 * map constructor applies the base checks and defaults and then also requires additionalInfo. The
 * value constructors hand the shared fields to the base and then store additionalInfo as given,
 * null included.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.fault;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AlarmType;

import java.util.Date;
import java.util.Map;

public class FaultDataHelper extends BaseAlarmDataHelper
{
   public FaultDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
      // Checked after super returns, so the base defaults are already in place when this check
      // runs.
      enforceMandatoryAttr("additionalInfo");
   }

   /**
    * Private, so it does not override the base class method of the same name.
    */
   private void initializeClassSpecific(String additionalInfo)
   {
      setAdditionalInfo(additionalInfo);
   }

   public FaultDataHelper(PrimaryKey pk, String conditionType,
         String alarmSeverity, String additionalInfo, String sourceId)
   {
      super(pk, conditionType, alarmSeverity, sourceId);
      initializeClassSpecific(additionalInfo);
   }

   public FaultDataHelper(PrimaryKey pk, String conditionType,
         String alarmSeverity, String additionalInfo, Date neTime,
         AlarmType alarmType, String serviceEffect, String causedBy,
         String location, String direction, String sourceId)
   {
      super(pk, conditionType, alarmSeverity, neTime, alarmType,
            serviceEffect, causedBy, location, direction, sourceId);
      initializeClassSpecific(additionalInfo);
   }

   public String getAdditionalInfo()
   {
      return (String) data.get("additionalInfo");
   }

   public void setAdditionalInfo(String additionalInfo)
   {
      data.put("additionalInfo", additionalInfo);
   }
}
