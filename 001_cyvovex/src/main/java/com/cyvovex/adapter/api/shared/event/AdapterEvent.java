/*
 * Carries one adapter event: its type, name and NE identifier, an optional raw event it was built
 * from, and a list of attribute maps that are added one at a time.
 */
package com.cyvovex.adapter.api.shared.event;

import com.cyvovex.adapter.api.agent.event.RawEventInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterEvent 
{
	private AdapterEventType m_eventType;
	private String m_eventName;
	private String m_neIdentifier;
	
	/**
	 * The list is returned and replaced by reference, so edits made through getEventAttributes
	 * change this event.
	 */
	private List m_eventAttributes;
	/**
	 * Stays null when the event is built from the type, name and identifier.
	 */
	private RawEventInterface m_rawEvent;
	
	public AdapterEvent(AdapterEventType eventType, String eventName, String neIdentifier) 
	{
		this.m_eventName = eventName;
		this.m_neIdentifier = neIdentifier;
		this.m_eventType = eventType;
		
		m_eventAttributes = new ArrayList();
	}
	
	/**
	 * The name and NE identifier are read from the raw event, so rawEvent must not be null.
	 */
	public AdapterEvent(AdapterEventType eventType, RawEventInterface rawEvent)
	{
		this.m_eventName = rawEvent.getMessageName();
		this.m_neIdentifier = rawEvent.getNEIdentifier();
		this.m_rawEvent = rawEvent;
		this.m_eventType = eventType;
		
		m_eventAttributes = new ArrayList();
	}
		
	public List getEventAttributes() {
		return m_eventAttributes;
	}
	
	/**
	 * Passing null here makes later addAttributeMap calls fail.
	 */
	public void setEventAttributes(List eventAttributes) {
		m_eventAttributes = eventAttributes;
	}
	
	public void addAttributeMap(Map anAttributeMap) {
		m_eventAttributes.add(anAttributeMap);
	}	

	public AdapterEventType getEventType() {
		return m_eventType;
	}

	public String getEventName() {
		return m_eventName;
	}

	public String getNeIdentifier() {
		return m_neIdentifier;
	}
	
	public RawEventInterface getRawEvent() {
		return m_rawEvent;
	}	
}
