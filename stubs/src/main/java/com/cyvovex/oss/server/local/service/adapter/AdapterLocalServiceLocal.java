// Stand-in for the NMS server's adapter service EJB local interface (JNDI
// "AdapterLocalServiceLocalHome").
package com.cyvovex.oss.server.local.service.adapter;

import javax.ejb.EJBLocalObject;

public interface AdapterLocalServiceLocal extends EJBLocalObject, IAdapterLocalService {
}
