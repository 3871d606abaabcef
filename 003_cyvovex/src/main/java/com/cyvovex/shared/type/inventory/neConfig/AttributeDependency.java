/*
 * Describes one rule that constrains an attribute, such as a pattern, length, range, default, or a
 * not-applicable or not-modifiable flag, stored as keys in the map inherited from AttributeData.
 * Each constructor records the dependency type, the attribute name and either an attribute value
 * or a bit position. The type-specific setters then add their keys and throw
 * IllegalArgumentException when the dependency has the wrong type. Getters read the same keys
 * back, with bounds and defaults kept as strings, and getDescription turns the type and its data
 * into a short readable phrase.
 */
package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;

public class AttributeDependency extends AttributeData implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * The kind of rule; it decides which setters are accepted and what getDescription prints.
     */
    public static enum DependencyType {
        NOT_APPLICABLE,
        PATTERN,
        LENGTH,
        RANGE,
        NOT_MODIFIABLE,
        MODIFIABLE,
        DEFAULT,
    }
    /**
     * Keys under which every field lives in the single inherited map, so each must differ from the
     * others and from ATTRIBUTE_DATA_CLASS_KEY.
     */
    public static final String TYPE = "TYPE";
    public static final String ATTRIBUTE_VALUE = "ATTRIBUTE_VALUE";
    public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
    public static final String PATTERN = "PATTERN";
    public static final String UPPERBOUND = "UPPERBOUND";
    public static final String LOWERBOUND = "LOWERBOUND";
    public static final String LENGTH = "LENGTH";    
    public static final String NOT_APPLICABLE = "NOT_APPLICABLE";    
    public static final String NOT_MODIFIABLE = "NOT_MODIFIABLE";    
    public static final String DEFAULT = "DEFAULT";
    public static final String BIT_POSITION = "BIT_POSITION";
    public static final String BIT_NAME = "BIT_NAME";

    /*
     * The constructor for Value dependencies
     */
    AttributeDependency(DependencyType type, String name, String value) {
        put(TYPE, type);
        put(ATTRIBUTE_NAME, name);
        put(ATTRIBUTE_VALUE, value);
        // type must be non-null, since equals is called on it. The flag keys are set here for the
        // flag types, so getNotApplicable and getModifiable answer correctly without a later
        // setter call; other types leave them absent, which the getters read as false and
        // modifiable.
        if (type.equals(DependencyType.NOT_APPLICABLE)) {
            put(NOT_APPLICABLE, Boolean.TRUE);
        }
        else if (type.equals(DependencyType.NOT_MODIFIABLE)) {
            put(NOT_MODIFIABLE, Boolean.TRUE); 
        }
        else if (type.equals(DependencyType.MODIFIABLE)) {
            put(NOT_MODIFIABLE, Boolean.FALSE); 
        }
    }

    /*
     * The constructor for BitPosition dependencies
     */
    AttributeDependency(DependencyType type, String name, Integer bitPos) {
        // Sets no flag keys; isBitPosition is true only when bitPos is non-null.
        put(TYPE, type);
        put(ATTRIBUTE_NAME, name);
        put(BIT_POSITION, bitPos);
    }    

    /*
     * The copy constructor
     */
    AttributeDependency(AttributeDependency other) {
        // Copies only the listed keys; any absent one becomes an explicit null entry, which the
        // getters treat like a missing key. The values are the same objects, not clones, and the
        // copy gets its own class-name entry from the AttributeData constructor.
        put(TYPE, other.get(TYPE));
        put(ATTRIBUTE_VALUE, other.get(ATTRIBUTE_VALUE));
        put(ATTRIBUTE_NAME, other.get(ATTRIBUTE_NAME));
        put(PATTERN, other.get(PATTERN));
        put(UPPERBOUND, other.get(UPPERBOUND));
        put(LOWERBOUND, other.get(LOWERBOUND));
        put(LENGTH, other.get(LENGTH));    
        put(NOT_APPLICABLE, other.get(NOT_APPLICABLE));    
        put(NOT_MODIFIABLE, other.get(NOT_MODIFIABLE));    
        put(DEFAULT, other.get(DEFAULT));
        put(BIT_POSITION, other.get(BIT_POSITION));
        put(BIT_NAME, other.get(BIT_NAME));        
    }

    void setName(String name) {
        this.put(ATTRIBUTE_NAME, name);
    }

    public void setBitName(String name) {
        this.put(BIT_NAME, name);
    }

    public String getBitName() {
        return get(BIT_NAME);
    }

    public DependencyType getDependencyType() {
        // The generic get casts to the requested return type, so a value of another type under a
        // key fails with ClassCastException in the caller.
        return get(TYPE);
    }

    public String getAttributeValue() {
        return get(ATTRIBUTE_VALUE);
    }    

    public Integer getBitPostion()
    {
        return get(BIT_POSITION);
    }

    public Boolean isBitPosition()
    {
        // A null entry, as the copy constructor may store, counts as no bit position.
        Integer bitPosition = get(BIT_POSITION);
        if (bitPosition == null)
        {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public String getAttributeName() {
        return get(ATTRIBUTE_NAME);
    }

    public String getDefault() {                
        return get(DEFAULT);
    }

    public void setDefaultValue(String defaultValue) {
        if (getDependencyType() != DependencyType.DEFAULT) {
            throw new IllegalArgumentException("Cannot set default on dependency type " + getDependencyType());
        }
        // Every default overload checks the type first and stores text, so getDefault returns
        // "1.5" for Float 1.5 and "true" for Boolean.TRUE.
        put(DEFAULT, defaultValue);
    }    

    public void setDefaultValue(Float defaultValue) {                
        if (getDependencyType() != DependencyType.DEFAULT) {
            throw new IllegalArgumentException("Cannot set default on dependency type " + getDependencyType());
        }
        // Unlike the String overload, a null argument here throws NullPointerException from
        // toString once the type check has passed.
        put(DEFAULT, defaultValue.toString());        
    }

    public void setDefaultValue(Integer defaultValue) {                
        if (getDependencyType() != DependencyType.DEFAULT) {
            throw new IllegalArgumentException("Cannot set default on dependency type " + getDependencyType());
        }
        put(DEFAULT, defaultValue.toString());        
    }

    public void setDefaultValue(Boolean defaultValue) {                
        if (getDependencyType() != DependencyType.DEFAULT) {
            throw new IllegalArgumentException("Cannot set default on dependency type " + getDependencyType());
        }
        put(DEFAULT, defaultValue.toString());        
    }    

    public String getPattern() {
        return get(PATTERN);
    }  

    public void setPattern(String pattern) {
        // Accepted on LENGTH as well as PATTERN dependencies, but getDescription shows the pattern
        // only for PATTERN.
        if (getDependencyType() != DependencyType.PATTERN && getDependencyType() != DependencyType.LENGTH) {
            throw new IllegalArgumentException("Cannot set pattern on dependency type " + getDependencyType());
        }
        put(PATTERN, pattern);
    }

    public Integer getLength() {

        return get(LENGTH);
    }  

    public void setLength(Integer length) {
        if (getDependencyType() != DependencyType.LENGTH) {
            throw new IllegalArgumentException("Cannot set the length on dependency type " + getDependencyType());
        }
        // Stored as an Integer, unlike the bounds and defaults, which are kept as strings.
        put(LENGTH, length);
    }

    public void setBounds(Integer lower, Integer upper) {
        if (getDependencyType() != DependencyType.RANGE) {
            throw new IllegalArgumentException("Cannot set the range on dependency type " + getDependencyType());
        }
        // Both bounds are stored as text, so setBounds(1, 10) stores "1" and "10"; a null bound
        // throws NullPointerException.
        put(LOWERBOUND, lower.toString());        
        put(UPPERBOUND, upper.toString());        
    }    

    public void setBounds(Float lower, Float upper) {
        if (getDependencyType() != DependencyType.RANGE) {
            throw new IllegalArgumentException("Cannot set the range on dependency type " + getDependencyType());
        }
        // Float bounds keep Float.toString text, so 0.5f becomes "0.5"; getUpperbound and
        // getLowerbound cannot parse that as an Integer and throw NumberFormatException, while
        // getUpperBound and getLowerBound return it as is.
        put(LOWERBOUND, lower.toString());        
        put(UPPERBOUND, upper.toString());        
    }

    public Integer getUpperbound() {
        String upper = get(UPPERBOUND);
        // null when no bound was set; otherwise the stored text is parsed, e.g. "10" gives 10.
        return upper == null ? null : Integer.valueOf(upper);
    }

    public Integer getLowerbound() {
        String lower = get(LOWERBOUND);
        return lower == null ? null : Integer.valueOf(lower);
    }    
    /**
     * Returns the raw stored text, which works for both Integer and Float bounds.
     */
    public String getUpperBound() {
        return get(UPPERBOUND);
    }

    public String getLowerBound() {
        return get(LOWERBOUND);
    }    
    public Boolean getNotApplicable() {        
        // Boolean.TRUE.equals is false for null, so a missing flag reads as FALSE rather than
        // null.
        if (Boolean.TRUE.equals(get(NOT_APPLICABLE))) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }  

    public void setNotApplicable(Boolean notApplicable) {
        if (getDependencyType() != DependencyType.NOT_APPLICABLE) {
            throw new IllegalArgumentException("Cannot set to not-applicable on dependency type " + getDependencyType());
        }
        put(NOT_APPLICABLE, notApplicable);
    }
    public Boolean getNotModifiable() {        
        // An absent or null NOT_MODIFIABLE entry means modifiable, so getNotModifiable and
        // getModifiable always return opposite values.
        if (!Boolean.TRUE.equals(get(NOT_MODIFIABLE))) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }  

    public Boolean getModifiable() {        
        if (!Boolean.TRUE.equals(get(NOT_MODIFIABLE))) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }  

    public void setModifiable(Boolean modifiable) {
        // Accepted on either flag type, so setModifiable(true) on a NOT_MODIFIABLE dependency
        // makes getModifiable return true.
        if (getDependencyType() != DependencyType.MODIFIABLE &&
            getDependencyType() != DependencyType.NOT_MODIFIABLE) {
            throw new IllegalArgumentException("Cannot set modifiable on dependency type " + getDependencyType());
        }
        // Only the inverse is stored; a null argument throws NullPointerException when it is
        // unboxed for the negation.
        put(NOT_MODIFIABLE, !modifiable);        
    }
    void validateValue(String id){
    }

    public String getDescription() {
        String output = "";
        // A null type throws NullPointerException at the switch; MODIFIABLE has no case and yields
        // "". The NOT_APPLICABLE and NOT_MODIFIABLE texts follow from the type alone, not from the
        // stored flags.
        switch(getDependencyType()) {
        case NOT_APPLICABLE:
            output = "is not applicable";
            break;
        case NOT_MODIFIABLE:
            output = "cannot be modified";
            break;
        case PATTERN:
            output = "pattern becomes '" + getPattern() + "'";
            break;
        case LENGTH:
            // An unset length prints as "length becomes null".
            output = "length becomes " + getLength();
            break;
        case DEFAULT:
            output = "default value becomes " + getDefault();
            break;
        case RANGE:
            String lb = getLowerBound();            
            String up = getUpperBound();
            // Uses the raw stored text, e.g. "range becomes [1, 10]", with "null" for an unset
            // bound.
            output = "range becomes [" + lb + ", " + up + "]";            
            break;
        }
        return output;
    }

}
