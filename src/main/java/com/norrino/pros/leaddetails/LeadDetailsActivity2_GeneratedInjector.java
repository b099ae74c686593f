/*
 * Declares the single entry point that injects dependencies into a LeadDetailsActivity2 instance.
 */
package com.norrino.pros.leaddetails;

public interface LeadDetailsActivity2_GeneratedInjector {
  void injectLeadDetailsActivity2(LeadDetailsActivity2 leadDetailsActivity2);
}
