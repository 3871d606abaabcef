/*
 * Exposes a CurrentStatsGroup to JMX as a dynamic MBean whose attributes are the group's stat
 * names, each declared read-only and typed as a double. The attribute list is built once, in the
 * constructor, from the names the group reports at that moment, while every read goes straight to
 * the group so the values are live. Attribute writes and operation calls are refused.
 */
package com.cyvovex.shared.statistics.mbean;

import com.cyvovex.shared.statistics.CurrentStatsGroup;

import java.util.Collection;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;
import javax.management.openmbean.OpenMBeanAttributeInfo;
import javax.management.openmbean.OpenMBeanAttributeInfoSupport;
import javax.management.openmbean.OpenMBeanInfoSupport;
import javax.management.openmbean.SimpleType;

import org.apache.commons.lang.Validate;

public class CurrentStatsMXBeanImpl implements DynamicMBean {
	private final CurrentStatsGroup stats;
	private final MBeanInfo mbeanInfo;
	
	/**
	 * A null group is rejected by Validate with an IllegalArgumentException; the array is sized
	 * from the same name collection it is filled from, so ndx ends equal to its length.
	 */
	public CurrentStatsMXBeanImpl(final CurrentStatsGroup currentStats) {
		Validate.notNull(currentStats, "currentStats is null");
		this.stats = currentStats;
		final Collection<String> names = currentStats.getCurrentStatNames();
		final OpenMBeanAttributeInfo[] atts = new OpenMBeanAttributeInfo[names.size()];
		int ndx = 0;
		for(final String name : names) {
			// The flags make the attribute readable, not writable and not an "is" getter; a name
			// such as requests gets the description "requests stats".
			atts[ndx++] = new OpenMBeanAttributeInfoSupport(name, name+ " stats", SimpleType.DOUBLE, true, false, false);
		}
		this.mbeanInfo = new OpenMBeanInfoSupport(getClass().getName(), 
				"Statistics for " + currentStats.getName(), 
				atts, null, null, null);
	}

	@Override
	public Object getAttribute(final String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		// Returns whatever the group holds for the name, with no check against the attribute list
		// built in the constructor.
		return (this.stats.get(attribute));
	}

	@Override
	public AttributeList getAttributes(final String[] attributes) {
		final AttributeList ret = new AttributeList(attributes.length);
		for(final String att : attributes) {
			// Each value is boxed as a Double to match the DOUBLE type declared for every
			// attribute.
			ret.add(new Attribute(att, Double.valueOf(this.stats.get(att))));
		}
		return (ret);
	}

	@Override
	public MBeanInfo getMBeanInfo() {
		return (this.mbeanInfo);
	}

	@Override
	public void setAttribute(final Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		// Every attribute was declared non-writable, so any attempt to set one fails here.
		throw new UnsupportedOperationException();
	}

	@Override
	public AttributeList setAttributes(final AttributeList attributes) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object invoke(final String actionName, final Object[] params, final String[] signature) throws MBeanException, ReflectionException {
		throw new UnsupportedOperationException();
	}
}
