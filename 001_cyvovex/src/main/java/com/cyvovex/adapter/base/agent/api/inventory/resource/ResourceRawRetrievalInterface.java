/*
 * Declares the retrieval calls an adapter implements to hand out resources as response data
 * builders, each of which can fail with RequestFailure. ResourceRawRetrievalRequestHandlerBase
 * gets an implementation once per request and calls only getAllRawResourceData, adding every raw
 * attribute entry of each returned builder to its answer in list order.
 */
package com.cyvovex.adapter.base.agent.api.inventory.resource;

import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.physical.PhysicalEquipmentResponseDataBuilder;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.List;

/**
 * What an adapter supplies to retrieve resources with their raw attributes: all of them, those of a
 * resource type (and subtype) in the custom, logical or physical inventory, or a single one by id.
 */
public interface ResourceRawRetrievalInterface {

    /**
     * A null result is answered by ResourceRawRetrievalRequestHandlerBase with no resources, and
     * one builder may add several entries.
     */
    public List<ResponseDataBuilder> getAllRawResourceData() throws RequestFailure;

    /**
     * Narrower than getCustomDataByResourceType: both the type and its subtype select the
     * resources.
     */
    public List<ResponseDataBuilder> getCustomDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure;

    public List<ResponseDataBuilder> getCustomDataByResourceType(String resourceType) throws RequestFailure;

    public ResponseDataBuilder getCustomRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure;

    public List<ResponseDataBuilder> getLogicalInventoryDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure;

    public List<ResponseDataBuilder> getLogicalInventoryDataByResourceType(String resourceType) throws RequestFailure;

    public ResponseDataBuilder getLogicalInventoryRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure;

    /**
     * The physical calls return physical equipment builders, while the custom and logical ones
     * return plain ResponseDataBuilder.
     */
    public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure;

    public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceType(String resourceType) throws RequestFailure;

    public PhysicalEquipmentResponseDataBuilder getPhysicalInventoryRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure;
}
