package com.cyvovex.oss.agent.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Exception that carries named attributes. Lookups fall through to attribute values that are
 * themselves BaseExceptions.
 */
public class BaseException extends Exception {
  private static final long serialVersionUID = 1L;
  
  protected HashMap	exceptionAttributes = new HashMap();

  public BaseException()
  {
  }
  
  public void	setAttribute(String attrName, Object attrValue)
  {
    exceptionAttributes.put(attrName, attrValue);
  }

  public Object	getAttribute(String attrName)
  {
    Object retObj = exceptionAttributes.get(attrName);
    
    // Only when the name is absent or maps to null, nested BaseException values are searched depth
    // first. The first non-null match wins, in HashMap iteration order.
    if (null == retObj)
    {
      /*
       * iterate over attributes values and look for BaseExceptions 
       * that return a non-null result
       */
      
      Object attrValue;
      
      for (Iterator it = exceptionAttributes.values().iterator(); it.hasNext();)
      {
        attrValue = it.next();
        
        if (attrValue instanceof BaseException)
        {
          retObj = ((BaseException)attrValue).getAttribute(attrName);
          
          if (null != retObj)
          {
            break;
          }
        }
      }
    }
    return(retObj);
  }

  public Map	getAttributes()
  {
    // Returns the live map, so changes made by the caller alter this exception.
    return(exceptionAttributes);
  }

  /*
   * return the object in string form
   */
  public String toString()
  {
    String retStr = new String("[");

    String attrName;
    Object attrValue;

    /*
     * Iterate over the names of the attributes,
     * fetch the corresponding values
     * generate and concat the display string
     */
    for (Iterator it = exceptionAttributes.keySet().iterator(); it.hasNext();)
    {
      attrName = (String) it.next();
      attrValue = exceptionAttributes.get(attrName);
      // Entries appear in HashMap order, e.g. "[{code,42}]".
      retStr = retStr.concat("{" + attrName + "," + String.valueOf(attrValue) + "}");
    }
    retStr = retStr.concat("]");
    return (retStr);
  }
}
