/*
 * Records a sequence of request outcomes, one map per request, and answers questions about the
 * most recent one. setCurrentLogItem starts a new map, appends it to the list and makes it
 * current. Every later log call writes into that current map, and does nothing before the first
 * one. The keys used are "cmdName", "success", "cmdExecError", "errMsg" and "rootCause", and the
 * query methods read only the current map.
 */
package com.cyvovex.oss.shared.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestLog implements Serializable
{
    public static final String UNSPECIFIED_ERROR_SUMMARY = "Request failed for undetermined reason";
    protected ArrayList _logItems;
    protected HashMap _currentContext;

    public RequestLog()
    {
        _logItems = new ArrayList();
        _currentContext = null;
    }

    public void setCurrentLogItem(String req)
    {
        _currentContext = new HashMap();
        // The current map is the same object held in _logItems, so later writes also show up in
        // the stored list.
        _currentContext.put("cmdName", req);
        _logItems.add(_currentContext);
    }

    public Map getCurrentLogItem()
    {
        return _currentContext;
    }

    public boolean currentRequestSuccessful()
    {
        if (_currentContext != null)
        {
            Boolean bSuccess = (Boolean)_currentContext.get("success");
            if (bSuccess != null)
            {
                return bSuccess.booleanValue();
            }
        }
        // With no current item, or no "success" entry recorded, the request counts as failed.
        return false;
    }

    public void ignoreErrorsFromList(List ignoredErrList)
    {
        if ((_currentContext != null) && (ignoredErrList != null))
        {
            Boolean bSuccess = (Boolean)_currentContext.get("success");
            RequestError reqErr = (RequestError)_currentContext.get("cmdExecError");
            if ((bSuccess != null) && (reqErr != null) && (!bSuccess.booleanValue()))
            {
                // Check if the error is in the list of ignored errors.
                Iterator it = ignoredErrList.iterator();
                while (it.hasNext())
                {
                    // A match marks the request successful. For example, a failed item holding
                    // REQUEST_TIMEOUT, checked against a list of NO_WORKER and REQUEST_TIMEOUT,
                    // ends with "success" set to TRUE.
                    if (reqErr.equals((RequestError)it.next()))
                    {
                        _currentContext.put("success", Boolean.TRUE);
                    }
                }
            }
        }
    }

    public List getItems()
    {
        // Returns the live list, so changes made by the caller alter this log.
        return _logItems;
    }

    public void log(String key, Object value)
    {
        if (_currentContext != null)
        {
            _currentContext.put(key, value);
        }
    }

    public void log(Map attributes)
    {
        if (_currentContext != null)
        {
            _currentContext.putAll(attributes);
        }
    }

    public void log(String req, Boolean success, RequestError errorCode, String errorMsg, Map attributes)
    {
        setCurrentLogItem(req);
        if (success != null)
        {
            log("success", success);
        }
        if (errorCode != null)
        {
            log("cmdExecError", errorCode);
        }
        if (errorMsg != null)
        {
            log("errMsg", errorMsg);
        }
        if (attributes != null)
        {
            // Attributes go in last, so an attribute keyed "success" or "errMsg" overrides the
            // value set just above.
            log(attributes);
        }
    }

    public void log(String req, Boolean success, RequestError errorCode, Throwable t)
    {
        setCurrentLogItem(req);
        if (success != null)
        {
            log("success", success);
        }
        if (errorCode != null)
        {
            log("cmdExecError", errorCode);
        }
        if (t != null)
        {
            // Only the throwable's text is kept, under "rootCause", which the error summary does
            // not read.
            log("rootCause", t.toString());
        }
    }

    public String toString()
    {
        String retStr = new String();
        for (int i = 0; i < _logItems.size(); ++i)
        {
            retStr = retStr.concat(_logItems.get(i).toString() + "\n");
        }
        return retStr;
    }

    public String getErrorSummaryStringFromCurrentLogItem()
    {
        if (getCurrentLogItem() == null)
        {
            return UNSPECIFIED_ERROR_SUMMARY;
        }

        RequestError requestError = (RequestError)getCurrentLogItem().get("cmdExecError");

        if (requestError == null)
        {
            return UNSPECIFIED_ERROR_SUMMARY;
        }

        String errorString = requestError.getLabel();
        String errorMessage = (String)getCurrentLogItem().get("errMsg");

        if (errorMessage != null)
        {
            // For a current item holding REQUEST_TIMEOUT and the message "no reply", the result is
            // that error's label followed by ":   no reply".
            errorString = errorString + ":   " + errorMessage;
        }
        return errorString;
    }
}
