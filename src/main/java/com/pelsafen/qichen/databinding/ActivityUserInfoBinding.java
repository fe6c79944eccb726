/*
 * Gives typed access to the views of the activity_user_info layout. An inflate overload inflates
 * the layout and then delegates to bind, and bind can also be called alone on an existing root.
 * bind checks eight required child views one after another, from finish through user_id, and stops
 * at the first one absent, reporting its resource name in a NullPointerException. On success, the
 * private constructor stores the root and each view in final fields, and getRoot hands back the
 * same root object.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityUserInfoBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Held as RelativeLayout because bind casts the root to that class, so getRoot can return it
     * without a further cast by callers.
     */
    private final RelativeLayout rootView;

    public final ImageView finish;

    public final ShapeableImageView header;

    public final TextView introduction;

    /**
     * Bound to iv_personal_homepage_head, a second image view beside header; bind requires both to
     * be present.
     */
    public final ImageView ivPersonalHomepageHead;

    public final RecyclerView list;

    public final TextView nickname;

    public final TextView signTitle;

    public final TextView userId;

    private ActivityUserInfoBinding(RelativeLayout rootView, ImageView finish,
            ShapeableImageView header, TextView introduction, ImageView ivPersonalHomepageHead,
            RecyclerView list, TextView nickname, TextView signTitle, TextView userId) {
        this.rootView = rootView;
        this.finish = finish;
        this.header = header;
        this.introduction = introduction;
        this.ivPersonalHomepageHead = ivPersonalHomepageHead;
        this.list = list;
        this.nickname = nickname;
        this.signTitle = signTitle;
        this.userId = userId;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance and optionally attaches to a parent view.
     * @param inflater The {@link LayoutInflater}.
     * @param parent The optional parent for the view.
     * @param attachToParent Indicates whether the the inflated
     * {@link View} should be immediately {@link ViewGroup#addView added} to the
     * parent.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting a non-null parent
        // shape the root's layout params. attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates an instance and attaches to a parent view with `attachToParent`
     * set to `false`.
     * @param inflater The {@link LayoutInflater}.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent, so the returned root is unattached
        // and has no container-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityUserInfoBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a break it identifies the view that was
        // not found. If nickname is missing, for example, finish through list have passed and id
        // equals R.id.nickname.
        int id;
        missingId: {
            id = R.id.finish;
            ImageView finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.header;
            ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.introduction;
            TextView introduction = ViewBindings.findChildViewById(rootView, id);
            if (introduction == null) {
                break missingId;
            }

            id = R.id.iv_personal_homepage_head;
            ImageView ivPersonalHomepageHead = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalHomepageHead == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.sign_title;
            TextView signTitle = ViewBindings.findChildViewById(rootView, id);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned non-null. The root must be a
            // RelativeLayout or the cast throws ClassCastException.
            return new ActivityUserInfoBinding((RelativeLayout) rootView, finish, header,
                    introduction, ivPersonalHomepageHead, list, nickname, signTitle, userId);
        }
        // getResourceName expands the numeric id into its package-qualified name, so the message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
