/*
 * Wraps an SNMP community string entry in a key-value map, reading and writing each attribute
 * under a fixed key constant. The map constructor accepts existing data and requires the id,
 * string and type keys. The value constructor builds the same three through setters that reject
 * null. The type is held in the map as its label and turned back into an SNMPCommunityStringType
 * on read, while access, address and port are optional and unchecked.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.SNMPCommunityStringType;

import java.util.Map;

public class CommunityStringDataHelper extends AdapterDataHelperImpl
{
   public static final String COMMUNITY_STRING_ID_KEY = "communId";
   public static final String COMMUNITY_STRING_KEY = "communityString";
   public static final String COMMUNITY_STRING_TYPE_KEY = "communStrType";
   public static final String ACCESS_KEY = "snmpAccess";
   public static final String IP_ADDRESS_KEY = "ipAddr";
   public static final String PORT_KEY = "ipPort";

   public CommunityStringDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
      enforceMandatoryAttr(COMMUNITY_STRING_ID_KEY);
      enforceMandatoryAttr(COMMUNITY_STRING_KEY);
      enforceMandatoryAttr(COMMUNITY_STRING_TYPE_KEY);
   }

   /**
    * Relies on the implicit superclass no-argument constructor for the map; each setter call can
    * throw, so a null index stops construction before the string or type is set.
    */
   public CommunityStringDataHelper(String index, String communityString,
         SNMPCommunityStringType commStringType)
         throws MissingMandatoryAttrException
   {
      setIndex(index);
      setCommunityString(communityString);
      setCommunityStringType(commStringType);
   }

   public String getAccess()
   {
      return (String) data.get(ACCESS_KEY);
   }

   public void setAccess(String access)
   {
      data.put(ACCESS_KEY, access);
   }

   public SNMPCommunityStringType getCommunityStringType()
   {
      return (SNMPCommunityStringType) SNMPCommunityStringType.lookup(
            SNMPCommunityStringType.class,
            (String) data.get(COMMUNITY_STRING_TYPE_KEY));
   }

   public void setCommunityStringType(SNMPCommunityStringType commStrType)
         throws MissingMandatoryAttrException
   {
      // The null check is applied to the type's label; a null type gives a null label, so the
      // check rejects it.
      enforceNonNullAttr(COMMUNITY_STRING_TYPE_KEY,
            commStrType == null ? null : commStrType.getLabel());
      // Stores the label rather than the type object, so the map holds a plain string;
      // getCommunityStringType reverses this through lookup on read.
      data.put(COMMUNITY_STRING_TYPE_KEY, commStrType.getLabel());
   }

   public String getCommunityString()
   {
      return (String) data.get(COMMUNITY_STRING_KEY);
   }

   public void setCommunityString(String communityString)
         throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(COMMUNITY_STRING_KEY, communityString);
      data.put(COMMUNITY_STRING_KEY, communityString);
   }

   public String getIndex()
   {
      return (String) data.get(COMMUNITY_STRING_ID_KEY);
   }

   public void setIndex(String index) throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(COMMUNITY_STRING_ID_KEY, index);
      data.put(COMMUNITY_STRING_ID_KEY, index);
   }

   public String getIpAddress()
   {
      return (String) data.get(IP_ADDRESS_KEY);
   }

   public void setIpAddress(String ipAddress)
   {
      data.put(IP_ADDRESS_KEY, ipAddress);
   }

   /**
    * Unboxes the Integer that setPort stores, so the entry must hold an Integer; a null entry
    * makes the intValue call throw NullPointerException.
    */
   public int getPort()
   {
      return ((Integer) data.get(PORT_KEY)).intValue();
   }

   public void setPort(int port)
   {
      data.put(PORT_KEY, new Integer(port));
   }
}
