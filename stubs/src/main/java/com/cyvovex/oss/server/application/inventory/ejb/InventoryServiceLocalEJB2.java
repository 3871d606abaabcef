// Stand-in for the NMS server's inventory service EJB local interface (JNDI
// "InventoryServiceLocalHome").
package com.cyvovex.oss.server.application.inventory.ejb;

import com.cyvovex.oss.server.application.inventory.service.InventoryServiceInterface;

import javax.ejb.EJBLocalObject;

public interface InventoryServiceLocalEJB2 extends InventoryServiceInterface, EJBLocalObject {
}
