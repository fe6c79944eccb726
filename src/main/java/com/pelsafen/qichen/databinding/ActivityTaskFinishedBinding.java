package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityTaskFinishedBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityTaskFinishedBinding implements ViewBinding {
    /**
     * Set once at construction. getRoot returns this same LinearLayout for the life of the
     * binding.
     */
    private final LinearLayout rootView;

    public final ShapeableImageView header;

    public final TextView level;

    public final RecyclerView list;

    public final TextView nickname;

    public final RelativeLayout userView;

    private ActivityTaskFinishedBinding(LinearLayout rootView, ShapeableImageView header,
            TextView level, RecyclerView list, TextView nickname, RelativeLayout userView) {
        this.rootView = rootView;
        this.header = header;
        this.level = level;
        this.list = list;
        this.nickname = nickname;
        this.userView = userView;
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
    public static ActivityTaskFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and adding afterwards means root is always the layout's own
        // view, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_task_finished, parent, false);
        // Needs a non-null parent when true. The one-argument overload always passes null together
        // with false, so it never reaches addView.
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
    public static ActivityTaskFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityTaskFinishedBinding bind(View rootView) {
        // Tracks the ID being looked up so the exception below names the first one missing.
        int id;
        missingId: {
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

            id = R.id.user_view;
            RelativeLayout userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // All five views were found. The cast throws ClassCastException if rootView is not a
            // LinearLayout.
            return new ActivityTaskFinishedBinding((LinearLayout) rootView, header, level, list, nickname, userView);
        }
        // Only reached via break. getResourceName turns the int ID into a readable name for the
        // crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
