/*
 * Interface through which the Hilt component injects the members of an EBDActivity.
 */
package com.jalrevio.core.activities.ebd;

public interface EBDActivity_GeneratedInjector {
  void injectEBDActivity(EBDActivity eBDActivity);
}
