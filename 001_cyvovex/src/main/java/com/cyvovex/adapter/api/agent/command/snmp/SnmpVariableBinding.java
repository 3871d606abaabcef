/*
 * Holds one SNMP entry as name, instance and value, plus a separately set type string, and renders
 * them as "name.instance = value".
 */
package com.cyvovex.adapter.api.agent.command.snmp;

public class SnmpVariableBinding
{
    public static final String WILDCARD = "*";

    private final String m_name;

    private final String m_instance;

    private final String m_value;

    /**
     * Not set by the constructor; it stays null until setType and plays no part in isEquivalentTo.
     */
    private String m_type;

    /**
     * @param name -
     *            SnmpMO name.
     * @param instance -
     *            the instance of the MO.
     * @param value -
     *            SnmpMO value.
     */
    public SnmpVariableBinding(String name, String instance, String value)
    {
        m_name = name;
        m_instance = instance;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getInstance()
    {
        return m_instance;
    }

    public String getValue()
    {
        return m_value;
    }

    /**
     * @see Object#toString()
     */
    public String toString()
    {
        String val = "NULL";
        if (m_value != null) val = m_value;
        return getInstanceId() + " = " + val;
    }

    public String getInstanceId()
    {
        return (m_name + "." + m_instance);
    }

    public boolean isEquivalentTo(SnmpVariableBinding vb)
    {
        if (vb == null) return false;
        // Compares rendered text, so a null value equals the literal "NULL". Likewise ("a.b","c")
        // matches ("a","b.c"), since both give "a.b.c".
        if (this.toString().equals(vb.toString())) return true;
        return false;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public String getType()
    {
        return m_type;
    }
}
