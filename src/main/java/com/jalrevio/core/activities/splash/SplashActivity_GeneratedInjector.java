/*
 * The interface through which Hilt_SplashActivity injects a SplashActivity.
 */
package com.jalrevio.core.activities.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
