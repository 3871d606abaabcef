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

public class MailManager {
    private static final String USER_CONFIGKEY = "emailUser";
    private static final String PSWD_CONFIGKEY = "emailPassword";

    /**
     * Both stay empty unless the config has both keys. They are read once, at class load, so a
     * config change needs a restart.
     */
    private static String emailUser = "";
    private static String emailPassword = "";
    private static MailAuthenticator authenticator;

    static {
        Configuration config = ConfigManager.getConfiguration();
        if (config.containsKey(USER_CONFIGKEY) &&
            config.containsKey(PSWD_CONFIGKEY)) {
          emailUser = config.getString(USER_CONFIGKEY);
          emailPassword = config.getString(PSWD_CONFIGKEY);
        }
        authenticator = new MailAuthenticator(emailUser, emailPassword);
    }

    /**
     * Send email using the application server's CyvovexMail session resource
      *
     * @param to where the mail is going to
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @param attachment any attachment for the email
     * @param retry if we should try to resend invalid email recipients
     * @throws CyvovexException in case of any error
     */
    private static void sendEmailInternal(String to, String subject, String body, DataSource attachment, boolean retry) throws CyvovexException {
        MailManager.sendEmailInternal(to, null, subject, body, attachment, retry);
    }

    /**
     * Send email using the application server's CyvovexMail session resource
     *
     * @param to where the mail is going to
     * @param cc who to CC on the email
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @param attachment any attachment for the email
     * @param retry if we should try to resend invalid email recipients
     * @throws CyvovexException in case of any error
     */
    private static void sendEmailInternal(String to, String cc, String subject, String body, DataSource attachment, boolean retry)
        throws CyvovexException {

      // Only null is rejected here. An empty or malformed address fails later, during parsing or
      // sending.
      if (to == null) {
        throw new CyvovexException("No email specified", "error.mail.noaddrs");
      }

      InitialContext ic = null;
      try {
        ic = new InitialContext();
        Session session = (Session) ic.lookup("CyvovexMail");
        // A new session is built from the looked-up session's properties, so the configured
        // credentials are used when sending.
        Session authSession = Session.getInstance(session.getProperties(), authenticator);

        // Create the email message
        Message msg = new MimeMessage(authSession);
        // With no argument, the sender address comes from the session properties.
        msg.setFrom();
        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));

