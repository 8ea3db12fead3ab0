package com.teldevo.web.app.carpettechnician.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds CustomerViewModel into Hilt's ViewModel map under its class name.
 */
public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel")
    public abstract ViewModel binds(CustomerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is contributed to the key set, and it must stay equal to the @StringKey above.
      return "com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel";
    }
  }
}
