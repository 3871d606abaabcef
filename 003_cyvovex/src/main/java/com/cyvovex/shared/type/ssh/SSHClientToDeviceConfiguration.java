package com.cyvovex.shared.type.ssh;

import com.cyvovex.oss.shared.ssh.SSHDigestAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHEncryptionAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHHostKeyAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHKeyExchangeAlgorithm;
import com.cyvovex.oss.shared.ssh.SSHMACAlgorithm;

import java.util.List;

public interface SSHClientToDeviceConfiguration {

    /**
     * Default key exchange timeout.
     */
    public static final int DEFAULT_KEY_EXCHANGE_TIMEOUT = 15;

    /**
     * Default key re-exchange.
     */
    public static final int DEFAULT_MAXIMUM_MINUTES_KEY_REEXCHANGE = 60;

    /**
     * Default data key re-exchange.
     */
    public static final int DEFAULT_MAXIMUM_DATA_KEY_REEXCHANGE = 1024;

    /**
     * The key must not exchange an ignore message if no messages have been received since a predefined number of minutes.
     */
    public static final int DEFAULT_IGNORE_MESSAGE_MINIMUM_TRANSFER = 0;

    /**
     * Exchange an ignore message if no messages have been received since a predefined number of minutes.
     */
    public static final int DEFAULT_IGNORE_MESSAGE_MAXIMUM_TRANSFER = 0;

    /**
     * Default authentication timeout.
     */
    public static final int DEFAULT_AUTHENTICATION_TIMEOUT = 30;

    /**
     * Default auto accept value.
     */
    public static final boolean DEFAULT_AUTO_ACCEPT_KEY = false;

    /**
     * Default auto refresh value.
     */
    public static final boolean DEFAULT_AUTO_REFRESH_KEY = true;

    /**
     * Default digest algorithm used to generate fingerprints.
     */
    public static final SSHDigestAlgorithm DEFAULT_FINGERPRINT_DIGEST_ALGORITHM = SSHDigestAlgorithm.SHA512;

    /**
     * @return The number of seconds after which the key exchange times out.
     */
    public int getSSHKeyExchangeTimeout();

    /**
     * Sets the number of seconds after which the key exchange times out.
     *
     * @param sshKeyExchangeTimeout
     *           The new number of seconds after which the key exchange times out.
     * @throws IllegalArgumentException
     *           If the specified key exchange timeout is negative.
     */
    public void setSSHKeyExchangeTimeout(int sshKeyExchangeTimeout) throws IllegalArgumentException;

    /**
     * @return The number of minutes predefined to exchange key.
     */
    public int getMaximumMinutesKeyReExchange();

    /**
     * Sets the number of minutes predefined to exchange key.
     *
     * @param predefinedMinutes
     *           The new number of minutes predefined to exchange key.
     * @throws IllegalArgumentException
     *           If the specified number of minutes is negative.
     */
    public void setMaximumMinutesKeyReExchange(int predefinedMinutes) throws IllegalArgumentException;

    /**
     * @return The maximum amount of data predefined to exchange data keys.
     */
    public int getMaximumDataKeyReExchange();

    /**
     * Sets the maximum amount of data predefined to exchange data keys.
     *
     * @param maximumAmountData
     *           The new maximum amount of data predefined to exchange data keys.
     */
    public void setMaximumDataKeyReExchange(int maximumAmountData);

    /**
     * @return The number of minutes predefined to exchange key
     *         The key must not exchange an ignore message if no messages have been received since a predefined number of minutes.
     */
    public int getIgnoreMessageMinimumTransfer();

    /**
     * Sets the number of minutes predefined to exchange key
     * The key must not exchange an ignore message if no messages have been received since a predefined number of minutes.
     *
     * @param ignoreMessageMinimumTransfer
     *           The new ignore message minimum transfer value.
     */
    public void setIgnoreMessageMinimumTransfer(int ignoreMessageMinimumTransfer);

    /**
     * @return The number of minutes predefined to exchange key
     *         Exchange an ignore message if no messages have been received since a predefined number of minutes.
     */
    public int getIgnoreMessageMaximumTransfer();

    /**
     * Sets the number of minutes predefined to exchange key
     * Exchange an ignore message if no messages have been received since a predefined number of minutes.
     *
     * @param ignoreMessageMaximumTransfer
     *           The new ignore message maximum transfer value.
     */
    public void setIgnoreMessageMaximumTransfer(int ignoreMessageMaximumTransfer);

    /**
     * @return The number of seconds after which the client to device authentication times out.
     */
    public int getAuthenticationTimeout();

    /**
     * Sets the number of seconds after which the client to device authentication times out.
     *
     * @param authenticationTimeout
     *           The new number of seconds after which the client to device authentication times out.
     * @throws IllegalArgumentException
     *            If the specified authentication timeout is negative.
     */
    public void setAuthenticationTimeout(int authenticationTimeout) throws IllegalArgumentException;

    /**
     * @return The list of algorithms to use to exchange keys between the Client Application and a Network Element.
     */
    public List<SSHKeyExchangeAlgorithm> getSSHKeyExchangeAlgorithms();

