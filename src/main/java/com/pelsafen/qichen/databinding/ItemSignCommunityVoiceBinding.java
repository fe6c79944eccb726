/*
 * Holds typed references to eight views of item_sign_community_voice and creates the binding for
 * that layout. The eight are two ImageViews, one ShapeableImageView and five TextViews. The
 * shorter inflate and bind overloads add the default component from DataBindingUtil and delegate
 * to the deprecated ones. Those in turn call inflateInternal, or the layout-id bind of
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Abstract base for item_sign_community_voice. Instances come from inflate or bind, which pick the concrete class by
 * layout id.
 */
public abstract class ItemSignCommunityVoiceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's mapped array and is
   * never reassigned.
   */
  @NonNull
  public final ImageView cover;

  /**
   * Typed as the Material ShapeableImageView, so the Impl's cast fails if the layout uses another
   * view type here.
   */
  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zan;

  /**
   * The parameters follow the field order cover, header, length, nickname, play, time, title, zan,
   * which differs from the slot order; the Impl reorders its array to match.
   */
  protected ItemSignCommunityVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, ShapeableImageView header, TextView length,
      TextView nickname, ImageView play, TextView time, TextView title, TextView zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.header = header;
    this.length = length;
    this.nickname = nickname;
    this.play = play;
    this.time = time;
    this.title = title;
    this.zan = zan;
  }

  @NonNull
  public static ItemSignCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemSignCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both deprecated inflate overloads inflate R.layout.item_sign_community_voice through
    // inflateInternal.
    return ViewDataBinding.<ItemSignCommunityVoiceBinding>inflateInternal(inflater, R.layout.item_sign_community_voice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSignCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSignCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes without a parent
    // to resolve against.
    return ViewDataBinding.<ItemSignCommunityVoiceBinding>inflateInternal(inflater, R.layout.item_sign_community_voice, null, false, bindingComponent);
  }

  @NonNull
  public static ItemSignCommunityVoiceBinding bind(@NonNull View view) {
    // Wraps an already inflated view without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemSignCommunityVoiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of R.layout.item_sign_community_voice, which maps to this class.
    return (ItemSignCommunityVoiceBinding)bind(bindingComponent, view, R.layout.item_sign_community_voice);
  }
}
