/*
 * Binds the radio_main layout, whose LinearLayout root holds three ImageViews (btnPauseRadio,
 * btnPlayRadio and imgRadio) and a TextView (textRadio). Both inflate overloads create the views
 * and pass the root to bind. bind finds all four children by id before constructing the binding,
 * so a binding never holds a null child. The fields are final and public, so callers reach the
 * views directly but cannot swap them.
 */
package com.jalrevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.core.R;

public final class RadioMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPauseRadio;

  @NonNull
  public final ImageView btnPlayRadio;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final TextView textRadio;

  private RadioMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPauseRadio,
      @NonNull ImageView btnPlayRadio, @NonNull ImageView imgRadio, @NonNull TextView textRadio) {
    this.rootView = rootView;
    this.btnPauseRadio = btnPauseRadio;
    this.btnPlayRadio = btnPlayRadio;
    this.imgRadio = imgRadio;
    this.textRadio = textRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added through addView only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.radio_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order: btnPauseRadio, btnPlayRadio, imgRadio, then textRadio. If the
    // first two are found and imgRadio is missing, the break leaves id equal to R.id.imgRadio, so
    // the message names imgRadio and textRadio is never checked.
    missingId: {
      id = R.id.btnPauseRadio;
      ImageView btnPauseRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRadio == null) {
        break missingId;
      }

      id = R.id.btnPlayRadio;
      ImageView btnPlayRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayRadio == null) {
        break missingId;
      }

      id = R.id.imgRadio;
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.textRadio;
      TextView textRadio = ViewBindings.findChildViewById(rootView, id);
      if (textRadio == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new RadioMainBinding((LinearLayout) rootView, btnPauseRadio, btnPlayRadio, imgRadio,
          textRadio);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
