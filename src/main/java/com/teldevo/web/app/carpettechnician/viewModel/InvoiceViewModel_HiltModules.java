package com.teldevo.web.app.carpettechnician.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers InvoiceViewModel in Hilt's ViewModel map and key set.
 */
public final class InvoiceViewModel_HiltModules {
  private InvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel")
    public abstract ViewModel binds(InvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This class name must be kept in step with the @StringKey above.
      return "com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel";
    }
  }
}
