/*
 * Declares the binding type for a layout with a FrameLayout root, exposed as item, holding two
 * ImageViews, cover and select, and the static ways to create it. Overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated twins. Those twins either
 * inflate R.layout.item_music_list through inflateInternal or wrap an existing view with the base
 * bind. The concrete subclass supplies the three views in cover, item, select order.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsafen.qichen.R;

/**
 * Abstract base for item_music_list. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView select;

  /**
   * Each field is final and set only here, so a binding keeps the same three views for its whole
   * life.
   */
  protected ItemMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, FrameLayout item, ImageView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.item = item;
    this.select = select;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters when
    // root is not null.
    return ViewDataBinding.<ItemMusicListBinding>inflateInternal(inflater, R.layout.item_music_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same inflation with no parent, so the returned view is detached.
    return ViewDataBinding.<ItemMusicListBinding>inflateInternal(inflater, R.layout.item_music_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemMusicListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_music_list, which maps to this class.
    return (ItemMusicListBinding)bind(bindingComponent, view, R.layout.item_music_list);
  }
}
