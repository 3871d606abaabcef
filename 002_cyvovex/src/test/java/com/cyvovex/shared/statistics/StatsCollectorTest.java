/*
 * Builds a collector with one historical group "requests" and one current group "sessions". The
 * requests group has a single-bin lifetime series and a four-bin 15-minute series, and its two
 * sample statistics are latency and size. Values added through the collector land in the current
 * bin of each series and in the current counters. The first test registers MXBeans for one series
 * and for the current group on the platform MBean server and reads them back as open data. Other
 * tests drive rollover over missed bins with a custom start-time provider, check that unknown
 * names are rejected, and check that a group still works after Java serialization.
 */
package com.cyvovex.shared.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyvovex.shared.statistics.mbean.CurrentStatsMXBeanImpl;
import com.cyvovex.shared.statistics.mbean.HistoricalStatsMXBeanImpl;
import com.cyvovex.shared.statistics.starttimes.FifteenMinBinnedStatsStartTimeProvider;
import com.cyvovex.shared.statistics.starttimes.LifetimeBinnedStatsStartTimeProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.management.ManagementFactory;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;

import org.junit.jupiter.api.Test;

/**
 * Job: collect historical and current statistics and read them over JMX from the platform
 * MBean server.
 */
class StatsCollectorTest {

    /**
     * Each call builds a fresh collector, so tests share no counts.
     */
    private static StatsCollector collector() {
        // size keeps only COUNT and MAX; latency uses the default aggregations, which include
        // count, mean, min, sum and standard deviation.
        HistoricalStatsGroupDescriptor requests = new HistoricalStatsGroupDescriptor("requests",
                List.of(new HistoricalBinnedStatsDescriptor("lifetime", 1, new LifetimeBinnedStatsStartTimeProvider()),
                        new HistoricalBinnedStatsDescriptor("quarter", 4, new FifteenMinBinnedStatsStartTimeProvider())),
                List.of(new SampleStatsDescriptor("latency"),
                        new SampleStatsDescriptor("size", EnumSet.of(AggregationType.COUNT, AggregationType.MAX))));
        return new StatsCollector(List.of(requests),
                List.of(new CurrentStatsGroupDescriptor("sessions", List.of("open", "queued"))));
    }

    @Test
    void publishesBinnedAndCurrentStatsAsMBeans() throws Exception {
        StatsCollector stats = collector();
        // Worked values: count 3, sum 90, mean 30, min 10; deviations -20, -10 and 30 square to
        // 400 + 100 + 900 = 1400, giving a population standard deviation of sqrt(1400 / 3), about
        // 21.6.
        for (double v : new double[] { 10, 20, 60 }) {
            stats.addHistoricalValue("requests", "latency", v);
        }
        stats.addHistoricalValue("requests", "size", 512);
        // Three increments and one decrement leave open at 2.
        stats.incrementCurrentStat("sessions", "open");
        stats.incrementCurrentStat("sessions", "open");
        stats.incrementCurrentStat("sessions", "open");
        stats.decrementCurrentStat("sessions", "open");
        stats.addToCurrentStat("sessions", "queued", 7);

        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        // Both names are unregistered in the finally block, so a repeated run can register them
        // again.
        ObjectName hist = new ObjectName("com.cyvovex.test:type=HistoricalStats,name=requests-quarter");
        ObjectName curr = new ObjectName("com.cyvovex.test:type=CurrentStats,name=sessions");
        HistoricalBinnedStats quarter = stats.getHistoricalStatsGroup("requests").getHistoricalBinnedStats("quarter");
        server.registerMBean(new HistoricalStatsMXBeanImpl("quarter", quarter), hist);
        server.registerMBean(new CurrentStatsMXBeanImpl(stats.getCurrentStatsGroup("sessions")), curr);
        try {
            TabularData data = (TabularData) server.getAttribute(hist, "data");
            // Rows are keyed by bin start time, so the current bin is looked up by its start date.
            assertEquals(List.of("Start Time"), data.getTabularType().getIndexNames());
            CompositeData bin = data.get(new Object[] { quarter.getCurrentBin().getStartTime() });
            assertEquals(3L, bin.get("latency_Count"));
            assertEquals(30.0, bin.get("latency_Mean"));
            assertEquals(10.0, bin.get("latency_Min"));
            assertEquals(90.0, bin.get("latency_Sum"));
            assertEquals(Math.sqrt(1400.0 / 3), (Double) bin.get("latency_StdDev"), 1e-9);
            assertEquals(512.0, bin.get("size_Max"));
            // The next rollover is the current bin start plus 15 minutes (900,000 ms).
            assertEquals(new Date(quarter.getCurrentBin().getStartTime().getTime() + 15 * 60_000),
                    server.getAttribute(hist, "nextRolloverTime"));
            // Setting maxBins over JMX changes the same HistoricalBinnedStats object that the bean
            // wraps.
            server.setAttribute(hist, new Attribute("maxBins", 2));
            assertEquals(2, quarter.getMaxNumberOfBins());

            assertEquals(2.0, server.getAttribute(curr, "open"));
            assertEquals(7.0, server.getAttribute(curr, "queued"));
            // Current stats are exposed as Double attributes.
            assertEquals("java.lang.Double", server.getMBeanInfo(curr).getAttributes()[0].getType());
        } finally {
            server.unregisterMBean(hist);
            server.unregisterMBean(curr);
        }
    }

