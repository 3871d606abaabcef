/*
 * Four configuration event kinds as EnumSet constants: HIST_ALARM, HIST_TCA, HIST_OTHERS and
 * ACTIVE_ALARM. The protected constructor lets subclasses add more.
 */
package com.cyvovex.oss.shared.type;

public class ConfigurationEventType extends EnumSet {

    private static final long serialVersionUID = 1L;

    protected ConfigurationEventType(int id, String name) {
        super(id, name);
    }

    /**
     * IDs start at 0 here, unlike most sibling types, which start at 1, and the name strings use
     * underscores such as "Hist_TCA".
     */
    public static final int HistAlarm_ID = 0;
    public static final int HistTCA_ID = 1;
    public static final int HistOthers_ID = 2;
    public static final int ActiveAlarm_ID = 3;    

    public static final ConfigurationEventType HIST_ALARM = new ConfigurationEventType(HistAlarm_ID, "Hist_Alarm");
    public static final ConfigurationEventType HIST_TCA = new ConfigurationEventType(HistTCA_ID, "Hist_TCA");
    public static final ConfigurationEventType HIST_OTHERS = new ConfigurationEventType(HistOthers_ID, "Hist_Others");
    public static final ConfigurationEventType ACTIVE_ALARM = new ConfigurationEventType(ActiveAlarm_ID, "Active_Alarm");
    

}
