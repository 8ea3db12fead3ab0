package com.teldevo.web.app.carpettechnician.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers DeliveryAddressViewModel with Hilt's ViewModel map and key set.
 */
public final class DeliveryAddressViewModel_HiltModules {
  private DeliveryAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel")
    public abstract ViewModel binds(DeliveryAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This key has to change together with the @StringKey above if the class is moved.
      return "com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel";
    }
  }
}
