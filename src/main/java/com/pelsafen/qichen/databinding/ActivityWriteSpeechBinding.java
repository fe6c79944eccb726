/*
 * Exposes the text input and the two text views of the activity_write_speech layout as typed
 * fields. The inflate overloads create the layout and pass its root to bind, which looks up the
 * three ids in order and either builds the binding or throws, naming the first one absent.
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

public final class ActivityWriteSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView sure;

  private ActivityWriteSpeechBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEt,
      @NonNull TextView submit, @NonNull TextView sure) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.submit = submit;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching happens below so root is this layout's top
    // view, and attaching to a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_write_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteSpeechBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Checked last, so with submit and sure both missing the error names submit.
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
      // though all three views were found.
      return new ActivityWriteSpeechBinding((LinearLayout) rootView, inputEt, submit, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
