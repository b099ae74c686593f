/*
 * Filter that keeps leads whose VIEWED column is nonzero and labels itself with a fixed English
 * string.
 */
package com.norrino.pros.database.leadfiltertypes;

import com.norrino.pros.utilities.di.ResourceProvider;

public class ReadLeadFilterImpl extends UnreadLeadFilter {

    public String getConstraintText() {
        return "VIEWED!=0";
    }

    @Override
    public String getDisplayText(ResourceProvider resourceProvider) {
        return "Read Only";
    }

}
