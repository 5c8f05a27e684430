/*
 * Sets ListaIgrejasActivity's buildConfigInfo field after the activity already exists, as a Dagger
 * MembersInjector. injectMembers fetches a BuildConfigInfo from the provider and delegates to the
 * static injectBuildConfigInfo, which writes the field.
 */
package com.jalrevio.core.activities.listaigrejas;

import com.jalrevio.core.common.BuildConfigInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListaIgrejasActivity_MembersInjector implements MembersInjector<ListaIgrejasActivity> {
  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  public ListaIgrejasActivity_MembersInjector(
      Provider<BuildConfigInfo> buildConfigInfoProvider) {
    this.buildConfigInfoProvider = buildConfigInfoProvider;
  }

  public static MembersInjector<ListaIgrejasActivity> create(
      Provider<BuildConfigInfo> buildConfigInfoProvider) {
    return new ListaIgrejasActivity_MembersInjector(buildConfigInfoProvider);
  }

  @Override
  public void injectMembers(ListaIgrejasActivity instance) {
    // The provider is asked on each injection, so injecting two activities may give two objects
    // unless the binding is scoped.
    injectBuildConfigInfo(instance, buildConfigInfoProvider.get());
  }

  public static void injectBuildConfigInfo(ListaIgrejasActivity instance,
      BuildConfigInfo buildConfigInfo) {
    // A plain field write, so buildConfigInfo must stay non-private and visible to this package.
    instance.buildConfigInfo = buildConfigInfo;
  }
}
