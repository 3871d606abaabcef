/*
 * Builds the text labels written onto network-element configuration: service and physical
 * interface descriptions, routing-instance names and descriptions, BGP group and policy names, CLI
 * prompts, location strings, CFM names, and the next-hop address one above a PE interface address.
 * Every member is static and the only state is one constant prefix, so calls can come in any
 * order. Most public service-description builders come in overload families: one overload takes a
 * VLAN tag operation and a service configuration, works out whether the service is multiplexable,
 * and passes that to an overload that takes the boolean. The boolean overload makes a CE endpoint
 * on a multiplexed service get an EVP or E-NNI physical-style description, picks the prefix text,
 * and has a TWCServiceInterfaceDescription factory render the string. Physical descriptions map a
 * downstream NE role or port type to one builder per port type, and several of those parse a
 * service description string back into its fields.
 */
package com.cyvovex.shared.util.ethernet.twc;

import com.google.common.net.InetAddresses;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCPortType;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCUnitType;
import com.cyvovex.shared.ethernet.EthernetServicesHelper;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConfiguration;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.net.Inet4Address;
import java.net.Inet6Address;

import org.apache.commons.lang.Validate;

/**
 * Holds only static members, so callers use the class name; it inherits from
 * EthernetServicesHelper and is declared abstract, so no instance of it is created directly.
 */
public abstract class TWCEthernetServicesBaseHelper extends EthernetServicesHelper {
    /**
     * The first colon-separated field of every string built by buildRoutingInstanceDescription,
     * which is the only place that reads it.
     */
    private static final String TRANS_DESCRIPTION_PREFIX = "TRANS";
    
    /**
     * Returns the address one above the given IPv4 address in its last octet, with any prefix
     * length dropped. A null input throws NullPointerException at the first indexOf call.
     */
    public static String calculateDIAIPv4NextHopIPAddressString(final String ipv4PEInterfaceIPAddress)
    throws IllegalArgumentException {
        int lastOctetInt = 0;
        
        // Everything from the first slash onward is dropped, so a CIDR-style input and a bare
        // address give the same result and the output never carries a mask.
        final String addressString = (ipv4PEInterfaceIPAddress.indexOf('/') == -1) ? ipv4PEInterfaceIPAddress : ipv4PEInterfaceIPAddress.substring(0,ipv4PEInterfaceIPAddress.indexOf('/'));
        // When the string has no dot, lastIndexOf gives -1 and the whole string is treated as the
        // last octet, so a bare number such as 7 gives 8.
        final String lastOctet = addressString.substring(addressString.lastIndexOf('.')+1);
        
        // An empty last octet, as for a string ending in a dot, leaves the counter at zero, so the
        // result ends in .1.
        if(lastOctet != null && !lastOctet.isEmpty()){

            try{
                lastOctetInt = Integer.parseInt(lastOctet);
            }catch(final NumberFormatException e){
                // A non-numeric last octet is reported as IllegalArgumentException, the type named
                // in the throws clause, and the parser's message is kept.
                throw new IllegalArgumentException("Cannot parse last octet of address: "+e.getMessage());
            }
        }

        // The counter is pre-incremented before formatting: an input whose last octet is 5
        // followed by /30 returns the same first three octets with last octet 6. The octet is not
        // wrapped or range-checked, so 255 yields the text 256.
        return String.format("%s%s", addressString.substring(0,addressString.lastIndexOf('.')+1), Integer.toString(++lastOctetInt));
    }
    
    /**
     * Turns the next-hop string into an Inet4Address; any parse error from the string step reaches
     * the caller unchanged.
     */
    public static Inet4Address calculateDIAIPv4NextHopInetAddress(final String ipv4PEInterfaceIPAddress)
    throws IllegalArgumentException {
        final String addressString = calculateDIAIPv4NextHopIPAddressString(ipv4PEInterfaceIPAddress);
        
        // Guava's InetAddresses.forString throws IllegalArgumentException for text that is not a
        // valid IP literal, such as a last octet of 256, so a bad result fails here rather than
        // later.
        return (Inet4Address)InetAddresses.forString(addressString);
    }

    
    /**
     * IPv6 version of the next-hop step: the last colon-separated group is read as hexadecimal and
     * raised by one, with any prefix length dropped. A null input throws NullPointerException at
     * indexOf.
     */
    public static String calculateDIAIPv6NextHopIPAddressString(final String ipv6PEInterfaceIPAddress)
    throws IllegalArgumentException {
        int lastSectionInt = 0;
        
        // The mask is cut at the first slash, the same as in the IPv4 method.
        final String addressString = (ipv6PEInterfaceIPAddress.indexOf('/') == -1) ? ipv6PEInterfaceIPAddress : ipv6PEInterfaceIPAddress.substring(0,ipv6PEInterfaceIPAddress.indexOf('/'));
        // For an address that ends in a double colon the last group is empty, so the result gets a
        // last group of 1.
        final String lastSection = addressString.substring(addressString.lastIndexOf(':')+1);
        
        if(lastSection != null && !lastSection.isEmpty()){

            try{
                // The group is parsed in base 16, so 9 becomes 10 in hex text (a) and not decimal
                // 10.
                lastSectionInt = Integer.parseInt(lastSection, 16);
            }catch(final NumberFormatException e){
                // Non-hex text in the last group becomes IllegalArgumentException with the
                // parser's message.
                throw new IllegalArgumentException("Cannot parse last section of address: "+e.getMessage());
            }
        }

        // The result is written with Integer.toHexString, so it is lowercase with no leading
        // zeros: a last group of 00ff gives 100. A last group of ffff gives 10000, five hex
        // digits, which the InetAddress step cannot parse.
        return String.format("%s%s", addressString.substring(0,addressString.lastIndexOf(':')+1), Integer.toHexString(++lastSectionInt));
    }
    
    /**
     * Parses the IPv6 next-hop string into an Inet6Address; errors from the string step pass
     * through.
     */
    public static Inet6Address calculateDIAIPv6NextHopInetAddress(final String ipv6PEInterfaceIPAddress)
    throws IllegalArgumentException {
        final String addressString = calculateDIAIPv6NextHopIPAddressString(ipv6PEInterfaceIPAddress);
        
        // forString rejects text that is not a valid literal with IllegalArgumentException, and
        // the result is cast to Inet6Address.
        return (Inet6Address)InetAddresses.forString(addressString);
    }
    
    /**
     * Returns the text UNI- followed by what addCircuitIdExtension gives back; that method returns
     * the circuit id as given, so circuit id C1 gives UNI-C1.
     */
    public static String buildExtendedCPECircuitName(final String circuitId, final String serviceDescription, final String vlanId) {
        return String.format("UNI-%s", addCircuitIdExtension(circuitId, vlanId));
    }
    
    /**
     * Chooses the CE or PE variant from the endpoint role. Calling equals on the role means a null
     * role throws NullPointerException, and any role other than CE goes to the PE variant.
     */
    @Deprecated
    public static String buildDIAInterfaceDescription(final EthernetServiceEndpointRole role,
                                                      final TWCUnitType unitType, 
                                                      final String customerName, 
                                                      final String circuitId, 
                                                      final String customerAddress, 
                                                      final String diaIPAddress, 
                                                      final String diaCustomerSubnet) {
        // Only the CE variant takes the IP address and customer subnet; they are dropped for every
        // other role.
        if(role.equals(EthernetServiceEndpointRole.CE)) {
            return buildDIAInterfaceDescriptionForCE(customerName, circuitId, customerAddress, diaIPAddress, diaCustomerSubnet);
        }
        return buildDIAInterfaceDescriptionForPE(unitType, customerName, circuitId, customerAddress);
    }

