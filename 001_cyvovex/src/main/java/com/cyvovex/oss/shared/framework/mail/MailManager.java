package com.cyvovex.oss.shared.framework.mail;

import com.cyvovex.oss.shared.exception.CyvovexException;
import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.ContextUtil;
import com.cyvovex.oss.shared.util.Trace;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Date;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.configuration.Configuration;

/**
 * Utility class for email functionality
 */
public class MailManager {

    private static final String USER_CONFIGKEY = "emailUser";
    private static final String PSWD_CONFIGKEY = "emailPassword";

    private static String emailUser = "";
    private static String emailPassword = "";
    private static MailAuthenticator authenticator;

    static {

        // Runs once when the class loads, so the first use of MailManager also loads the main
        // configuration. Credentials are fixed for the life of the JVM and later reloads do not
        // change them. Both keys must be present, or both values stay empty strings.
        Configuration config = ConfigManager.getConfiguration();
        if (config.containsKey(USER_CONFIGKEY) &&
            config.containsKey(PSWD_CONFIGKEY)) {
            emailUser = config.getString(USER_CONFIGKEY);
            emailPassword = config.getString(PSWD_CONFIGKEY);
        }
        authenticator = new MailAuthenticator(emailUser, emailPassword);
    }

    /**
     * Sends an email using the mail session looked up from the naming context.
     *
     * @param to The email address of the user to send to.  Must not be null
     * @param subject The subject of the email
     * @param body The body of the email
     * @param retry Indicates if a retry is allowed in case of an error
     *
     * @throws CyvovexException if an error occurs
     */
    private static void sendEmailInternal(String to, String subject, String body, DataSource attachment, boolean retry)
        throws CyvovexException {
    	sendEmailInternal(to, null, subject, body, attachment, retry);
    }

    private static void sendEmailInternal(String to, String cc, String subject, String body, DataSource attachment, boolean retry)
    throws CyvovexException {
        if (to == null) {
            throw new CyvovexException("No email specified", "error.mail.noaddrs");
        }
        InitialContext ic = null;
        try {
            ic = new InitialContext();
            // The session is looked up in JNDI as "CyvovexMail". Its properties are copied into a
            // new Session that carries the authenticator.
            Session session = (Session)ic.lookup("CyvovexMail");
            Session authSession = Session.getInstance(session.getProperties(), authenticator);
            Message msg = new MimeMessage(authSession);
            // With no argument, the sender is taken from the session's properties.
            msg.setFrom();

            // Non-strict parsing accepts a comma-separated list, so to may name several
            // recipients.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
            // A null or blank cc adds no CC header.
            if (cc != null && cc.trim().length() > 0){
                msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc, false));
            }
            msg.setSubject(subject);
            msg.setSentDate(new Date());

            // Create the message part
            MimeBodyPart mbp = new MimeBodyPart();

