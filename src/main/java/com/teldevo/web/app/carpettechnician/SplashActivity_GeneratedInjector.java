/*
 * Lets the component ActivityC inject a SplashActivity's fields.
 */
package com.teldevo.web.app.carpettechnician;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
