/*
 * The one-method interface Hilt_NoticiaActivity casts its component to.
 */
package com.jalrevio.core.activities.noticias;

public interface NoticiaActivity_GeneratedInjector {
  void injectNoticiaActivity(NoticiaActivity noticiaActivity);
}
