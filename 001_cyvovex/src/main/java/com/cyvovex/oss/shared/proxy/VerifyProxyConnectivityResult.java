/*
 * Carries the outcome of a proxy connectivity check as a success flag, a FailureCode and a list of
 * detail strings, and turns them into indented report lines. setSuccess keeps the flag and the
 * code in step, while setFailureCode and the three-argument constructor set the code on its own.
 */
package com.cyvovex.oss.shared.proxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class VerifyProxyConnectivityResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant carries a readable label, which getDetailsReport prints as its first line.
     */
    public enum FailureCode {
        SUCCESS("Operation completed successfully"),
        FAILURE("Operation Failed"),
        FAILURE_SOFTWARE_ERROR(("Operation Failed: A software error has occurred"));

        private String label;

        FailureCode(final String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private boolean success;
    private VerifyProxyConnectivityResult.FailureCode failureCode;
    private List<String> details;

    /**
     * Starts as a failure: setSuccess(false) also sets the code to FAILURE, and the details list
     * starts empty.
     */
    public VerifyProxyConnectivityResult() {
        this.setSuccess(false);
        this.details = new ArrayList<String>();
    }
    
    /**
     * Keeps the caller's list itself, which may be null; addDetail creates a list if none is
     * present.
     */
    public VerifyProxyConnectivityResult(final boolean success, final VerifyProxyConnectivityResult.FailureCode failureCode, final List<String> details) {
        this.success = success;
        this.failureCode = failureCode;
        this.details = details;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Overwrites any code set earlier, so to report FAILURE_SOFTWARE_ERROR a caller must call
     * setFailureCode after this.
     */
    public void setSuccess(boolean success) {
        this.success = success;
        if (success) {
            this.failureCode = VerifyProxyConnectivityResult.FailureCode.SUCCESS;
        } else {
            this.failureCode = VerifyProxyConnectivityResult.FailureCode.FAILURE;
        }
    }

    public VerifyProxyConnectivityResult.FailureCode getFailureCode() {
        return this.failureCode;
    }

    public void setFailureCode(final VerifyProxyConnectivityResult.FailureCode failureCode) {
        this.failureCode = failureCode;
    }

    public List<String> getDetails() {
        return details;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void addDetail(final String detail) {
        if (this.details == null) {
            this.details = new ArrayList<String>();
        }
        this.details.add(detail);
    }
    
    /**
     * Example: after setSuccess(false) and addDetail("timeout"), the lines are "* Session Broker
     * result: Operation Failed", "  Failure reasons:" and "    timeout"; with no details the
     * second line is "  No Failure reasons are available."
     */
    public List<String> getDetailsReport() {
        final List<String> report = new ArrayList<String>();
        report.add("* Session Broker result: " + getFailureCode().getLabel());
        if (this.details == null || this.details.isEmpty()) {
            if (this.success) {
                report.add("  No Detailed results are available.");
            } else {
                report.add("  No Failure reasons are available.");
            }
        } else {
            if (this.success) {
                report.add("  Detailed results:");
            } else {
                report.add("  Failure reasons:");
            }
            for(String reason : this.details)
            {
                report.add("    " + reason);
            }
        }

        return report;
    }

    @Override
    public String toString() {
        // SIMPLE_STYLE prints only the field values, separated by commas, without the field names.
        return new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE)
                .append("success", success)
                .append("details", details)
                .append("failureCode", failureCode)
                .toString();
    }

}
