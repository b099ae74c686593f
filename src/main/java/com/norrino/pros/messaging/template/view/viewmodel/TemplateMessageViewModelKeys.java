/*
 * Holds TemplateMessageViewModel's fully qualified name as a string map key, plus a null field of
 * that type marked @KeepFieldType so the class stays referenced beside the key.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class TemplateMessageViewModelKeys {
  @KeepFieldType
  static TemplateMessageViewModel keepFieldType =  null;

  /**
   * Must equal the view model class's fully qualified name character for character.
   */
  public static String lazyClassKeyName =  "com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel";
}
