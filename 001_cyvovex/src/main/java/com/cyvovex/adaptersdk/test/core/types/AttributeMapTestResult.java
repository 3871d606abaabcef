/*
 * Holds the outcome of one attribute-map test: the attribute map, a pass flag that starts true
 * until set_result changes it, a diagnostics map, and newline-terminated comment text.
 * displayResult prints the flag, attributes and comments to a stream, and getStringResult builds
 * the same information as one string.
 */
package com.cyvovex.adaptersdk.test.core.types;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

public class AttributeMapTestResult {

  private Map m_attributes = null;
  private boolean m_result;
  private Map m_diagnostics = null;
  private String m_comments;
 
  public AttributeMapTestResult(Map attributes) {
    this.m_attributes = attributes;
    this.m_result = true;
    this.m_comments = "";
  }

  public Map get_attributes() {
    return m_attributes;
  }

  public void set_attributes(Map attributes) {
    this.m_attributes = attributes;
  }

  public boolean isSuccess() {
    return m_result;
  }

  public void set_result(boolean result) {
    this.m_result = result;
  }

  public void addComments(String comments) {
        // Each added comment gets its own trailing newline, so addComments("a") then
        // addComments("b") accumulates "a\nb\n".
        comments += "\n";

        if (m_comments == null)
            m_comments = comments;
        else
            m_comments += comments;
  }

  public void addDiagnostics(Map diagnostics) {
        // Replaces, rather than merges, any diagnostics map stored by an earlier call.
        m_diagnostics = diagnostics;
  }
        
  public void displayResult(PrintStream output) {
    output.println("Attribute map result: " + m_result);

    output.println("Attributes: ");
    // A null or empty map prints only the "Attributes: " header line.
    if (m_attributes != null)
    		if (m_attributes.isEmpty() == false) {
    			// Reorder map for display purposes
    			Map newMap = new HashMap(m_attributes);
    			output.println("  {" + newMap.toString() + "}");
    		}

    if (m_comments != null)
      output.print(m_comments);
  }
  
  public String getStringResult() {
	    String result = "";
	    
	    result = "Attribute map result: " + m_result;

	    result += "\nAttributes: ";
	    if (m_attributes != null) 
	    	if (m_attributes.isEmpty() == false) 
	    		result += "\n  {" + m_attributes.toString() + "}";

	    if (m_comments != null)
	    	result += "\n" + m_comments;
	    
	    return result;
	  }
}
