/*
 * Builds LanSdkDataProviderImpl from three Strings (client app id, client version and SDK version)
 * plus an AuthenticationService. get() resolves all four providers on each call and passes them to
 * newInstance, which calls the constructor; create() only stores the providers.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import Da.Factory;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;

import javax.inject.Provider;

public final class LanSdkDataProviderImpl_Factory implements Factory<LanSdkDataProviderImpl> {
  /**
   * Three providers share the type String, so only their position keeps app id, client version and
   * SDK version apart. Swapping two constructor arguments would still compile and would mix the
   * values up.
   */
  private final Provider<String> clientAppIdProvider;

  private final Provider<String> clientVersionProvider;

  private final Provider<String> lanSdkVersionProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public LanSdkDataProviderImpl_Factory(Provider<String> clientAppIdProvider,
      Provider<String> clientVersionProvider, Provider<String> lanSdkVersionProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.clientAppIdProvider = clientAppIdProvider;
    this.clientVersionProvider = clientVersionProvider;
    this.lanSdkVersionProvider = lanSdkVersionProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public LanSdkDataProviderImpl get() {
    // Unlike AuthenticationServiceImpl_Factory, this resolves the AuthenticationService eagerly,
    // so obtaining this object also obtains the service.
    return newInstance(clientAppIdProvider.get(), clientVersionProvider.get(), lanSdkVersionProvider.get(), authenticationServiceProvider.get());
  }

  public static LanSdkDataProviderImpl_Factory create(Provider<String> clientAppIdProvider,
      Provider<String> clientVersionProvider, Provider<String> lanSdkVersionProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LanSdkDataProviderImpl_Factory(clientAppIdProvider, clientVersionProvider, lanSdkVersionProvider, authenticationServiceProvider);
  }

  public static LanSdkDataProviderImpl newInstance(String clientAppId, String clientVersion,
      String lanSdkVersion, AuthenticationService authenticationService) {
    return new LanSdkDataProviderImpl(clientAppId, clientVersion, lanSdkVersion, authenticationService);
  }
}
