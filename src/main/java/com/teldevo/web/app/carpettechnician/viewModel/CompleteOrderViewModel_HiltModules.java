package com.teldevo.web.app.carpettechnician.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers CompleteOrderViewModel with Hilt's ViewModel map and key set.
 */
public final class CompleteOrderViewModel_HiltModules {
  private CompleteOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel")
    public abstract ViewModel binds(CompleteOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This class name must remain identical to the @StringKey above if the class is renamed or
      // moved.
      return "com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel";
    }
  }
}
