/*
 * Builds the NE's security capability: one account database tied to the TL1 interface, with
 * create, read, update and delete requests sent through TL1, and a single integer password-aging
 * setting attached to it.
 */
package com.cyvovex.example;

import com.cyvovex.adapter.api.capabilities.nesecurity.AccountDBCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.NESecurityCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileAdapterSetting;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileSettingBase;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileSettingsCapability;
import com.cyvovex.adapter.base.capability.api.NESecurityCapabilityBase;

import java.util.Collections;

/**
 * The NE keeps one database of user accounts, used by its TL1 interface, and lets the NMS manage
 * the accounts through TL1. An account's password ages after a number of days.
 */
public class ExampleNESecurityCapability extends NESecurityCapabilityBase {

    /**
     * This name appears as-is in the validator report ("NE Accounts").
     */
    public static final String ACCOUNT_DB = "NE Accounts";

    @Override
    public NESecurityCapability getCapability() {
        SecurityProfileSettingsCapability settings = new SecurityProfileSettingsCapability();
        // An INTEGER setting with default 90 and bounds 0 to 365. Per its own description, 0 means
        // a password never has to be changed.
        settings.addSecurityProfileSetting(SecurityProfileAdapterSetting.createSetting("passwordAgingDays", "Password aging (days)",
                SecurityProfileSettingBase.SettingTypes.INTEGER, 90, 0, 365, null, "Days before a password must be changed; 0 never", true));

        AccountDBCapability accounts = new AccountDBCapability();
        accounts.setCredentialDBName(ACCOUNT_DB);
        accounts.setInterfaceNamesUsingThisCredentialDB(Collections.singletonList(ExampleNEInterfaceListCapability.TL1_INTERFACE));
        // The interface name passed here is the same TL1 constant listed as using the database.
        accounts.setNESupportsCRUDRequests(true, ExampleNEInterfaceListCapability.TL1_INTERFACE);
        accounts.setSecurityProfileSettingsCapability(settings);

        // The settings reach the capability only through the account database, which is added
        // last.
        NESecurityCapability capability = new NESecurityCapability();
        capability.addCredentialDBCapability(accounts);
        return capability;
    }
}
