/*
 * Lists six categories of data that can be retrieved: all data, all element resources, the
 * physical, logical or service resources of an element, and the users on an element. Each constant
 * carries an id from 1 to 6 and a label. The private constructor keeps these six as the only
 * instances, even though the class is not declared final.
 */
package com.cyvovex.oss.shared.type;

public class DataRetrievalCategory extends EnumSet {

	private static final long serialVersionUID = -4371116782932401899L;
	
    public static final int ALL_DATA_CATEGORY_ID = 1;
    public static final int ALL_ELEMENT_RESOURCES_CATEGORY_ID = 2;
    public static final int ELEMENT_PHYSICAL_RESOURCE_CATEGORY_ID = 3;
    public static final int ELEMENT_LOGICAL_RESOURCE_CATEGORY_ID = 4;
    public static final int ELEMENT_SERVICE_RESOURCE_CATEGORY_ID = 5;
    public static final int NE_USERS_CATEGORY_ID = 6;

    public static final DataRetrievalCategory ALL_DATA_CATEGORY = new DataRetrievalCategory
            (ALL_DATA_CATEGORY_ID, "AllData");
    public static final DataRetrievalCategory ALL_ELEMENT_RESOURCES_CATEGORY = new DataRetrievalCategory
            (ALL_ELEMENT_RESOURCES_CATEGORY_ID, "AllElementResources");
    public static final DataRetrievalCategory ELEMENT_PHYSICAL_RESOURCES_CATEGORY = new DataRetrievalCategory
            (ELEMENT_PHYSICAL_RESOURCE_CATEGORY_ID, "ElementPhysicalResources");
    public static final DataRetrievalCategory ELEMENT_LOGICAL_RESOURCES_CATEGORY = new DataRetrievalCategory
            (ELEMENT_LOGICAL_RESOURCE_CATEGORY_ID, "ElementLogicalResources");
    public static final DataRetrievalCategory ELEMENT_SERVICE_RESOURCES_CATEGORY = new DataRetrievalCategory
            (ELEMENT_SERVICE_RESOURCE_CATEGORY_ID, "ElementServiceResources");
    /**
     * The label "ElementUserData" does not match the constant name NE_USERS_CATEGORY, so anything
     * that resolves a value by its label must use the label text.
     */
    public static final DataRetrievalCategory NE_USERS_CATEGORY = new DataRetrievalCategory
            (NE_USERS_CATEGORY_ID, "ElementUserData");

    private DataRetrievalCategory(int i, String label) {
        super(i, label);
    }
}
