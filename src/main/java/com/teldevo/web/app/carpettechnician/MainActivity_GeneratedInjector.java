/*
 * Lets the component ActivityC inject a MainActivity's fields.
 */
package com.teldevo.web.app.carpettechnician;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
