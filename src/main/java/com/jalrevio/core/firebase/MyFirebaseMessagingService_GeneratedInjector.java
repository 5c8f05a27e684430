/*
 * Declares one injection method that takes a MyFirebaseMessagingService instance.
 */
package com.jalrevio.core.firebase;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
