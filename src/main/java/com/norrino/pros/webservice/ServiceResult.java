/*
 * Serializable holder for one integer status, set when constructed and read back through
 * getStatus.
 */
package com.norrino.pros.webservice;

import java.io.Serializable;

public class ServiceResult implements Serializable {

    public static final int STATUS_EXTRA_UNEXPECTED = 990;

    int status;

    public ServiceResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
