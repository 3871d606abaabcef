/*
 * Publishes a HistoricalBinnedStats to JMX both through the typed interface and as a dynamic MBean
 * with hand-built open type metadata. The constructor derives a table type once: each row is one
 * bin, indexed by its start time, with an end time and one column for each aggregation a sample
 * descriptor enables. getData walks the bins and fills rows in the same
 * descriptor-then-aggregation order the columns were built in. The dynamic getAttribute,
 * setAttribute and invoke dispatch by name onto the typed methods, which delegate to the wrapped
 * stats; only maxBins is writable and rollover is the sole operation.
 */
package com.cyvovex.shared.statistics.mbean;

import com.cyvovex.oss.shared.util.Trace;
import com.cyvovex.shared.statistics.AggregationType;
import com.cyvovex.shared.statistics.BinnedStats;
import com.cyvovex.shared.statistics.HistoricalBinnedStats;
import com.cyvovex.shared.statistics.SampleStats;
import com.cyvovex.shared.statistics.SampleStatsDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenMBeanAttributeInfo;
import javax.management.openmbean.OpenMBeanAttributeInfoSupport;
import javax.management.openmbean.OpenMBeanInfoSupport;
import javax.management.openmbean.OpenMBeanOperationInfo;
import javax.management.openmbean.OpenMBeanOperationInfoSupport;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import org.apache.commons.lang.Validate;

public class HistoricalStatsMXBeanImpl implements HistoricalStatsMXBean, DynamicMBean {
	private static final Trace log = new Trace(HistoricalStatsMXBeanImpl.class);
	
	private static final String START_TIME = "Start Time";
	private static final String END_TIME = "End Time";
	
	private final String binnedStatsName;
	private final HistoricalBinnedStats stats;
	private final TabularType tableType;
	private final MBeanInfo mbeanInfo;
	
	/**
	 * Both arguments must be non-null; an OpenDataException from building the open types aborts
	 * construction.
	 */
	public HistoricalStatsMXBeanImpl(final String binnedStatsName, final HistoricalBinnedStats stats) throws OpenDataException {
		Validate.notNull(binnedStatsName, "binnedStatsName is null");
		Validate.notNull(stats, "stats is null");
		this.binnedStatsName = binnedStatsName;
		this.stats = stats;
		this.tableType = getTableType(this.binnedStatsName, stats);
		// Declares data as the table, maxBins as readable and writable, and nextRolloverTime as
		// read-only; rollover takes no parameters and returns a Date.
		this.mbeanInfo = new OpenMBeanInfoSupport(getClass().getName(), 
				"Historical statistics", 
				new OpenMBeanAttributeInfo[] { 
					new OpenMBeanAttributeInfoSupport("data", "Historical data", tableType, true, false, false),
					new OpenMBeanAttributeInfoSupport("maxBins", "Max historical bins", SimpleType.INTEGER, true, true, false),
					new OpenMBeanAttributeInfoSupport("nextRolloverTime", "Next bin rollover time", SimpleType.DATE, true, false, false)
				}, 
				null, 
				new OpenMBeanOperationInfo[] { new OpenMBeanOperationInfoSupport("rollover", "Perform bin rollovers", null, SimpleType.DATE, MBeanOperationInfo.ACTION) }, 
				null);
	}
	
	/**
	 * Row and table type names are the stats group name, an underscore, binnedStatsName, then Row
	 * or Table.
	 */
	private static final TabularType getTableType(final String binnedStatsName, final HistoricalBinnedStats stats) throws OpenDataException {
		final List<String> columnNames = new ArrayList<String>();
		final List<String> descriptions = new ArrayList<String>();
		final List<OpenType<?>> types = new ArrayList<OpenType<?>>();
		
		columnNames.add(START_TIME);
		descriptions.add("Bin start time");
		types.add(SimpleType.DATE);
		
		columnNames.add(END_TIME);
		descriptions.add("Bin end time");
		types.add(SimpleType.DATE);
		
		for(final SampleStatsDescriptor desc : stats.getSampleStatsDescriptors()) {
			// Looping over AggregationType.values() rather than the descriptor's own set fixes
			// column order to the enum's declaration order, whatever order that set iterates in.
			for(final AggregationType agg : AggregationType.values()) {
				if(desc.getAggregations().contains(agg)) {
					// A descriptor named latency with an aggregation whose name is max yields the
					// column latency_max.
					columnNames.add(getColumnName(desc, agg));
					descriptions.add(agg.getName() + " of " + desc.getName() + " values in this bin");
					// COUNT columns are LONG and all others DOUBLE; getValue must return values of
					// exactly these types or the row is rejected in getData.
					types.add(AggregationType.COUNT == agg ? SimpleType.LONG : SimpleType.DOUBLE);
				}
			}
		}
		final CompositeType rowType = new CompositeType(stats.getStatsGroupName() + "_" + binnedStatsName + "Row", 
				"Row type for " + stats.getStatsGroupName() + " data table",
				columnNames.toArray(new String[columnNames.size()]),
				descriptions.toArray(new String[columnNames.size()]),
				types.toArray(new OpenType<?>[columnNames.size()]));
		// START_TIME is the only index column, so no two bins in one table may share a start time.
		return (new TabularType(stats.getStatsGroupName() + "_" + binnedStatsName + "Table", 
				"Table of " + stats.getStatsGroupName() + " historical data", 
				rowType, 
				new String[] { START_TIME }));
	}
	private static final String getColumnName(final SampleStatsDescriptor desc, final AggregationType aggregation) {
		return (desc.getName() + "_" + aggregation.getName());
	}

