/*
 * Regroups a flat map of SNMP results into a table keyed two ways. The constructor fixes the
 * column names. updateTable then matches each key of the form "column.instance" to a column and
 * builds an SnmpVariableBinding from it. It files that binding both under its column and under a
 * row named by the instance suffix. Keys that match no column are dropped. Getters read the two
 * maps, and several throw NullPointerException for an unknown column or row.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.commandmanager.snmp.SNMPTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SnmpTable extends ParsedProtocolResponse implements SNMPTable
{
    /**
     * Column name to list of bindings, one empty list per distinct constructor name.
     */
    private final Map columns;

    /**
     * Instance suffix to list of bindings across columns, created on first use.
     */
    private final Map rows;

    private String[] columnNames;

    /**
     * Constructor takes an array of column names. Rows are labeled by
     * their index values.
     * 
     * @param names -
     *            names of the columns, i.e. attributes of interest in the
     *            MO/table
     */
    public SnmpTable(String[] names)
    {
        // Duplicate names collapse to one map entry, so numColumns can be smaller than
        // names.length while columnNames keeps every entry.
        int size = names.length;
        columnNames = new String[size];
        columns = new HashMap();
        rows = new HashMap();
        for (int i = 0; i < size; i++)
        {
            this.columnNames[i] = names[i];
            this.columns.put(this.columnNames[i], new ArrayList());
        }
    }

    public int numColumns()
    {
        return columns.size();
    }

    public int numRows()
    {
        return rows.size();
    }

    /**
     * Keys and values must be Strings or the casts throw ClassCastException. Calling it again
     * appends to the existing lists rather than replacing them.
     */
    public void updateTable(Map map)
    {
        Iterator it = map.keySet().iterator();
        while (it.hasNext())
        {
            String attribute = (String) it.next();
            String columnName = this.findColumnName(attribute);
            if (columnName != null)
            {
                SnmpVariableBinding vb = generateVB(attribute, columnName,
                    (String) map.get(attribute));
                addToColumns(columnName, vb);
                addToRows(columnName, vb);
            }
        }
    }

    // extracts a SnmpVariableBinding from the string key and its value
    private SnmpVariableBinding generateVB(String attribute, String name,
                                           String value)
    {
        // Skips the column name and its dot: column "ifDescr" with key "ifDescr.3" gives instance
        // "3".
        int length = name.length();
        String instance = attribute.substring(length + 1);
        return new SnmpVariableBinding(name, instance, value);
    }

    private void addToColumns(String colName, SnmpVariableBinding vb)
    {
        ArrayList colList = (ArrayList) this.columns.get(colName);
        colList.add(vb);
    }

    private void addToRows(String colName, SnmpVariableBinding vb)
    {
        String rowIndex = vb.getInstance();
        ArrayList rowList = (ArrayList) this.rows.get(rowIndex);
        if (rowList == null)
        {
            rowList = new ArrayList();
            this.rows.put(rowIndex, rowList);
        }
        rowList.add(vb);
    }

    // returns the column whose name, followed by '.', prefixes the attribute
    private String findColumnName(String attribute)
    {
        for (int i = 0; i < this.columnNames.length; i++)
        {
            String colName = this.columnNames[i];
            int pos = colName.length();
            // Requires at least one character after the dot. For example, "ifDescr" (7) and
            // "ifDescr.3" (9) pass since 7 < 8, while "ifDescr." fails. The first matching name in
            // constructor order wins.
            if (pos < attribute.length() - 1)
            {
                if (attribute.charAt(pos) == '.'
                        && attribute.substring(0, pos).equals(colName)) return colName;
            }
        }
        return null;
    }

    /**
     * Comes back in HashMap order, so the indices are not sorted.
     */
    public String[] getRowIndices()
    {
        Set set = this.rows.keySet();
        return (String[]) set.toArray(new String[set.size()]);
    }

    /**
     * An unknown column name yields null, and toArray then throws NullPointerException.
     */
    public SnmpVariableBinding[] getColumn(String columnName)
    {
        ArrayList column = (ArrayList) this.columns.get(columnName);
        return (SnmpVariableBinding[]) column.toArray(new SnmpVariableBinding[column.size()]);
    }

    public SnmpVariableBinding[] getRow(String instance)
    {
        ArrayList row = (ArrayList) rows.get(instance);
        return (SnmpVariableBinding[]) row.toArray(new SnmpVariableBinding[row.size()]);
    }

    /**
     * Keys are full instance ids such as "ifDescr.3"; getCleanRowMap below keys the same values by
     * bare column name such as "ifDescr".
     */
    public Map getRowMap(String instance)
    {
        Map rowMap = new HashMap();
        List vbs = (List) this.rows.get(instance);
        Iterator it = vbs.iterator();
        while (it.hasNext())
        {
            SnmpVariableBinding vb = (SnmpVariableBinding) it.next();
            rowMap.put(vb.getInstanceId(), vb.getValue());
        }
        return rowMap;
    }

    public Map<String, String> getCleanRowMap(String instance)
    {
        Map<String, String> rowMap = new HashMap<String, String>();
        List vbs = (List) this.rows.get(instance);
        Iterator it = vbs.iterator();
        while (it.hasNext())
        {
            SnmpVariableBinding vb = (SnmpVariableBinding) it.next();
            rowMap.put(vb.getName(), vb.getValue());
        }
        return rowMap;
    }
    
    /**
     * @see Object#toString()
     */
    public String toString()
    {
        // Rows come out in HashMap order, and within a row the bindings keep the order updateTable
        // added them.
        StringBuffer buf = new StringBuffer();
        Iterator it = this.rows.keySet().iterator();
        while (it.hasNext())
        {
            String index = (String) it.next();
            ArrayList list = (ArrayList) rows.get(index);
            for (int i = 0; i < list.size(); i++)
            {
                SnmpVariableBinding vb = (SnmpVariableBinding) list.get(i);
                buf.append(vb.getInstanceId() + " = " + vb.getValue() + "\n");
            }
        }
        return buf.toString();
    }

	@Override
	public Map<String, String> getCleanRowMapRaw(String arg0) {
		return null;
	}

	@Override
	public SnmpVariableBinding[] getColumnRaw(String arg0) {
		return null;
	}

	@Override
	public Map<String, String> getRowMapRaw(String arg0) {
		return null;
	}

	@Override
	public SnmpVariableBinding[] getRowRaw(String arg0) {
		return null;
	}

}
