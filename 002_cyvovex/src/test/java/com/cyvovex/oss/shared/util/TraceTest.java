/*
 * Sends Trace output through log4j into a StringWriter at INFO level before each test and restores
 * a CommonsTraceLogger afterwards, so no test leaves its logger behind. The first test writes
 * plain, static, decorated, formatted, alert and timed messages and checks the level and text of
 * each line. It also shows that a debug message supplier is never called while debug is off. The
 * second test removes the logger: info then goes to standard output, while debug and static calls
 * write nothing.
 */
package com.cyvovex.oss.shared.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.framework.CommonsTraceLogger;
import com.cyvovex.oss.shared.framework.Log4JTraceLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Job: trace through Trace, TraceBuilder, FormattingTrace and TraceTime into log4j.
 */
class TraceTest {

    /**
     * A fresh writer per test instance, so each test sees only its own output.
     */
    private final StringWriter out = new StringWriter();
    private final Logger logger = Logger.getLogger(TraceTest.class);
    private WriterAppender appender;

    @BeforeEach
    void logToLog4j() {
        // The layout gives lines such as "INFO TraceTest message", which the assertions match.
        appender = new WriterAppender(new PatternLayout("%p %c{1} %m%n"), out);
        logger.addAppender(appender);
        // INFO turns debug off, which the throwing debug supplier relies on.
        logger.setLevel(Level.INFO);
        Trace.initLogger(new Log4JTraceLogger());
    }

    @AfterEach
    void restore() {
        logger.removeAppender(appender);
        // A null level makes the logger inherit its parent's level again.
        logger.setLevel(null);
        Trace.initLogger(new CommonsTraceLogger());
    }

    @Test
    void writesLeveledMessagesDecoratedAndTimed() {
        Trace trace = new Trace(TraceTest.class);
        trace.info("connected to NE1");
        Trace.warn(TraceTest.class, "retrying");
        trace.debug(() -> {
            throw new AssertionError("debug message built while debug is off");
        });
        ITrace decorated = new TraceBuilder(TraceTest.class).withPrefix("[NE1] ").withSuffix(" (tl1)").build();
        decorated.error("login refused");
        FormattingTrace.create(TraceTest.class, String::toUpperCase).info("upper");
        // An alert is logged at ERROR level.
        trace.alert("disk full");
        // A "Starting" line is written when timing opens, and the "Completed ... in N.NNN seconds"
        // line when it closes.
        try (TraceTime t = trace.time("inventory sync")) {
            assertTrue(out.toString().contains("INFO TraceTest Starting: inventory sync"));
        }

        String log = out.toString();
        assertTrue(log.contains("INFO TraceTest connected to NE1\n"));
        assertTrue(log.contains("WARN TraceTest retrying\n"));
        assertTrue(log.contains("ERROR TraceTest [NE1] login refused (tl1)\n"));
        assertTrue(log.contains("INFO TraceTest UPPER\n"));
        assertTrue(log.contains("ERROR TraceTest disk full\n"), log);
        assertTrue(log.matches("(?s).*INFO TraceTest Completed inventory sync in \\d+\\.\\d{3} seconds\n.*"), log);
        assertFalse(trace.isDebugEnabled());
        assertTrue(decorated.isErrorEnabled());
    }

    @Test
    void withoutALoggerInfoGoesToStdoutAndDebugIsDropped() {
        Trace.initLogger(null);
        PrintStream saved = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes the captured bytes complete before they are read.
        System.setOut(new PrintStream(buf, true));
        try {
            Trace trace = new Trace("subsystem");
            trace.info("plain");
            trace.debug("hidden");
            Trace.info(TraceTest.class, "static calls do nothing");
        } finally {
            System.setOut(saved);
        }
        assertEquals("[STDOUT] INFO: plain" + System.lineSeparator(), buf.toString());
        // Nothing reached log4j while no logger was set.
        assertEquals("", out.toString());
    }
}
