/*
 * Parsed response holding a chime's online status and UTC online time, on top of the fields
 * BaseResult supplies.
 */
package com.fenrofen.base.entity.app_bean;

public class ChimeOnlineStatus extends BaseResult {

    public enum Status{
        ONLINE,
        OFFLINE,
        UNACTIVE,
        DISABLE
    }

    /**
     * A non-static inner class, so building one outside this class requires an enclosing
     * ChimeOnlineStatus instance.
     */
    public class Result{
        private String utcOnline;
        private Status status;

        public String getUtcOnline() {
            return utcOnline;
        }

        public void setUtcOnline(String utcOnline) {
            this.utcOnline = utcOnline;
        }

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }
    }

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
