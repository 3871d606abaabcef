/*
 * Extends the base alarm map with a network element id stored under neId. The map constructor runs
 * the base checks and defaults, then fills a missing neId with the shared placeholder. The value
 * constructors pass the remaining fields to the base and then set neId as given.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.fault;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AlarmType;

import java.util.Date;
import java.util.Map;

public class AlarmEventDataHelper extends BaseAlarmDataHelper
{
   public AlarmEventDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
      
      // Only this path defaults neId; the value constructors store a null neId unchanged.
      if (getNeId() == null)
         setNeId(notReported);
   }

   /**
    * Private, so base constructors cannot reach it; it runs only after the super call returns.
    */
   private void initializeClassSpecific(String neId)
   {
      setNeId(neId);
   }

   public AlarmEventDataHelper(ManagedElementPK pk, String neId,
         String conditionType, String alarmSeverity, String sourceId)
   {
      super(pk, conditionType, alarmSeverity, sourceId);
      initializeClassSpecific(neId);
   }

   public AlarmEventDataHelper(ManagedElementPK pk, String conditionType,
         String alarmSeverity, Date neTime, AlarmType alarmType,
         String serviceEffect, String causedBy, String location,
         String direction, String neId, String sourceId)
   {
      super(pk, conditionType, alarmSeverity, neTime, alarmType, serviceEffect,
            causedBy, location, direction, sourceId);
      initializeClassSpecific(neId);
   }

   public String getNeId()
   {
      return (String) data.get("neId");
   }

   public void setNeId(String neId)
   {
      data.put("neId", neId);
   }
}
