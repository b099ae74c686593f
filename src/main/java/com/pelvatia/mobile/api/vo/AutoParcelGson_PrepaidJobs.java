/*
 * Holds links, an int total and a list of prepaid jobs as one immutable value, with links and jobs
 * required to be non-null. Equality and hashing cover all three values, and the list is compared
 * element by element in order.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_PrepaidJobs extends PrepaidJobs {
    private final Links links;
    private final int total;
    private final List<PrepaidJob> jobs;

    AutoParcelGson_PrepaidJobs(
            Links links,
            int total,
            List<PrepaidJob> jobs) {
        if (links == null) {
            throw new NullPointerException("Null links");
        }
        this.links = links;
        // total is stored as given and is never checked against jobs.size(), so the two can
        // differ.
        this.total = total;
        if (jobs == null) {
            throw new NullPointerException("Null jobs");
        }
        // The jobs list is kept by reference, not copied.
        this.jobs = jobs;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public int total() {
        return total;
    }

    @Override
    public List<PrepaidJob> jobs() {
        return jobs;
    }

    @Override
    public String toString() {
        return "PrepaidJobs{"
                + "links=" + links
                + ", "
                + "total=" + total
                + ", "
                + "jobs=" + jobs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrepaidJobs) {
            PrepaidJobs that = (PrepaidJobs) o;
            // List.equals compares the jobs in order through each PrepaidJob's own equals, which
            // treats null fields on both sides as matching.
            return (this.links.equals(that.links()))
                    && (this.total == that.total())
                    && (this.jobs.equals(that.jobs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= links.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        // jobs.hashCode combines each PrepaidJob's hashCode in list order.
        h ^= jobs.hashCode();
        return h;
    }

}
