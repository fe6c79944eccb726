/*
 * Declares the content TextView of the item_dialog_list layout for the data binding library, with
 * the same factory methods as the other item bindings here. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_dialog_list. The
 * overloads without a bindingComponent parameter pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDialogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Takes the view already cast by a subclass; _localFieldCount goes to ViewDataBinding, which
   * uses it to size observable tracking.
   */
  protected ItemDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root supplies layout params, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDialogListBinding>inflateInternal(inflater, R.layout.item_dialog_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemDialogListBinding>inflateInternal(inflater, R.layout.item_dialog_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemDialogListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires view to be the root of an item_dialog_list layout.
    return (ItemDialogListBinding)bind(bindingComponent, view, R.layout.item_dialog_list);
  }
}
