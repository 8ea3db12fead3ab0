/*
 * Registers CompleteOrderViewModel with Hilt using two Dagger modules keyed by one class-name
 * string. BindsModule, in the ViewModel component, puts the ViewModel into Hilt's map under that
 * key. KeyModule, in the activity-retained component, contributes the same string to Hilt's key
 * set.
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

public final class CompleteOrderViewModel_HiltModules {
  private CompleteOrderViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Private so the module is only used through its abstract binding.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteOrderViewModel vm);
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
      // This must match the StringKey used in BindsModule exactly, or Hilt's key set and map will
      // not line up for this ViewModel.
      return "com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel";
    }
  }
}
