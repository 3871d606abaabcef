/*
 * Lists the four report output formats, XML, CSV, HTML and TSV, as EnumSet constants;
 * ReportDelimiter maps three of them to separators.
 */
package com.cyvovex.oss.shared.type;

public class ReportFormat extends EnumSet {
    private static final long serialVersionUID = 1L;
    public static final int XML_ID = 1;
    public static final int CSV_ID = 2;
    public static final int HTML_ID = 3;
    public static final int TSV_ID = 4;
    
    /**
     * Private, so these four are the only formats that code outside the class can obtain.
     */
    private ReportFormat(int id, String label) {
        super(id, label);
    }
    public static final ReportFormat XML = new ReportFormat(XML_ID, "XML");
    public static final ReportFormat CSV = new ReportFormat(CSV_ID, "CSV");
    public static final ReportFormat HTML = new ReportFormat(HTML_ID, "HTML");
    public static final ReportFormat TSV = new ReportFormat(TSV_ID, "TSV");
}
