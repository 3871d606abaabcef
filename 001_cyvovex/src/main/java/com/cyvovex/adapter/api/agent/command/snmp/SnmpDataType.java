/*
 * Closed set of ten SNMP value kinds as EnumSet constants, each pairing an int id from 1 to 10
 * with a display label. The private constructor means new kinds can be added only inside this
 * class.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.oss.shared.type.EnumSet;

public class SnmpDataType extends EnumSet
{
    // Define constants
    public final static int INTEGER_ID = 1;

    /**
     * Ids run consecutively from INTEGER_ID at 1, so each id is used once and is tied to one
     * instance below.
     */
    public final static int UNSIGNED_ID = 2;

    public final static int STRING_ID = 3;

    public final static int HEX_STRING_ID = 4;

    public final static int DECIMAL_STRING_ID = 5;

    public final static int NULLOBJ_ID = 6;

    public final static int OBJID_ID = 7;

    public final static int TIMETICKS_ID = 8;

    public final static int IPADDRESS_ID = 9;

    /**
     * BITS_ID at 10 is the highest id in use.
     */
    public final static int BITS_ID = 10;

    // Instantiate the instances
    public static final SnmpDataType INTEGER = new SnmpDataType(INTEGER_ID,
        "Integer");

    public static final SnmpDataType UNSIGNED = new SnmpDataType(UNSIGNED_ID,
        "Unsigned");

    public static final SnmpDataType STRING = new SnmpDataType(STRING_ID,
        "String");

    public static final SnmpDataType HEX_STRING = new SnmpDataType(
        HEX_STRING_ID, "HexString");

    public static final SnmpDataType DECIMAL_STRING = new SnmpDataType(
        DECIMAL_STRING_ID, "DecimalString");

    /**
     * NULLOBJ is a value kind of its own, distinct from a Java null reference.
     */
    public static final SnmpDataType NULLOBJ = new SnmpDataType(NULLOBJ_ID,
        "NullObj");

    public static final SnmpDataType OBJID = new SnmpDataType(OBJID_ID,
        "ObjId");

    public static final SnmpDataType TIMETICKS = new SnmpDataType(TIMETICKS_ID,
        "TimeTicks");

    public static final SnmpDataType IPADDRESS = new SnmpDataType(
        IPADDRESS_ID, "IPAddress");

    public static final SnmpDataType BITS = new SnmpDataType(BITS_ID, "Bits");

    /**
     * Hidden constructor.
     */
    private SnmpDataType(int id, String label)
    {
        super(id, label);
    }
}
