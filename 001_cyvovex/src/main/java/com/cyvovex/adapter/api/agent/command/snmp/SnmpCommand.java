/*
 * Builds an SNMP request from an operation type, an ordered list of variable bindings added after
 * construction, repetition settings, a timeout and an optional context. Each constructor draws a
 * new SnmpCtag into the inherited field, so getRequestCorrelator has a tag from the start.
 * isEquivelentTo compares two commands field by field and matches their bindings through contains,
 * which relies on SnmpVariableBinding.isEquivalentTo.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ProtocolCommand;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SnmpCommand extends SnmpMessage implements ProtocolCommand
{
    /**
     * Mutable statics read at construction, so changing them affects only commands built
     * afterwards.
     */
    public static int theDefaultTimeout = 30000;
    public static int defaultMaxRepetitions = 10;
    public static int defaultNonRepeaters = 0;
    private final SnmpCmdType m_type;
    private long m_timeout;
    private final int m_maxRepetitions;
    private final int m_nonRepeaters;
    /**
     * Order follows addVariable calls; getVariableList returns this same list, so callers can add
     * to it directly.
     */
    private List m_vbList = null;
	/**
	 * Null unless setContext is called.
	 */
	protected String context;

    /**
     * Takes maxRepetitions and nonRepeaters from the current defaults, which are 10 and 0 unless
     * changed.
     */
    public SnmpCommand(SnmpCmdType type)
    {
        super.snmpCtag = new SnmpCtag();
        m_type = type;
        m_maxRepetitions = defaultMaxRepetitions;
        m_nonRepeaters = defaultNonRepeaters;
        m_vbList = new ArrayList();
        this.setTimeout(theDefaultTimeout);
        context = null;
    }

    /**
     * Constructor for creating 'getbulk' snmp command.
     */
    public SnmpCommand(SnmpCmdType type, int maxRepetitions, int nonRepeaters)
    {
        // Only GETTABLE is checked, and other types accept any maxRepetitions and nonRepeaters.
        // The check runs before any field is set, so a rejected call throws before the object is
        // built.
        if (type.equals(SnmpCmdType.GETTABLE))
        {
            if (nonRepeaters != 0) throw new IllegalArgumentException(
                "NonRepeaters value for GETTABLE has to be 0!");
        }
        super.snmpCtag = new SnmpCtag();
        m_type = type;
        m_maxRepetitions = maxRepetitions;
        m_nonRepeaters = nonRepeaters;
        m_vbList = new ArrayList();
        this.setTimeout(theDefaultTimeout);
        context = null;
    }

    public byte[] getRawProtocolMessage()
    {
        return null;
    }

    /**
     * Order of bindings is ignored: once the list sizes are equal, each binding here only needs an
     * equivalent somewhere in the other command's list.
     */
    public boolean isEquivelentTo(ProtocolMessage msg)
    {
        if (msg == null) return false;
        if (msg instanceof SnmpCommand)
        {
            SnmpCommand command = (SnmpCommand) msg;
            // The correlator tag is compared first, so two commands built separately match only if
            // Ctag.equals treats their tags as equal.
            if (!snmpCtag.equals(command.getRequestCorrelator()))
            {
                return false;
            }
            if (m_timeout != command.getTimeout()) return false;
            if (!m_type.equals(command.getType())) return false;
            if (m_maxRepetitions != command.getMaxRepetitions()) return false;
            if (m_nonRepeaters != command.getNonRepeaters()) return false;
            int size = m_vbList.size();
            List list = command.getVariableList();
            if (size != list.size()) return false;
            for (int i = 0; i < size; i++)
            {
                SnmpVariableBinding vb = (SnmpVariableBinding) m_vbList.get(i);
                if (!command.contains(vb))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public String getMessageName()
    {
    	return m_type.getLabel();
    }

    public Ctag getRequestCorrelator()
    {
        return snmpCtag;
    }

    public String getNEIdentifier()
    {
    	return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Renders e.g. "SnmpMessage: Get", then one tab-indented line per binding such as
        // "sysName.0 = NULL".
        StringBuffer result = new StringBuffer();
        result.append("SnmpMessage: " + this.getMessageName());
        Iterator it = this.getVariableList().iterator();
        while (it.hasNext())
        {
            SnmpVariableBinding var = (SnmpVariableBinding) it.next();
            result.append("\n\t" + var.toString());
        }
        return result.toString();
    }

    public void setTimeout(long timeout)
    {
        m_timeout = timeout;
    }

    public long getTimeout()
    {
        return m_timeout;
    }

    public void addVariable(SnmpVariableBinding variable)
    {
        m_vbList.add(variable);
    }

    public List getVariableList()
    {
        return m_vbList;
    }

    public int getMaxRepetitions()
    {
        return m_maxRepetitions;
    }

    public int getNonRepeaters()
    {
        return m_nonRepeaters;
    }

    public SnmpCmdType getType()
    {
        return m_type;
    }
    
    public String getContext(){
    	return context;
    }
    
    public void setContext(String index){
    	context = index;
    }

    /**
     * Linear scan with equivalence by rendered "name.instance = value" text, so binding types are
     * ignored.
     */
    public boolean contains(SnmpVariableBinding svb)
    {
        for (int i = 0; i < m_vbList.size(); i++)
        {
            SnmpVariableBinding vb = (SnmpVariableBinding) m_vbList.get(i);
            if (vb.isEquivalentTo(svb))
            {
                return true;
            }
        }
        return false;
    }
}
