/*
 * Builds BaseInfoViewModel instances for Dagger from a stored BaseInfoRepository provider. The
 * provider is kept as given, and it is only queried when get runs.
 */
package com.teldevo.web.app.carpettechnician.viewModel;

import com.teldevo.web.app.carpettechnician.repository.BaseInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseInfoViewModel_Factory implements Factory<BaseInfoViewModel> {
  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  public BaseInfoViewModel_Factory(Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
  }

  @Override
  public BaseInfoViewModel get() {
    // The repository is resolved on each call rather than at construction. Each get therefore
    // returns a new BaseInfoViewModel built through newInstance.
    return newInstance(baseInfoRepositoryProvider.get());
  }

  public static BaseInfoViewModel_Factory create(
      Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    return new BaseInfoViewModel_Factory(baseInfoRepositoryProvider);
  }

  public static BaseInfoViewModel newInstance(BaseInfoRepository baseInfoRepository) {
    return new BaseInfoViewModel(baseInfoRepository);
  }
}
