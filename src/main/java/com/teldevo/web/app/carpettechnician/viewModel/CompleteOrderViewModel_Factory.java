/*
 * Builds CompleteOrderViewModel instances for Dagger from four repository providers: BaseInfo,
 * Invoice, Order and Customer. The constructor only stores the providers. get resolves all four
 * and hands them to newInstance, which calls the ViewModel constructor. The static create and
 * newInstance let other Dagger code build the factory or the ViewModel directly without going
 * through get.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository;
import com.teldevo.web.app.carpettechnician.repository.CustomerRepository;
import com.teldevo.web.app.carpettechnician.repository.InvoiceRepository;
import com.teldevo.web.app.carpettechnician.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteOrderViewModel_Factory implements Factory<CompleteOrderViewModel> {
  /**
   * Providers are held rather than repositories, so nothing is resolved until a ViewModel is
   * actually requested.
   */
  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CompleteOrderViewModel_Factory(Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CompleteOrderViewModel get() {
    // All four providers are queried on every call, in the order the constructor takes them. Each
    // get yields a fresh CompleteOrderViewModel.
    return newInstance(baseInfoRepositoryProvider.get(), invoiceRepositoryProvider.get(), orderRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static CompleteOrderViewModel_Factory create(
      Provider<BaseInfoRepository> baseInfoRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CompleteOrderViewModel_Factory(baseInfoRepositoryProvider, invoiceRepositoryProvider, orderRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Parameter order follows the CompleteOrderViewModel constructor, because get passes the
   * resolved repositories positionally.
   */
  public static CompleteOrderViewModel newInstance(BaseInfoRepository baseInfoRepository,
      InvoiceRepository invoiceRepository, OrderRepository orderRepository,
      CustomerRepository customerRepository) {
    return new CompleteOrderViewModel(baseInfoRepository, invoiceRepository, orderRepository, customerRepository);
  }
}
