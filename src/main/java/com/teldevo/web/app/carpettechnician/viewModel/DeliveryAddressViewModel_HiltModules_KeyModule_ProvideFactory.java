/*
 * Provides DeliveryAddressViewModel's Hilt key string as a Dagger Factory. One stateless instance
 * is shared through a holder class that is initialized lazily.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls KeyModule.provide and rejects a null result, as Dagger requires for provided values.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeliveryAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
