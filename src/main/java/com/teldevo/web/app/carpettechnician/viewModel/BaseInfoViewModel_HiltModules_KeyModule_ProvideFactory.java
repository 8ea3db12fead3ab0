/*
 * Supplies BaseInfoViewModel's Hilt key string as a Dagger Factory. It shares one stateless
 * instance that a holder class creates lazily.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to KeyModule.provide and throws if the result is null, as Dagger requires of
    // provided values.
    return Preconditions.checkNotNullFromProvides(BaseInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
