/*
 * Declares one method that injects dependencies into a DialogCall instance.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog;

public interface DialogCall_GeneratedInjector {
  void injectDialogCall(DialogCall dialogCall);
}
