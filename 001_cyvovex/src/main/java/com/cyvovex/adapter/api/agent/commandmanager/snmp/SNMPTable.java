package com.cyvovex.adapter.api.agent.commandmanager.snmp;

import com.cyvovex.adapter.api.agent.command.snmp.SnmpVariableBinding;

import java.util.Map;

/**
 * An SNMP reply read as a table: columns are attribute names, rows are instances. The Raw
 * variants give the values as received from the element.
 */
public interface SNMPTable
{
    public int numColumns();

    public int numRows();

    public String[] getRowIndices();

    public SnmpVariableBinding[] getColumn(String columnName);

    public SnmpVariableBinding[] getRow(String instance);

    /**
     * Keyed by "column.instance".
     */
    public Map getRowMap(String instance);

    /**
     * Keyed by column name.
     */
    public Map<String, String> getCleanRowMap(String instance);

    public SnmpVariableBinding[] getColumnRaw(String columnName);

    public SnmpVariableBinding[] getRowRaw(String instance);

    public Map<String, String> getRowMapRaw(String instance);

    public Map<String, String> getCleanRowMapRaw(String instance);
}
