/*
 * Holds one public static string constant, SET_TRANSMITTED_TRACE.
 */
package com.cyvovex.oss.shared.ppt;

public class PPTConstants
{
    public static final String txTraceDeviceId = "SET_TRANSMITTED_TRACE";


}
