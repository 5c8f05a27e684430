/*
 * Declares the hook through which the component injects a DevocionalActivity.
 */
package com.jalrevio.core.activities.devocional;

public interface DevocionalActivity_GeneratedInjector {
  void injectDevocionalActivity(DevocionalActivity __injectedDevocionalActivity);
}
