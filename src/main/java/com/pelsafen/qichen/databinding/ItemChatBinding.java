/*
 * Declares the single content TextView of the item_chat layout for the data binding library;
 * ItemChatBindingImpl supplies it. Each factory method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_chat. The non-deprecated overloads differ only in using
 * DataBindingUtil.getDefaultComponent() as the binding component.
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

public abstract class ItemChatBinding extends ViewDataBinding {
  /**
   * In the implementation this is the layout's root view itself, taken from slot 0.
   */
  @NonNull
  public final TextView content;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params come from root when it is given; with attachToRoot true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Valid only for the root of an item_chat layout, since the result is cast to this type.
    return (ItemChatBinding)bind(bindingComponent, view, R.layout.item_chat);
  }
}
