/*
 * Holds one process-wide TransactionHelper behind a synchronized static accessor. On first use,
 * the helper class name is read from configuration under TRANSACTION_HELPER_CLASS, with a WebLogic
 * helper as the fallback, and the class is instantiated by reflection. setTransactionHelper
 * replaces the singleton with a given helper instead.
 */
package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

/**
 * Transaction helper is used to abstract the details specific to the application server
 * 
 */

public class TransactionHelperFactory {
  
  public static final String TRANSACTION_HELPER_CLASS = "transaction.transactionhelper_class";
  
  private TransactionHelper helper;
  
  private static final String DEFAULT_CLASS = "com.cyvovex.oss.server.appserver.weblogic.transaction.WeblogicTransactionHelper";
  
  private static TransactionHelperFactory me = null;
  
  private static Trace trace = new Trace(TransactionHelperFactory.class);
  
  public TransactionHelperFactory(TransactionHelper helper) {
    if (helper == null) {
      throw new NullPointerException("helper is null");
    }
    this.helper = helper;
  }
  
  public TransactionHelperFactory() {
    init();
  }
  
  /**
   * Also registers this instance as the singleton, so constructing a factory with the no-argument
   * constructor replaces the one getTransactionHelper returns.
   */
  private void init() {
    String clsname = null;
    try {
      clsname = ConfigManager.getConfiguration().getString(TRANSACTION_HELPER_CLASS,
          "com.cyvovex.oss.server.appserver.weblogic.transaction.WeblogicTransactionHelper");
      
      Trace.info(this.getClass(), "Using TransactionHelper class: " + clsname);
      
      Class<?> cls = getClass().getClassLoader().loadClass(clsname);
      helper = (TransactionHelper) cls.newInstance();
      
      me = this;
    } catch (Exception e) {
      trace.fatal("Could not create TransactionHelper of type: " + clsname, e);
      throw new RuntimeException(e);
    }
    
  }
  
  public void setHelper(TransactionHelper helper) {
    this.helper = helper;
  }
  
  public TransactionHelper getHelper() {
    return this.helper;
  }
  
  public static synchronized void setTransactionHelper(TransactionHelper helper) {
    me = new TransactionHelperFactory(helper);
  }
  
  public static synchronized TransactionHelper getTransactionHelper() {
    if (me == null) {
      me = new TransactionHelperFactory();
    }
    return me.helper;
  }
  
}
