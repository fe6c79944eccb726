/*
 * Wraps layout item_task_finished_in, whose single view, content, is a TextView that is also the
 * layout's root. Static factories inflate the layout or bind an existing view. Those without a
 * component argument fetch DataBindingUtil's default component and delegate to deprecated
 * overloads. The overloads hand R.layout.item_task_finished_in to ViewDataBinding, so the
 * registered ItemTaskFinishedInBindingImpl is constructed.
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

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_task_finished_in. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemTaskFinishedInBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * content is the root view, so subclasses pass the same view here and as the root.
   */
  protected ItemTaskFinishedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * With attachToRoot false, the returned TextView takes its layout params from root but is not
   * added to it.
   */
  @NonNull
  public static ItemTaskFinishedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTaskFinishedInBinding>inflateInternal(inflater, R.layout.item_task_finished_in, root, attachToRoot, bindingComponent);
  }

  /**
   * Without a parent, the TextView's layout_ attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static ItemTaskFinishedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTaskFinishedInBinding>inflateInternal(inflater, R.layout.item_task_finished_in, null, false, bindingComponent);
  }

  /**
   * Wraps an existing TextView inflated from this layout, using the default component.
   */
  @NonNull
  public static ItemTaskFinishedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTaskFinishedInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_task_finished_in, which maps to this class.
    return (ItemTaskFinishedInBinding)bind(bindingComponent, view, R.layout.item_task_finished_in);
  }
}
