/*
 * Wraps the pergunta_checkbox layout, whose LinearLayout root holds a TextView and a nested
 * LinearLayout named layoutCheckboxes. The inflate overloads build the views and hand them to
 * bind. bind resolves layoutCheckboxes first and then perguntaCheck, and throws a
 * NullPointerException that names the first one it cannot find. The root and both children are
 * fixed when the binding is constructed.
 */
package com.jalrevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.core.R;

public final class PerguntaCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheckboxes;

  @NonNull
  public final TextView perguntaCheck;

  private PerguntaCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheckboxes, @NonNull TextView perguntaCheck) {
    this.rootView = rootView;
    this.layoutCheckboxes = layoutCheckboxes;
    this.perguntaCheck = perguntaCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerguntaCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerguntaCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, while a non-null parent still supplies layout
    // params. addView attaches the view only when asked, and a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.pergunta_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerguntaCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layoutCheckboxes;
      // The search covers rootView's descendants but not rootView itself; if ids are duplicated,
      // the first match found is used.
      LinearLayout layoutCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxes == null) {
        break missingId;
      }

      id = R.id.perguntaCheck;
      TextView perguntaCheck = ViewBindings.findChildViewById(rootView, id);
      if (perguntaCheck == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new PerguntaCheckboxBinding((LinearLayout) rootView, layoutCheckboxes, perguntaCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
