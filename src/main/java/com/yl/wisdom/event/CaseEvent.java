/*
 * Carries one int case status, which the constructor sets and setCaseStatus can later replace.
 */
package com.yl.wisdom.event;

import androidx.annotation.IntDef;

public class CaseEvent {
    @CaseStatus
    int caseStatus;

    /**
     * IntDef is only a lint check: an int outside NONE, ADD, DELETE and EDIT still compiles and is
     * stored, and getCaseStatus returns it as a plain int.
     */
    @IntDef({CaseStatus.NONE, CaseStatus.ADD, CaseStatus.DELETE, CaseStatus.EDIT})
    public @interface CaseStatus {
        int NONE = 0;
        int ADD = 1;
        int DELETE = 2;
        int EDIT = 3;
    }

    public CaseEvent(@CaseStatus int caseStatus){
        this.caseStatus = caseStatus;
    }

    public int getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(@CaseStatus int caseStatus) {
        this.caseStatus = caseStatus;
    }
}
