/*
 * The interface Hilt_MainScrollActivity casts its component to, to inject a MainScrollActivity.
 */
package com.jalrevio.core.activities.main;

public interface MainScrollActivity_GeneratedInjector {
  void injectMainScrollActivity(MainScrollActivity mainScrollActivity);
}
