/*
 * Registers BaseInfoViewModel with Hilt through two Dagger modules that must agree on one string
 * key. BindsModule, installed in the ViewModel component, maps that fully qualified class name to
 * the ViewModel. KeyModule, installed in the activity-retained component, adds the same name to
 * Hilt's ViewModel key set.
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

public final class BaseInfoViewModel_HiltModules {
  private BaseInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The ViewModel is bound as its own type, so no conversion code is needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.BaseInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BaseInfoViewModel vm);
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
      // This must equal the StringKey in BindsModule character for character, or the key set and
      // the map disagree about this ViewModel.
      return "com.teldevo.web.app.carpettechnician.viewModel.BaseInfoViewModel";
    }
  }
}