    @Test
    void rollsOverMissedBinsAndRejectsUnknownNames() {
        // Bins start at start, start+10 s, start+20 s and start+30 s; at now = start+35 s the
        // current bin is the one at start+30 s, and the next one begins at start+40 s.
        long start = System.currentTimeMillis() - 35_000;
        // ten-second bins that started 35 s ago: three rollovers are due
        BinnedStatsStartTimeProvider seconds = prev -> new Date(prev == null ? start : prev.getTime() + 10_000);
        // The last argument caps the series at 2 bins, so only two of the four bins remain after
        // rollover.
        HistoricalBinnedStats history = new HistoricalBinnedStats("g", List.of(new SampleStatsDescriptor("x")), seconds, 2);
        // This value lands in the first bin, so the current bin after rollover is empty.
        history.addValue("x", 1);
        Date next = history.rollover();
        assertEquals(new Date(start + 40_000), next);
        assertEquals(2, history.getBinCount());
        assertEquals(0L, history.getCurrentBin().getSampleStats("x").getCount());
        assertEquals(new Date(start + 30_000), history.getCurrentBin().getStartTime());

        StatsCollector stats = collector();
        // The lifetime series never rolls over, so rollover returns null.
        assertNull(stats.getHistoricalStatsGroup("requests").getHistoricalBinnedStats("lifetime").rollover());
        // Unknown group names, stat names and current counter names are all rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> stats.addHistoricalValue("nope", "latency", 1));
        assertThrows(IllegalArgumentException.class, () -> stats.addHistoricalValue("requests", "nope", 1));
        assertThrows(IllegalArgumentException.class, () -> stats.incrementCurrentStat("sessions", "nope"));
    }

    @Test
    void historySurvivesSerialization() throws Exception {
        StatsCollector stats = collector();
        stats.addHistoricalValue("requests", "latency", 10);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Only the historical group is written.
            out.writeObject(stats.getHistoricalStatsGroup("requests"));
        }
        HistoricalStatsGroup copy = (HistoricalStatsGroup) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        HistoricalBinnedStats quarter = copy.getHistoricalBinnedStats("quarter");
        // The value added before serialization is still counted in the copy's current bin.
        assertEquals(1L, quarter.getCurrentBin().getSampleStats("latency").getCount());
        quarter.rollover(); // takes the lock that was read back
    }
}
