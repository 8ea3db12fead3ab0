/*
 * Lets the component ActivityC inject a LoginActivity's fields.
 */
package com.teldevo.web.app.carpettechnician;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
