/*
 * Builds DeliveryAddressViewModel instances for Dagger from a single InvoiceRepository provider.
 * The provider is stored at construction, and it is queried only when get is called.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressViewModel_Factory implements Factory<DeliveryAddressViewModel> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public DeliveryAddressViewModel_Factory(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public DeliveryAddressViewModel get() {
    // The repository is resolved per call, so each get creates a separate DeliveryAddressViewModel
    // through newInstance.
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static DeliveryAddressViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new DeliveryAddressViewModel_Factory(invoiceRepositoryProvider);
  }

  public static DeliveryAddressViewModel newInstance(InvoiceRepository invoiceRepository) {
    return new DeliveryAddressViewModel(invoiceRepository);
  }
}
