// Stand-in for the NMS server's factory of typed adapter requests (adapter services): the request
// a descriptor names, for an NE, addressed to the NE by its name in the management-data service
// (JNDI "ManagementDataLocalServiceLocalHome").
package com.cyvovex.oss.server.application.adapterservices;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.server.application.adapterservices.client.AdapterRequestDetails;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.ServiceProblem;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

public class RequestDetailsFactory {

    /**
     * @throws ResourceException when the management-data service cannot be reached
     * @throws ServiceException when it fails, or knows no such NE
     */
    public <A extends RequestArgumentsInterface> AdapterRequestDetailsInterface<A> buildRequestDetails(ManagedElementPK nePK,
            ApplicationType applicationType, RequestDescriptorInterface<A, ?> descriptor) throws ResourceException, ServiceException {
        ManagementDataLocalServiceLocal mdata = (ManagementDataLocalServiceLocal) ResourceLocator.getInstance()
                .getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
        NetworkElementDetails ne = mdata.getNeData(nePK);
        if (ne == null) {
            throw new ServiceException(ServiceProblem.INVALID_ARG, "Unknown NE " + nePK);
        }
        return new AdapterRequestDetails<A>(nePK, descriptor.getRequestName(), applicationType, "server",
                descriptor.getRequestArguments(), ne.getNeName(), null, null);
    }
}
