/*
 * Declares one method that injects dependencies into a DialogAddDescription.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog;

public interface DialogAddDescription_GeneratedInjector {
  void injectDialogAddDescription(DialogAddDescription dialogAddDescription);
}
