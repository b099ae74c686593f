/*
 * Immutable JSON body carrying one comment string, set by its constructor.
 */
package com.pelvatia.mobile.api.internal;

class CreateRetortBody {
    public final String comment;

    CreateRetortBody(String comment) {
        this.comment = comment;
    }
}
