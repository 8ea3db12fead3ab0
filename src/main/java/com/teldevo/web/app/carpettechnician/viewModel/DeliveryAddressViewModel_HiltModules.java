/*
 * Registers DeliveryAddressViewModel with Hilt using two Dagger modules that must agree on one
 * string. BindsModule, installed in the ViewModel component, puts the ViewModel in Hilt's map
 * under its fully qualified class name. KeyModule, installed in the activity-retained component,
 * adds the identical name to Hilt's key set.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryAddressViewModel_HiltModules {
  /**
   * Private, because the outer class only groups the two modules and is never instantiated.
   */
  private DeliveryAddressViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveryAddressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule. A mismatch leaves the key set and map
      // out of step for this ViewModel.
      return "com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel";
    }
  }
}