        // A blank or whitespace-only cc adds no CC header.
        if (cc != null && cc.trim().length() > 0) {
          msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc, false));
        }

        msg.setSubject(subject);
        msg.setSentDate(new Date());

        // Add the body to the message parts
        MimeBodyPart mbp = new MimeBodyPart();
        mbp.setText(body);
        Multipart mp = new MimeMultipart();
        mp.addBodyPart(mbp);

        // If necessary, add the attachment to the message parts
        if (attachment != null) {
          mbp = new MimeBodyPart();
          mbp.setDataHandler(new DataHandler(attachment));
          mbp.setFileName(attachment.getName());
          mp.addBodyPart(mbp);
        }

        msg.setContent(mp);

        // Send the message
        Transport.send(msg);

      } catch (NamingException e) {
        // A JNDI failure, such as a missing CyvovexMail resource, gets its own key and is never
        // resent.
        throw new CyvovexException(e.getMessage(), "error.mail.naming");
      } catch (MessagingException e) {
        Trace.info(MailManager.class, "Could not send email: " + e + ", retry=" + retry, e);

        // Only one resend is ever tried, because the resend passes retry=false. It goes only to
        // the valid addresses that were not sent to.
        if (retry && e instanceof SendFailedException) {
          SendFailedException sf = (SendFailedException) e;

          if (sf.getValidUnsentAddresses() != null) {
            String toList = MailManager.arrayToString(sf.getValidUnsentAddresses(), ",");
            if (toList != null) {
              reSendEmail(toList, subject, body, attachment, sf);
            }
          }
        }

        // Reached only when no resend happened. A resend throws on its own, always with the
        // original failure.
        throw constructCyvovexMailException(e);
      } finally {
        // The context is closed on every path, including the exception paths.
        ContextUtil.close(ic);
      }
    }

    /**
     * Resend the email to the given addresses, then throw an exception
     * built from the original SendFailedException.
     *
     * @param to where the mail is going to
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @param attachment any attachment for the email
     * @param sf the SendFailedException to rethrow later
     * @throws CyvovexException in case of any error
     */
    private static void reSendEmail(String to, String subject, String body, DataSource attachment, SendFailedException sf) throws CyvovexException {
      try {
        // retry=false stops a second failure from starting another resend.
        MailManager.sendEmailInternal(to, subject, body, attachment, false);
      } catch (Throwable e) {
        // always throw the original exception here
        throw constructCyvovexMailException(sf);
      }

      // even if it all worked, throw the original exception
      throw constructCyvovexMailException(sf);
    }

    /**
     * Send email using the application server's CyvovexMail session resource
     *
     * @param to where the mail is going to
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @throws CyvovexException in case of any error
     */
    public static void sendEmail(String to, String subject, String body) throws CyvovexException {
        sendEmailInternal(to, subject, body, null, true);
    }

    /**
     * Send email using the application server's CyvovexMail session resource
     *
     * @param to where the mail is going to
     * @param cc who to CC on the email
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @throws CyvovexException in case of any error
     */
    public static void sendEmail(String to, String cc, String subject, String body) throws CyvovexException {
        sendEmailInternal(to, cc, subject, body, null, true);
    }

    /**
     * Send email using the application server's CyvovexMail session resource
     *
     * @param to where the mail is going to
     * @param subject the subject line for the mail
     * @param body the mail itself
     * @param attachment any attachment for the email
     * @throws CyvovexException in case of any error
     */
    public static void sendEmail(String to, String subject, String body, DataSource attachment)
        throws CyvovexException {
        MailManager.sendEmailInternal(to, subject, body, attachment, true);
      }

    /**
     * Convert an array of addresses into a separated string
     *
     * @param arr the addresses
     * @param separator placed between addresses
     * @return the joined addresses, or an empty string if there are none
     */
    private static String arrayToString(Address[] arr, String separator) {
        // With addresses a@x and b@y and separator ",", the result is "a@x,b@y". An empty array
        // gives "".
        String result = "";
        if (arr.length > 0) {
            result = arr[0].toString();
            for (int i = 1; i < arr.length; i++)
                result = result + separator + arr[i];
        }
        return result;
    }

    /**
     * Attempts to construct a CyvovexException from the provided MessagingException.
     * Will use the root cause to determine the correct error key and message to use.
     * @param me the exception to convert
     * @return the matching CyvovexException
     */
    private static CyvovexException constructCyvovexMailException(MessagingException me) {
        //drill down til there are no more nested exceptions to get root cause
        Exception origEx = me;
        Exception current = me;
        Exception nextEx;
        // Walks down the chain of nested MessagingExceptions. The first nested exception that is
        // not a MessagingException becomes the root cause. If the chain ends first, the deepest
        // MessagingException is used.
        while ((nextEx=me.getNextException()) != null) {
            if (nextEx instanceof MessagingException)
                me = (MessagingException)nextEx;
            else {
                current = nextEx;
                break;
            }
        }
        if (nextEx == null)
            current = me;

        String i18nKey;
        if (current instanceof AuthenticationFailedException) {
            i18nKey = "error.mail.auth.failed";
        }
        else if (current instanceof NoSuchProviderException) {
            i18nKey = "error.mail.nosuch.provider";
        }
        else if (current instanceof SendFailedException) {
            i18nKey = "error.mail.send.failed";
            // Only send failures keep the original exception as the cause. The other keys drop it.
            return new CyvovexException(me.getMessage(), i18nKey, origEx);
        }
        else if (current instanceof ConnectException) {
            i18nKey = "error.mail.connect";
        }
        else if (current instanceof UnknownHostException) {
            i18nKey = "error.mail.unknown.host";
        }
        else {
            i18nKey = "error.mail";
        }

        // The text comes from the deepest MessagingException, not from a root cause of another
        // type.
        return new CyvovexException(me.getMessage(), i18nKey);
    }

}
