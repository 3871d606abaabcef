package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.util.Trace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StrDateTransform extends DateTransform {

    public StrDateTransform( String pattern ) throws TransformException
    {
        super( String.class, Date.class, pattern );
    }

    public StrDateTransform( String name, ClassLoader loader, String pattern ) throws TransformException
    {
        super( name, loader, String.class, Date.class, pattern );
    }

    public StrDateTransform( String name, ClassLoader loader, SimpleDateFormat fmt ) throws TransformException
    {
        super( name, loader, String.class, Date.class, fmt );
    }

    public Object clone( String name )
    {
        try {
            return new StrDateTransform( name, _classLoader, format );
        } catch ( TransformException e ) {
            return null;
        }
    }

    /**
     * Parses a date/time string into a Date object using the configured pattern.
     * If the pattern has no year, the current year is assumed (or the previous
     * year if the date would otherwise lie in the future). If the pattern has
     * no timezone, GMT is assumed.
     */
    @SuppressWarnings("deprecation")
    public synchronized void transform( Object value, TranslationContext context )
    {
        // Blank or whitespace-only input is passed on as an empty string instead of being parsed.
        if (0 == ((String)value).trim().length()){
            transformChildren( "", context );
            return;
        }        
        
        Date date;
        // The shared format's pattern is changed below and restored on both the success and the
        // failure path, which is why the method is synchronized.
        String  originalPattern = format.toPattern();
        try {
            StringBuffer dateString;
            StringBuffer thePattern;
            dateString = new StringBuffer((String)value);
             
            // 12-hour fields are read as 24-hour unless the pattern has an AM/PM marker, so an hour such as "15" still parses.
            thePattern =  new StringBuffer(-1 == originalPattern.indexOf('a') ? originalPattern.replaceAll("hh","HH") : originalPattern); 
            
            // if year is missing set it to the current year
            if( -1 == thePattern.indexOf("yy")){
                // set year
                Calendar today = Calendar.getInstance(); 
                int currentYear = today.get(Calendar.YEAR);
                int aYear;
                Calendar tempDate = Calendar.getInstance();
                // This first parse uses the original pattern only to learn the month and day. A
                // failure here goes to the catch like any other.
                tempDate.setTime(format.parse(dateString.toString()));
                // The year is chosen so the date is not in the future: on March 5, "Dec 20" gets
                // last year and "Mar 5" gets this year.
                if (today.get(Calendar.MONTH) < tempDate.get(Calendar.MONTH)){
                    aYear = currentYear - 1;
                } else if (today.get(Calendar.MONTH) == tempDate.get(Calendar.MONTH)) {
                    if (today.get(Calendar.DAY_OF_MONTH) <
                        tempDate.get(Calendar.DAY_OF_MONTH)){
                        aYear = currentYear - 1;
                    } else {
                        aYear = currentYear;
                    }
                } else {
                    aYear = currentYear;
                }
                thePattern.append(" yyyy");
                dateString.append(" "+aYear);
            }
            
            // if timezone is not available set timezone to GMT
            if (-1 == thePattern.indexOf("zzz") && -1 == thePattern.indexOf("ZZZ")) {       
                thePattern.append(" zzz");
                dateString.append(" GMT");
            }
            
            format.applyPattern(thePattern.toString());
            date = format.parse(dateString.toString());
            format.applyPattern(originalPattern);
             
            transformChildren( date, context );

        } catch (ParseException e) {
            format.applyPattern(originalPattern);
            // A parse failure is only logged, so neither the children nor the context receive
            // anything.
            Trace.info(StrDateTransform.class, "", e);
        }        
        
    }
}
