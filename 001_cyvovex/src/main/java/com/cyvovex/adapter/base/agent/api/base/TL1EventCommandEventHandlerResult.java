package com.cyvovex.adapter.base.agent.api.base;

/**
 * The outcome of one event for a TL1EventCommand: finished successfully, finished with a failure,
 * or not finished yet.
 */
public enum TL1EventCommandEventHandlerResult {

    COMPLETED_SUCCESSFULLY(true, true),
    COMPLETED_FAILED(true, false),
    NOT_COMPLETED(false, false);

    private final boolean completed;
    private final boolean completedSuccessfully;

    private TL1EventCommandEventHandlerResult(boolean completed, boolean completedSuccessfully) {
        this.completed = completed;
        this.completedSuccessfully = completedSuccessfully;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isCompletedSuccessfully() {
        return completedSuccessfully;
    }
}
