/*
 * Supplies a MyFirebaseMessagingService with its BuildConfigInfo. create or the constructor keeps
 * a Provider. injectMembers asks that Provider for a value on each call and writes it through the
 * static injectBuildConfigInfo, which callers can also use directly with a ready value.
 */
package com.jalrevio.core.firebase;

import com.jalrevio.core.common.BuildConfigInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<BuildConfigInfo> buildConfigInfoProvider) {
    this.buildConfigInfoProvider = buildConfigInfoProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<BuildConfigInfo> buildConfigInfoProvider) {
    return new MyFirebaseMessagingService_MembersInjector(buildConfigInfoProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Calling get on each injection means every instance receives whatever the provider returns at
    // that moment.
    injectBuildConfigInfo(instance, buildConfigInfoProvider.get());
  }

  public static void injectBuildConfigInfo(MyFirebaseMessagingService instance,
      BuildConfigInfo buildConfigInfo) {
    // This is a direct field write, so buildConfigInfo must be visible from this package, and it
    // is set only after the service has been constructed.
    instance.buildConfigInfo = buildConfigInfo;
  }
}
