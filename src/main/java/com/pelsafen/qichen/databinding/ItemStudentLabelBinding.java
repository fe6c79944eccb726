/*
 * Gives typed access to the RecyclerView of item_student_label and creates bindings for that
 * layout. Every inflate and bind overload ends in one of two calls on ViewDataBinding:
 * inflateInternal, or bind with the layout id. The shorter overloads only add the default
 * component that DataBindingUtil holds.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_student_label. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemStudentLabelBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 0, the layout root, so bind must be given this RecyclerView
   * itself. No adapter or layout manager is set anywhere in the binding, so the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView labels;

  /**
   * Only subclasses call this with the already mapped view; _localFieldCount is the number of
   * observable fields tracked, and the Impl shown passes zero.
   */
  protected ItemStudentLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView labels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
  }

  @NonNull
  public static ItemStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the item view is added to root, but the binding
    // still wraps the item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemStudentLabelBinding>inflateInternal(inflater, R.layout.item_student_label, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStudentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes without a parent
    // to resolve against.
    return ViewDataBinding.<ItemStudentLabelBinding>inflateInternal(inflater, R.layout.item_student_label, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStudentLabelBinding bind(@NonNull View view) {
    // Wraps an already inflated view without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemStudentLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_student_label, which maps to this class.
    return (ItemStudentLabelBinding)bind(bindingComponent, view, R.layout.item_student_label);
  }
}
