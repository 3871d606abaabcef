/*
 * Turns a framework SnmpReplyMessage into a ProtocolResponse. It copies the error code, rebuilds
 * the correlator from the reply's request id and keeps the reply's binding map. Only when the
 * reply names columns does it parse that map into an SnmpTable.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.command.ProtocolResponse;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;

import java.util.List;
import java.util.Map;

public class SnmpResponse extends SnmpMessage implements ProtocolResponse
{
    private final int errorCode;
    private SnmpTable tableResponse;
    private Map response;
    
    /**
     * Construct from the raw SNMP protocol reponse.
     *
     *@param reply - reply to construct response from.
     */
    public SnmpResponse(SnmpReplyMessage reply){
        errorCode = reply.getErrorCode();
        snmpCtag = new SnmpCtag(reply.getRequestId());
        response = reply.getVbMap();
        List columnList = reply.getColumnNameList();
        // Without a column list, tableResponse stays null and getParsedProtocolMessage returns
        // null.
        if (columnList != null){
            tableResponse = new SnmpTable(
                    (String[])columnList.toArray(new String[columnList.size()]));
            tableResponse.updateTable(response);
        }
    }
    
    public int getErrorCode()
    {
        return this.errorCode;
    }

    /**
     * Any nonzero code, negative included, counts as an error.
     */
    public boolean wasError()
    {
        return this.errorCode != 0;
    }

    public ParsedProtocolResponse getParsedProtocolMessage()
    {
        return tableResponse;
    }

    public String getMessageName()
    {
        return "RESPONSE";
    }
    
    public Map getResponse(){
        return response;
    }
}
