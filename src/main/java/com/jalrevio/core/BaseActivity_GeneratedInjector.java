/*
 * Hilt_BaseActivity.inject casts the activity component to this type to inject a BaseActivity.
 */
package com.jalrevio.core;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
