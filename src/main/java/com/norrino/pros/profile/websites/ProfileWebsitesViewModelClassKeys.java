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
public final class ProfileWebsitesViewModelClassKeys {
  /**
   * Never assigned. It keeps the ProfileWebsitesViewModel type through shrinking.
   */
  @KeepFieldType
  static ProfileWebsitesViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name. A rename without updating this string breaks
   * the key.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.websites.ProfileWebsitesViewModel";
}
