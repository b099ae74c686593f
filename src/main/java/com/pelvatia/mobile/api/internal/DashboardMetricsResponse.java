package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.DashboardMetrics;

import java.util.List;

/**
 * The dashboard metrics of the signed-in user's service providers for one period.
 */
public final class DashboardMetricsResponse {
    private final List<DashboardMetrics> metrics;

    public DashboardMetricsResponse(List<DashboardMetrics> metrics) {
        this.metrics = metrics;
    }

    public List<DashboardMetrics> metrics() {
        return metrics;
    }
}
