/*
 * Chooses the field separator for a report format: a comma for CSV and XML, a tab for TSV.
 */
package com.cyvovex.oss.shared.type;

public class ReportDelimiter {
    private static final long serialVersionUID = 1L;
    
    private final String COMMA = ",";
    private final String TAB = "\t";
    
    public String getDelimiter(ReportFormat format) {
        // Stays empty for HTML, null or any other format; equals is called on the constants, so a
        // null format cannot throw.
        String delimiter = "";
        if(ReportFormat.CSV.equals(format)) {
            delimiter = COMMA;
        } else if(ReportFormat.XML.equals(format)) {
            delimiter = COMMA;
        } else if(ReportFormat.TSV.equals(format)) {
            delimiter = TAB;
        }
        return delimiter;
    }
}
