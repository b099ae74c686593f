/*
 * Pairs a PipelineViewType with a view object of any kind, and both can be changed through
 * setters. Equality depends on the type: two LEAD entries are equal only when they hold the very
 * same object. Two entries of any other shared type are equal whatever objects they hold.
 */
package com.norrino.pros.leads.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * class that helps display pipeline views
 */
@Instrumented
public class PipelineView {
    PipelineViewType pipelineViewType;
    Object viewObject;

    public PipelineView(PipelineViewType pipelineViewType, Object viewObject) {
        this.pipelineViewType = pipelineViewType;
        this.viewObject = viewObject;
    }

    public PipelineViewType getPipelineViewType() {
        return pipelineViewType;
    }

    public Object getViewObject() {
        return viewObject;
    }

    public void setPipelineViewType(PipelineViewType pipelineViewType) {
        this.pipelineViewType = pipelineViewType;
    }

    public void setViewObject(Object viewObject) {
        this.viewObject = viewObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PipelineView)) return false;
        PipelineView that = (PipelineView) o;
        if(getPipelineViewType() == that.getPipelineViewType()){
            // Example: two LEAD views that wrap equal but distinct lead objects are unequal,
            // because == compares references. Two views that share another type but hold different
            // objects are equal. Two views whose types are both null are also equal, since null is
            // not LEAD.
            if(getPipelineViewType() == PipelineViewType.LEAD)
                return getViewObject() == that.getViewObject();
            else
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "PipelineView{" +
                "pipelineViewType=" + pipelineViewType +
                ", viewObject=" + viewObject +
                '}';
    }

    /**
     * Leaves both fields null, so the getters return null until the setters are called.
     */
    public PipelineView() {}
}
