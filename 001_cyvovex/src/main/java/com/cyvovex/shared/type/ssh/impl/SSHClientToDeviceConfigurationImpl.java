/*
 * Holds the settings a client uses when it opens SSH sessions to a device. These are timeouts, key
 * re-exchange limits, ignore-message transfer bounds, host key accept and refresh flags, the
 * fingerprint digest, and ordered lists of key exchange, host key, cipher and MAC algorithms for
 * each direction. The field initialisers give the numeric and flag defaults, and the constructor
 * fills every algorithm list, so a new object is usable without any setter call. Each setter
 * checks only its own argument and throws IllegalArgumentException before changing state.
 * validateData rechecks the whole object, including rules that link two fields, and so belongs
 * after a batch of setter calls. Algorithm lists are stored and returned by reference, so the
 * object shares them with its callers.
 */
package com.cyvovex.shared.type.ssh.impl;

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
 * Implementation of the {@link SSHClientToDeviceConfiguration} interface
 */
public class SSHClientToDeviceConfigurationImpl implements SSHClientToDeviceConfiguration, Serializable
{
    /** Serial version Universal ID */
    private static final long serialVersionUID = 1L;

    /** Key exchange timeout value */
    private int keyExchangeTimeout = 15;

    /** Maximum minutes before key re-exchange value */
    private int maximumMinutesKeyReExchange = 60;

    /** Maximum data transfer before key re-exchange value */
    private int maximumDataKeyReExchange = 1024;

    /** Client ignore message minimum transfer */
    private int clientIgnoreMessageMinimumTransfer = 0;

    /** Client ignore message maximum transfer */
    private int clientIgnoreMessageMaximumTransfer = 0;

    /** Authentication timeout value */
    private int authenticationTimeout = 30;

    /** Key exchange algorithms */
    private List<SSHKeyExchangeAlgorithm> keyExchangeAlgorithms;

    /** Host key algorithms */
    private List<SSHHostKeyAlgorithm> hostKeyAlgorithms;

    /** Client to Network Element encryption algorithms */
    private List<SSHEncryptionAlgorithm> clientToNetworkElementEncryptionAlgorithms;

    /** Client to Network Element MAC algorithms */
    private List<SSHMACAlgorithm> clientToNetworkElementMACAlgorithms;

    /** Network Element to client encryption algorithms */
    private List<SSHEncryptionAlgorithm> networkElementToClientEncryptionAlgorithms;

    /** Network Element to client MAC algorithms */
    private List<SSHMACAlgorithm> networkElementToClientMACAlgorithms;

    /** True to automatically accept a SSH host key */
    private boolean autoAcceptKey = false;

    /** True to automatically refresh the SSH host key */
    private boolean autoRefreshKey = true;

    /** Host key fingerprint digest algorithm */
    private SSHDigestAlgorithm hostKeyFingerprintDigestAlgorithm = SSHClientToDeviceConfigurationImpl.DEFAULT_FINGERPRINT_DIGEST_ALGORITHM;

