/*
 * Registers CustomerViewModel with Hilt through two Dagger modules sharing one string key.
 * BindsModule, in the ViewModel component, maps the fully qualified class name to the ViewModel.
 * KeyModule, in the activity-retained component, adds that same name to Hilt's ViewModel key set.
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

public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is this string, not the class object, so it must stay in step with the class's
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomerViewModel vm);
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
      // Must equal the StringKey on BindsModule.binds, or the key set and the map disagree for
      // this ViewModel.
      return "com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel";
    }
  }
}
