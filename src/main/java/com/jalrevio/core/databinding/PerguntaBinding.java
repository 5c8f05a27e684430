/*
 * Holds typed references to the LinearLayout root of the pergunta layout and to its TextView and
 * EditText children. Both inflate overloads build the view tree and pass it to bind, which finds
 * both children by id and throws a NullPointerException naming the first one that is absent. bind
 * can also wrap a view that was inflated elsewhere. The fields are final, so a binding stays tied
 * to the views it was built from.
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

public final class PerguntaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pergunta;

  @NonNull
  public final EditText resposta;

  private PerguntaBinding(@NonNull LinearLayout rootView, @NonNull TextView pergunta,
      @NonNull EditText resposta) {
    this.rootView = rootView;
    this.pergunta = pergunta;
    this.resposta = resposta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerguntaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerguntaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pergunta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerguntaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pergunta;
      TextView pergunta = ViewBindings.findChildViewById(rootView, id);
      if (pergunta == null) {
        break missingId;
      }

      id = R.id.resposta;
      EditText resposta = ViewBindings.findChildViewById(rootView, id);
      if (resposta == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new PerguntaBinding((LinearLayout) rootView, pergunta, resposta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
