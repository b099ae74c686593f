package com.norrino.pros.profile.websites;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key name of {@link ProfileWebsitesViewModel} for Dagger multibinding.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProfileWebsitesViewModelKeys {
  /**
   * Never assigned. It exists so shrinking keeps the ProfileWebsitesViewModel type.
   */
  @KeepFieldType
  static ProfileWebsitesViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, or the lazy key lookup fails after a rename.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.websites.ProfileWebsitesViewModel";
}
