/*
 * Looks up the input field and send text view of the dialog_chat_input layout once and keeps them
 * as typed fields. inflate builds the layout and passes its root to bind, which finds both ids in
 * order and builds the binding, or throws naming the first one missing.
 */
package com.pelsafen.qichen.databinding;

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

import com.pelsafen.qichen.R;

public final class DialogChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView send;

  private DialogChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEt,
      @NonNull TextView send) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no LayoutParams from one, so whatever shows it decides its
    // size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.input_et;
      // If the view with id input_et is not an EditText, this assignment throws ClassCastException
      // rather than reporting a missing id.
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new DialogChatInputBinding((LinearLayout) rootView, inputEt, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
