/*
 * Gives typed access to the time text and the task_list RecyclerView of layout item_task_finished,
 * plus static factories that inflate it or wrap an existing root. Overloads without a component
 * argument use DataBindingUtil's default component and forward to their deprecated twins. Those
 * twins pass R.layout.item_task_finished to ViewDataBinding, so the class registered for that id,
 * ItemTaskFinishedBindingImpl, is created.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_task_finished. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemTaskFinishedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView time;

  /**
   * Subclasses supply the views they found; the root view itself is not stored here, so
   * ItemTaskFinishedBindingImpl keeps it in its own field.
   */
  protected ItemTaskFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskList, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskList = taskList;
    this.time = time;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root, if given, only shapes the
   * layout params of the returned view.
   */
  @NonNull
  public static ItemTaskFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTaskFinishedBinding>inflateInternal(inflater, R.layout.item_task_finished, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTaskFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTaskFinishedBinding>inflateInternal(inflater, R.layout.item_task_finished, null, false, bindingComponent);
  }

  /**
   * Builds a new binding over an already inflated tree, mapping its views the same way inflate
   * does.
   */
  @NonNull
  public static ItemTaskFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_task_finished, which maps to this class.
    return (ItemTaskFinishedBinding)bind(bindingComponent, view, R.layout.item_task_finished);
  }
}
