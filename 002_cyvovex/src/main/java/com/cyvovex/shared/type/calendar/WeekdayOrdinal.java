package com.cyvovex.shared.type.calendar;

import org.apache.commons.lang.WordUtils;

/**
 * Enumeration for representing the ordinal of a weekday in a month. For example 1st Monday, 2nd Monday etc. In addition to the values in Calendar, 
 * LAST is also supported for last Monday, last Tuesday etc. 
 */
public enum WeekdayOrdinal {
  
  FIRST(1), SECOND(2), THIRD(3), FOURTH(4), LAST(5); 
  
  private int calendarValue = 0; 
  
  WeekdayOrdinal(int value) {
    this.calendarValue = value; 
  }
  
  public int getCalendarValue() {
    return calendarValue; 
  }
  
  /**
   * Inverse of getCalendarValue: 5 gives LAST, and any value outside 1 to 5 returns null, so
   * callers must check.
   */
  public static WeekdayOrdinal getWeekdayOrdinal(int calendarValue) {
    switch(calendarValue) {
      case 1:
        return WeekdayOrdinal.FIRST;
      case 2: 
        return WeekdayOrdinal.SECOND; 
      case 3: 
        return WeekdayOrdinal.THIRD; 
      case 4: 
        return WeekdayOrdinal.FOURTH;
      case 5: 
        return WeekdayOrdinal.LAST;   
      default: 
        return null; 
    }
  }
  
  @Override
  public String toString() {
    // Names are all upper case, so swapping case gives lower case, e.g. "first".
    return WordUtils.swapCase(this.name()); 
  }
}
