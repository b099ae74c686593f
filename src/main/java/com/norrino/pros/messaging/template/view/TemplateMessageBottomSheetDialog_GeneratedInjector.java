/*
 * Declares the hook an injector uses to fill the injected members of a
 * TemplateMessageBottomSheetDialog.
 */
package com.norrino.pros.messaging.template.view;

public interface TemplateMessageBottomSheetDialog_GeneratedInjector {
  void injectTemplateMessageBottomSheetDialog(
      TemplateMessageBottomSheetDialog templateMessageBottomSheetDialog);
}
