package com.cyvovex.oss.shared.framework;

/**
 * MBean interface for Cyvovex services
 *
 */
public interface CyvovexMBean {
  /**
   * Trigger startup of the service
   */
  void startCyvovexService() throws Exception;

  /**
   * Trigger shutdown of the service
   */
  void stopCyvovexService() throws Exception;
}
