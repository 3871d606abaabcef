package com.cyvovex.adapter.base.agent.api.faultevent;

import com.cyvovex.shared.type.fault.AlarmSeverity;
import com.cyvovex.shared.type.fault.ServiceEffect;

import java.util.Calendar;
import java.util.Date;

/**
 * Reads the fields of TL1 autonomous messages: dates and times, notification codes, service
 * effects, quoted rows and comment lines.
 */
public class TL1MessageHelper {

    private TL1MessageHelper() {
    }

    /**
     * Takes a header date "yy-MM-dd" or an occurrence date "MM-dd" (of the current year), and a
     * time "HH:mm:ss" or "HH-mm-ss" (seconds optional), in the local time zone. For example
     * ("12-15", "18-10-47") is 15 December of this year, 18:10:47.
     *
     * @return the date, or null when either part cannot be read
     */
    public static Date convertTL1DateTimeToDate(String date, String time) {
        if (date == null || time == null) {
            return null;
        }
        String[] dateParts = date.trim().split("-");
        String[] timeParts = time.trim().split("[-:]");
        if (dateParts.length < 2 || dateParts.length > 3 || timeParts.length < 2 || timeParts.length > 3) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int firstDatePart = 0;
            if (dateParts.length == 3) {
                year = 2000 + Integer.parseInt(dateParts[0]);
                firstDatePart = 1;
            }
            int month = Integer.parseInt(dateParts[firstDatePart]);
            int day = Integer.parseInt(dateParts[firstDatePart + 1]);
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int second = timeParts.length == 3 ? Integer.parseInt(timeParts[2]) : 0;
            if (month < 1 || month > 12 || day < 1 || day > 31 || hour > 23 || minute > 59 || second > 59
                    || hour < 0 || minute < 0 || second < 0) {
                return null;
            }
            calendar.set(year, month - 1, day, hour, minute, second);
            return calendar.getTime();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * As convertTL1DateTimeToDate, in milliseconds since the epoch; a date or time that cannot be
     * read gives the current time.
     */
    public static long convertTL1DateTimeToLong(String date, String time) {
        Date converted = convertTL1DateTimeToDate(date, time);
        return converted == null ? System.currentTimeMillis() : converted.getTime();
    }

    /**
     * The fields joined by ":", a null field as empty text; for example ("1-1-2", "EQPT", "LOS",
     * "NEND", "RCV") gives "1-1-2:EQPT:LOS:NEND:RCV".
     */
    public static String getStandardCorrelationId(String aid, String aidType, String conditionType, String location,
            String direction) {
        String[] fields = {aid, aidType, conditionType, location, direction};
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                id.append(':');
            }
            if (fields[i] != null) {
                id.append(fields[i]);
            }
        }
        return id.toString();
    }

    /**
     * TL1 notification codes, ignoring case and surrounding blanks: CR critical, MJ major, MN minor,
     * NA (not alarmed) warning, CL cleared; NR and anything else indeterminate.
     */
    public static AlarmSeverity translateAlarmSeverity(String ntfcncde) {
        String code = ntfcncde == null ? "" : ntfcncde.trim().toUpperCase();
        if ("CR".equals(code)) {
            return AlarmSeverity.CRITICAL;
        } else if ("MJ".equals(code)) {
            return AlarmSeverity.MAJOR;
        } else if ("MN".equals(code)) {
            return AlarmSeverity.MINOR;
        } else if ("NA".equals(code)) {
            return AlarmSeverity.WARNING;
        } else if ("CL".equals(code)) {
            return AlarmSeverity.CLEARED;
        }
        return AlarmSeverity.INDETERMINATE;
    }

    /**
     * SA is service affecting and NSA not (ignoring case and surrounding blanks); anything else is
     * unknown.
     */
    public static ServiceEffect translateServiceEffect(String serviceAffecting) {
        String code = serviceAffecting == null ? "" : serviceAffecting.trim().toUpperCase();
        if ("SA".equals(code)) {
            return ServiceEffect.SERVICE_AFFECTING;
        } else if ("NSA".equals(code)) {
            return ServiceEffect.NON_SERVICE_AFFECTING;
        }
        return ServiceEffect.UNKNOWN;
    }

    /**
     * The row without surrounding blanks and, if it then starts and ends with a double quote, without
     * those quotes; null stays null.
     */
    public static String trimSurroundedQuotes(String inputStr) {
        if (inputStr == null) {
            return null;
        }
        String trimmed = inputStr.trim();
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * True for a TL1 comment row, which starts with "/*" after blanks.
     */
    public static boolean isCommentLine(String inputStr) {
        return inputStr != null && inputStr.trim().startsWith("/*");
    }
}
