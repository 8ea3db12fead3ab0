/*
 * Declares one method that injects dependencies into a DialogAddNewValue.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog;

public interface DialogAddNewValue_GeneratedInjector {
  void injectDialogAddNewValue(DialogAddNewValue dialogAddNewValue);
}
