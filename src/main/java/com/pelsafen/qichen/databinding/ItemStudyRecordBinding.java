/*
 * Exposes the seven views of layout item_study_record as final fields and offers static factories
 * that either inflate that layout or wrap an already inflated root. Each inflate and bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes the layout id to ViewDataBinding, so the class registered for
 * it, ItemStudyRecordBindingImpl, is built. The fields are set once by the protected constructor,
 * and item receives the root view.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Abstract base for item_study_record. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemStudyRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView callDate;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView callType;

  @NonNull
  public final TextView contactTeacher;

  @NonNull
  public final TextView evaluation;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final LinearLayout item;

  /**
   * Called only by subclasses, which pass the views already located in the inflated tree;
   * _localFieldCount is the number of observed fields, and ItemStudyRecordBindingImpl passes 0.
   */
  protected ItemStudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callDate, TextView callTime, TextView callType, TextView contactTeacher,
      TextView evaluation, ShapeableImageView header, LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callDate = callDate;
    this.callTime = callTime;
    this.callType = callType;
    this.contactTeacher = contactTeacher;
    this.evaluation = evaluation;
    this.header = header;
    this.item = item;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies the
   * layout params of the returned root view.
   */
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemStudyRecordBinding>inflateInternal(inflater, R.layout.item_study_record, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to be resolved against until the caller adds the view.
   */
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemStudyRecordBinding>inflateInternal(inflater, R.layout.item_study_record, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStudyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemStudyRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_study_record, which maps to this class.
    return (ItemStudyRecordBinding)bind(bindingComponent, view, R.layout.item_study_record);
  }
}
