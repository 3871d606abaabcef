/*
 * Serializable report that deploying a named adapter on a given server succeeded or failed, with
 * the failure text if any.
 */
package com.cyvovex.oss.shared.adapter;

import java.io.Serializable;

public class AdapterDeploymentAlert implements Serializable
{
    public AdapterDeploymentAlert(String name, boolean failed, String server, String failure)
    {
        adapterName = name;
        deployFailed = failed;
        serverId = server;
        this.failure = failure;
    }

    public String adapterName;
    public boolean deployFailed;
    public String serverId;
    public String failure;
    /**
     * A fixed serialVersionUID keeps earlier serialized alerts readable after the class is
     * recompiled.
     */
    static final long serialVersionUID = -1452221895279049486L;
}
