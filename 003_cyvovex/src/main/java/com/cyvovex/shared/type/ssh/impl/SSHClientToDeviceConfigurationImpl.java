/*
 * Holds the settings for SSH sessions from this client to a device: timeouts, key re-exchange
 * limits by time and by data, ignore-message transfer bounds, six algorithm lists, two host-key
 * flags and a fingerprint digest. Scalar fields start from constants named DEFAULT_*, and the
 * constructor fills each algorithm list with a fixed set. Each setter checks only its own argument
 * and throws IllegalArgumentException before storing anything. List setters first pass the
 * caller's list to SSHAlgorithmsHelper and then reject it if it is empty. validateData re-checks
 * the whole object, including rules that span two fields, so it belongs after all setters have
 * run.
 */
package com.cyvovex.shared.type.ssh.impl;

import com.cyvovex.oss.shared.ssh.SSHAlgorithmsHelper;
import com.cyvovex.oss.shared.ssh.SSHDigestAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHEncryptionAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHHostKeyAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHKeyExchangeAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHMACAlgorithm;
import com.cyvovex.shared.type.ssh.SSHClientToDeviceConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable lets a whole configuration, with its ArrayList fields and their entries, be written
 * out as one object graph. Every mutator goes through a setter or the constructor, so the class
 * enforces no rules beyond those in the setters and in validateData.
 */
