/*
 * Abstract data binding for item_dynamic, holding its twelve id'd views as public final fields set
 * once by the subclass constructor. Each static inflate or bind overload leads into
 * ViewDataBinding with R.layout.item_dynamic. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which either inflate through
 * inflateInternal or cast the result of the generic bind.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Abstract base for item_dynamic. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final FrameLayout videoView;

  @NonNull
  public final ImageView voicePlay;

  @NonNull
  public final LinearLayout voiceView;

  @NonNull
  public final TextView zan;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's order;
   * _localFieldCount is the number of observables the subclass watches and goes straight to
   * ViewDataBinding.
   */
  protected ItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView header, TextView length, TextView nickname, TextView state, TextView time,
      TextView title, ImageView videoCover, ImageView videoPlay, FrameLayout videoView,
      ImageView voicePlay, LinearLayout voiceView, TextView zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.length = length;
    this.nickname = nickname;
    this.state = state;
    this.time = time;
    this.title = title;
    this.videoCover = videoCover;
    this.videoPlay = videoPlay;
    this.videoView = videoView;
    this.voicePlay = voicePlay;
    this.voiceView = voiceView;
    this.zan = zan;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been set, and that null is
    // passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout, adding it to root when attachToRoot is true, and
    // returns the binding for the inflated view cast to this type.
    return ViewDataBinding.<ItemDynamicBinding>inflateInternal(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false: no LayoutParams come from a parent and the view is returned unattached.
    return ViewDataBinding.<ItemDynamicBinding>inflateInternal(inflater, R.layout.item_dynamic, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_dynamic, which maps to this class.
    return (ItemDynamicBinding)bind(bindingComponent, view, R.layout.item_dynamic);
  }
}
