/*
 * Builds HomeViewModel instances for Dagger from BaseInfoRepository and OrderRepository providers.
 * Construction only records the providers. get resolves both and passes them to newInstance, which
 * invokes the HomeViewModel constructor. The static create and newInstance let Dagger code obtain
 * the factory or a ViewModel without an existing factory.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository;
import com.teldevo.web.app.carpettechnician.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public HomeViewModel_Factory(Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried on every call, base info before order. Each get returns a new
    // HomeViewModel.
    return newInstance(baseInfoRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new HomeViewModel_Factory(baseInfoRepositoryProvider, orderRepositoryProvider);
  }

  public static HomeViewModel newInstance(BaseInfoRepository baseInfoRepository,
      OrderRepository orderRepository) {
    // Parameter order mirrors the HomeViewModel constructor, which get depends on.
    return new HomeViewModel(baseInfoRepository, orderRepository);
  }
}
