/*
 * Hilt_IgrejaApplication.onCreate casts the app component to this type to inject
 * IgrejaApplication.
 */
package com.jalrevio.app;

public interface IgrejaApplication_GeneratedInjector {
  void injectIgrejaApplication(IgrejaApplication igrejaApplication);
}
