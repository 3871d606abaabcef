/*
 * Callbacks through which a component is told that an adapter was deployed, replaced by a newer
 * one, or undeployed; each may throw AdapterException.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.adapter.AdapterClientInterface;

public interface AdapterController {

    public void adapterDeployed(AdapterClientInterface newAdapter) throws AdapterException;

    public void adapterChanged(AdapterClientInterface oldAdapter, AdapterClientInterface newAdapter) throws AdapterException;

    public void adapterUndeployed(AdapterClientInterface oldAdapter) throws AdapterException;    
}
