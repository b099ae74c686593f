/*
 * Defines what every lead filter reports: a FilterType and a label looked up through a
 * ResourceProvider. Extending Serializable lets any filter be serialized.
 */
package com.norrino.pros.database.leadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.io.Serializable;

@Instrumented
public interface LeadFilter extends Serializable {

    FilterType getType();

    String getDisplayText(@NonNull ResourceProvider provider);
}