	@Override
	public TabularData getData() {
		// A new table is built on each call, so the result is a snapshot of the bins at that
		// moment.
		final TabularDataSupport table = new TabularDataSupport(this.tableType);
		final List<BinnedStats> bins = this.stats.getAllBins();
		for(final BinnedStats bin : bins) {
			final Map<String, Object> row = new HashMap<String, Object>();
			row.put(START_TIME, bin.getStartTime());
			row.put(END_TIME, bin.getEndTime());
			for(final SampleStatsDescriptor desc : this.stats.getSampleStatsDescriptors()) {
				for(final AggregationType agg : AggregationType.values()) {
					if(desc.getAggregations().contains(agg)) {
						// The bin must hold sample stats under every descriptor name, since
						// getValue reads from the object returned here.
						row.put(getColumnName(desc, agg), getValue(bin.getSampleStats(desc.getName()), agg));
					}
				}
			}
			try {
				// CompositeDataSupport checks the row map against the row type and throws
				// OpenDataException on a missing key or wrong value type; it is rethrown unchecked
				// because getData declares no checked exception.
				table.put(new CompositeDataSupport(this.tableType.getRowType(),  row));
			} catch (OpenDataException e) {
				throw new RuntimeException("Error creating statistics table", e);
			}
		}
		return (table);
	}
	/**
	 * Maps an aggregation to the matching SampleStats accessor and boxes whatever that accessor
	 * returns.
	 */
	private Number getValue(final SampleStats stat, final AggregationType agg) {
		switch(agg) {
		case COUNT:
			return (stat.getCount());
		case MAX:
			return (stat.getMax());
		case MEAN:
			return (stat.getMean());
		case MIN:
			return (stat.getMin());
		case STDDEV:
			return (stat.getStdDev());
		case SUM:
			return (stat.getSum());
		}
		// Reached only for an AggregationType constant that has no case in the switch above.
		throw new RuntimeException("Unknown AggregationType: " + agg);
	}

	@Override
	public int getMaxBins() {
		return (stats.getMaxNumberOfBins());
	}

	@Override
	public void setMaxBins(final int maxBins) {
		stats.setMaxNumberOfBins(maxBins);
	}

	@Override
	public Date getNextRolloverTime() {
		return (this.stats.getNextRolloverTime());
	}

	@Override
	public Date rollover() {
		return (this.stats.rollover());
	}
	/**
	 * The accepted names are the three attribute names declared in mbeanInfo; any other name
	 * raises AttributeNotFoundException.
	 */
	@Override
	public Object getAttribute(final String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		if("maxBins".equals(attribute)) {
			return (getMaxBins());
		}
		if("nextRolloverTime".equals(attribute)) {
			return (getNextRolloverTime());
		}
		if("data".equals(attribute)) {
			return (getData());
		}
		throw new AttributeNotFoundException(attribute + " not found");
	}
	@Override
	public void setAttribute(final Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		if("maxBins".equals(attribute.getName())) {
			// The value must be an Integer, matching the INTEGER type declared for maxBins.
			setMaxBins((Integer)attribute.getValue());
			return;
		}
		throw new AttributeNotFoundException(attribute + " not found");
	}

	@Override
	public AttributeList getAttributes(final String[] attributes) {
		// A failing attribute is logged and left out, so the returned list may be shorter than the
		// request.
		final AttributeList ret = new AttributeList(attributes.length);
		for(final String att : attributes) {
			try {
				ret.add(new Attribute(att, getAttribute(att)));
			} catch (final Exception e) {
				log.error("Error retrieving attribute " + att, e);
			}
		}
		return (ret);
	}

	@Override
	public AttributeList setAttributes(final AttributeList attributes) {
		final AttributeList ret = new AttributeList(attributes.size());
		for(final Attribute att : attributes.asList()) {
			try {
				setAttribute(att);
				// The value is read back after setting, so the result reports what the stats now
				// hold; attributes that fail are logged and omitted.
				ret.add(new Attribute(att.getName(), getAttribute(att.getName())));
			} catch (final Exception e) {
				log.error("Error setting attribute " + att, e);
			}
		}
		return (ret);
	}

	@Override
	public Object invoke(final String actionName, final Object[] params, final String[] signature) throws MBeanException, ReflectionException {
		// Only rollover with null or empty params is accepted, and the signature array is not
		// consulted.
		if("rollover".equals(actionName) && (params == null || params.length == 0)) {
			return (rollover());
		}
		throw new ReflectionException(null, "Couldn't invoke "+ actionName);
	}
	@Override
	public MBeanInfo getMBeanInfo() {
		return (this.mbeanInfo);
	}
}
