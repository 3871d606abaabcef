package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;
import com.cyvovex.shared.extension.type.inventory.ResourceType;

import java.util.List;

/**
 * Builds one network resource from its raw attributes: entity id, entity type and resource type
 * name it, and parent, instance id and native name place it.
 */
public class ResourceBuilder extends ResponseDataBuilder {

    private final String entityId;
    private final String entityType;
    private final String resourceType;
    private ResourceMinimalId parentId;
    private String instanceId;
    private String nativeName;

    public ResourceBuilder(String entityId, String entityType, ResourceType resourceType) {
        this(entityId, entityType, resourceType.getLabel());
    }

    /**
     * @param resourceType any resource type name, including custom ones
     */
    public ResourceBuilder(String entityId, String entityType, String resourceType) {
        super();
        this.entityId = entityId;
        this.entityType = entityType;
        this.resourceType = resourceType;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * Unset, the resource is reported without a parent.
     */
    public void setParentId(ResourceMinimalId parentId) {
        this.parentId = parentId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Unset, the entity id serves as native name.
     */
    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    /**
     * @return the list of the superclass with this resource added: its id, parent, instance id,
     *         native name, config subtype and a copy of the raw attributes
     */
    @Override
    public List<RawAttrsResourceResponseData> getRawAttrsResponseData() {
        List<RawAttrsResourceResponseData> rawAttrsList = super.getRawAttrsResponseData();
        rawAttrsList.add(fillResponseData(new RawAttrsResourceResponseData(getResourceId())));
        return rawAttrsList;
    }

    protected ResourceId getResourceId() {
        return new ResourceId(entityId, entityType, resourceType);
    }

    /**
     * Sets parent, instance id, native name and config subtype of the given response data and adds
     * a copy of the raw attributes, so subclasses can fill response data of their own type.
     *
     * @return the given response data
     */
    protected <D extends RawAttrsResourceResponseData> D fillResponseData(D respData) {
        respData.addRawAttrs(getRawAttrs());
        respData.setParentId(parentId);
        respData.setInstanceId(instanceId);
        respData.setNativeName(nativeName != null ? nativeName : entityId);
        respData.setConfigResourceSubType(getConfigResourceSubtype());
        return respData;
    }
}
