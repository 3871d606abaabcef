/*
 * Describes what user management an adapter can do: several capability flags plus separate
 * SupportedUserSettings for create, modify, delete and retrieve. The four settings live in fields
 * inherited from CredentialMgmtDefaultCapabilities. One constructor takes only a name. Another
 * takes a UserMgmt element and resolves its settings references through a map of named
 * UserMgmtSettings. The third takes a ProtocolCommand and feeds each operation's parameter list
 * through the legacy-attribute path of SupportedUserSettings. An operation with no source is
 * stored as null settings.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.netagent.neSecurity.ProtocolCommand;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.UserMgmt;
import com.cyvovex.oss.shared.adapter.UserMgmtSettings;

import java.io.Serializable;
import java.util.HashMap;

public class UserMgmtDefaultCapabilities
    extends CredentialMgmtDefaultCapabilities implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Contains an abstraction of the user management capabilities
     * exported by an adapter or default functionality assumed by
     * the adapter.
     */
    private boolean _listActiveUsers = false;
    private boolean _terminateActiveUsers = false;
    private boolean _radiusReporting = false;
    private boolean _resetPasswordOnNextLogin = false;
    private boolean _passwordResetOverridenByUserEdit = false;
    /**
     * This is the only flag that defaults to true. The name-only and ProtocolCommand constructors
     * never change it, so they report no-op password changes as supported; the UserMgmt
     * constructor overwrites it with the element's value.
     */
    private boolean _noOpPwdChange = true;

    public UserMgmtDefaultCapabilities(String mgmtType)
    {
        // No operation settings are assigned here; they remain whatever the superclass constructor
        // leaves.
        super(mgmtType);
    }

    public UserMgmtDefaultCapabilities(UserMgmt userSettings,
                                       HashMap referencedSettings)
        throws AdapterException
    {
        // The superclass reads the shared parts of the element first; the user-specific flags are
        // copied after it.
        super(userSettings);
        setSupportsListingActiveUsers(userSettings.getSupportListActiveUsers());
        setSupportsTerminatingActiveUsers(
            userSettings.getSupportTerminateActiveUsers());
        setSupportsRadiusReporting(userSettings.getSupportRadiusReporting());
        setRequiresPasswordResetOnNextLogin(
            userSettings.getRequiresPasswordResetOnNextLogin());
        setLoginResetOverridenByUserEdit(
            userSettings.getLoginResetOverriddenByUserEdit());
        setSupportsNoOpPasswordChange(
            userSettings.getSupportNoOpPwdChange());
        // Each operation names a settings profile, and looking that name up in referencedSettings
        // gives the UserMgmtSettings to wrap. A name absent from the map makes get return null, so
        // that operation's settings become null instead of raising an error. For example, with a
        // map holding only "std", create="std" and delete="other" give create settings built from
        // "std" and null delete settings.
        setCreateSettings(
            (UserMgmtSettings)referencedSettings.get(
                userSettings.getCreateSettings()
            )
        );
        setModifySettings(
            (UserMgmtSettings)referencedSettings.get(
                userSettings.getModifySettings()
            )
        );
        setDeleteSettings(
            (UserMgmtSettings)referencedSettings.get(
                userSettings.getDeleteSettings()
            )
        );
        setRetrieveSettings(
            (UserMgmtSettings)referencedSettings.get(
                userSettings.getRetrieveSettings()
            )
        );
        // Custom details from the element are applied last, after the superclass constructor and
        // all operation settings.
        setCustomDetails(userSettings.getDetailArray());
    }

    public UserMgmtDefaultCapabilities(String type,
                                       ProtocolCommand commandDetails)
    {
        super(type);
        // The command's type string becomes the name of each SupportedUserSettings built below.
        // Each operation's supported parameter ids go through the legacy constructor, so only
        // recognised AttrId names turn on flags. None of this class's capability flags are read
        // from the command.
        String cmdType = commandDetails.getType();
        setCreateSettings(
            cmdType,
            commandDetails.getCreate().getSupportedParameterArray()
        );
        setModifySettings(
            cmdType,
            commandDetails.getModify().getSupportedParameterArray()
        );
        setDeleteSettings(
            cmdType,
            commandDetails.getDelete().getSupportedParameterArray()
        );
        setRetrieveSettings(
            cmdType,
            commandDetails.getRetrieve().getSupportedParameterArray()
        );
    }

    private void setSupportsListingActiveUsers(boolean support)
    {
        _listActiveUsers = support;
    }
    public boolean supportsListingActiveUsers()
    {
        return _listActiveUsers;
    }

    private void setSupportsTerminatingActiveUsers(boolean support)
    {
        _terminateActiveUsers = support;
    }
    public boolean supportsTerminatingActiveUsers()
    {
        return _terminateActiveUsers;
    }

    private void setSupportsRadiusReporting(boolean support)
    {
        _radiusReporting = support;
    }
    public boolean supportsRadiusReporting()
    {
        return _radiusReporting;
    }

    private void setRequiresPasswordResetOnNextLogin(boolean reset)
    {
        _resetPasswordOnNextLogin = reset;
    }
    public boolean requiresPasswordResetOnNextLogin()
    {
        return _resetPasswordOnNextLogin;
    }

    private void setLoginResetOverridenByUserEdit(boolean override)
    {
        _passwordResetOverridenByUserEdit = override;
    }
    public boolean loginResetOverridenByUserEdit()
    {
        return _passwordResetOverridenByUserEdit;
    }

    private void setSupportsNoOpPasswordChange(boolean support)
    {
        _noOpPwdChange = support;
    }
    public boolean supportsNoOpPasswordChange()
    {
        return _noOpPwdChange;
    }

    /**
     * Wraps the element in a new SupportedUserSettings and replaces any earlier value; a null
     * element clears the create settings.
     */
    private void setCreateSettings(UserMgmtSettings catCreate)
    {
        if(null != catCreate)
        {
            _createSettings = new SupportedUserSettings(catCreate);
        }
        else
        {
            _createSettings = null;
        }
    }

    /**
     * A null array clears the create settings, while an empty array yields settings that carry
     * only the type name and no flags or details.
     */
    private void setCreateSettings(String type, String[] cmdCreate)
    {
        if(null != cmdCreate)
        {
            _createSettings = new SupportedUserSettings(type, cmdCreate);
        }
        else
        {
            _createSettings = null;
        }
    }

    /**
     * The modify, delete and retrieve setters below follow the same null-clears rule as the create
     * pair, each writing its own inherited field.
     */
    private void setModifySettings(UserMgmtSettings catModify)
    {
        if(null != catModify)
        {
            _modifySettings = new SupportedUserSettings(catModify);
        }
        else
        {
            _modifySettings = null;
        }
    }

    private void setModifySettings(String type, String[] cmdModify)
    {
        if(null != cmdModify)
        {
            _modifySettings = new SupportedUserSettings(type, cmdModify);
        }
        else
        {
            _modifySettings = null;
        }
    }

    private void setDeleteSettings(UserMgmtSettings catDelete)
    {
        if(null != catDelete)
        {
            _deleteSettings = new SupportedUserSettings(catDelete);
        }
        else
        {
            _deleteSettings = null;
        }
    }

    private void setDeleteSettings(String type, String[] cmdDelete)
    {
        if(null != cmdDelete)
        {
            _deleteSettings = new SupportedUserSettings(type, cmdDelete);
        }
        else
        {
            _deleteSettings = null;
        }
    }

    private void setRetrieveSettings(UserMgmtSettings catRetrieve)
    {
        if(null != catRetrieve)
        {
            _retrieveSettings = new SupportedUserSettings(catRetrieve);
        }
        else
        {
            _retrieveSettings = null;
        }
    }

    /**
     * Like every setter here, this builds a fresh object on each call, so no settings object or
     * detail map is shared between operations, even when two operations receive the same array.
     */
    private void setRetrieveSettings(String type, String[] cmdRetrieve)
    {
        if(null != cmdRetrieve)
        {
            _retrieveSettings = new SupportedUserSettings(type, cmdRetrieve);
        }
        else
        {
            _retrieveSettings = null;
        }
    }

    /**
     * Returns the settings with the matching name, or null if the
     * name is empty.  Throws if no settings profile has that name.
     */
    private UserMgmtSettings getSettingsByName(String settingsProfileName,
                                               UserMgmtSettings[] settings)
        throws AdapterException
    {
        if(settingsProfileName.equals("")) return null;

        for(int i = 0; i < settings.length; ++i)
        {
            if(settingsProfileName.equals(settings[i].getName()))
                return settings[i];
        }

        throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                                   "Reference to user mgmt settings \"" +
                                   settingsProfileName + "\", but settings " +
                                   "profile does not exist!");
    }
}
