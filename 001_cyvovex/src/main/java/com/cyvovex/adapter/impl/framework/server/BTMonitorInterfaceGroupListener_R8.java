/*
 * JMS listener that watches network element connectivity events. The first time a payload reports
 * OUT_OF_CONTACT, it records that the interface is down and deregisters itself. It expects
 * NeConnectivityStateChangeEvent payloads instead of the parent's Response payloads, and it keeps
 * its own flag, so isInterfaceDownDetected is overridden to read this class's field.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.oss.server.application.neaudit.client.event.NeConnectivityStateChangeEvent;
import com.cyvovex.oss.shared.util.Trace;
import com.cyvovex.shared.type.networkaccess.NetworkElementConnectivityState;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class BTMonitorInterfaceGroupListener_R8 extends BTMonitorInterfaceGroupListner {
    /**
     * Hides the parent's private field of the same name; once set to true it is never reset.
     */
    private boolean interfaceDownDetected = false;

    @Override
    public void onMessage(Message message) {
        try {
            if (message instanceof ObjectMessage) {
                ObjectMessage objMessage = (ObjectMessage) message;
                NeConnectivityStateChangeEvent  event = (NeConnectivityStateChangeEvent)objMessage.getObject ();
                if(NetworkElementConnectivityState.OUT_OF_CONTACT.equals(event.getNewState())) {
                    interfaceDownDetected = true;
                    deregister();
                }
            } else {
                Trace.error(getClass(), "message is not an ObjectMessage: " + message);
            }
        } catch (Exception ex) {
           // A payload that is not an NeConnectivityStateChangeEvent fails the cast and is logged
           // here rather than rethrown.
           Trace.error(getClass(), "Failed to receive JMS Message.",ex);
        }
    }
    
    @Override
    public void onException(JMSException e){
        if (Trace.isErrorEnabled(getClass())){
            Trace.error(getClass(), "Got JMS Exception", e);
        }
    }

    @Override
    public boolean isInterfaceDownDetected() {
        return interfaceDownDetected;
    }

}
