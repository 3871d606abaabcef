package com.cyvovex.example.run;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * Job: the example adapter's requests from the server, through its request service, to the agent
 * and the TL1 NE stand-in, in the stand-in hosts as the app server's start brings them up.
 */
class RunExampleTest {

    private static final Path NAK = Paths.get("target", "example.nak");

    @Test
    void sendsTheExampleRequestsFromServerToAgentToNe() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, RunExample.run(RunExample.NE, NAK));
            assertEquals(1, RunExample.run("NE-UNMANAGED", NAK));
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.contains("vendor=Example") && text.contains("model=ExampleNE") && text.contains("version=1.2"), text);
        assertTrue(text.contains("\"EXAMPLE-1:ExampleNE,1.2,IS-NR\""), text);
        assertTrue(text.contains("Fingerprint_REQ on NE-UNMANAGED: failed") && text.contains("not managed by this agent"), text);
    }
}
