/*
 * Immutable page of prepaid jobs: the Links for the page, an int total and the list of PrepaidJob
 * entries it carries.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class PrepaidJobs {
    public abstract Links links();

    public abstract int total();

    public abstract List<PrepaidJob> jobs();

    public static PrepaidJobs create(Links links, int total, List<PrepaidJob> jobs) {
        return new AutoParcelGson_PrepaidJobs(links, total, jobs);
    }
}
