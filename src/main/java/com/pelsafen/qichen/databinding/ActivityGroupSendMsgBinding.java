/*
 * Binds activity_group_send_msg, resolving five children of a RelativeLayout root: the count, send
 * and student_list TextViews, the input_et EditText and the more ImageView. inflate builds the
 * tree and passes it to bind, which checks each ID in a fixed order. bind returns a populated
 * binding only when all five are present and otherwise throws naming the first gap.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Instances come only from bind through the private constructor, so the five public fields always
 * refer to views found in the layout.
 */
public final class ActivityGroupSendMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView studentList;

  /**
   * Three parameters are TextViews, so their order here must match the call in bind; a swap would
   * compile and silently mix up count, send and studentList.
   */
  private ActivityGroupSendMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull EditText inputEt, @NonNull ImageView more, @NonNull TextView send,
      @NonNull TextView studentList) {
    this.rootView = rootView;
    this.count = count;
    this.inputEt = inputEt;
    this.more = more;
    this.send = send;
    this.studentList = studentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the view's layout parameters; the view becomes a child only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_group_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips the constructor call, and id, reassigned before
    // each search, identifies the view that is missing.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.input_et;
      // The generic lookup is checked by the assignment: an element with ID input_et that is not
      // an EditText causes ClassCastException.
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.student_list;
      TextView studentList = ViewBindings.findChildViewById(rootView, id);
      if (studentList == null) {
        break missingId;
      }

      // The layout's root element has to be a RelativeLayout for this cast to succeed.
      return new ActivityGroupSendMsgBinding((RelativeLayout) rootView, count, inputEt, more, send,
          studentList);
    }
    // The text combines a fixed prefix with the ID's resource name, for example ending in
    // com.pelsafen.qichen:id/send when send is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
