/*
 * Holds the common alarm attributes in a key-value map: managed object key, condition type,
 * severity, source id, NE time, alarm type and four descriptive strings. The map constructor
 * requires four keys and fills missing alarm type and descriptive fields with defaults, leaving
 * neTime unset. The short value constructor supplies those same defaults itself, while the full
 * constructor stores every argument as given. Subclasses add their own fields after these
 * constructors finish.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.fault;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.EquipmentPK;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AlarmType;

import java.util.Date;
import java.util.Map;

public class BaseAlarmDataHelper extends AdapterDataHelperImpl
{
   public BaseAlarmDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
      // The source id is checked under the aid key, which is the key setSourceId writes to.
      enforceMandatoryAttr("moPK");
      enforceMandatoryAttr("conditionType");
      enforceMandatoryAttr("alarmSeverity");
      enforceMandatoryAttr("aid");

      // Defaults run after the mandatory checks, so supplied values are kept and only entries that
      // read back null become UNKNOWN or the placeholder; neTime has no default and may stay null.
      if (getAlarmType() == null)
         setAlarmType(AlarmType.UNKNOWN);

      if (getServiceEffect() == null)
         setServiceEffect(notReported);

      if (getCausedBy() == null)
         setCausedBy(notReported);

      if (getLocation() == null)
         setLocation(notReported);

      if (getDirection() == null)
         setDirection(notReported);
   }

   /**
    * Private, so calls from the base constructors always reach this version rather than a subclass
    * method of the same name; every attribute is written, nulls included.
    */
   private void initializeClassSpecific(PrimaryKey pk, String conditionType,
         String alarmSeverity, Date neTime, AlarmType alarmType,
         String serviceEffect, String causedBy, String location,
         String direction, String sourceId)
   {
      setPk(pk);
      setConditionType(conditionType);
      setAlarmSeverity(alarmSeverity);
      setNeTime(neTime);
      setAlarmType(alarmType);
      setServiceEffect(serviceEffect);
      setCausedBy(causedBy);
      setLocation(location);
      setDirection(direction);
      setSourceId(sourceId);
   }

   public BaseAlarmDataHelper(PrimaryKey pk, String conditionType,
         String alarmSeverity, String sourceId)
   {
      // neTime is passed as null and the descriptive fields as the placeholder, matching the
      // defaults the map constructor applies.
      initializeClassSpecific(pk, conditionType, alarmSeverity, null,
            AlarmType.UNKNOWN, notReported, notReported, notReported,
            notReported, sourceId);
   }

   public BaseAlarmDataHelper(PrimaryKey pk, String conditionType,
         String alarmSeverity, Date neTime, AlarmType alarmType,
         String serviceEffect, String causedBy, String location,
         String direction, String sourceId)
   {
      // No defaults here: a null alarm type or description is stored unchanged.
      initializeClassSpecific(pk, conditionType, alarmSeverity, neTime,
            alarmType, serviceEffect, causedBy, location, direction, sourceId);
   }

   public EquipmentPK getPk()
   {
      return (EquipmentPK) data.get("moPK");
   }

   public void setPk(PrimaryKey pk)
   {
      data.put("moPK", pk);
   }

   public void setConditionType(String conditionType)
   {
      data.put("conditionType", conditionType);
   }

   public void setAlarmSeverity(String alarmSeverity)
   {
      data.put("alarmSeverity", alarmSeverity);
   }

   public void setSourceId(String id)
   {
      data.put("aid", id);
   }

   public Date getNeTime()
   {
      return (Date) data.get("neTime");
   }

   public AlarmType getAlarmType()
   {
      return (AlarmType) data.get("alarmType");
   }

   public String getServiceEffect()
   {
      return (String) data.get("serviceEffect");
   }

   public String getCausedBy()
   {
      return (String) data.get("causedBy");
   }

   public String getLocation()
   {
      return (String) data.get("location");
   }

   public String getDirection()
   {
      return (String) data.get("direction");
   }

   /**
    * neTime is kept as a Date object in the map, unlike the String fields around it.
    */
   public void setNeTime(Date neTime)
   {
      data.put("neTime", neTime);
   }

   public void setAlarmType(AlarmType alarmType)
   {
      data.put("alarmType", alarmType);
   }

   public void setServiceEffect(String serviceEffect)
   {
      data.put("serviceEffect", serviceEffect);
   }

   public void setCausedBy(String causedBy)
   {
      data.put("causedBy", causedBy);
   }

   public void setLocation(String location)
   {
      data.put("location", location);
   }

   public void setDirection(String direction)
   {
      data.put("direction", direction);
   }
}
