package com.cyvovex.adapter.api.shared.event;

/**
 * Receiver of AdapterEvent notifications through eventNotify.
 */
public interface AdapterEventStrategy 
{
	public void eventNotify(AdapterEvent event);
}
