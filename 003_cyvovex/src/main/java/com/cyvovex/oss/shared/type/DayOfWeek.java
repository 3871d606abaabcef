/*
 * Represents the seven days of the week, with ids 1 for Sunday through 7 for Saturday, plus an
 * eighth value, DAILY, that is not a weekday.
 */
package com.cyvovex.oss.shared.type;

/**
 * Enum representing the days of the week
 * 
 */
public class DayOfWeek extends EnumSet {

    public static final int SUNDAY_ID = 1;
    public static final int MONDAY_ID = 2;
    public static final int TUESDAY_ID = 3;
    public static final int WEDNESDAY_ID = 4;
    public static final int THURSDAY_ID = 5;
    public static final int FRIDAY_ID = 6;
    public static final int SATURDAY_ID = 7;
    /**
     * DAILY follows Saturday as id 8, so code that treats ids 1 to 7 as days of the week must
     * handle it separately.
     */
    public static final int DAILY_ID = 8;

    public static final DayOfWeek SUNDAY = new DayOfWeek(SUNDAY_ID, "Sunday");
    public static final DayOfWeek MONDAY = new DayOfWeek(MONDAY_ID, "Monday");
    public static final DayOfWeek TUESDAY = new DayOfWeek(TUESDAY_ID, "Tuesday");
    public static final DayOfWeek WEDNESDAY = new DayOfWeek(WEDNESDAY_ID, "Wednesday");
    public static final DayOfWeek THURSDAY = new DayOfWeek(THURSDAY_ID, "Thursday");
    public static final DayOfWeek FRIDAY = new DayOfWeek(FRIDAY_ID, "Friday");
    public static final DayOfWeek SATURDAY = new DayOfWeek(SATURDAY_ID, "Saturday");
    public static final DayOfWeek DAILY = new DayOfWeek(DAILY_ID, "Daily");
    
   
    /**
     * Protected rather than private, so subclasses can add values.
     */
    protected DayOfWeek(int id, String label) {
        super(id, label);
    }
    
}