    /**
     * Constructor setting the default for key exchange, host key, cipher and MAC algorithms
     */
    public SSHClientToDeviceConfigurationImpl()
    {
        // Each algorithm list is a new ArrayList per instance, so two configurations never share
        // default lists. ArrayList keeps insertion order, and here the elliptic-curve exchanges go
        // first, from the largest curve down, followed by the Diffie-Hellman group exchanges and
        // then the fixed groups.
        this.keyExchangeAlgorithms = new ArrayList<SSHKeyExchangeAlgorithm>();
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP521);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP384);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.ECDH_SHA2_NISTP256);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP_EXCH_SHA256);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP_EXCH_SHA1);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP14);
        this.keyExchangeAlgorithms.add(SSHKeyExchangeAlgorithm.DIFFIE_GROUP1);
        // Host key defaults run from the largest ECDSA curve down to the smallest, then RSA, then
        // DSS.
        this.hostKeyAlgorithms = new ArrayList<SSHHostKeyAlgorithm>();
        this.hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP521);
        this.hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP384);
        this.hostKeyAlgorithms.add(SSHHostKeyAlgorithm.ECDSA_SHA2_NISTP256);
        this.hostKeyAlgorithms.add(SSHHostKeyAlgorithm.SSH_RSA);
        this.hostKeyAlgorithms.add(SSHHostKeyAlgorithm.SSH_DSS);
        // Cipher defaults put the three AES counter modes first, largest key first, then the AES
        // CBC modes in the same key order, then Triple DES, Blowfish and the two ARCFOUR variants,
        // ten entries in all.
        this.clientToNetworkElementEncryptionAlgorithms = new ArrayList<SSHEncryptionAlgorithm>();
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES256_CTR);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES192_CTR);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES128_CTR);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES256_CBC);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES192_CBC);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES128_CBC);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.TRIPLE_DES_CBC);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.BLOWFISH_CBC);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.ARCFOUR256);
        this.clientToNetworkElementEncryptionAlgorithms.add(SSHEncryptionAlgorithm.ARCFOUR128);
        // MAC defaults list the SHA-2 variants first, then full-length SHA-1 and MD5, then their
        // truncated 96-bit forms, six entries in all.
        this.clientToNetworkElementMACAlgorithms = new ArrayList<SSHMACAlgorithm>();
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_512);
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_256);
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1);
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5);
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1_96);
        this.clientToNetworkElementMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5_96);
        // The device-to-client lists repeat the client-to-device defaults in the same order, but
        // as separate list objects, so changing one direction's list leaves the other untouched.
        this.networkElementToClientEncryptionAlgorithms = new ArrayList<SSHEncryptionAlgorithm>();
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES256_CTR);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES192_CTR);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES128_CTR);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES256_CBC);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES192_CBC);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.AES128_CBC);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.TRIPLE_DES_CBC);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.BLOWFISH_CBC);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.ARCFOUR256);
        this.networkElementToClientEncryptionAlgorithms.add(SSHEncryptionAlgorithm.ARCFOUR128);
        this.networkElementToClientMACAlgorithms = new ArrayList<SSHMACAlgorithm>();
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_512);
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA2_256);
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1);
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5);
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_SHA1_96);
        this.networkElementToClientMACAlgorithms.add(SSHMACAlgorithm.HMAC_MD5_96);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSSHKeyExchangeTimeout()
    {
        return this.keyExchangeTimeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSSHKeyExchangeTimeout(int keyExchangeTimeout) throws IllegalArgumentException
    {
        // Zero and negative values are rejected. The assignment comes after the check, so a
        // rejected call leaves the previous timeout, default 15, in place.
        if (keyExchangeTimeout < 1)
        {
            throw new IllegalArgumentException("The key exchange timeout value must be greater than 0");
        }

        this.keyExchangeTimeout = keyExchangeTimeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaximumMinutesKeyReExchange()
    {
        return this.maximumMinutesKeyReExchange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMaximumMinutesKeyReExchange(int maximumMinutesKeyReExchange) throws IllegalArgumentException
    {
        // The setter accepts 1, but validateData requires at least 2 and also ties this value to
        // the key exchange timeout. A value stored here can therefore still fail later validation.
        if (maximumMinutesKeyReExchange < 1)
        {
            throw new IllegalArgumentException("The maximum minutes before key re-exchange value must be greater than 0");
        }

        this.maximumMinutesKeyReExchange = maximumMinutesKeyReExchange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaximumDataKeyReExchange()
    {
        return this.maximumDataKeyReExchange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMaximumDataKeyReExchange(int maximumDataKeyReExchange) throws IllegalArgumentException
    {
        // Accepts 1 through 1024 inclusive, so for example 1025 or 0 throws. The default of 1024
        // sits at the top of the allowed range.
        if ((maximumDataKeyReExchange < 1) || (maximumDataKeyReExchange > 1024))
        {
            throw new IllegalArgumentException("The maximum data transfer before key exchange value must be greater than 0 and less than 1025");
        }

        this.maximumDataKeyReExchange = maximumDataKeyReExchange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIgnoreMessageMinimumTransfer()
    {
        return this.clientIgnoreMessageMinimumTransfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIgnoreMessageMinimumTransfer(int clientIgnoreMessageMinimumTransfer) throws IllegalArgumentException
    {
        // Zero is allowed, and both ignore-message bounds start at 0. This setter does not compare
        // against the maximum; the rule that the minimum must not exceed the maximum is checked
        // only in validateData, so the two bounds may be set in either order.
        if (clientIgnoreMessageMinimumTransfer < 0)
        {
            throw new IllegalArgumentException("The minimum data transfer value for ignore message must be equal to or greater than 0");
        }

        this.clientIgnoreMessageMinimumTransfer = clientIgnoreMessageMinimumTransfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIgnoreMessageMaximumTransfer()
    {
        return this.clientIgnoreMessageMaximumTransfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIgnoreMessageMaximumTransfer(int clientIgnoreMessageMaximumTransfer) throws IllegalArgumentException
    {
        // Only negativity is checked here. A maximum below the current minimum is stored, and the
        // pairing is caught only when validateData runs.
        if (clientIgnoreMessageMaximumTransfer < 0)
        {
            throw new IllegalArgumentException("The maximum data transfer value for ignore message must be equal to or greater than 0");
        }

        this.clientIgnoreMessageMaximumTransfer = clientIgnoreMessageMaximumTransfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAuthenticationTimeout()
    {
        return this.authenticationTimeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAuthenticationTimeout(int authenticationTimeout) throws IllegalArgumentException
    {
        // Must be 1 or more; the default is 30.
        if (authenticationTimeout < 1)
        {
            throw new IllegalArgumentException("The authentication timeout value must be greater than 0");
        }

        this.authenticationTimeout = authenticationTimeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHKeyExchangeAlgorithm> getSSHKeyExchangeAlgorithms()
    {
        // Returns the stored list itself, not a copy. A caller that adds to, reorders or clears it
        // changes this configuration directly, without the setter's non-empty check; validateData
        // is what catches a list emptied this way.
        return this.keyExchangeAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSSHKeyExchangeAlgorithms(List<SSHKeyExchangeAlgorithm> algorithms) throws IllegalArgumentException
    {
        // Null and empty lists are refused, so a successful setter call always leaves at least one
        // algorithm to offer. The caller's list is kept by reference, so later changes the caller
        // makes to it show up here. Neither duplicates nor order are checked, and the order given
        // is the order kept.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one SSH key exchange algorithm must be selected");
        }

        this.keyExchangeAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHHostKeyAlgorithm> getNetworkElementHostKeyAlgorithms()
    {
        return this.hostKeyAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNetworkElementHostKeyAlgorithms(List<SSHHostKeyAlgorithm> algorithms)
    {
        // Same null-or-empty rule as the other algorithm setters. This signature has no throws
        // clause, but IllegalArgumentException is unchecked, so callers see the same behaviour.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one SSH host key algorithm must be selected");
        }

        this.hostKeyAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHEncryptionAlgorithm> getClientToNetworkElementEncryptionAlgorithms()
    {
        return this.clientToNetworkElementEncryptionAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setClientToNetworkElementEncryptionAlgorithms(List<SSHEncryptionAlgorithm> algorithms) throws IllegalArgumentException
    {
        // Refuses null or empty input, then stores the given list by reference, replacing the
        // ten-entry default.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one client to Network Element encryption algorithm must be selected");
        }

        this.clientToNetworkElementEncryptionAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHMACAlgorithm> getClientToNetworkElementMACAlgorithms()
    {
        return this.clientToNetworkElementMACAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setClientToNetworkElementMACAlgorithms(List<SSHMACAlgorithm> algorithms) throws IllegalArgumentException
    {
        // Refuses null or empty input; the caller's list replaces the six-entry default and stays
        // shared with the caller.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one client to Network Element MAC algorithm must be selected");
        }

        this.clientToNetworkElementMACAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHEncryptionAlgorithm> getNetworkElementToClientEncryptionAlgorithms()
    {
        return this.networkElementToClientEncryptionAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNetworkElementToClientEncryptionAlgorithms(List<SSHEncryptionAlgorithm> algorithms) throws IllegalArgumentException
    {
        // Same rule as the client-to-device cipher setter; setting this direction does not touch
        // the other direction's list.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one Network Element to client encryption algorithm must be selected");
        }

        this.networkElementToClientEncryptionAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SSHMACAlgorithm> getNetworkElementToClientMACAlgorithms()
    {
        return this.networkElementToClientMACAlgorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNetworkElementToClientMACAlgorithms(List<SSHMACAlgorithm> algorithms) throws IllegalArgumentException
    {
        // Same rule as the client-to-device MAC setter, applied only to the device-to-client
        // direction.
        if ((algorithms == null) || algorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one Network Element to client MAC algorithm must be selected");
        }

        this.networkElementToClientMACAlgorithms = algorithms;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoAcceptKey()
    {
        return this.autoAcceptKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAutoAcceptKey(boolean autoAcceptKey)
    {
        // Any boolean is accepted with no check; the flag starts false.
        this.autoAcceptKey = autoAcceptKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoRefreshKey()
    {
        return this.autoRefreshKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAutoRefreshKey(boolean autoRefreshKey)
    {
        // Any boolean is accepted with no check; the flag starts true.
        this.autoRefreshKey = autoRefreshKey;
    }

    /**
     * @return the digest algorithm to use
     *         for generating fingerprints of SSH host keys
     */
    @Override
    public SSHDigestAlgorithm getHostKeyFingerprintDigestAlgorithm()
    {
        // Never null after construction or a setter call, because the field starts at
        // DEFAULT_FINGERPRINT_DIGEST_ALGORITHM and the setter refuses null.
        return hostKeyFingerprintDigestAlgorithm;
    }

    /**
     * @param fingerprintDigestAlgorithm
     *            the digest algorithm to use
     *            for generating fingerprints of SSH host keys
     * @throws IllegalArgumentException
     *             if the argument is {@code null}
     */
    @Override
    public void setHostKeyFingerprintDigestAlgorithm(SSHDigestAlgorithm fingerprintDigestAlgorithm)
            throws IllegalArgumentException
    {
        // Null is rejected before assignment, so a failed call keeps the current digest algorithm.
        if (fingerprintDigestAlgorithm == null)
        {
            throw new IllegalArgumentException("Fingerprint digest algorithm must not be null");
        }
        this.hostKeyFingerprintDigestAlgorithm = fingerprintDigestAlgorithm;
    }

    /**
     * Method evaluating whether all the configured data in this class are valid or not
     *
     * @throws IllegalArgumentException
     *             If any of the configured data is not valid
     */
    public void validateData() throws IllegalArgumentException
    {
        // The checks run in a fixed order and the first failing rule throws, so a call reports
        // only one problem. The remaining rules are not evaluated after the first failure.
        if (this.keyExchangeTimeout < 1)
        {
            throw new IllegalArgumentException("The key exchange timeout value must be greater than 0");
        }

        // Requires at least 2 minutes, stricter than the setter's minimum of 1. This guarantees
        // the next rule at least 120 seconds of room.
        if (this.maximumMinutesKeyReExchange < 2)
        {
            throw new IllegalArgumentException("The maximum minutes before key re-exchange value must be greater than 1");
        }

        // Multiplying minutes by 60 puts both sides in seconds, and the timeout plus one minute
        // must stay strictly below the re-exchange interval. With the defaults, 15 + 60 = 75
        // against 60 * 60 = 3600 passes. With 2 minutes the bound is 120, so a timeout of 59
        // passes (119 < 120) and 60 fails (120 >= 120).
        if (this.keyExchangeTimeout + 60 >= (this.maximumMinutesKeyReExchange * 60))
        {
            throw new IllegalArgumentException("The maximum minutes before key re-exchange value must be at least one minute greater than the key exchange timeout value");
        }

        // Repeats the upper limit of 1024 enforced by the setter, so a value over 1024 cannot pass
        // validation.
        if ((this.maximumDataKeyReExchange < 0) || (this.maximumDataKeyReExchange > 1024))
        {
            throw new IllegalArgumentException("The maximum data transfer before key re-exchange value must be between 0 and 1024");
        }

        // Both ignore-message bounds are checked for negativity first, so the min-versus-max
        // comparison below only ever sees non-negative values.
        if (this.clientIgnoreMessageMinimumTransfer < 0)
        {
            throw new IllegalArgumentException("The minimum data transfer value for ignore message must be equal to or greater than 0");
        }

        if (this.clientIgnoreMessageMaximumTransfer < 0)
        {
            throw new IllegalArgumentException("The maximum data transfer value for ignore message must be equal to or greater than 0");
        }

        // The only rule linking the two ignore-message bounds. For example, a minimum of 10 with a
        // maximum of 5 fails. The defaults of 0 and 0 pass because equal bounds are allowed.
        if (this.clientIgnoreMessageMinimumTransfer > this.clientIgnoreMessageMaximumTransfer)
        {
            throw new IllegalArgumentException("The maximum data transfer value for ignore message must equal to or greater than the minimum data transfer value");
        }

        // The list checks call isEmpty with no null test. The constructor and every setter keep
        // each list non-null, so only a list emptied through a returned reference reaches these
        // throws.
        if (this.keyExchangeAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported SSH key exchange algorithm must be selected");
        }

        if (this.hostKeyAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported SSH host key algorithm must be selected");
        }

        // The cipher and MAC lists are checked separately for each direction, so an empty list in
        // either direction fails even if the other direction is populated.
        if (this.clientToNetworkElementEncryptionAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported client to Network Element encryption algorithm must be selected");
        }

        if (this.clientToNetworkElementMACAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported client to Network Element MAC algorithm must be selected");
        }

        if (this.networkElementToClientEncryptionAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported Network Element to client encryption algorithm must be selected");
        }

        if (this.networkElementToClientMACAlgorithms.isEmpty())
        {
            throw new IllegalArgumentException("At least one supported Network Element to client MAC algorithm must be selected");
        }

        // The same lower bound of 1 that the setter enforces; this is the last rule checked, so a
        // bad authentication timeout is reported only after every earlier rule has passed.
        if (this.authenticationTimeout < 1)
        {
            throw new IllegalArgumentException("The authentication timeout value must be equal or greater than 0");
        }
    }
}
