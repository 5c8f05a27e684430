package com.jalrevio.core.activities.splash

/**
 * Log tag for this file's view model.
 */
private const val TAG = "SplashViewModel"
