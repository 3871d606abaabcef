/*
 * Holds network element credentials as lists keyed per management protocol, with one key each for
 * CLI, SNMP and TL1 data. The map constructor adds no checks of its own. The protocol constructor
 * stores the list under the key for the given protocol, through a setter that rejects a null list.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;
import java.util.Map;

public class NeCredentialDataHelper extends AdapterDataHelperImpl
{
   public static final String CLI_DATA = "cliData";

   public static final String SNMP_DATA = "snmpData";

   public static final String TL1_DATA = "tl1Data";

   public NeCredentialDataHelper(Map data)
         throws MissingMandatoryAttrException
   {
      super(data);
   }

   public NeCredentialDataHelper(
         ManagementProtocol managementProtocol, List protocolData)
         throws MissingMandatoryAttrException
   {
      // SNMPv1 and SNMPv2 share the SNMP key; any other protocol matches no branch and leaves the
      // map without credentials, and a null protocol throws NullPointerException from the equals
      // call.
      if (managementProtocol.equals(ManagementProtocol.CLI))
         setCliCredential(protocolData);
      else if (managementProtocol.equals(ManagementProtocol.TL1))
         setTl1Credential(protocolData);
      else if (managementProtocol.equals(ManagementProtocol.SNMPv1)
            || managementProtocol.equals(ManagementProtocol.SNMPv2))
         setSnmpCredential(protocolData);
   }

   public void setCliCredential(List protocolData)
         throws MissingMandatoryAttrException
   {
      // Rejects a null list before storing it; the SNMP and TL1 setters follow the same pattern.
      enforceNonNullAttr(CLI_DATA, protocolData);
      data.put(CLI_DATA, protocolData);
   }

   public List getCliCredential()
   {
      return (List) data.get(CLI_DATA);
   }

   public void setSnmpCredential(List protocolData)
         throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(SNMP_DATA, protocolData);
      data.put(SNMP_DATA, protocolData);
   }

   public List getSnmpCredential()
   {
      return (List) data.get(SNMP_DATA);
   }

   public void setTl1Credential(List protocolData)
         throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(TL1_DATA, protocolData);
      data.put(TL1_DATA, protocolData);
   }

   public List getTl1Credential()
   {
      return (List) data.get(TL1_DATA);
   }
}
