/*
 * Holds the same string key and null @KeepFieldType field for TemplateMessageViewModel as
 * TemplateMessageViewModelKeys, with identical values.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class TemplateMessageViewModelKeysAlt {
  @KeepFieldType
  static TemplateMessageViewModel keepFieldType =  null;

  /**
   * Must equal the view model class's fully qualified name character for character.
   */
  public static String lazyClassKeyName =  "com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel";
}
