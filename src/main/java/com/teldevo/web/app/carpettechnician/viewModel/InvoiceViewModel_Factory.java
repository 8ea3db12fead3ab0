/*
 * Builds InvoiceViewModel instances for Dagger from InvoiceRepository and BaseInfoRepository
 * providers. The providers are stored at construction. get resolves them and forwards them to
 * newInstance, which calls the InvoiceViewModel constructor. Unlike the other factories here, the
 * invoice repository comes first, following this ViewModel's constructor.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository;
import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  public InvoiceViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // Each call queries both providers, invoice first, and creates a new InvoiceViewModel.
    return newInstance(invoiceRepositoryProvider.get(), baseInfoRepositoryProvider.get());
  }

  public static InvoiceViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    return new InvoiceViewModel_Factory(invoiceRepositoryProvider, baseInfoRepositoryProvider);
  }

  public static InvoiceViewModel newInstance(InvoiceRepository invoiceRepository,
      BaseInfoRepository baseInfoRepository) {
    // Invoice comes before base info here because arguments are passed to the constructor
    // positionally.
    return new InvoiceViewModel(invoiceRepository, baseInfoRepository);
  }
}
