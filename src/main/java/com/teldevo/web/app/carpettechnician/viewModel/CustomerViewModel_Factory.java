/*
 * Builds CustomerViewModel instances for Dagger from BaseInfoRepository and CustomerRepository
 * providers. The providers are stored unchanged at construction. get resolves both and forwards
 * them to newInstance, which is the only place the ViewModel constructor is called. create and
 * newInstance are static entry points, so Dagger code can make the factory or the ViewModel
 * directly.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository;
import com.teldevo.web.app.carpettechnician.repository.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerViewModel_Factory(Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerViewModel get() {
    // Each call queries both providers and yields a new CustomerViewModel, base info first and
    // customer second.
    return newInstance(baseInfoRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static CustomerViewModel_Factory create(
      Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerViewModel_Factory(baseInfoRepositoryProvider, customerRepositoryProvider);
  }

  public static CustomerViewModel newInstance(BaseInfoRepository baseInfoRepository,
      CustomerRepository customerRepository) {
    // Argument order matches the CustomerViewModel constructor, and get relies on it.
    return new CustomerViewModel(baseInfoRepository, customerRepository);
  }
}
