/*
 * One selectable reason row: reason is read and set through accessors, while choosed is written by
 * setChoosed and read directly, since it has no getter.
 */
package com.quaderix.zjyxC.Bean;

/**
 * Report reason row of the report dialog.
 */
public class ReportDialogBean {
    private String reason;
    public boolean choosed;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
