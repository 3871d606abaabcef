/*
 * Holds the result of a resource test as two keyed entries in the inherited response map: the test
 * output text and a success flag. The two-argument constructor stores both, and the no-argument
 * form leaves them for the public setters.
 */
package com.cyvovex.adapter.api.responsedata.inventory.resource.maintenance;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import org.apache.commons.lang.Validate;

public class TestResourceResponseData extends ResponseData {
    private static final long serialVersionUID = 1L;
    
    protected static final String TEST_OUTPUT = "testOutput";
    protected static final String TEST_SUCCESSFUL = "testSuccessful";

    public TestResourceResponseData() {
    }
    
    public TestResourceResponseData(final String testOutput, final boolean testSuccessful) {
        setTestOutput(testOutput);
        setTestSuccessful(testSuccessful);
    }
    
    public String getTestOutput() {
        return get(TEST_OUTPUT, null);
    }
    
    public void setTestOutput(final String testOutput) {
        // A null output is rejected with IllegalArgumentException before anything is stored, so
        // the two-argument constructor also needs a non-null output.
        Validate.notNull(testOutput);
        put(TEST_OUTPUT, testOutput);
    }
    
    public boolean isTestSuccessful() {
        // Boolean.TRUE is the fallback passed to get for this key, and the constructor that takes
        // arguments always writes the flag explicitly.
        return get(TEST_SUCCESSFUL, Boolean.TRUE);
    }
    
    public void setTestSuccessful(final boolean testSuccessful) {
        put(TEST_SUCCESSFUL, testSuccessful);
    }

    @Override
    public void validateData() throws InvalidDataException {
    }

}