    /**
     * Renders a CE-side description through the description factory and returns its string form;
     * the IP address and subnet are passed on for the factory to place.
     */
    @Deprecated
    public static String buildDIAInterfaceDescriptionForCE(final String customerName, 
                                                           final String circuitId, 
                                                           final String customerAddress, 
                                                           final String diaIPAddress, 
                                                           final String diaCustomerSubnet) {
        return TWCServiceInterfaceDescription.createDIAInterfaceDescriptionForCE(customerName, circuitId, customerAddress, diaIPAddress, diaCustomerSubnet).toDescriptionString();
    }

    /**
     * Renders a PE-side description whose prefix is the unit type's toString text; a null unit
     * type throws NullPointerException.
     */
    @Deprecated
    public static String buildDIAInterfaceDescriptionForPE(final TWCUnitType unitType, 
                                                           final String customerName, 
                                                           final String circuitId, 
                                                           final String customerAddress) {
        return TWCServiceInterfaceDescription.createDIAInterfaceDescriptionForPE(unitType.toString(), customerName, circuitId, customerAddress).toDescriptionString();
    }

    /**
     * Passes DIA as the service type into the shared builder, which works out multiplexing from
     * the VLAN operation and service configuration.
     */
    public static String buildDIAInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                      final EthernetInterfaceRole interfaceRole,
                                                      final VLANTagOperation vlanOperation,
                                                      final TWCUnitType unitType, 
                                                      final EthernetServiceConfiguration serviceConfig,
                                                      final String customerName, 
                                                      final String circuitId,
                                                      final String customerAddress) {
        return buildDIABasedServiceInterfaceDescription(TWCEthernetServiceType.DIA, endpointRole, interfaceRole, vlanOperation, unitType, serviceConfig, customerName, circuitId, customerAddress);
    }
    
    /**
     * Same path as the DIA builder, with FIA as the service type; the output differs only through
     * what the factory does with the service type.
     */
    public static String buildFIAInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                      final EthernetInterfaceRole interfaceRole,
                                                      final VLANTagOperation vlanOperation,
                                                      final TWCUnitType unitType, 
                                                      final EthernetServiceConfiguration serviceConfig,
                                                      final String customerName, 
                                                      final String circuitId,
                                                      final String customerAddress) {
        return buildDIABasedServiceInterfaceDescription(TWCEthernetServiceType.FIA, endpointRole, interfaceRole, vlanOperation, unitType, serviceConfig, customerName, circuitId, customerAddress);
    }

    /**
     * Renders a voice description for a CE through the description factory, with no unit type or
     * prefix argument.
     */
    @Deprecated
    public static String buildVoiceInterfaceDescriptionForCE(final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress) {
        return TWCServiceInterfaceDescription.createVoiceInterfaceDescriptionForCE(customerName, circuitId, customerAddress).toDescriptionString();
    }

    /**
     * PE-side voice description with the unit type's toString text passed to the factory.
     */
    @Deprecated
    public static String buildVoiceInterfaceDescriptionForPE(final TWCUnitType unitType, 
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress) {
        return TWCServiceInterfaceDescription.createVoiceInterfaceDescriptionForPE(unitType.toString(), customerName, circuitId, customerAddress).toDescriptionString();
    }
    
    /**
     * Voice services go through the same builder as DIA and FIA, with VOICE as the service type.
     */
    public static String buildVoiceInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                      final EthernetInterfaceRole interfaceRole,
                                                      final VLANTagOperation vlanOperation, 
                                                      final TWCUnitType unitType,
                                                      final EthernetServiceConfiguration serviceConfig,
                                                      final String customerName, 
                                                      final String circuitId,
                                                      final String customerAddress) {
        return buildDIABasedServiceInterfaceDescription(TWCEthernetServiceType.VOICE, endpointRole, interfaceRole, vlanOperation, unitType, serviceConfig, customerName, circuitId, customerAddress);        
    }
    
    /**
     * Works out multiplexing first and then uses the boolean overload, so DIA, FIA and voice
     * descriptions all end up there.
     */
    public static String buildDIABasedServiceInterfaceDescription(final TWCEthernetServiceType serviceType,
                                                                  final EthernetServiceEndpointRole endpointRole,
                                                                  final EthernetInterfaceRole interfaceRole,
                                                                  final VLANTagOperation vlanOperation, 
                                                                  final TWCUnitType unitType, 
                                                                  final EthernetServiceConfiguration serviceConfig,
                                                                  final String customerName,
                                                                  final String circuitId,
                                                                  final String customerAddress) {
        // The VLAN operation must not be null here, since isServiceMultiplexable calls a method on
        // it.
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildDIABasedServiceInterfaceDescription(serviceType, endpointRole, interfaceRole, multiplexable, unitType, customerName, circuitId, customerAddress);
    }
    
    /**
     * Decides the description form from endpoint role and multiplexing. A CE on a multiplexed
     * service gets a physical-style description; every other case gets a service description with
     * a role-based prefix.
     */
    public static String buildDIABasedServiceInterfaceDescription(final TWCEthernetServiceType serviceType,
                                                                  final EthernetServiceEndpointRole endpointRole,
                                                                  final EthernetInterfaceRole interfaceRole,
                                                                  final boolean multiplexable,
                                                                  final TWCUnitType unitType, 
                                                                  final String customerName,
                                                                  final String circuitId,
                                                                  final String customerAddress) {
        
        // Only a CE on a multiplexed service gets the physical-style form; a PE gets a service
        // description whether or not the service is multiplexed.
        if(endpointRole == EthernetServiceEndpointRole.CE && multiplexable) {
            return buildEVPOrENNICPEInterfaceDescription(interfaceRole, unitType, customerName, customerAddress); 
        }

        // A CE always gets the UNI enum name as prefix and ignores the unit type, so the unit type
        // may be null for a CE; for any other role a null unit type throws NullPointerException.
        final String prefix = (endpointRole == EthernetServiceEndpointRole.CE) ? TWCUnitType.UNI.name() : unitType.toString();
        
        // Circuit id and customer address go to the factory as given; null handling is up to the
        // factory and toDescriptionString.
        return TWCServiceInterfaceDescription.createDIABasedServiceInterfaceDescription(serviceType, endpointRole, prefix, customerName, circuitId, customerAddress).toDescriptionString();
    }
    
    /**
     * Older entry point that treats the service as multiplexed exactly when the configuration is
     * ETHERNET_VIRTUAL_PRIVATE and passes a null interface role.
     */
    @Deprecated    
    public static String buildELineBasedInterfaceDescription(final TWCEthernetServiceType serviceType, 
                                                             final EthernetServiceEndpointRole role,
                                                             final TWCUnitType unitType,
                                                             final EthernetServiceConfiguration serviceConfig,
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress, 
                                                             final String remoteAddress) {
        // A null interface role never equals E_NNI, so a multiplexed CE reached through this path
        // always gets the EVP description and never the E-NNI one.
        return buildELineBasedInterfaceDescription(serviceType, role, null, serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE, unitType, customerName, circuitId, customerAddress, remoteAddress);
    }
    
    /**
     * Works out multiplexing from the VLAN operation and configuration, then uses the boolean
     * E-Line overload.
     */
    public static String buildELineBasedInterfaceDescription(final TWCEthernetServiceType serviceType, 
                                                             final EthernetServiceEndpointRole endpointRole,
                                                             final EthernetInterfaceRole interfaceRole,
                                                             final VLANTagOperation vlanOperation,
                                                             final TWCUnitType unitType,
                                                             final EthernetServiceConfiguration serviceConfig,
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress, 
                                                             final String remoteAddress) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildELineBasedInterfaceDescription(serviceType, endpointRole, interfaceRole, multiplexable, unitType, customerName, circuitId, customerAddress, remoteAddress);
    }
    
    /**
     * Decides whether a service shares its port across several VLANs, which is what sends a CE to
     * the physical-style description.
     */
    private static boolean isServiceMultiplexable(final VLANTagOperation vlanOperation, final EthernetServiceConfiguration serviceConfig) {
        // An explicit Boolean from the VLAN operation wins; only when it returns null does the
        // configuration decide, with ETHERNET_VIRTUAL_PRIVATE counting as multiplexed. A null
        // vlanOperation throws NullPointerException.
        boolean multiplexable = (vlanOperation.isMultiplexable() != null) 
                                ? vlanOperation.isMultiplexable().booleanValue()
                                : (serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE);
        return multiplexable;
    }

    /**
     * Same decision as the DIA builder, with the remote address added to the factory call for the
     * E-Line service description.
     */
    public static String buildELineBasedInterfaceDescription(final TWCEthernetServiceType serviceType,
                                                             final EthernetServiceEndpointRole endpointRole,
                                                             final EthernetInterfaceRole interfaceRole,
                                                             final boolean multiplexable,
                                                             final TWCUnitType unitType,
                                                             final String customerName,
                                                             final String circuitId,
                                                             final String customerAddress,
                                                             final String remoteAddress) {
        
        // A multiplexed CE gets a physical-style description, and the remote address is not part
        // of it.
        if(endpointRole == EthernetServiceEndpointRole.CE && multiplexable) {
            return buildEVPOrENNICPEInterfaceDescription(interfaceRole, unitType, customerName, customerAddress); 
        }
        
        // Prefix rule shared by every service builder here: UNI for a CE, the unit type text for
        // any other role.
        final String prefix = (endpointRole == EthernetServiceEndpointRole.CE) ? TWCUnitType.UNI.name() : unitType.toString();
        
        // The service type is passed through, so ELINE and other E-Line-based types share this
        // path and differ only inside the factory.
        return TWCServiceInterfaceDescription.createELineBasedServiceInterfaceDescription(serviceType, endpointRole, prefix, customerName, circuitId, customerAddress, remoteAddress).toDescriptionString();
    }
    
    /**
     * Builds the description used for a CE on a multiplexed service: the E-NNI physical form keyed
     * by unit type, or else the EVP physical form from customer name and address.
     */
    private static String buildEVPOrENNICPEInterfaceDescription(final EthernetInterfaceRole interfaceRole, final TWCUnitType unitType, final String customerName, final String customerAddress) {
        // Calling equals on the constant means a null interface role goes to the EVP branch
        // instead of throwing.
        if(EthernetInterfaceRole.E_NNI.equals(interfaceRole)) {
            // The E-NNI path needs a unit type that maps to an NNI description; a null or unmapped
            // unit type fails in buildENNIPhysicalDescription.
            return buildPhysicalInterfaceDescriptionForENNI(unitType);
        }
        
        // The third factory argument is passed as null; the circuit id is not part of this form.
        return TWCPhysicalInterfaceDescription.createEVPInterfaceDescription(customerName, customerAddress, null).toDescriptionString();    
    }
    
    /**
     * Older E-Line entry point that fixes the service type to ELINE, takes multiplexing from the
     * configuration alone and passes no interface role.
     */
    @Deprecated
    public static String buildELineInterfaceDescription(final EthernetServiceEndpointRole role,
                                                        final TWCUnitType unitType, 
                                                        final EthernetServiceConfiguration serviceConfig,
                                                        final String customerName, 
                                                        final String circuitId, 
                                                        final String customerAddress, 
                                                        final String remoteAddress) {
        return buildELineBasedInterfaceDescription(TWCEthernetServiceType.ELINE, role, null, serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE, unitType, customerName, circuitId, customerAddress, remoteAddress);
    }

    /**
     * Older E-LAN entry point; multiplexing comes only from whether the configuration is
     * ETHERNET_VIRTUAL_PRIVATE.
     */
    @Deprecated
    public static String buildELANInterfaceDescription(final EthernetServiceEndpointRole role,
                                                        final TWCUnitType unitType, 
                                                        final EthernetServiceConfiguration serviceConfig,
                                                        final String customerName, 
                                                        final String circuitId, 
                                                        final String customerAddress, 
                                                        final String virtualCircuitId) {
        // Interface role is null, so a multiplexed CE always gets the EVP form here.
        return buildELANInterfaceDescription(role, null, serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE, unitType, customerName, circuitId, customerAddress, virtualCircuitId);
    }
    
    /**
     * Works out multiplexing from the VLAN operation and configuration, then uses the boolean
     * E-LAN overload.
     */
    public static String buildELANInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                       final EthernetInterfaceRole interfaceRole,
                                                       final VLANTagOperation vlanOperation,
                                                       final TWCUnitType unitType, 
                                                       final EthernetServiceConfiguration serviceConfig,
                                                       final String customerName, 
                                                       final String circuitId, 
                                                       final String customerAddress, 
                                                       final String virtualCircuitId) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildELANInterfaceDescription(endpointRole, interfaceRole, multiplexable, unitType, customerName, circuitId, customerAddress, virtualCircuitId);
    }
    
    /**
     * E-LAN version of the shared decision; the virtual circuit id is passed to the factory for
     * non-multiplexed or PE endpoints.
     */
    public static String buildELANInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                       final EthernetInterfaceRole interfaceRole,
                                                       final boolean multiplexable,
                                                       final TWCUnitType unitType, 
                                                       final String customerName,
                                                       final String circuitId, 
                                                       final String customerAddress, 
                                                       final String virtualCircuitId) {
        
        // A multiplexed CE does not use the virtual circuit id; the physical-style form is
        // returned instead.
        if(endpointRole == EthernetServiceEndpointRole.CE && multiplexable) {
            return buildEVPOrENNICPEInterfaceDescription(interfaceRole, unitType, customerName, customerAddress); 
        }
        
        final String prefix = (endpointRole == EthernetServiceEndpointRole.CE) ? TWCUnitType.UNI.name() : unitType.toString();
        
        // No service type is passed here; the factory name selects the E-LAN form.
        return TWCServiceInterfaceDescription.createELANInterfaceDescription(endpointRole, prefix, customerName, circuitId, customerAddress, virtualCircuitId).toDescriptionString();
    }
    
    /**
     * Shared E-Tree builder for plain and video variants with a single virtual circuit id; the
     * isVideo flag picks the factory and isETreeRoot is passed on for it to mark root or leaf.
     */
    private static String buildETreeInterfaceDescription(final boolean isVideo,
                                                         final EthernetServiceEndpointRole role,
                                                         final EthernetInterfaceRole interfaceRole,
                                                         final boolean multiplexable,
                                                         final TWCUnitType unitType, 
                                                         final String customerName, 
                                                         final String circuitId, 
                                                         final String customerAddress, 
                                                         final String virtualCircuitId, 
                                                         final boolean isETreeRoot) {
        
        // The multiplexed-CE shortcut comes before the video check, so video and plain E-Tree give
        // the same output in that case.
        if(role == EthernetServiceEndpointRole.CE && multiplexable) {
            return buildEVPOrENNICPEInterfaceDescription(interfaceRole, unitType, customerName, customerAddress); 
        }
        
        // Same prefix rule as the other service builders: UNI for a CE, the unit type text
        // otherwise.
        final String prefix = (role == EthernetServiceEndpointRole.CE) ? TWCUnitType.UNI.name() : unitType.toString();
        
        // The video factory receives the same arguments as the plain one; only the chosen factory
        // differs.
        if(isVideo) {
            return TWCServiceInterfaceDescription.createVideoETreeInterfaceDescription(role, 
                                                                                       prefix,
                                                                                       customerName, 
                                                                                       circuitId,
                                                                                       customerAddress,
                                                                                       virtualCircuitId,
                                                                                       isETreeRoot).toDescriptionString();
        }
        
        return TWCServiceInterfaceDescription.createETreeInterfaceDescription(role, 
                                                                              prefix, 
                                                                              customerName, 
                                                                              circuitId,
                                                                              customerAddress, 
                                                                              virtualCircuitId, 
                                                                              isETreeRoot).toDescriptionString();
    }

    /**
     * Older E-Tree entry point: multiplexing comes from the configuration alone, the interface
     * role is null and the plain, non-video form is used.
     */
    @Deprecated
    public static String buildETreeInterfaceDescription(final EthernetServiceEndpointRole role,
                                                        final TWCUnitType unitType, 
                                                        final EthernetServiceConfiguration serviceConfig,
                                                        final String customerName, 
                                                        final String circuitId, 
                                                        final String customerAddress, 
                                                        final String virtualCircuitId, 
                                                        final boolean isETreeRoot) {
        // This resolves to the public boolean overload, which calls the private builder with
        // isVideo false.
        return buildETreeInterfaceDescription(role, null, serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE, 
                                              unitType, customerName, circuitId, 
                                              customerAddress, virtualCircuitId, isETreeRoot);
    }
    
    /**
     * Works out multiplexing from the VLAN operation and configuration before building a plain
     * E-Tree description.
     */
    public static String buildETreeInterfaceDescription(final EthernetServiceEndpointRole role,
                                                        final EthernetInterfaceRole interfaceRole,
                                                        final VLANTagOperation vlanOperation,
                                                        final TWCUnitType unitType, 
                                                        final EthernetServiceConfiguration serviceConfig,
                                                        final String customerName, 
                                                        final String circuitId, 
                                                        final String customerAddress, 
                                                        final String virtualCircuitId, 
                                                        final boolean isETreeRoot) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildETreeInterfaceDescription(role, interfaceRole, multiplexable, unitType, customerName, circuitId, 
                                              customerAddress, virtualCircuitId, isETreeRoot);
    }
    
    /**
     * Public plain E-Tree builder; it fixes isVideo to false and leaves the rest to the private
     * builder.
     */
    public static String buildETreeInterfaceDescription(final EthernetServiceEndpointRole role,
                                                        final EthernetInterfaceRole interfaceRole,
                                                        final boolean multiplexable,
                                                        final TWCUnitType unitType, 
                                                        final String customerName, 
                                                        final String circuitId, 
                                                        final String customerAddress, 
                                                        final String virtualCircuitId, 
                                                        final boolean isETreeRoot) {
        return buildETreeInterfaceDescription(false, role, interfaceRole, multiplexable, unitType, customerName, circuitId, 
                                              customerAddress, virtualCircuitId, isETreeRoot);
    }
    
    /**
     * Like the single-id E-Tree builder, but passes both the root and the leaf virtual circuit ids
     * to the factories, which are chosen by isVideo.
     */
    private static String buildDualVCIdETreeInterfaceDescription(final boolean isVideo,
                                                                 final EthernetServiceEndpointRole endpointRole,
                                                                 final EthernetInterfaceRole interfaceRole,
                                                                 final boolean multiplexable,
                                                                 final TWCUnitType unitType, 
                                                                 final String customerName, 
                                                                 final String circuitId, 
                                                                 final String customerAddress, 
                                                                 final String virtualCircuitId,
                                                                 final String leafVirtualCircuitId,
                                                                 final boolean isETreeRoot) {
        // A multiplexed CE gets the physical-style form, which uses neither virtual circuit id.
        if(endpointRole == EthernetServiceEndpointRole.CE && multiplexable) {
            return buildEVPOrENNICPEInterfaceDescription(interfaceRole, unitType, customerName, customerAddress); 
        }
        
        // Prefix is chosen the same way as in the single-id builder.
        final String prefix = (endpointRole == EthernetServiceEndpointRole.CE) ? TWCUnitType.UNI.name() : unitType.toString();
        
        // Video and plain factories are both called with the eight-argument form that carries the
        // leaf id.
        if(isVideo) {
            return TWCServiceInterfaceDescription.createVideoETreeInterfaceDescription(endpointRole, prefix, customerName, 
                    circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot).toDescriptionString();
        }
        
        return TWCServiceInterfaceDescription.createETreeInterfaceDescription(endpointRole, prefix, customerName, 
                circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot).toDescriptionString();
    }

    /**
     * Works out multiplexing from the VLAN operation and configuration, then uses the boolean
     * two-id overload.
     */
    public static String buildDualVCIdETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                                final EthernetInterfaceRole interfaceRole,
                                                                final VLANTagOperation vlanOperation,
                                                                final TWCUnitType unitType, 
                                                                final EthernetServiceConfiguration serviceConfig,
                                                                final String customerName, 
                                                                final String circuitId, 
                                                                final String customerAddress, 
                                                                final String virtualCircuitId,
                                                                final String leafVirtualCircuitId,
                                                                final boolean isETreeRoot) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildDualVCIdETreeInterfaceDescription(endpointRole, interfaceRole, multiplexable, unitType, customerName, circuitId, 
                                                      customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }
    
    /**
     * Public plain variant of the two-id E-Tree builder; isVideo is fixed to false.
     */
    public static String buildDualVCIdETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                                final EthernetInterfaceRole interfaceRole,
                                                                final boolean multiplexable,
                                                                final TWCUnitType unitType, 
                                                                final String customerName, 
                                                                final String circuitId, 
                                                                final String customerAddress, 
                                                                final String virtualCircuitId,
                                                                final String leafVirtualCircuitId,
                                                                final boolean isETreeRoot) {
                
        return buildDualVCIdETreeInterfaceDescription(false, endpointRole, interfaceRole, multiplexable, unitType, customerName, circuitId, 
                                                      customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }
    
    /**
     * Older video E-Tree entry point: multiplexing comes from the configuration alone and no
     * interface role is passed.
     */
    @Deprecated
    public static String buildVideoETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                             final TWCUnitType unitType, 
                                                             final EthernetServiceConfiguration serviceConfig,
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress,
                                                             final String virtualCircuitId, 
                                                             final boolean isETreeRoot) { 
        return buildVideoETreeInterfaceDescription(endpointRole, null, serviceConfig == EthernetServiceConfiguration.ETHERNET_VIRTUAL_PRIVATE, unitType, 
                                                   customerName, circuitId, customerAddress, virtualCircuitId, isETreeRoot);
    }
    
    /**
     * Works out multiplexing from the VLAN operation and configuration, then uses the boolean
     * video overload.
     */
    public static String buildVideoETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                             final EthernetInterfaceRole interfaceRole,
                                                             final VLANTagOperation vlanOperation,
                                                             final TWCUnitType unitType, 
                                                             final EthernetServiceConfiguration serviceConfig,
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress,
                                                             final String virtualCircuitId,
                                                             final boolean isETreeRoot) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildVideoETreeInterfaceDescription(endpointRole, interfaceRole, multiplexable, unitType, 
                                                   customerName, circuitId, customerAddress, virtualCircuitId, isETreeRoot);
    }
    
    /**
     * Sends video E-Tree requests through the shared single-id builder with isVideo set to true.
     */
    public static String buildVideoETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                             final EthernetInterfaceRole interfaceRole,
                                                             final boolean multiplexable,
                                                             final TWCUnitType unitType, 
                                                             final String customerName, 
                                                             final String circuitId, 
                                                             final String customerAddress,
                                                             final String virtualCircuitId,
                                                             final boolean isETreeRoot) {
        return buildETreeInterfaceDescription(true, endpointRole, interfaceRole, multiplexable, unitType, 
                                              customerName, circuitId, customerAddress, virtualCircuitId, isETreeRoot);
    }

    /**
     * Video version of the two-id E-Tree builder; multiplexing is worked out before the boolean
     * overload runs.
     */
    public static String buildDualVCIdVideoETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                                     final EthernetInterfaceRole interfaceRole,
                                                                     final VLANTagOperation vlanOperation,
                                                                     final TWCUnitType unitType, 
                                                                     final EthernetServiceConfiguration serviceConfig,
                                                                     final String customerName, 
                                                                     final String circuitId, 
                                                                     final String customerAddress,
                                                                     final String virtualCircuitId,
                                                                     final String leafVirtualCircuitId,
                                                                     final boolean isETreeRoot) {
        boolean multiplexable = isServiceMultiplexable(vlanOperation, serviceConfig);

        return buildDualVCIdVideoETreeInterfaceDescription(endpointRole, interfaceRole, multiplexable, unitType, 
                                                           customerName, circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }
    
    /**
     * Sends video requests with both circuit ids through the shared two-id builder with isVideo
     * set to true.
     */
    public static String buildDualVCIdVideoETreeInterfaceDescription(final EthernetServiceEndpointRole endpointRole,
                                                                     final EthernetInterfaceRole interfaceRole,
                                                                     final boolean multiplexable,
                                                                     final TWCUnitType unitType, 
                                                                     final String customerName, 
                                                                     final String circuitId, 
                                                                     final String customerAddress,
                                                                     final String virtualCircuitId,
                                                                     final String leafVirtualCircuitId,
                                                                     final boolean isETreeRoot) {
        return buildDualVCIdETreeInterfaceDescription(true, endpointRole, interfaceRole, multiplexable, unitType, 
                                                      customerName, circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }
    
    /**
     * Older name that returns exactly what buildCPEUplinkInterfaceDescription returns.
     */
    @Deprecated    
    public static String buildCEUplinkInterfaceDescription(final String peName, final String peInterfaceId) {
        return buildCPEUplinkInterfaceDescription(peName, peInterfaceId);
    }

    /**
     * Has the uplink description type render the PE name and interface id with no length limit.
     */
    public static String buildCPEUplinkInterfaceDescription(final String peName, final String peInterfaceId) {
        return TWCUplinkInterfaceDescription.createUplinkInterfaceDescription(peName, peInterfaceId).toDescriptionString();
    }
    
    /**
     * Older name for the length-limited uplink builder; it adds nothing.
     */
    @Deprecated
    public static String buildCEUplinkInterfaceDescription(final String peName, final String peInterfaceId, final int maximumLength) {
        return buildCPEUplinkInterfaceDescription(peName, peInterfaceId, maximumLength);
    }

    /**
     * Same uplink description, rendered through toDescriptionString with the given maximum length,
     * so fitting the text to that length is left to the description type.
     */
    public static String buildCPEUplinkInterfaceDescription(final String peName, final String peInterfaceId, final int maximumLength) {
        return TWCUplinkInterfaceDescription.createUplinkInterfaceDescription(peName, peInterfaceId).toDescriptionString(maximumLength);
    }

    /**
     * Joins five fields with colons: the TRANS prefix, the service type's label, the customer name
     * or empty text, the circuit id and the free text. With no customer name, circuit C1 and free
     * text VPLS100 the result is TRANS, the label, an empty field, C1 and VPLS100, joined by
     * colons.
     */
    private static String buildRoutingInstanceDescription(final TWCEthernetServiceType type, final String customerName, final String circuitId, final String vlanId, final String freeFormText) {
        // A null customer name leaves an empty field, so the colon count stays fixed; a null
        // circuit id or free text would instead appear as the word null.
        return TRANS_DESCRIPTION_PREFIX + ':' + type.getDescriptionStringLabel() + ':' + ((customerName == null) ? "" : customerName) + ':' + addCircuitIdExtension(circuitId, vlanId) + ':' + freeFormText;
    }
    
    /**
     * Routing-instance description for E-LAN; the customer address is not used in the output.
     */
    public static String buildPEELANRoutingInstanceDescription(final String customerName, final String circuitId, final String customerAddress, final String virtualCircuitId, final String vlanId) {
        // The virtual circuit id is prefixed with VPLS, so 100 becomes VPLS100; when it is null
        // the last field is empty.
        final String vcId = (virtualCircuitId == null) ? "" : "VPLS" + virtualCircuitId;
        return buildRoutingInstanceDescription(TWCEthernetServiceType.ELAN, customerName, circuitId, vlanId, vcId);
    }
    
    /**
     * Routing-instance description for E-Tree types; the last field names the root or leaf VPLS id
     * when both ids are known.
     */
    public static String buildPEETreeRoutingInstanceDescription(final TWCEthernetServiceType serviceType, final String customerName, final String circuitId, final String customerAddress, final String virtualCircuitId, final boolean isETreeRoot, final String leafVirtualCircuitId, final String vlanId) {
        // Commons Validate throws IllegalArgumentException when the service type does not map to
        // the internal ETREE type, so this method cannot label E-LAN or E-Line services.
        Validate.isTrue(serviceType.getInternalServiceType() == EthernetServiceType.ETREE, "Service type is not E-Tree based: " + serviceType);
        
        // The last field is chosen in three cases: no main id gives empty text; a main id without
        // a leaf id gives VPLS and the main id; both ids give a root or leaf form.
        final String extra;
        if (virtualCircuitId == null) {
            extra = "";
        } else if (leafVirtualCircuitId == null) {
            extra = "VPLS" + virtualCircuitId;
        } else {
            // With both ids, a root uses the main id and a leaf uses the leaf id: main id 100 and
            // leaf id 200 give VPLS100-ROOT for a root and VPLS200-LEAF for a leaf.
            extra = "VPLS" + (isETreeRoot ? (virtualCircuitId + "-ROOT") : (leafVirtualCircuitId + "-LEAF"));
        }
        
        return buildRoutingInstanceDescription(serviceType, customerName, circuitId, vlanId, extra);
    }
    
    /**
     * Layer-2 circuit description for E-Line types; it takes the same format as routing-instance
     * descriptions, with the remote address as the last field.
     */
    public static String buildPEELineLayer2CircuitDescription(final TWCEthernetServiceType serviceType, final String customerName, final String circuitId, final String customerAddress, final String remoteAddress, final String vlanId) {
        // A null remote address leaves the last field empty instead of printing null.
        final String extra = (remoteAddress == null) ? "" : remoteAddress;
        return buildRoutingInstanceDescription(serviceType, customerName, circuitId, vlanId, extra);
    }
    
    /**
     * Static route description written as customer name, an at sign and customer address; null
     * values appear as the word null.
     */
    public static String buildDIAStaticRouteDescription(final String customerName, final String customerAddress) {
        return String.format("%s@%s", customerName, customerAddress);
    }
    
    /**
     * BGP import policy name: spaces in the customer name become underscores and the ASN follows
     * an _AS marker, so Foo Bar with ASN 64512 gives Foo_Bar_AS64512.
     */
    public static String buildDIABGPImportPolicyName(final String customerName, final String customerASN) {
        // replaceAll treats the single space as a regular expression that matches only a literal
        // space, so tabs and other whitespace stay. A null customer name throws
        // NullPointerException.
        final String customerNameNoSpace = customerName.replaceAll(" ", "_");

        return String.format("%s_AS%s", customerNameNoSpace, customerASN);
    }
    
    /**
     * IPv4 BGP group name: the import policy name pattern followed by _v4, for example
     * Foo_Bar_AS64512_v4.
     */
    public static String buildDIAIPv4BGPGroupName(final String customerName, final String customerASN) {
        final String customerNameNoSpace = customerName.replaceAll(" ", "_");

        return String.format("%s_AS%s_v4", customerNameNoSpace, customerASN);
    }
    
    /**
     * IPv6 BGP group name in the same pattern, ending in _v6, so the two address families get
     * separate group names for one customer.
     */
    public static String buildDIAIPv6BGPGroupName(final String customerName, final String customerASN) {
        final String customerNameNoSpace = customerName.replaceAll(" ", "_");

        return String.format("%s_AS%s_v6", customerNameNoSpace, customerASN);
    }
    
    /**
     * BGP group description: the fixed EBGP marker followed by the customer name and address,
     * joined by colons.
     */
    public static String buildDIABGPGroupDescription(final String customerName, final String customerAddress) {
        return String.format("EBGP:%s:%s", customerName, customerAddress);
    }
    
    /**
     * The VPLS site name is the customer name unchanged, spaces included; null gives null.
     */
    public static String buildVPLSSiteName(final String customerName) {
        return customerName;
    }
    
    /**
     * E-LAN and E-Tree VPLS names both come from the site name, so one customer gets the same name
     * in either service.
     */
    public static String buildELANVPLSName(final String customerName) {
        return buildVPLSSiteName(customerName);
    }

    public static String buildETreeVPLSName(final String customerName) {
        return buildVPLSSiteName(customerName);
    }
    
    /**
     * E-LAN routing-instance name with the ELAN suffix, for example Foo_Bar_100.ELAN for customer
     * Foo Bar and id 100.
     */
    public static String buildELANRoutingInstanceName(final String customerName, final String vcId) {
        return buildRoutingInstanceName(customerName, vcId, "ELAN");
    }
    
    /**
     * E-Tree routing-instance name; it differs from the E-LAN one only in the ETREE suffix.
     */
    public static String buildETreeRoutingInstanceName(final String customerName, final String vcId) {
        return buildRoutingInstanceName(customerName, vcId, "ETREE");
    }
    
    /**
     * Builds customer_vcId.suffix with spaces in the customer name turned into underscores; the
     * E-LAN and E-Tree builders differ only by the suffix.
     */
    private static String buildRoutingInstanceName(final String customerName, final String vcId, final String suffix) {
        // A null customer name gives an empty first part, so the name then starts with the
        // underscore.
        final String patchedCustomerName = (customerName != null) ? customerName.replace(" ", "_") : "";

        // The virtual circuit id is not checked; a null id appears as the word null.
        return patchedCustomerName + '_' + vcId + '.' + suffix;
    }
    
    /**
     * Delegates to the service description type so service descriptions are cut by the same rule
     * wherever they are built.
     */
    public static String truncateServiceInterfaceDescriptionIfRequired(final String description, final int maximumLength) {
        return TWCServiceInterfaceDescription.truncateInterfaceDescriptionIfRequired(description, maximumLength);
    }
    
    /**
     * CE-named wrapper that returns exactly what the CPE version returns.
     */
    public static String buildCLIPromptForCE(final String neName, final String customerName, final int maximumLength) {
        return buildCLIPromptForCPE(neName, customerName, maximumLength);
    }

    /**
     * CLI prompt made of the NE name, a dash and the customer name with its spaces removed, cut to
     * the maximum length if it is longer.
     */
    public static String buildCLIPromptForCPE(final String neName, final String customerName, final int maximumLength) {
        // A null customer name leaves a prompt that ends with the dash.
        final String custName = (customerName == null) ? "" : customerName;
        // Spaces are removed here, not turned into underscores as in the routing and BGP names;
        // Foo Bar becomes FooBar.
        final String prompt = neName + "-" + custName.replace(" ", "");
        
        // A maximum of zero or less means no limit. For NE ne1, customer Foo Bar and maximum 6,
        // the prompt ne1-FooBar has 10 characters and is cut to ne1-Fo.
        if (maximumLength > 0 && prompt.length() > maximumLength){
            return prompt.substring(0, maximumLength);
        }
        
        return prompt;
    }
    
    /**
     * CE-named wrapper for the CPE location string.
     */
    public static String buildLocationForCE(final String neName, final String customerName, final String customerAddress, final int maximumLength) {
        return buildLocationForCPE(neName, customerName, customerAddress, maximumLength);
    }

    /**
     * Location text in the form NE name, colon, customer name, at sign, customer address, cut to
     * the maximum length if it is longer.
     */
    public static String buildLocationForCPE(final String neName, final String customerName, final String customerAddress, final int maximumLength) {
        // Null customer name or address becomes empty text, so the colon and at sign are always
        // present; a null NE name appears as the word null.
        final String location = neName + ":" + ((customerName == null) ? "" : customerName) + "@" + ((customerAddress == null) ? "" : customerAddress);
        // As with the prompt, a maximum of zero or less leaves the text whole, and cutting keeps
        // the leading characters, so the address end is lost first.
        if (maximumLength > 0 && location.length() > maximumLength) {
            return location.substring(0, maximumLength);
        }
        return location;
    }
    
    /**
     * Returns the circuit id unchanged.
     */
    public static String trimCircuitIdExtension(final String circuitId) {
        return circuitId;
    }
    
    /**
     * Returns the circuit id unchanged whatever VLAN id is passed, so the routing-instance and UNI
     * circuit names that use it contain only the circuit id.
     */
    public static String addCircuitIdExtension(final String circuitId, final String vlanId) {
        return circuitId;
    }
    
    /**
     * Reads the unit type from the text before the first colon of a description, such as UNI from
     * a description starting with UNI and a colon; it returns null instead of throwing when none
     * matches.
     */
    public static TWCUnitType getUnitTypeFromDescription(final String description) {
        // No colon, or a colon as the first character, gives index below 1 and so null; this also
        // covers a null description.
        if(description == null || description.indexOf(':') < 1) {
            return null;
        }
        
        try {
            // valueOf needs an exact, case-sensitive match with an enum constant name.
            return TWCUnitType.valueOf(description.substring(0, description.indexOf(':')));
        }
        catch(IllegalArgumentException e) {
            // An unknown prefix makes valueOf throw IllegalArgumentException, which is turned into
            // null so callers only need one check.
            return null;
        }
    }
    
    /**
     * Maintenance association name: the site circuit id, or empty text when it is null. The VLAN
     * id does not change the result.
     */
    public static String buildCFMMaintenanceAssociationName(final String siteCircuitId, final Integer siteVLANId) {
        return (siteCircuitId != null) ? siteCircuitId : "";
    }
    
    /**
     * Turns a VLAN id text into an Integer, giving null on failure so the string overloads can use
     * the Integer ones.
     */
    private static Integer vlanStringToInt(final String vlanId) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text,
            // so all three give null here.
            return Integer.parseInt(vlanId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
    
    /**
     * String form of the association name builder; the VLAN text is converted and then has no
     * effect on the name.
     */
    public static String buildCFMMaintenanceAssociationName(final String siteCircuitId, final String siteVLANId) {
        return buildCFMMaintenanceAssociationName(siteCircuitId, vlanStringToInt(siteVLANId));
    }
    
    /**
     * Probe name: the NE name followed by the VLAN id padded with zeros to four digits, so ne1
     * with VLAN 42 gives ne10042. A null VLAN gives four zeros, and ids of five or more digits are
     * not cut.
     */
    public static String buildCFMMaintenanceEndpointProbeName(final String neName, final Integer siteVLANId) {
        return String.format("%s%04d", neName, (siteVLANId != null) ? siteVLANId.intValue() : 0);
    }
    
    /**
     * String form of the probe name builder; VLAN text that does not parse gives the same result
     * as a null VLAN.
     */
    public static String buildCFMMaintenanceEndpointProbeName(final String neName, final String siteVLANId) {
        return buildCFMMaintenanceEndpointProbeName(neName, vlanStringToInt(siteVLANId));
    }
    
    /**
     * Turns null into empty text so later string work on customer fields does not throw.
     */
    private static String stringOrBlank(final String string) {
        return (string != null) ? string : "";
    }
    
    /**
     * Builds the physical description of a port facing a CPE from the customer name and address
     * read out of an existing service description.
     */
    private static String buildPhysicalDescriptionToCPE(final String serviceDescription, final String cpeName) {
        // The service description must be in a form the parser reads; a null value is stopped
        // earlier by the public entry point's Validate check.
        final TWCServiceInterfaceDescription serviceInfo = TWCServiceInterfaceDescription.fromDescriptionString(serviceDescription);

        String customerName = stringOrBlank(serviceInfo.getCustomerName());
        String customerAddress = stringOrBlank(serviceInfo.getCustomerAddress());

        // When the customer address holds a dash that is neither first nor last, the text before
        // the first dash is used as the customer name and the text after it as the address.
        final int dash = customerAddress.indexOf('-');
        // For an address Site A - Bldg 2 the dash is at index 7, so the name becomes Site A and
        // the address Bldg 2 after trimming; a dash at either end leaves both fields as parsed.
        if (dash > 0 && dash < customerAddress.length() - 1) {
            customerName = customerAddress.substring(0, dash).trim();
            customerAddress = customerAddress.substring(dash + 1, customerAddress.length()).trim();
        }
        
        // The CPE name is the third field of the physical description and the fourth is passed as
        // null.
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createCPEInterfaceDescription(customerName, customerAddress, cpeName, null);
        return descr.toDescriptionString();
    }
    
    /**
     * Maps a unit type to its NNI physical description: INT to NNI0, CARR to NNI1 and CUST to
     * NNI2.
     */
    private static String buildENNIPhysicalDescription(final TWCUnitType unitType) {
        // A switch on a null enum throws NullPointerException before any case is tested.
        switch (unitType) {
          case INT:
              return buildNNI0PhysicalDescription();
          case CARR:
              return buildNNI1PhysicalDescription();
          case CUST:
              return buildNNI2PhysicalDescription();
          // Other unit types, UNI among them, have no NNI form and are rejected with
          // IllegalArgumentException.
          default:
              throw new IllegalArgumentException("Unsupported unit type: " + unitType);
        }
    }
    
    /**
     * NNI descriptions take no per-port data; the factory gets only nulls, so each of the three
     * NNI forms depends only on its type.
     */
    private static String buildNNI0PhysicalDescription() {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createNNI0InterfaceDescription(null, null, null, null);
        return descr.toDescriptionString();
    }

    private static String buildNNI1PhysicalDescription() {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createNNI1InterfaceDescription(null, null, null, null);
        return descr.toDescriptionString();
    }
    
    private static String buildNNI2PhysicalDescription() {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createNNI2InterfaceDescription(null, null, null, null);
        return descr.toDescriptionString();
    }
    
    /**
     * Turns a parsed service description into a PE-side UNI description that keeps the service
     * type, customer name, circuit id and customer address.
     */
    private static String buildUNIPhysicalDescription(final String serviceDescription) {
        final TWCServiceInterfaceDescription serviceInfo = TWCServiceInterfaceDescription.fromDescriptionString(serviceDescription);
        // The role is set to PE and the prefix to the UNI name whatever the parsed description
        // held, so a CE-side input gives the same result as a PE-side one.
        final TWCServiceInterfaceDescription uniInfo = new TWCServiceInterfaceDescription(serviceInfo.getTWCType(), EthernetServiceEndpointRole.PE, TWCUnitType.UNI.name(), serviceInfo.getCustomerName(), serviceInfo.getCircuitId(), serviceInfo.getCustomerAddress());
        return uniInfo.toDescriptionString();
    }
    
    /**
     * Builds the EVP physical description from the customer name and address of a parsed service
     * description; unlike the CPE form, the address is not split at a dash.
     */
    private static String buildEVPPhysicalDescription(final String serviceDescription) {
        final TWCServiceInterfaceDescription serviceInfo = TWCServiceInterfaceDescription.fromDescriptionString(serviceDescription);

        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createEVPInterfaceDescription(serviceInfo.getCustomerName(), serviceInfo.getCustomerAddress(), null);
        return descr.toDescriptionString();
    }
    
    /**
     * LAG description with the connected device name as its first field and the other two passed
     * as null.
     */
    private static String buildLAGInterfaceDescription(final String connectedDeviceName) {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createLAGInterfaceDescription(connectedDeviceName, null, null);
        return descr.toDescriptionString();
    }

    /**
     * Maps the downstream NE role, and for an NE-less port the interface role and EVP flag, to a
     * port type, then builds the physical description for that port type.
     */
    public static String buildPhysicalInterfaceDescription(final EthernetInterfaceRole interfaceRole, 
                                                           final EthernetServiceEndpointRole downstreamNERole, 
                                                           final String downstreamNEName, 
                                                           final TWCUnitType unitType, 
                                                           final String serviceDescription, 
                                                           final boolean isEVP) 
    throws IllegalArgumentException {
        // Every branch below either sets the port type or throws, so the call at the end never
        // gets a null.
        TWCPortType portType = null;
        
        // Downstream roles map directly: CE to CPE, AGG to MTU and AGG_CLOUD to AGG.
        if(downstreamNERole == EthernetServiceEndpointRole.CE) {
            portType = TWCPortType.CPE;
        }
        else if(downstreamNERole == EthernetServiceEndpointRole.AGG) {
            portType = TWCPortType.MTU;
        }
        else if(downstreamNERole == EthernetServiceEndpointRole.AGG_CLOUD) {
            portType = TWCPortType.AGG;
        }
        else if(downstreamNERole == null || downstreamNERole == EthernetServiceEndpointRole.NOT_APPLICABLE) {
            if(isEVP) {
                // On an EVP port an E-NNI uses the port type tied to the unit type and a UNI uses
                // EVP_UNI; a null unit type on the E-NNI path throws NullPointerException.
                if(EthernetInterfaceRole.E_NNI.equals(interfaceRole)) {
                    portType = unitType.getAssociatedPortType();
                }
                else if(EthernetInterfaceRole.UNI.equals(interfaceRole)) {
                    portType = TWCPortType.EVP_UNI;
                }
                else {
                    // On an EVP port any interface role other than E-NNI and UNI, null included,
                    // is rejected.
                    throw new IllegalArgumentException("Unexpected interface role: " + interfaceRole);
                }
            }
            else {
                // A port that is not EVP gets EP_UNI whatever its interface role, and the unit
                // type is not used.
                portType = TWCPortType.EP_UNI;
            }
        }
        else {
            // Any other downstream role is rejected with IllegalArgumentException.
            throw new IllegalArgumentException("Downstream NE role not supported for PE: " + downstreamNERole);
        }
        
        // The service description is only needed for the port types that read customer details,
        // which are CPE and the UNI and EVP kinds.
        return buildPhysicalInterfaceDescription(portType, downstreamNEName, serviceDescription);
    }

    /**
     * Chooses the physical description builder by port type; the CPE, UNI and EVP kinds require a
     * service description, while AGG, MTU and NNI use only the NE name or nothing.
     */
    public static String buildPhysicalInterfaceDescription(final TWCPortType portType, 
                                                           final String downstreamNEName, 
                                                           final String serviceDescription)
    throws IllegalArgumentException {
        // A null port type throws NullPointerException at the switch.
        switch(portType) {
            case AGG:
                return buildPhysicalInterfaceDescriptionForAggConnected(downstreamNEName);
            case CPE:
                // Commons Lang Validate.notNull throws IllegalArgumentException for a null service
                // description, before any parsing.
                Validate.notNull(serviceDescription);
                return buildPhysicalInterfaceDescriptionForCPEConnected(serviceDescription, downstreamNEName);
            case MTU:
                return buildPhysicalInterfaceDescriptionForMTUConnected(downstreamNEName);
            case NNI0:
                return buildNNI0PhysicalDescription();
            case NNI1:
                return buildNNI1PhysicalDescription();
            case NNI2:
                return buildNNI2PhysicalDescription();
            // EP_UNI and UNI share one builder, so both give the PE-side UNI service form.
            case EP_UNI:
            case UNI:
                Validate.notNull(serviceDescription);
                return buildPhysicalInterfaceDescriptionForUNI(serviceDescription);
            // EVP and EVP_UNI share the EVP physical form built from the service description's
            // customer fields.
            case EVP:
            case EVP_UNI:
                Validate.notNull(serviceDescription);
                return buildPhysicalInterfaceDescriptionForEVPUNI(serviceDescription);
            default:
                // Port types with no case here are rejected, so a new port type needs a branch
                // added above.
                throw new IllegalArgumentException("Unsupported port type: " + portType);
        }
    }
    
    /**
     * Public entry point for CPE-facing ports; the customer name and address come from the service
     * description, split at a dash if needed.
     */
    public static String buildPhysicalInterfaceDescriptionForCPEConnected(final String serviceDescription, 
                                                                          final String cpeName) {
        return buildPhysicalDescriptionToCPE(serviceDescription, cpeName);
    }
    
    /**
     * Physical description for a port facing an aggregation device; only the third field, the
     * device name, is set.
     */
    public static String buildPhysicalInterfaceDescriptionForAggConnected(final String aggName) {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createAggInterfaceDescription(null, null, aggName, null);
        return descr.toDescriptionString();
    }
    
    /**
     * Physical description for a port facing an MTU, built the same way as the AGG one through the
     * MTU factory.
     */
    public static String buildPhysicalInterfaceDescriptionForMTUConnected(final String mtuName) {
        final TWCPhysicalInterfaceDescription descr = TWCPhysicalInterfaceDescription.createMTUInterfaceDescription(null, null, mtuName, null);
        return descr.toDescriptionString();
    }
    
    /**
     * Public entry point for E-NNI physical descriptions; only INT, CARR and CUST unit types are
     * accepted.
     */
    public static String buildPhysicalInterfaceDescriptionForENNI(final TWCUnitType unitType) {
        return buildENNIPhysicalDescription(unitType);
    }
    
    /**
     * Public entry point for the PE-side UNI description rebuilt from a service description.
     */
    public static String buildPhysicalInterfaceDescriptionForUNI(final String serviceDescription) {
        return buildUNIPhysicalDescription(serviceDescription);
    }
    
    /**
     * Public entry point for the EVP physical description taken from a service description's
     * customer fields.
     */
    public static String buildPhysicalInterfaceDescriptionForEVPUNI(final String serviceDescription) {
        return buildEVPPhysicalDescription(serviceDescription);
    }
    
    /**
     * Management VLAN description: the MGMT marker, three colons and the CPE name, which leaves
     * the two middle fields empty.
     */
    public static String buildPEManagementVLANDescription(final String cpeName) {
        return "MGMT:::" + cpeName;
    }
    
    /**
     * Parses a physical port description and returns the port type it carries, the reverse of the
     * physical builders above.
     */
    public static TWCPortType derivePortTypeFromPortDescription(final String portDescription) {
        final TWCPhysicalInterfaceDescription parsedPortDescription = TWCPhysicalInterfaceDescription.fromDescriptionString(portDescription);
        return parsedPortDescription.getPortType();
    }

    /**
     * LAG description for a bundle facing a CPE, naming that CPE.
     */
    public static String buildLAGInterfaceDescriptionForCPEConnected(final String cpeName) {
        return buildLAGInterfaceDescription(cpeName);
    }
    
    /**
     * Service name made of the service type's label from a parsed description followed directly by
     * the VLAN id.
     */
    public static String buildAggServiceName(final String serviceDescription, final Integer vlanId) {
        final TWCServiceInterfaceDescription info = TWCServiceInterfaceDescription.fromDescriptionString(serviceDescription);
        final String name = info.getTWCType().getDescriptionStringLabel();
        // No separator is added, so label X with VLAN 100 gives X100; a null VLAN id appears as
        // the word null.
        return name+vlanId;
    }
}
