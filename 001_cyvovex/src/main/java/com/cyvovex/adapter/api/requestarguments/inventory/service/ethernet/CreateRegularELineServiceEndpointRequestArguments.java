/*
 * Creates a regular E-Line service endpoint, extending the provider-edge arguments with a remote
 * PE IP address. Each of the four argument-taking constructors first calls one parent constructor,
 * then stores the remote address, then stores the virtual circuit id. Both values must be
 * non-null, so a null in either makes construction throw after the parent constructor has run. The
 * no-arg constructor leaves both unset.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class CreateRegularELineServiceEndpointRequestArguments extends CreateProviderEdgeEthernetServiceEndpointRequestArguments {

  /**
   * Serial Version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Remote PE IP Address.
   */
  protected static final String REMOTE_PE_IP_ADDRESS = "remotePEIPAddress";

  /**
   * Neither the remote address nor the virtual circuit id is set, so their getters return null
   * until the public setters are called.
   */
  public CreateRegularELineServiceEndpointRequestArguments() {
    super();
  }

  /**
   * Uses the single VLAN id and tag type form, with no customer or bandwidth data.
   */
  public CreateRegularELineServiceEndpointRequestArguments(InventoryId interfaceId, String vlanId,
      VLANTagType vlanTagType, String remoteIpAddress, String virtualCircuitId, String externalServiceType) {
    super(interfaceId, vlanId, vlanTagType, externalServiceType);
    // The remote address is validated first, so if both values are null the exception reports
    // remotePEIPAddress.
    setRemotePEIpAddress(remoteIpAddress);
    setVirtualCircuitId(virtualCircuitId);
  }

  /**
   * Uses the tag operation with a deque of tags instead of a single tag type.
   */
  public CreateRegularELineServiceEndpointRequestArguments(InventoryId interfaceId, String endpointVlanId,
      VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags, String remoteIpAddress,
      String virtualCircuitId, String externalServiceType) {
    super(interfaceId, endpointVlanId, vlanOperation, vlanTags, externalServiceType);
    setRemotePEIpAddress(remoteIpAddress);
    setVirtualCircuitId(virtualCircuitId);
  }

  /**
   * The first parameter is passed to the parent as its interface id.
   */
  public CreateRegularELineServiceEndpointRequestArguments(InventoryId ttpId, EthernetInterfaceRole interfaceRole,
      String endpointVlanId, VLANTagType vlanTagType,
      Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String customerName, String customerAddress,
      String circuitId, String description, String remoteIpAddress, String virtualCircuitId, String serviceLevel,
      Byte priority, String externalServiceType) {
    super(ttpId, interfaceRole, endpointVlanId, vlanTagType, bandwidth, customerName, customerAddress, circuitId,
        description, serviceLevel, priority, externalServiceType);
    setRemotePEIpAddress(remoteIpAddress);
    setVirtualCircuitId(virtualCircuitId);
  }

  /**
   * Takes interfaceRole after vlanTags, but passes it to the parent ahead of endpointVlanId, which
   * is where the parent constructor expects it.
   */
  public CreateRegularELineServiceEndpointRequestArguments(InventoryId interfaceId, String endpointVlanId,
      VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags, EthernetInterfaceRole interfaceRole,
      Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String customerName, String customerAddress,
      String circuitId, String description, String remoteIpAddress, String virtualCircuitId, String serviceLevel,
      Byte priority, Set<Integer> customerVlanIDs, String externalServiceType) {
    super(interfaceId, interfaceRole, endpointVlanId, vlanOperation, vlanTags, bandwidth, customerName, customerAddress,
        circuitId, description, serviceLevel, priority, customerVlanIDs, externalServiceType);
    setRemotePEIpAddress(remoteIpAddress);
    setVirtualCircuitId(virtualCircuitId);
  }

  public void setRemotePEIpAddress(String remotePEIPAddress) {
    // Null is rejected with IllegalArgumentException. The text is stored as given, without any
    // check of its address format.
    Validate.notNull(remotePEIPAddress, "remotePEIPAddress is null");
    put(REMOTE_PE_IP_ADDRESS, remotePEIPAddress);
  }

  public String getRemotePEIpAddress() {
    // Returns null when the address was never set, which only happens after the no-arg
    // constructor.
    return get(REMOTE_PE_IP_ADDRESS, null);
  }

}
