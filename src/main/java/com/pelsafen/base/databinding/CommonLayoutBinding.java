/*
 * Looks up the eight views of an inflated common layout by id and keeps them as final fields for
 * BaseActivity. Both inflate forms inflate without attaching, add the root to the parent only when
 * asked, and then pass the layout's own root to bind. bind looks the views up in a fixed order and
 * stops at the first one that is missing, throwing a NullPointerException that names that id.
 * BaseActivity uses the one-argument inflate, passes the root to setContentView and puts the
 * page's own binding into content.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

/**
 * Binding for R.layout.common_layout: the status bar spacer, the title bar and the content frame
 * that every Base page wraps its own binding in.
 */
public final class CommonLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that BaseActivity hands to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackImage;

  @NonNull
  public final TextView blackText;

  /**
   * BaseActivity adds the page binding's root here, matching this frame's width and height.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageMenu;

  /**
   * BaseActivity pads this frame by the status bar and hides it when startPadding returns false.
   */
  @NonNull
  public final FrameLayout start;

  @NonNull
  public final TextView textMenu;

  @NonNull
  public final TextView title;

  /**
   * BaseActivity shows or hides this bar after iniView, going by topBarHide.
   */
  @NonNull
  public final RelativeLayout topBar;

  private CommonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackImage,
      @NonNull TextView blackText, @NonNull FrameLayout content, @NonNull ImageView imageMenu,
      @NonNull FrameLayout start, @NonNull TextView textMenu, @NonNull TextView title,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.blackImage = blackImage;
    this.blackText = blackText;
    this.content = content;
    this.imageMenu = imageMenu;
    this.start = start;
    this.textMenu = textMenu;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the layout's own root is what bind receives.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root, whereas attaching here
    // would return the parent; bind needs the root, so adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.common_layout, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can name it. For example, with no black_text view the
    // loop stops at R.id.black_text and the message names that id.
    missingId: {
      id = R.id.black_image;
      ImageView blackImage = ViewBindings.findChildViewById(rootView, id);
      if (blackImage == null) {
        break missingId;
      }

      id = R.id.black_text;
      TextView blackText = ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.start;
      FrameLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new CommonLayoutBinding((LinearLayout) rootView, blackImage, blackText, content,
          imageMenu, start, textMenu, title, topBar);
    }
    // getResourceName gives the "package:id/name" form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
