/*
 * Fixed error codes for region reporting, each with a constant message set in its constructor and
 * a description that stays null until setErrorDescription is called. Enum constants are shared, so
 * a description set on one, such as ERROR_INVALID_DATA, is seen by every later user of that
 * constant.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum PIORegionException {
    ERROR_MISSING_CALLBACK("Region Callback missing"),
    ERROR_INVALID_DATA("Region data invalid"),
    ERROR_MANDATORY_PARAMS_MISSING("Mandatory parameters are missing"),
    ERROR_INVALID_CUSTOM_PARAM_COUNT("Custom Parameters should be less than 5"),
    ERROR_EMPTY_REGION_OBJECT("Region object should not be empty"),
    ERROR_INVALID_RESPONSE_STATUS("Invalid Server Response"),
    ERROR_INVALID_STRING_LENGTH("Maximum String length allowed is 256");

    private String errorMessage;
    private String errorDescription;

    private PIORegionException(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
