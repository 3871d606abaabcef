/*
 * JMS listener for Response messages whose first data item is an AssociationState. When that state
 * is STATE_INACTIVE, it sets a flag and deregisters, so callers poll isInterfaceDownDetected to
 * learn that the interface went down.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.oss.agent.mdata.model.AssociationState;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.JMSAsyncListener;
import com.cyvovex.oss.shared.util.Trace;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class BTMonitorInterfaceGroupListner extends JMSAsyncListener {
    private boolean interfaceDownDetected = false;
    /**
     * getClass gives the runtime class, so a subclass instance logs under the subclass name.
     */
    private Trace trace = new Trace(BTMonitorInterfaceGroupListner.this.getClass());

    public BTMonitorInterfaceGroupListner() {
        super();
    }

    public void onMessage(Message message) {
        try {
            ObjectMessage objMessage = (ObjectMessage) message;
            Response response = (Response) objMessage.getObject();

            List respList = response.getResponseData();
            if (respList != null) {
                // Only the first element is read; an empty list throws, and the catch below logs
                // it.
                AssociationState assocState = (AssociationState) respList.get(0);

                if(assocState.equals(AssociationState.STATE_INACTIVE)) {
                    interfaceDownDetected = true;
                    deregister();
                }
            }
        } catch (Exception ex) {
            trace.error("Failed to receive JMS Message.", ex);
        }
    }

    /**
     * JMS connection exceptions are ignored in this class.
     */
    public void onException(JMSException e) {
    }

    public boolean isInterfaceDownDetected() {
        return interfaceDownDetected;
    }
}
