/*
 * Binds the seven views of the activity_select_time layout to typed fields. Both inflate overloads
 * end in bind, which looks up each id under the root in declaration order and either builds the
 * binding or throws, naming the first missing one. The root must be a LinearLayout. The
 * R.id.offline_book_title and R.id.offline_book_view constants are also used by
 * ActivityPushTaskBinding, but here they must resolve to an EditText and a LinearLayout, because
 * the types come from this layout's binding.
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

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText offlineBookTitle;

  @NonNull
  public final LinearLayout offlineBookView;

  @NonNull
  public final TextView selectDateBtn;

  @NonNull
  public final TextView selectDateEndBtn;

  @NonNull
  public final TextView selectTimeBtn;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final TextView sure;

  /**
   * The constructor is private, so bind, which rejects null views, is the only source of
   * instances.
   */
  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText offlineBookTitle, @NonNull LinearLayout offlineBookView,
      @NonNull TextView selectDateBtn, @NonNull TextView selectDateEndBtn,
      @NonNull TextView selectTimeBtn, @NonNull LinearLayout selectView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.offlineBookTitle = offlineBookTitle;
    this.offlineBookView = offlineBookView;
    this.selectDateBtn = selectDateBtn;
    this.selectDateEndBtn = selectDateEndBtn;
    this.selectTimeBtn = selectTimeBtn;
    this.selectView = selectView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so a parent only shapes the layout params, then adds the
    // root by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    // For example, if select_date_end_btn is missing, select_time_btn, select_view and sure are
    // skipped and id stays R.id.select_date_end_btn.
    missingId: {
      id = R.id.offline_book_title;
      // If the view with this id is a plain TextView rather than an EditText, this assignment
      // throws ClassCastException instead of taking the missing-view path.
      EditText offlineBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookTitle == null) {
        break missingId;
      }

      id = R.id.offline_book_view;
      LinearLayout offlineBookView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBookView == null) {
        break missingId;
      }

      id = R.id.select_date_btn;
      TextView selectDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDateBtn == null) {
        break missingId;
      }

      id = R.id.select_date_end_btn;
      TextView selectDateEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDateEndBtn == null) {
        break missingId;
      }

      id = R.id.select_time_btn;
      TextView selectTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeBtn == null) {
        break missingId;
      }

      id = R.id.select_view;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // This is reached only after all seven views are found. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivitySelectTimeBinding((LinearLayout) rootView, offlineBookTitle,
          offlineBookView, selectDateBtn, selectDateEndBtn, selectTimeBtn, selectView, sure);
    }
    // This gives the id's package:type/entry name, so the exception points at the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
