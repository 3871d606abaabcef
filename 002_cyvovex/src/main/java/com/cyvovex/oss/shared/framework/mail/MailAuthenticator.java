/*
 * Hands JavaMail one username and password pair, fixed at construction, whenever a mail session
 * asks for authentication.
 */
package com.cyvovex.oss.shared.framework.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MailAuthenticator extends Authenticator {
  private String m_username;
  private String m_password;

  public MailAuthenticator(String user, String pswd) {
    m_username = user;
    m_password = pswd;
  }

  /**
   * Builds a new credential object from the stored fields on each call.
   */
  public PasswordAuthentication getPasswordAuthentication() {
    return new PasswordAuthentication(m_username, m_password);
  }
}
