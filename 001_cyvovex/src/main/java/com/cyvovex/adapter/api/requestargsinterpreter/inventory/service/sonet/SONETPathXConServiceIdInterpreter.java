package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.sonet;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ServiceIdInterpreter;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.EntityCodeUtil;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.oss.shared.type.XConType;
import com.cyvovex.shared.extension.type.inventory.logical.optical.SONETNetworkLayerOrRate;

/**
 * Interpreter for SONET XCon service id
 *
 */
public class SONETPathXConServiceIdInterpreter extends ServiceIdInterpreter {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new instance of the class
     * 
     * @param serviceId serviceId to be interpreted
     */
    public SONETPathXConServiceIdInterpreter(InventoryId serviceId) {
      super(serviceId);
    }

    /**
     * Gets the service Rate SONET
     *
     * @return the Rate SONET
     */
    public SONETNetworkLayerOrRate getRate(){
        // The text passed here is null when the entity type has fewer than two dashes.
        return SONETNetworkLayerOrRate.fromString(getRateStringFromEntityType());
    }
    
    /**
     * Gets the service Type SONET
     *
     * @return the Type SONET
     */
    public XConType getType(){
    	return (XConType) XConType.convertFromString(getTypeStringFromEntityType());
    }

    /**
     * Extract SONET rate from the entityType
     *
     * @return the SONET rate
     */
    protected String getRateStringFromEntityType(){
    	
        // Reads the raw entity type. getTypeStringFromEntityType strips the entity code first.
        String entityType = this.serviceId.getEntityType();
        // The entity type is split on its first two dashes. For "A-B-C", firstPos is 1 and
        // secondPos is 3, so the rate is "B" and the type is "C". With fewer than two dashes the
        // result is null.
        int firstPos = entityType.indexOf("-");
        int secondPos = entityType.indexOf("-", firstPos + 1);

        //no second "-" found
        if(secondPos < 0){
          return null;
        }
        
        return entityType.substring(firstPos + 1, secondPos);
    }
    
    /**
     * Extract SONET type from the entityType
     *
     * @return the SONET type
     */
    protected String getTypeStringFromEntityType(){
    	
    	//the entity code is stripped before reading the entity type
        InventoryId inventoryId = EntityCodeUtil.deleteEntityCode(serviceId);
        String entityType = inventoryId.getEntityType();
        int firstPos = entityType.indexOf("-");
        int secondPos = entityType.indexOf("-", firstPos + 1);

        //no second "-" found
        if(secondPos < 0){
            return null;
          }

        // Everything after the second dash, including any further dashes.
        return entityType.substring(secondPos + 1);
    }
}
