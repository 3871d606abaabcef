package com.cyvovex.adapter.api.type;

/**
 * Describes a single performance monitoring count as returned by a group descriptor. Override and
 * inherited flags report how the count relates to counts of the same name.
 */
public interface PMCountDescriptorInterface {
    /**
     * the name of the count
     *
     * @return the name
     */
    public String getName();

    /**
     * a description of the count
     *
     * @return a description
     */
    public String getDescription();

    /**
     * the type of data that is used for the count value
     *
     * @return a DataTypeString
     */
    public String getDataTypeString();

    /**
     * the style in which the data is expressed
     *
     * @return a StyleString
     */
    public String getStyleString();

    /**
     * the units in which the data is expressed
     *
     * @return a UnitString
     */
    public String getUnit();

    /**
     * is this count overriding another with the same name
     *
     * @return true if overriding
     */
    public boolean isOverride();

    /**
     * was this count inherited from the base layer
     *
     * @return true if inherited
     */
    public boolean isInherited();

}