    /**
     * Sets the list of algorithm to use to exchange keys between the Client Application and a Network Element.
     *
     * @param sshkeyExchangeAlgorithms
     *            The new list of algorithm to use to exchange keys between the Client Application and a Network Element.
     * @throws IllegalArgumentException
     *            If the specified list of algorithm is null.
     */
    public void setSSHKeyExchangeAlgorithms(List<SSHKeyExchangeAlgorithm> sshkeyExchangeAlgorithms)
            throws IllegalArgumentException;

    /**
     * @return The list of SSH host key algorithms that the Client Application wants to use when communicating with the network element.
     */
    public List<SSHHostKeyAlgorithm> getNetworkElementHostKeyAlgorithms();

    /**
     * Sets the list of SSH host key algorithms that the Client Application wants to use when communicating with the network element.
     *
     * @param hostKeyAlgorithms
     *            The new list of SSH host key algorithms that the Client Application wants to use when communicating with the network element.
     * @throws IllegalArgumentException
     *            If the specified list of SSH host key algorithms is null.
     */
    public void setNetworkElementHostKeyAlgorithms(List<SSHHostKeyAlgorithm> hostKeyAlgorithms)
            throws IllegalArgumentException;

    /**
     * @return The list of encryption algorithms used to encrypt network traffic between the Client Application and the network element.
     */
    public List<SSHEncryptionAlgorithm> getClientToNetworkElementEncryptionAlgorithms();

    /**
     * Sets the list of encryption algorithms used to encrypt network traffic between the Client Application and the network element.
     *
     * @param clientToNetworkElementEncryptionAlgorithms
     *            The new list of encryption algorithms used to encrypt network traffic between the Client Application and the network element.
     * @throws IllegalArgumentException
     *            If the specified list of SSH encryption algorithms is null.
     */
    public void setClientToNetworkElementEncryptionAlgorithms(
            List<SSHEncryptionAlgorithm> clientToNetworkElementEncryptionAlgorithms) throws IllegalArgumentException;

    /**
     * @return The list of MAC algorithms used to ensure network traffic integrity between the Client Application and the network element.
     */
    public List<SSHMACAlgorithm> getClientToNetworkElementMACAlgorithms();

    /**
     * Sets the list of MAC algorithms used to ensure network traffic integrity between the Client Application and the network element.
     *
     * @param clientToNetworkElementMACAlgorithms
     *            The new list of MAC algorithms used to ensure network traffic integrity between the Client Application and the network element.
     * @throws IllegalArgumentException
     *            If the specified list of SSH MAC algorithms is null.
     */
    public void setClientToNetworkElementMACAlgorithms(List<SSHMACAlgorithm> clientToNetworkElementMACAlgorithms)
            throws IllegalArgumentException;

    /**
     * @return The list of encryption algorithms used to encrypt network traffic between the network element and the Client Application.
     */
    public List<SSHEncryptionAlgorithm> getNetworkElementToClientEncryptionAlgorithms();

    /**
     * Sets the list of encryption algorithms used to encrypt network traffic between the network element and the Client Application.
     *
     * @param networkElementToClientEncryptionAlgorithms
     *            The new list of encryption algorithms used to encrypt network traffic between the network element and the Client Application.
     * @throws IllegalArgumentException
     *            If the specified list of SSH encryption algorithms is null.
     */
    public void setNetworkElementToClientEncryptionAlgorithms(
            List<SSHEncryptionAlgorithm> networkElementToClientEncryptionAlgorithms) throws IllegalArgumentException;

    /**
     * @return The list of MAC algorithms used to ensure network traffic integrity between the network element and the Client Application.
     */
    public List<SSHMACAlgorithm> getNetworkElementToClientMACAlgorithms();

    /**
     * Sets the list of MAC algorithms used to ensure network traffic integrity between the network element and the Client Application.
     *
     * @param networkElementToClientMACAlgorithms
     *            The list of MAC algorithms used to ensure network traffic integrity between the network element and the Client Application.
     * @throws IllegalArgumentException
     *            If the specified list of  MAC algorithms is null.
     */
    public void setNetworkElementToClientMACAlgorithms(List<SSHMACAlgorithm> networkElementToClientMACAlgorithms)
            throws IllegalArgumentException;

    /**
     * @return true if the key is automatically accepted when it has never been seen before.
     */
    public boolean isAutoAcceptKey();

    /**
     * Enable key automatically accepted if the specified value is true.
     *
     * @param autoAcceptKey
     *         The new auto accept value.
     */
    public void setAutoAcceptKey(boolean autoAcceptKey);

    /**
     * @return true if the key is automatically refreshed.
     */
    public boolean isAutoRefreshKey();

    /**
     * Enable automatic key refresh if the specified value is true.
     *
     * @param autoRefreshKey
     *         The new auto refresh key value.
     */
    public void setAutoRefreshKey(boolean autoRefreshKey);

    /**
     * @return The digest algorithm used to generate host key fingerprints.
     */
    public SSHDigestAlgorithm getHostKeyFingerprintDigestAlgorithm();

    /**
     * Sets the digest algorithm used to generate host key fingerprints.
     *
     * @param hostKeyFingerprintAlgorithm
     *          The digest algorithm used to generate host key fingerprints.
     * @throws IllegalArgumentException
     *            If the host key fingerprint value as argument is null.
     */
    public void setHostKeyFingerprintDigestAlgorithm(SSHDigestAlgorithm hostKeyFingerprintAlgorithm)
            throws IllegalArgumentException;
}