            // Fill the message
            mbp.setText(body);
            // The body is always the first part. An attachment becomes the second part, named
            // after DataSource.getName().
            Multipart mp = new MimeMultipart();
            mp.addBodyPart(mbp);
            if (attachment != null) {
            	mbp = new MimeBodyPart();
				mbp.setDataHandler(new DataHandler(attachment));
				mbp.setFileName(attachment.getName());
				mp.addBodyPart(mbp);
           	}
            msg.setContent(mp);
            Transport.send(msg);
        } catch (NamingException e) {

            // Naming failures are never retried, and the original exception is not attached.
            throw new CyvovexException(e.getMessage(), "error.mail.naming");
        }
        catch (MessagingException e) {
            Trace.info(MailManager.class, "Could not send email: " + e + ", retry=" + retry, e);
            // Only a SendFailedException with retry set resends, and only to the valid unsent
            // addresses. The resend passes retry=false and drops cc, so at most one extra attempt
            // is made.
            if (retry && (e instanceof SendFailedException)) {
                SendFailedException sf = (SendFailedException)e;
                if (sf.getValidUnsentAddresses() != null) {
                    // If there are addresses available but not sent to, then retry.
                    String toList = arrayToString(sf.getValidUnsentAddresses(), ",");
                    if (toList != null) {
                        // reSendEmail always throws, so the throw below is reached only when no
                        // resend is attempted.
                        reSendEmail(toList, subject, body, attachment, sf);
                    }
                }
            }

            throw constructCyvovexMailException(e);
        }
        finally {
            // Runs on every path, including after a resend.
            ContextUtil.close(ic);
        }
    }

    /**
     * Attempts to resend an email via JavaMail.
     *
     * Called when a SendFailedException is thrown.
     */
    private static void reSendEmail(String to, String subject, String body, DataSource attachment, SendFailedException sf)
        throws CyvovexException {

        // Whether or not the resend works, the caller gets an exception built from the original
        // failure.
        try {
            sendEmailInternal(to, subject, body, attachment, false);
        }
        catch(Throwable e) {

            throw constructCyvovexMailException(sf);
        }

        // Even if the resend succeeded, still throw the original send failed exception.
        throw constructCyvovexMailException(sf);
    }

    /**
     * Public interface for the sendEmailInternal
     */
    public static void sendEmail(String to, String subject, String body) throws CyvovexException {
        sendEmailInternal(to, subject, body, null, true);
    }

    /**
     * Public interface for the sendEmailInternal, with CC recipients
     */
    public static void sendEmail(String to, String cc, String subject, String body) throws CyvovexException {
        sendEmailInternal(to, cc, subject, body, null, true);
    }

    /**
     * Sends email with attachment.
     */
    public static void sendEmail(String to, String subject, String body, DataSource attachment) throws CyvovexException {
        sendEmailInternal(to, subject, body, attachment, true);
    }

    /**
     * Returns a string with all of the given addresses joined by the separator.
     *
     * @return Joined string or an empty string if there are no addresses.
     */
    private static String arrayToString(Address[] arr, String separator) {
        // For example, [a@x, b@y] with "," gives "a@x,b@y". An empty array gives "".
        String result = "";
        if (arr.length > 0) {
            result = arr[0].toString();
            for (int i = 1; i<arr.length ; i++)
                result = result + separator + arr[i];
        }
        return result;
    }

    /**
     * Creates a CyvovexMailException, displaying the send failure in detail if possible.
     *
     * @param e The MessagingException thrown.
     */
    private static CyvovexException constructCyvovexMailException(MessagingException e)
    {
        // Walk through the exception chain to determine the root cause of the exception:
        Exception origEx = e;
        // The walk follows getNextException until the chain ends or reaches a
        // non-MessagingException. Afterwards, e is the last MessagingException in the chain and
        // rootEx is the cause that gets classified.
        Exception rootEx = e;
        while (true)
        {
            Exception nextEx = e.getNextException();

            if (nextEx == null)
            {
                rootEx = e;
                break;
            }

            else if (!(nextEx instanceof MessagingException))
            {
                rootEx = nextEx;
                break;
            }

            else
            {
                e = (MessagingException)nextEx;
            }
        }

        // Choose the most detailed error message to send to the GUI:
        String i18nKey;
        if (rootEx instanceof AuthenticationFailedException)
        {
            i18nKey = "error.mail.auth.failed";
        }
        else if (rootEx instanceof NoSuchProviderException)
        {
            i18nKey = "error.mail.nosuch.provider";
        }
        else if (rootEx instanceof SendFailedException)
        {
            String sendFailedKey = "error.mail.send.failed";
            // Only this case attaches the original exception as the cause. The others keep just
            // the message and key.
            return new CyvovexException(e.getMessage(), sendFailedKey, origEx);
        }
        else if (rootEx instanceof ConnectException)
        {
            i18nKey = "error.mail.connect";
        }
        else if (rootEx instanceof UnknownHostException)
        {
            i18nKey = "error.mail.unknown.host";
        }
        else
        {
            i18nKey = "error.mail";
        }

        // Use the message of the last MessagingException in the chain:
        return new CyvovexException(e.getMessage(), i18nKey);
    }
}
