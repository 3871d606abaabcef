package com.cyvovex.adapter.api.shared.util;

import com.cyvovex.oss.shared.util.Trace;

import java.util.HashMap;

/**
 * A class containing a synchronizeObject to prevent two
 * UNCs from accessing the same NE simultaneously.
 */

public class RequestSynchronizer {

    /**
     * Static, so every RequestSynchronizer instance shares the per-NE objects. Entries are created
     * on first use and never removed.
     */
    private static HashMap synchronizeObjectMap = new HashMap();

    /**
     * Wait for the synchronizeObject and set the value of it
     * to 1, which will prevent other UNCs from accessing the NE
     * simultaneously
     * 
     * @param neIdentifier
     *            the identifier of the NE that is being synchronized
     */

    public void getSynchronizeObject(String neIdentifier) {

        // Calling new SynchronizeObject
        SynchronizeObject neObject;
        // One SynchronizeObject per NE identifier; all callers for the same NE contend on it. Only
        // the lookup holds the map's lock, so a caller waiting for one NE does not hold up others.
        synchronized (synchronizeObjectMap) {
            neObject = (SynchronizeObject) synchronizeObjectMap.get(neIdentifier);
            if (neObject == null) {
                neObject = new SynchronizeObject(neIdentifier);
                synchronizeObjectMap.put(neIdentifier, neObject);
            }
        }

        // allocate the object for this unc
        neObject.getValue();

        Trace.debug(getClass(), "*****Sync object allocated: " 
        	+ neObject.toString());

    }

    /**
     * Release the synchronize object for a particular NE
     * 
     * @param neIdentifier
     *            the identifier of the NE that is being synchronized
     */

    public void returnSynchronizeObject(String neIdentifier) throws Exception {

        SynchronizeObject neObject;
        synchronized (synchronizeObjectMap) {
            neObject = (SynchronizeObject) synchronizeObjectMap.get(neIdentifier);
        }
        // Returning for an NE that was never acquired throws rather than creating an entry.
        if (neObject == null)
            throw new Exception(
                    "Cannot return synchronizeObject; cannot find sync object for "
                            + neIdentifier);
        neObject.returnValue();

        Trace.debug(getClass(), "*****Sync object returned: " 
        	+ neObject.toString());
    }
    
    /**
     * SynchronizeObject is an object containing the request for a synchronize object
     * 
     * The SynchronizeObject is kept in synchronizeObjectMap which maps the NE's identifier
     * to the SynchronizeObject for that NE 

     */
    private class SynchronizeObject {
        /**
         * a 0 value is available; any other value means that it's "taken"
         */
        private int m_value = 0;

        /**
         * Kept only for toString.
         */
        private String m_neIdentifier;

        /**
         * constructor with the identifier of the NE being synchronized
         */

        public SynchronizeObject(String neIdentifier) {
            m_neIdentifier = neIdentifier;
        }

        /**
         * When the synchronize object is allocated, set the value to 1 to proceed for the
         * corresponding UNC if the object is available; otherwise wait until it is available
         */

        public synchronized void getValue() {

            // A caller waits while the NE is taken, and checks again after each wakeup. A free NE
            // is claimed at once by raising the value from 0 to 1.
            while (m_value > 0) {
                try {
                    // wait releases this object's monitor, so returnValue can run and notify a
                    // waiter.
                    this.wait();
                } catch (InterruptedException e) {
                    // just catch it and keep going
                    Trace.debug(getClass(), "Interrupted! Continuing to wait()");
                }
            }

            // only get this far if it's not taken
            m_value++;
        }

        /**
         * Release the synchronize object when the transaction is complete
         */

        public synchronized void returnValue() {

            // release it
            m_value--;

            // notify (it has to be from "taken" to "not taken")
            this.notify();
        }

        /**
         * override toString method for use in Trace
         */
        public String toString() {
            // For example, "SynchronizeObject value for NE1 is 1" while the NE is held.
            return "SynchronizeObject value for " + m_neIdentifier + " is "
                    + m_value;

        }

    }

}
