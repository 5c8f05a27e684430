/*
 * Binds the pergunta_radio layout: a LinearLayout root with a TextView perguntaRadio and an
 * EditText respostaRadio. inflate builds the tree and delegates to bind, which looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find. bind also works on a
 * view inflated elsewhere, provided the root is a LinearLayout.
 */
package com.jalrevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevio.core.R;

public final class PerguntaRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView perguntaRadio;

  @NonNull
  public final EditText respostaRadio;

  private PerguntaRadioBinding(@NonNull LinearLayout rootView, @NonNull TextView perguntaRadio,
      @NonNull EditText respostaRadio) {
    this.rootView = rootView;
    this.perguntaRadio = perguntaRadio;
    this.respostaRadio = respostaRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerguntaRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerguntaRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it is attached at most once, by
    // addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pergunta_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerguntaRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.perguntaRadio;
      // For example, if perguntaRadio is found but respostaRadio is not, id holds
      // R.id.respostaRadio at the break, and the exception names that view.
      TextView perguntaRadio = ViewBindings.findChildViewById(rootView, id);
      if (perguntaRadio == null) {
        break missingId;
      }

      id = R.id.respostaRadio;
      EditText respostaRadio = ViewBindings.findChildViewById(rootView, id);
      if (respostaRadio == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new PerguntaRadioBinding((LinearLayout) rootView, perguntaRadio, respostaRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
