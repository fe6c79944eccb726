/*
 * Wraps the cancel and sure text views and the input field of the dialog_add_introduction layout
 * in typed fields. inflate builds the layout and passes its root to bind, which finds each id in
 * turn and either constructs the binding or throws with the first missing id's resource name.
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

/**
 * Instances exist only through bind, the constructor being private, so all three views are known
 * to be present.
 */
public final class DialogAddIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView sure;

  private DialogAddIntroductionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText inputEt, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputEt = inputEt;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no LayoutParams, so the dialog or
    // container that shows it sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogAddIntroductionBinding((LinearLayout) rootView, cancel, inputEt, sure);
    }
    // id holds the failed lookup, e.g. input_et when cancel was found but the input field was not,
    // giving a name ending in id/input_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
