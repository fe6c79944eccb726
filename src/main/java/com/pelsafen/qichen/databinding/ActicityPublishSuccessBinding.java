/*
 * Gives typed access to the acticity_publish_success layout by resolving its line, title and
 * tv_success_to_look children under a LinearLayout root and holding them in final fields. Both
 * inflate overloads build the view tree and hand its root to bind, so the lookups and the
 * missing-view error live in one place. A binding exists only when all three views were found, so
 * callers can read the fields without null checks.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

public final class ActicityPublishSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSuccessToLook;

  private ActicityPublishSuccessBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView title, @NonNull TextView tvSuccessToLook) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
    this.tvSuccessToLook = tvSuccessToLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false lets a non-null parent supply layout parameters
    // without adding the view. The addView below then attaches it only on request, so passing
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.acticity_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityPublishSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // ID that was not found. The error therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_success_to_look;
      TextView tvSuccessToLook = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessToLook == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActicityPublishSuccessBinding((LinearLayout) rootView, line, title,
          tvSuccessToLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
