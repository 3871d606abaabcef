/*
 * Collects, per inventory resource category, the attributes an adapter supports for audit and
 * hands them out together as one SupportedAttributesCapability. Callers feed it through overloads
 * that take plain attribute names, attribute-description builders, or parameter builders.
 * Parameter builders are first loaded into the matching description builder. Description builders
 * yield attribute descriptions, and a private loop turns each described attribute into a typed
 * capability. Plain names skip typing and become string capabilities. Seven lists hold the results
 * and only grow; getAdapterCapability reads them when called, so all additions should come first.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt;

import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.AttributeDescriptionCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributesCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedDoubleAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedIntegerAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedStringAttributeCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.CircuitPackAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.InterfaceAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.ManagedElementAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.OtherInventoryAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.PluggableModuleAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.PortAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.ShelfAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.SlotAttributeDescriptionCapabilityBuilder;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;
import com.cyvovex.shared.type.inventory.neConfig.AttributeType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Builder of Attribute Optimization capabilities.
 * 
 */
public class SimpleAuditCapabilitiesBuilder implements AdapterCapabilitiesBuilder<SupportedAttributesCapability> {

    /**
     * Managed-element attributes; each list below receives capabilities in the order they were
     * added, and nothing is ever removed or deduplicated.
     */
    private List<SupportedAttributeCapability> meAttrs = new ArrayList<SupportedAttributeCapability>();
    /**
     * Equipment-holder list shared by shelf and slot attributes; the subtype set on each
     * capability keeps them apart.
     */
    private List<SupportedAttributeCapability> ehAttrs = new ArrayList<SupportedAttributeCapability>();
    private List<SupportedAttributeCapability> cpAttrs = new ArrayList<SupportedAttributeCapability>();
    private List<SupportedAttributeCapability> portAttrs = new ArrayList<SupportedAttributeCapability>();
    /**
     * Receives both the name-based transceiver attributes and the pluggable-module descriptions.
     */
    private List<SupportedAttributeCapability> tmAttrs = new ArrayList<SupportedAttributeCapability>();
    /**
     * Target of the interface overloads.
     */
    private List<SupportedAttributeCapability> ttpAttrs = new ArrayList<SupportedAttributeCapability>();
    private List<SupportedAttributeCapability> otherAttrs = new ArrayList<SupportedAttributeCapability>();
    
    // default values for unknown types of attributes
    protected static final int DEFAULT_MAX_STRING = 32;
    /**
     * Used for every capability this builder creates, so no attribute is ever marked service
     * affecting.
     */
    protected static final boolean DEFAULT_SERVICE_AFFECTING = false;
    
