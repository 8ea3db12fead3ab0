/*
 * Exposes CompleteOrderViewModel's Hilt key string as a Dagger Factory. It holds no state, so one
 * instance is shared through a lazily initialized holder.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompleteOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same shared instance rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide so that a null key fails immediately.
    return Preconditions.checkNotNullFromProvides(CompleteOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompleteOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
