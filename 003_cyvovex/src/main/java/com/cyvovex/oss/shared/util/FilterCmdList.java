package com.cyvovex.oss.shared.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * The Command List wrapper that allows for marshalling the commands around
 * as a list, but providing the convenience of using a set or list of commands
 */
public class FilterCmdList {

    // the default delimiter
    private static byte[] delimiter = {0x0D};
    
    // the set where the commands are contained
    private Set<String> set = new HashSet<String>();
    
    /**
     * Constructs a new FilterCmdList with the given attribute string
     * delimited by a 0x0D
     * @param dbAttr the db attribute string
     */
    public FilterCmdList(String dbAttr) {
	this(dbAttr, delimiter);
    }

    /**
     * Constructs a new FilterCmdList with the given attribute string
     * delimited by the given byte[]
     * @param dbAttr the db attribute string
     * @param delimiter the delimiter bytes
     */
    public FilterCmdList(String dbAttr, byte[] delimiter) {
	if(null != dbAttr) {
		StringTokenizer tok = new StringTokenizer(dbAttr,new String(delimiter));
		while(tok.hasMoreTokens()) {
			String n = tok.nextToken();
			this.add(n);
		}
	}
    }
    
    /**
     * Adds the specified String to the list if it isn't already there
     * @param cmd the String to add
     */
    public void add(String cmd) {
	set.add(cmd);
    }
    
    /**
     * Add another FilterCmdList to the command list
     * @param list the list to add to this one
     */
    public void add(FilterCmdList list) {
	String[] array = list.toArray();
	for(int x=0; x < array.length; x++) {
	    set.add(array[x]);
	}
    }
    
    /**
     * Get an array version of the command list
     * @return String[] the list items
     */
    public String[] toArray() {
	int size = set.size();
	String[] l = new String[size];
	Iterator<String> i = set.iterator();
	int x=0;
	while(i.hasNext()) {
	    l[x++] = i.next();
	}
	return l;
    }
    
    /**
     * Turn the commands into a delimited string seperated by the single
     * byte 0x0D
     * @return String read for publishing to the DB
     */
    public String serialize() {
	ByteArrayOutputStream stream = new ByteArrayOutputStream();
	Iterator<String> i = set.iterator();
	while(i.hasNext()) {
	    String n = i.next();
	    try {
		stream.write(n.getBytes());
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	    if(i.hasNext())stream.write(delimiter[0]);
	}
	return stream.toString();
    }
    
    /**
     * The a String representation suitable for debugging if needed
     * @return String the final delimited String suitable for reading
     */
    @Override
    public String toString() {
	StringBuffer sb = new StringBuffer();
	Iterator<String> i = set.iterator();
	while(i.hasNext()) {
	    sb.append(i.next());
	    if(i.hasNext())sb.append("|");
	}
	return sb.toString();
    }
}
