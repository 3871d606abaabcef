/*
 * Sends mail through MailManager against a local GreenMail SMTP server on a free port. Setup
 * installs an in-memory JNDI factory and binds a javax.mail Session named "CyvovexMail" that
 * points at that server, which is where MailManager gets its session. The first test sends three
 * mails and finds each received copy by subject. The second forces each failure path and checks
 * the message key of the thrown CyvovexException. Teardown stops the server, unbinds the name and
 * restores the context factory property.
 */
package com.cyvovex.oss.shared.framework.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.server.appserver.naming.InMemoryInitialContextFactory;
import com.cyvovex.oss.shared.exception.CyvovexException;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.Context;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: send e-mail through the JNDI mail session "CyvovexMail" to a local SMTP server.
 */
class MailManagerTest {

    /**
     * Shared by both tests; it receives every mail the tests send.
     */
    private static GreenMail smtp;
    /**
     * The factory property as it was before the install, so teardown can put it back.
     */
    private static String savedFactory;

    @BeforeAll
    static void startMailHost() throws Exception {
        // Only when no configuration is set, an empty one is written under target so MailManager
        // can start.
        if (System.getProperty("ossConfigDir") == null) {
            // MailManager reads emailUser/emailPassword from the main configuration; none here
            Path dir = Files.createDirectories(Paths.get("target", "test-config-mail").toAbsolutePath());
            Files.writeString(dir.resolve("oss-config.xml"), "<configuration/>\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
        // A dynamic port avoids clashing with anything already listening on the usual test port.
        smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        // Read before the install so the earlier value can be restored after all tests.
        savedFactory = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
        InMemoryInitialContextFactory.install();
        // The session gets the port the server actually bound.
        InMemoryInitialContextFactory.bind("CyvovexMail", session(smtp.getSmtp().getPort()));
    }

    @AfterAll
    static void stopMailHost() {
        smtp.stop();
        InMemoryInitialContextFactory.unbind("CyvovexMail");
        // System.setProperty rejects a null value, so a missing earlier factory is restored by
        // clearing the property.
        if (savedFactory == null) {
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        } else {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, savedFactory);
        }
    }

    /**
     * Loopback host, the given port, a 5 s connect timeout so a closed port fails quickly, and
     * "mail.from", which the test later sees as the sender.
     */
    private static Session session(int port) {
        Properties props = new Properties();
        props.put("mail.smtp.host", "127.0.0.1");
        props.put("mail.smtp.port", String.valueOf(port));
        props.put("mail.smtp.connectiontimeout", "5000");
        props.put("mail.from", "nms@example.org");
        return Session.getInstance(props);
    }

    @Test
    void sendsMailWithCopyAndAttachments(@TempDir Path tmp) throws Exception {
        // Four arguments: recipient, copy recipient, subject and body; the assertions below find
        // the second address in CC.
        MailManager.sendEmail("ops@example.org", "noc@example.org", "NE1 unreachable", "Lost contact at 10:42.");
        // The attachment source takes the bytes, the content type and the file name the recipient
        // sees.
        MailManager.sendEmail("ops@example.org", "Alarm report", "See attached.",
                new ByteArrayDataSource("ne,severity\nNE1,Major\n".getBytes(), "text/csv", "alarms.csv"));
        File log = Files.writeString(tmp.resolve("x1.log"), "line 1\n").toFile();
        // The attachment is expected under the given display name, not the name of the temporary
        // file.
        MailManager.sendEmail("ops@example.org", "Log", "Log attached.", new FileDataSource2(log, "NE1-session.log"));
        // Three sends give four deliveries: the first mail goes to both its recipient and its copy
        // recipient, and GreenMail stores one message per recipient.
        assertTrue(smtp.waitForIncomingEmail(5000, 4));

        MimeMessage alarm = received("NE1 unreachable");
        assertEquals("NE1 unreachable", alarm.getSubject());
        assertArrayEquals(new InternetAddress[] { new InternetAddress("nms@example.org") }, alarm.getFrom());
        assertArrayEquals(new InternetAddress[] { new InternetAddress("noc@example.org") },
                alarm.getRecipients(Message.RecipientType.CC));
        // Even a mail without attachments arrives as a multipart, and the text is its first part.
        assertEquals("Lost contact at 10:42.", GreenMailUtil.getBody(((Multipart) alarm.getContent()).getBodyPart(0)));

        Multipart report = (Multipart) received("Alarm report").getContent();
        assertEquals(2, report.getCount());
        assertEquals("alarms.csv", report.getBodyPart(1).getFileName());
        assertTrue(report.getBodyPart(1).getContentType().startsWith("text/csv"));
        // Line endings are normalized because SMTP carries text with CRLF.
        assertEquals("ne,severity\nNE1,Major\n",
                new String(report.getBodyPart(1).getInputStream().readAllBytes()).replace("\r\n", "\n"));
        assertEquals("NE1-session.log", ((Multipart) received("Log").getContent()).getBodyPart(1).getFileName());
    }

    /**
     * Returns the first stored message with the subject; with one copy per recipient, which copy
     * it returns does not matter here.
     */
    private static MimeMessage received(String subject) throws Exception {
        for (MimeMessage m : smtp.getReceivedMessages()) {
            if (subject.equals(m.getSubject())) {
                return m;
            }
        }
        throw new AssertionError("no mail with subject " + subject);
    }

    @Test
    void reportsFailuresWithTheirMessageKeys() throws Exception {
        // A null recipient fails before any connection with key "error.mail.noaddrs".
        assertEquals("error.mail.noaddrs",
                assertThrows(CyvovexException.class, () -> MailManager.sendEmail(null, "s", "b")).getPropertyKey());
        int closedPort;
        // Opening and closing a socket on port 0 yields a free port on which nothing listens
        // afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        try {
            // Rebinding to the closed port makes sending fail on connect; unbinding next makes the
            // JNDI lookup itself fail.
            InMemoryInitialContextFactory.bind("CyvovexMail", session(closedPort));
            assertEquals("error.mail.connect", assertThrows(CyvovexException.class,
                    () -> MailManager.sendEmail("ops@example.org", "s", "b")).getPropertyKey());
            InMemoryInitialContextFactory.unbind("CyvovexMail");
            assertEquals("error.mail.naming", assertThrows(CyvovexException.class,
                    () -> MailManager.sendEmail("ops@example.org", "s", "b")).getPropertyKey());
        } finally {
            // The working session is bound again even when an assertion fails, so the other test
            // still finds it.
            InMemoryInitialContextFactory.bind("CyvovexMail", session(smtp.getSmtp().getPort()));
        }
    }
}
