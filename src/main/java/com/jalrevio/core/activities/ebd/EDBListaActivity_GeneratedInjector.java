/*
 * Interface through which the Hilt component injects the members of an EDBListaActivity.
 */
package com.jalrevio.core.activities.ebd;

public interface EDBListaActivity_GeneratedInjector {
  void injectEDBListaActivity(EDBListaActivity eDBListaActivity);
}
