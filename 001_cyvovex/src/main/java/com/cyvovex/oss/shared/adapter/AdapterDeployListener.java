/*
 * Receives adapter deploy and undeploy notices from other servers over a JMS topic and hands them
 * to an OldAdapterManager. One shared instance comes from onlyInstance, and initialize must then
 * be called to attach the manager, record this server's name and subscribe to the topic. Until
 * initialize runs, the manager is null and a message reaching onMessage changes nothing. Notices
 * whose source is this server are ignored, so a server does not act a second time on its own
 * deployments.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.util.JMSAsyncListener;
import com.cyvovex.oss.shared.util.Trace;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class AdapterDeployListener extends JMSAsyncListener
{
    public static final String deployTopicString = "cyvovexAdapterDeployTopic";

    private static AdapterDeployListener theInstance = null;
    private String myName;

    public static AdapterDeployListener onlyInstance()
    {
        if (theInstance == null) {
            theInstance = new AdapterDeployListener();
        }
        return theInstance;
    }
    private OldAdapterManager manager = null;

    private AdapterDeployListener()
    {
    }

    public void initialize(OldAdapterManager adapterManager)
    {
        manager = adapterManager;
        myName = AppServer.getInstance().getServerName();

        manager.setName(myName);
        // Register for JMS adapter deploy messages.
        try {
            // A registration failure is only logged, so the listener keeps its manager but
            // receives nothing from the topic.
            register(deployTopicString);
        } catch (Exception e) {
            if (Trace.isErrorEnabled(getClass())) {
                Trace.error(getClass(), "Error registering for JMS", e);
            }
        }
    }    

    public void onMessage(Message theMessage)
    {
        try {
            ObjectMessage objMessage = (ObjectMessage) theMessage;
            Object obj = objMessage.getObject();

            if (!(obj instanceof AdapterMessage)) {
                return;
            }

            AdapterMessage msg = (AdapterMessage) obj;

            // Skips notices sent by this server; a null source never matches and is always
            // processed.
            if (msg.sourceName != null && msg.sourceName.equals(myName)) {
                return;
            }

            // A deploy notice makes the manager fetch the adapter named in the message, and
            // anything else removes that adapter by name.
            if (msg.isDeploy) {
                if (manager != null) {
                    manager.remoteAdapterDeployed(msg.adapterIdentifier.getName());
                }
            } else {
                if (manager != null) {
                    manager.undeploy(msg.adapterIdentifier.getName());
                }
            }
        } catch (Exception e) {
            // Any failure, including a message that is not an ObjectMessage failing the cast, is
            // logged here instead of leaving onMessage.
            if (Trace.isErrorEnabled(getClass())) Trace.error(getClass(), "Adapter Error", e);
        }
    }

    public void onException(JMSException e)
    {
        if (Trace.isErrorEnabled(getClass())) Trace.error(getClass(), "Got JMS Exception", e);
    }
}