public class SSHClientToDeviceConfigurationImpl implements
    SSHClientToDeviceConfiguration, Serializable {

  /**
   * Fixed serial version, so a changed field set does not by itself change the stream identity
   * checked on deserialization.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Defaults come from the constants named DEFAULT_*, which these field initializers assign before
   * the constructor body runs. validateData later compares this timeout with
   * maximumMinutesKeyReExchange times 60, so the code treats it as a count of seconds.
   */
  private int keyExchangeTimeout = DEFAULT_KEY_EXCHANGE_TIMEOUT;
  private int maximumMinutesKeyReExchange = DEFAULT_MAXIMUM_MINUTES_KEY_REEXCHANGE;
  /**
   * The setter accepts only 1 to 1024, while validateData allows 0 to 1024.
   */
  private int maximumDataKeyReExchange = DEFAULT_MAXIMUM_DATA_KEY_REEXCHANGE;
  /**
   * The minimum and maximum are each checked alone by their setters; the rule that the minimum is
   * not above the maximum is checked only in validateData.
   */
  private int clientIgnoreMessageMinimumTransfer = DEFAULT_IGNORE_MESSAGE_MINIMUM_TRANSFER;
  private int clientIgnoreMessageMaximumTransfer = DEFAULT_IGNORE_MESSAGE_MAXIMUM_TRANSFER;
  private int authenticationTimeout = DEFAULT_AUTHENTICATION_TIMEOUT;
  /**
   * These list fields hold whatever list object the constructor or a setter supplied, and the
   * getters return that same object, so a caller can change the stored lists through it.
   */
  private List<SSHKeyExchangeAlgorithm> keyExchangeAlgorithms;
  private List<SSHHostKeyAlgorithm> hostKeyAlgorithms;
  private List<SSHEncryptionAlgorithm> clientToNetworkElementEncryptionAlgorithms;
  private List<SSHMACAlgorithm> clientToNetworkElementMACAlgorithms;
  private List<SSHEncryptionAlgorithm> networkElementToClientEncryptionAlgorithms;
  private List<SSHMACAlgorithm> networkElementToClientMACAlgorithms;
  /**
   * Plain flags with no validation; they are stored and returned as given.
   */
  private boolean autoAcceptKey = DEFAULT_AUTO_ACCEPT_KEY;
  private boolean autoRefreshKey = DEFAULT_AUTO_REFRESH_KEY;
  /**
   * Replaced only through setHostKeyFingerprintDigestAlgorithm, which rejects null and any value
   * listed as unsupported.
   */
  private SSHDigestAlgorithm hostKeyFingerprintDigestAlgorithm = DEFAULT_FINGERPRINT_DIGEST_ALGORITHM;

  /**
   * Builds six new ArrayLists, so each instance owns its own default lists. ArrayList keeps
   * insertion order, so anything that reads these lists in order sees the first-added entry first.
   * Unlike the setters, this code does not pass the defaults through SSHAlgorithmsHelper.
   */
  public SSHClientToDeviceConfigurationImpl() {
    keyExchangeAlgorithms = new ArrayList<SSHKeyExchangeAlgorithm>();
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP18_SHA512);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP17_SHA512);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP16_SHA512);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP521);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP384);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP15_SHA512);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP256);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP14_SHA256);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP_EXCH_SHA256);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP_EXCH_SHA1);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP14);
    keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP1);
    // The encryption and MAC lists for the two directions are filled with identical entries, but
    // they are separate lists, so changing one direction leaves the other alone.
    hostKeyAlgorithms = new ArrayList<SSHHostKeyAlgorithm>();
    hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP521);
    hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP384);
    hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP256);
    hostKeyAlgorithms.add(SSHHostKeyAlgorithm.SSH_RSA);
    hostKeyAlgorithms.add(SSHHostKeyAlgorithm.SSH_DSS);
    clientToNetworkElementEncryptionAlgorithms = new ArrayList<SSHEncryptionAlgorithm>();
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES256_CTR);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES192_CTR);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES128_CTR);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES256_CBC);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES192_CBC);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES128_CBC);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.TRIPLE_DES_CBC);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.BLOWFISH_CBC);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.ARCFOUR256);
    clientToNetworkElementEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.ARCFOUR128);
    clientToNetworkElementMACAlgorithms = new ArrayList<SSHMACAlgorithm>();
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_512);
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_256);
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1);
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5);
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1_96);
    clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5_96);
    networkElementToClientEncryptionAlgorithms = new ArrayList<SSHEncryptionAlgorithm>();
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES256_CTR);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES192_CTR);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES128_CTR);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES256_CBC);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES192_CBC);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.AES128_CBC);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.TRIPLE_DES_CBC);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.BLOWFISH_CBC);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.ARCFOUR256);
    networkElementToClientEncryptionAlgorithms
        .add(SSHEncryptionAlgorithm.ARCFOUR128);
    networkElementToClientMACAlgorithms = new ArrayList<SSHMACAlgorithm>();
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_512);
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_256);
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1);
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5);
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1_96);
    networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5_96);
  }

  @Override
  public int getSSHKeyExchangeTimeout() {
    return keyExchangeTimeout;
  }

  @Override
  public void setSSHKeyExchangeTimeout(int keyExchangeTimeout)
      throws IllegalArgumentException {
    // Rejects zero and negative values; any positive int is accepted here, but validateData later
    // requires it to be below maximumMinutesKeyReExchange times 60, minus 60.
    if (keyExchangeTimeout < 1) {
      throw new IllegalArgumentException(
          "The key exchange timeout value must be greater than 0");
    }

    this.keyExchangeTimeout = keyExchangeTimeout;
  }

  @Override
  public int getMaximumMinutesKeyReExchange() {
    return maximumMinutesKeyReExchange;
  }

  @Override
  public void setMaximumMinutesKeyReExchange(int maximumMinutesKeyReExchange)
      throws IllegalArgumentException {
    // A value of 1 passes this check but fails validateData, which requires at least 2.
    if (maximumMinutesKeyReExchange < 1) {
      throw new IllegalArgumentException(
          "The maximum minutes before key re-exchange value must be greater than 0");
    }

    this.maximumMinutesKeyReExchange = maximumMinutesKeyReExchange;
  }

  @Override
  public int getMaximumDataKeyReExchange() {
    return maximumDataKeyReExchange;
  }

  @Override
  public void setMaximumDataKeyReExchange(int maximumDataKeyReExchange)
      throws IllegalArgumentException {
    // Example: 1024 is stored, while 0 and 1025 both throw here.
    if (maximumDataKeyReExchange < 1 || maximumDataKeyReExchange > 1024) {
      throw new IllegalArgumentException(
          "The maximum data transfer before key exchange value must be greater than 0 and less than 1025");
    }

    this.maximumDataKeyReExchange = maximumDataKeyReExchange;
  }

  @Override
  public int getIgnoreMessageMinimumTransfer() {
    return clientIgnoreMessageMinimumTransfer;
  }

  @Override
  public void setIgnoreMessageMinimumTransfer(
      int clientIgnoreMessageMinimumTransfer) throws IllegalArgumentException {
    // Zero is allowed for both ignore-message bounds. Because the two setters do not compare them,
    // they can be called in either order; a minimum of 100 with a maximum of 50 passes both
    // setters and is rejected only by validateData.
    if (clientIgnoreMessageMinimumTransfer < 0) {
      throw new IllegalArgumentException(
          "The minimum data transfer value for ignore message must be equal to or greater than 0");
    }

    this.clientIgnoreMessageMinimumTransfer = clientIgnoreMessageMinimumTransfer;
  }

  @Override
  public int getIgnoreMessageMaximumTransfer() {
    return clientIgnoreMessageMaximumTransfer;
  }

  @Override
  public void setIgnoreMessageMaximumTransfer(
      int clientIgnoreMessageMaximumTransfer) throws IllegalArgumentException {
    if (clientIgnoreMessageMaximumTransfer < 0) {
      throw new IllegalArgumentException(
          "The maximum data transfer value for ignore message must be equal to or greater than 0");
    }

    this.clientIgnoreMessageMaximumTransfer = clientIgnoreMessageMaximumTransfer;
  }

  @Override
  public int getAuthenticationTimeout() {
    return authenticationTimeout;
  }

  @Override
  public void setAuthenticationTimeout(int authenticationTimeout)
      throws IllegalArgumentException {
    if (authenticationTimeout < 1) {
      throw new IllegalArgumentException(
          "The authentication timeout value must be greater than 0");
    }

    this.authenticationTimeout = authenticationTimeout;
  }

  @Override
  public List<SSHKeyExchangeAlgorithm> getSSHKeyExchangeAlgorithms() {
    return keyExchangeAlgorithms;
  }

  @Override
  public void setSSHKeyExchangeAlgorithms(final List<SSHKeyExchangeAlgorithm> algorithms)
      throws IllegalArgumentException {
    // A null list fails before the helper call, so the helper is never given null. Both failure
    // cases use the same message.
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported SSH key exchange algorithm must be selected");
    }

    // The helper's result, if any, is not used, so any removal of unsupported entries can only act
    // on the caller's list itself. The empty check that follows then runs against that same list.
    SSHAlgorithmsHelper.removeUnsupportedKeyExchangeAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported SSH key exchange algorithm must be selected");
    }

    // The caller's list object is stored, not a copy, so later changes the caller makes to it also
    // change this configuration. The same holds for the other five list setters.
    this.keyExchangeAlgorithms = algorithms;
  }

  @Override
  public List<SSHHostKeyAlgorithm> getNetworkElementHostKeyAlgorithms() {
    return hostKeyAlgorithms;
  }

  @Override
  public void setNetworkElementHostKeyAlgorithms(
      List<SSHHostKeyAlgorithm> algorithms) {
    // Like the other list setters, null and an empty list after filtering are both refused with
    // one message. This setter declares no throws clause, but IllegalArgumentException is
    // unchecked, so that makes no difference to callers.
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported SSH host key algorithm must be selected");
    }

    // Host key algorithms get their own helper method, while both encryption setters share one
    // method and both MAC setters share another.
    SSHAlgorithmsHelper.removeUnsupportedHostKeyAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported SSH host key algorithm must be selected");
    }

    this.hostKeyAlgorithms = algorithms;
  }

  @Override
  public List<SSHEncryptionAlgorithm> getClientToNetworkElementEncryptionAlgorithms() {
    return clientToNetworkElementEncryptionAlgorithms;
  }

  @Override
  public void setClientToNetworkElementEncryptionAlgorithms(
      List<SSHEncryptionAlgorithm> algorithms) throws IllegalArgumentException {
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element encryption algorithm must be selected");
    }

    // The two encryption setters repeat the same null, filter and empty checks, and differ only in
    // the message and the field they assign.
    SSHAlgorithmsHelper.removeUnsupportedEncryptionAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element encryption algorithm must be selected");
    }

    this.clientToNetworkElementEncryptionAlgorithms = algorithms;
  }

  @Override
  public List<SSHMACAlgorithm> getClientToNetworkElementMACAlgorithms() {
    return clientToNetworkElementMACAlgorithms;
  }

  @Override
  public void setClientToNetworkElementMACAlgorithms(
      List<SSHMACAlgorithm> algorithms) throws IllegalArgumentException {
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element MAC algorithm must be selected");
    }

    // Same pattern as the encryption setters, using the MAC filter.
    SSHAlgorithmsHelper.removeUnsupportedMACAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element MAC algorithm must be selected");
    }

    this.clientToNetworkElementMACAlgorithms = algorithms;
  }

  @Override
  public List<SSHEncryptionAlgorithm> getNetworkElementToClientEncryptionAlgorithms() {
    return networkElementToClientEncryptionAlgorithms;
  }

  @Override
  public void setNetworkElementToClientEncryptionAlgorithms(
      List<SSHEncryptionAlgorithm> algorithms) throws IllegalArgumentException {
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client encryption algorithm must be selected");
    }

    SSHAlgorithmsHelper.removeUnsupportedEncryptionAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client encryption algorithm must be selected");
    }

    this.networkElementToClientEncryptionAlgorithms = algorithms;
  }

  @Override
  public List<SSHMACAlgorithm> getNetworkElementToClientMACAlgorithms() {
    return networkElementToClientMACAlgorithms;
  }

  @Override
  public void setNetworkElementToClientMACAlgorithms(
      List<SSHMACAlgorithm> algorithms) throws IllegalArgumentException {
    if (algorithms == null) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client MAC algorithm must be selected");
    }

    // The last list setter; after it, all six lists have passed a non-empty check, unless a caller
    // later empties a list through a getter.
    SSHAlgorithmsHelper.removeUnsupportedMACAlgorithms(algorithms);

    if (algorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client MAC algorithm must be selected");
    }

    this.networkElementToClientMACAlgorithms = algorithms;
  }

  @Override
  public boolean isAutoAcceptKey() {
    return autoAcceptKey;
  }

  @Override
  public void setAutoAcceptKey(final boolean autoAcceptKey) {
    this.autoAcceptKey = autoAcceptKey;
  }

  @Override
  public boolean isAutoRefreshKey() {
    return autoRefreshKey;
  }

  @Override
  public void setAutoRefreshKey(final boolean autoRefreshKey) {
    this.autoRefreshKey = autoRefreshKey;
  }

  @Override
  public SSHDigestAlgorithm getHostKeyFingerprintDigestAlgorithm() {
    return hostKeyFingerprintDigestAlgorithm;
  }

  @Override
  public void setHostKeyFingerprintDigestAlgorithm(
      final SSHDigestAlgorithm fingerprintDigestAlgorithm) throws IllegalArgumentException {
    // The null check must come first, because the message in the next check calls getLabel on the
    // argument.
    if (fingerprintDigestAlgorithm == null) {
      throw new IllegalArgumentException("Fingerprint digest algorithm must not be null");
    }

    // Reads a static collection named digestAlgorithms on the helper class and refuses any value
    // it contains. Unlike the list setters, nothing is removed; the call simply fails.
    if (SSHAlgorithmsHelper.UnsupportedSSHAlgorithms.digestAlgorithms.
        contains(fingerprintDigestAlgorithm)) {
      throw new IllegalArgumentException(
          "Digest algorithm " + fingerprintDigestAlgorithm.getLabel()
              + " is not supported");
    }

    hostKeyFingerprintDigestAlgorithm = fingerprintDigestAlgorithm;
  }

  /**
   * Re-checks every rule on the current state and throws at the first failure, so the message
   * names only the first rule broken. It is needed because the setters cannot see cross-field
   * rules and because the lists can be changed through the getters without any check.
   */
  public void validateData() throws IllegalArgumentException {
    if (keyExchangeTimeout < 1) {
      throw new IllegalArgumentException(
          "The key exchange timeout value must be greater than 0");
    }
    // Stricter than the setter, which accepts 1.
    if (maximumMinutesKeyReExchange < 2) {
      throw new IllegalArgumentException(
          "The maximum minutes before key re-exchange value must be greater than 1");
    }
    // Both sides are in seconds. Example: with 2 minutes the right side is 120, so a timeout of 59
    // passes (119 < 120) and a timeout of 60 fails (120 >= 120). The re-exchange interval must
    // therefore be more than a full minute longer than the key exchange timeout.
    if (keyExchangeTimeout + 60 >= (maximumMinutesKeyReExchange * 60)) {
      throw new IllegalArgumentException(
          "The maximum minutes before key re-exchange value must be at least one minute greater than the key exchange timeout value");
    }
    // Unlike setMaximumDataKeyReExchange, this check allows 0, so a value that the setter would
    // refuse cannot get here through the setter.
    if (maximumDataKeyReExchange < 0 || maximumDataKeyReExchange > 1024) {
      throw new IllegalArgumentException(
          "The maximum data transfer before key re-exchange value must be between 0 and 1024");
    }
    if (clientIgnoreMessageMinimumTransfer < 0) {
      throw new IllegalArgumentException(
          "The minimum data transfer value for ignore message must be equal to or greater than 0");
    }
    if (clientIgnoreMessageMaximumTransfer < 0) {
      throw new IllegalArgumentException(
          "The maximum data transfer value for ignore message must be equal to or greater than 0");
    }
    // The only place the two ignore-message bounds are compared; equal values pass.
    if (clientIgnoreMessageMinimumTransfer > clientIgnoreMessageMaximumTransfer) {
      throw new IllegalArgumentException(
          "The maximum data transfer value for ignore message must equal to or greater than the minimum data transfer value");
    }
    // These six empty checks catch lists emptied through the getters after a setter accepted them.
    // The lists are never filtered again here, so entries that the helper would treat as
    // unsupported are not looked at.
    if (keyExchangeAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported SSH key exchange algorithm must be selected");
    }
    if (hostKeyAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported SSH host key algorithm must be selected");
    }
    if (clientToNetworkElementEncryptionAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element encryption algorithm must be selected");
    }
    if (clientToNetworkElementMACAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported client to Network Element MAC algorithm must be selected");
    }
    if (networkElementToClientEncryptionAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client encryption algorithm must be selected");
    }
    if (networkElementToClientMACAlgorithms.isEmpty()) {
      throw new IllegalArgumentException(
          "At least one supported Network Element to client MAC algorithm must be selected");
    }
    // Same bound as setAuthenticationTimeout: zero and negative values are refused.
    if (authenticationTimeout < 1) {
      throw new IllegalArgumentException(
          "The authentication timeout value must be equal or greater than 0");
    }
  }
}
