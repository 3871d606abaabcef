/*
 * Builds an edit request for one inventory resource. The managed map holds a single entry, keyed
 * by entity ID, whose value is an EntityInfo carrying the entity type, the ID and the changed
 * attributes as its parameters. setResourceId must run before setChangedAttrs: it clears the map
 * and creates the EntityInfo that setChangedAttrs then fills, and the two-argument constructor
 * calls them in that order. Readers go through getEntityInfo, which takes the map's first value.
 * The getters turn an empty map or a non-EntityInfo value into null.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.request.info.EntityInfo;

import java.util.HashMap;
import java.util.Map;

public class EditOneResourceRequestDataHelper extends AdapterDataHelperImpl {
    private static final long serialVersionUID = 1L;

    public EditOneResourceRequestDataHelper(Map data)
            throws MissingMandatoryAttrException {
        super(data);
        // An empty or null map has no EntityInfo to edit, so it is rejected the same way as a
        // wrong value type.
        if (data == null || data.isEmpty()) {
            throw new MissingMandatoryAttrException("entityID");
        }
        // Only the first value from iteration is checked, which matches the single-entry layout
        // that setResourceId produces.
        Object container = data.values().iterator().next();
        if (container instanceof EntityInfo) {
            data.putAll(data);
        } else {
            throw new MissingMandatoryAttrException("entityID");
        }
    }

    public EditOneResourceRequestDataHelper(
            InventoryEntityIdDataHelper resourceId, HashMap changedAttrs) {
        setResourceId(resourceId);
        setChangedAttrs(changedAttrs);
    }

    /**
     * 获取Entity的信息.
     * 
     * @return the EntityInfo stored as the first value of the managed data
     * @throws MissingMandatoryAttrException
     */
    private EntityInfo getEntityInfo() throws MissingMandatoryAttrException {
        if (data == null || data.isEmpty()) {
            throw new MissingMandatoryAttrException("entityID");
        }
        Object container = data.values().iterator().next();

        if (container instanceof EntityInfo) {
            return (EntityInfo) container;
        }
        throw new MissingMandatoryAttrException("entityID");
    }

    public InventoryEntityIdDataHelper getResourceId() {
        try {
            EntityInfo entityInfo = this.getEntityInfo();
            // The resource ID is rebuilt from the EntityInfo's ID and type rather than read from
            // the map key.
            return new InventoryEntityIdDataHelper(entityInfo.getEntityId(),
                    entityInfo.getEntityType());
        } catch (MissingMandatoryAttrException e) {
            // Return null rather than throwing an exception.
            return null;
        }
    }

    public void setResourceId(InventoryEntityIdDataHelper resourceId) {
        // 清理掉之前对象体重的数据
        data.clear();
        // 重新添加
        EntityInfo entityInfo = new EntityInfo();
        entityInfo.setEntityType(resourceId.getEntityType());
        entityInfo.setEntityId(resourceId.getEntityID());
        // The parameters start as an empty map, so getChangedAttrs returns an empty map rather
        // than null before any changes are set.
        entityInfo.setParameters(new HashMap());

        // Keyed by the entity ID; the clear above ensures this is the only entry.
        data.put(resourceId.getEntityID(), entityInfo);
    }

    public Map getChangedAttrs() {
        try {
            EntityInfo entityInfo = this.getEntityInfo();

            return entityInfo.getParameters();
        } catch (MissingMandatoryAttrException e) {
            return null;
        }
    }

    public void setChangedAttrs(HashMap changedAttrs) {
        try {
            EntityInfo entityInfo = this.getEntityInfo();
            entityInfo.setParameters(changedAttrs);
        } catch (MissingMandatoryAttrException e) {
            // When no EntityInfo is present, for example because setResourceId was never called,
            // the checked exception becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException();
        }
    }
}
