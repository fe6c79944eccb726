/*
 * Gives typed access to the views of the activity_teacher_service layout, so callers reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes the root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves eight child views by id in a fixed order and builds the object only once
 * every one is found. A missing view ends in a NullPointerException that names its resource. The
 * fields are final and set once in the private constructor, so an instance always refers to one
 * fixed view tree.
 */
package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityTeacherServiceBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityTeacherServiceBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the given root to that class; getRoot returns this
     * same object.
     */
    private final LinearLayout rootView;

    public final TextView followRecords;

    public final ShapeableImageView header;

    public final TextView level;

    public final TextView nickname;

    public final TextView offlineRecords;

    public final TextView onlineRecords;

    public final TextView time;

    /**
     * Looked up through the id named viewPager, which is camel case unlike the snake_case ids
     * behind the other fields.
     */
    public final ViewPager viewPager;

    private ActivityTeacherServiceBinding(LinearLayout rootView, TextView followRecords,
            ShapeableImageView header, TextView level, TextView nickname, TextView offlineRecords,
            TextView onlineRecords, TextView time, ViewPager viewPager) {
        this.rootView = rootView;
        this.followRecords = followRecords;
        this.header = header;
        this.level = level;
        this.nickname = nickname;
        this.offlineRecords = offlineRecords;
        this.onlineRecords = onlineRecords;
        this.time = time;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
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
    public static ActivityTeacherServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. A given parent still supplies the root's
        // layout params, and the view is added by hand below only when asked. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_teacher_service, parent, false);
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
    public static ActivityTeacherServiceBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not resolved against any
        // container, and the returned view stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityTeacherServiceBinding bind(View rootView) {
        // id always holds the id being tried, so when a lookup fails and control breaks out of the
        // labeled block it names exactly the missing view. For example, if header is absent, id is
        // R.id.header, because follow_records was already found before it.
        int id;
        missingId: {
            id = R.id.follow_records;
            TextView followRecords = ViewBindings.findChildViewById(rootView, id);
            if (followRecords == null) {
                break missingId;
            }

            id = R.id.header;
            ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.offline_records;
            TextView offlineRecords = ViewBindings.findChildViewById(rootView, id);
            if (offlineRecords == null) {
                break missingId;
            }

            id = R.id.online_records;
            TextView onlineRecords = ViewBindings.findChildViewById(rootView, id);
            if (onlineRecords == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here even when every child was found.
            return new ActivityTeacherServiceBinding((LinearLayout) rootView, followRecords,
                    header, level, nickname, offlineRecords, onlineRecords, time, viewPager);
        }
        // Reached only through a break. It turns the failing id into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