    /**
     * Name-based overloads: every name becomes a string capability of at most 32 characters with
     * no subtype set, whatever the attribute really holds. A null list fails Validate with an
     * IllegalArgumentException, and a name passed twice is added twice.
     */
    public void addSupportedMEAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(meAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedEquipmentHolderAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(ehAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedCircuitPackAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(cpAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedPortAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(portAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedTransceiverModuleAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(tmAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedInterfaceAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(ttpAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedOtherResourceAttrs(List<String> supportedAttributeNames) {
        addSupportedAttrs(otherAttrs, null, supportedAttributeNames);
    }
    
    public void addSupportedMEAttrs(ManagedElementAttributeDescriptionCapabilityBuilder meAttrDescrBuilder) {
        // The managed-element builder yields one description rather than a list, so it is wrapped
        // in a one-element list to reuse the shared loop.
        ArrayList<AttributeDescriptionCapability> attrDescrList = new ArrayList<AttributeDescriptionCapability>();
        attrDescrList.add(meAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapability());
        addSupportedAttrs(meAttrs, attrDescrList);
    }
    
    public void addSupportedShelfAttrs(ShelfAttributeDescriptionCapabilityBuilder shelfAttrDescrBuilder) {
        // Shelf and slot descriptions both land in ehAttrs, so the equipment type stamped on each
        // capability is the only thing that tells them apart.
        addSupportedAttrs(ehAttrs, shelfAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    public void addSupportedSlotAttrs(SlotAttributeDescriptionCapabilityBuilder slotAttrDescrBuilder) {
        addSupportedAttrs(ehAttrs, slotAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    public void addSupportedCircuitPackAttrs(CircuitPackAttributeDescriptionCapabilityBuilder cpAttrDescrBuilder) {
        addSupportedAttrs(cpAttrs, cpAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    public void addSupportedPortAttrs(PortAttributeDescriptionCapabilityBuilder portAttrDescrBuilder) {
        addSupportedAttrs(portAttrs, portAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    public void addSupportedPluggableTransceiverModuleAttrs(PluggableModuleAttributeDescriptionCapabilityBuilder ppmAttrDescrBuilder) {
        addSupportedAttrs(tmAttrs, ppmAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    private void addSupportedInterfaceAttrs(InterfaceAttributeDescriptionCapabilityBuilder interfaceAttrDescrBuilder) {
        // Sends interface descriptions to ttpAttrs like the other description overloads.
        addSupportedAttrs(ttpAttrs, interfaceAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    public void addSupportedOtherResourceAttrs(OtherInventoryAttributeDescriptionCapabilityBuilder otherAttrDescrBuilder) {
        addSupportedAttrs(otherAttrs, otherAttrDescrBuilder.getAdapterCapability().getAttributeDescriptionCapabilityList());
    }
    
    /**
     * Parameter-builder overloads: each creates a fresh description builder, loads the given
     * parameters into it, then delegates to the description overload of the same category; the
     * temporary builder is not kept.
     */
    public void addSupportedMEAttrs(ParametersNoSubtypeCapabilityBuilder meAttributeNames) {
        ManagedElementAttributeDescriptionCapabilityBuilder meAttrDescrBuilder = new ManagedElementAttributeDescriptionCapabilityBuilder();
        meAttrDescrBuilder.addAttrs(meAttributeNames);
        addSupportedMEAttrs(meAttrDescrBuilder);
    }
    
    /**
     * Shelf, slot, circuit pack, port, pluggable module and other resources take parameters with
     * subtypes, unlike the managed element above.
     */
    public void addSupportedShelfAttrs(ParametersWithSubtypeCapabilityBuilder shelfAttributeNames) {
        ShelfAttributeDescriptionCapabilityBuilder shelfAttrDescrBuilder = new ShelfAttributeDescriptionCapabilityBuilder();
        shelfAttrDescrBuilder.addAttrs(shelfAttributeNames);
        addSupportedShelfAttrs(shelfAttrDescrBuilder);
    }
    
    public void addSupportedSlotAttrs(ParametersWithSubtypeCapabilityBuilder slotAttributeNames) {
        SlotAttributeDescriptionCapabilityBuilder slotAttrDescrBuilder = new SlotAttributeDescriptionCapabilityBuilder();
        slotAttrDescrBuilder.addAttrs(slotAttributeNames);
        addSupportedSlotAttrs(slotAttrDescrBuilder);
    }
    
    public void addSupportedCircuitPackAttrs(ParametersWithSubtypeCapabilityBuilder cpAttributeNames) {
        CircuitPackAttributeDescriptionCapabilityBuilder cpAttrDescrBuilder = new CircuitPackAttributeDescriptionCapabilityBuilder();
        cpAttrDescrBuilder.addAttrs(cpAttributeNames);
        addSupportedCircuitPackAttrs(cpAttrDescrBuilder);
    }
    
    public void addSupportedPortAttrs(ParametersWithSubtypeCapabilityBuilder portAttributeNames) {
        PortAttributeDescriptionCapabilityBuilder portAttrDescrBuilder = new PortAttributeDescriptionCapabilityBuilder();
        portAttrDescrBuilder.addAttrs(portAttributeNames);
        addSupportedPortAttrs(portAttrDescrBuilder);
    }
    
    public void addSupportedPluggableTransceiverModuleAttrs(ParametersWithSubtypeCapabilityBuilder pluggableModuleAttributeNames) {
        PluggableModuleAttributeDescriptionCapabilityBuilder pluggableModuleAttrDescrBuilder = new PluggableModuleAttributeDescriptionCapabilityBuilder();
        pluggableModuleAttrDescrBuilder.addAttrs(pluggableModuleAttributeNames);
        addSupportedPluggableTransceiverModuleAttrs(pluggableModuleAttrDescrBuilder);
    }
    
    public void addSupportedOtherResourceAttrs(ParametersWithSubtypeCapabilityBuilder otherAttributeNames) {
        OtherInventoryAttributeDescriptionCapabilityBuilder otherAttrDescrBuilder = new OtherInventoryAttributeDescriptionCapabilityBuilder();
        otherAttrDescrBuilder.addAttrs(otherAttributeNames);
        addSupportedOtherResourceAttrs(otherAttrDescrBuilder);
    }
    
    
    /**
     * Turns every attribute of every description into one typed capability and appends it to the
     * target list, keeping description order and then attribute order.
     */
    private void addSupportedAttrs(List<SupportedAttributeCapability> attrs, List<AttributeDescriptionCapability> attrDescrList) {
        // A null list fails here with an IllegalArgumentException before anything is appended.
        Validate.notNull(attrDescrList, "list of attribute description is null");
        
        for (AttributeDescriptionCapability attrDescr : attrDescrList) {
            // The description's equipment type becomes the config resource subtype of every
            // attribute it lists.
            String configResourceSubtype = attrDescr.getEquipmentType();
            for (AttributeField attr : attrDescr.getAttributes()) {
                String name = attr.getName();
                AttributeType.Type type = attr.getType().getType();
                
                SupportedAttributeCapability cap = null;
                
                // Picks the capability kind from the attribute's value type. Bit sets and every
                // integer kind get an integer range of 0 to 100,000,000; booleans are carried as
                // strings of up to 32 characters; floats get 0.0 to 100,000,000.0. For example, an
                // INTEGER_RANGE attribute becomes an integer capability bounded 0 to 100,000,000,
                // however narrow its described range.
                switch (type) {
                    case BIT_SET:
                    case SIMPLE_INTEGER:
                    case INTEGER_VALUES:
                    case INTEGER_RANGE:
                        cap = new SupportedIntegerAttributeCapability(name, 0, 100_000_000, DEFAULT_SERVICE_AFFECTING);
                        break;
                    case SIMPLE_STRING:
                    case STRING_VALUES:
                    case SIMPLE_BOOLEAN:
                        cap = new SupportedStringAttributeCapability(name, DEFAULT_MAX_STRING, DEFAULT_SERVICE_AFFECTING);
                        break;
                    case SIMPLE_FLOAT:
                    case FLOAT_RANGE:
                        cap = new SupportedDoubleAttributeCapability(name, 0.0, 100_000_000.0, DEFAULT_SERVICE_AFFECTING);
                        break;
                    default:
                        // don't handle any other type
                        break;
                }
                // Set after the switch so that all three kinds share one subtype assignment.
                cap.setConfigResourceSubtype(configResourceSubtype);
                
                attrs.add(cap);
            }
        }
    }
    
    /**
     * Gives every name the same string capability, since a bare name carries no type information.
     */
    private void addSupportedAttrs(List<SupportedAttributeCapability> attrs, String configResourceSubtype, List<String> supportedAttributeNames) {

        Validate.notNull(supportedAttributeNames, "list of attribute names is null");

        for (String attributeName : supportedAttributeNames) {
            // TODO: refine all types 
            attrs.add(new SupportedStringAttributeCapability(attributeName, DEFAULT_MAX_STRING, DEFAULT_SERVICE_AFFECTING));
        }
    }
    
    
    /**
     * Builds a new capability object on every call, filled with the current contents of the seven
     * lists.
     */
    @Override
    public SupportedAttributesCapability getAdapterCapability() {
        SupportedAttributesCapability supportedAttrsCap = new SupportedAttributesCapability();
        supportedAttrsCap.setMEAttributes(meAttrs);
        supportedAttrsCap.setEHAttributes(ehAttrs);
        supportedAttrsCap.setCPAttributes(cpAttrs);
        supportedAttrsCap.setPortAttributes(portAttrs);
        supportedAttrsCap.setTMAttributes(tmAttrs);
        supportedAttrsCap.setTTPAttributes(ttpAttrs);
        supportedAttrsCap.setOtherAttributes(otherAttrs);
        
        return supportedAttrsCap;
    }

}
