package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityStudyRecordDetailBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityStudyRecordDetailBinding implements ViewBinding {
    /**
     * Root of the layout. The cast in bind requires it to be a LinearLayout, so if the layout's
     * top-level tag changes, this type must change with it.
     */
    private final LinearLayout rootView;

    public final TextView callTime;

    public final TextView content;

    public final ImageView cover;

    public final RecyclerView list;

    public final RatingBar rating;

    public final TextView title;

    private ActivityStudyRecordDetailBinding(LinearLayout rootView, TextView callTime, TextView content,
            ImageView cover, RecyclerView list, RatingBar rating, TextView title) {
        this.rootView = rootView;
        this.callTime = callTime;
        this.content = content;
        this.cover = cover;
        this.list = list;
        this.rating = rating;
        this.title = title;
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
    public static ActivityStudyRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params apply. Passing false keeps inflate
        // returning the new view itself rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_study_record_detail, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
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
    public static ActivityStudyRecordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityStudyRecordDetailBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Any break leaves this block early and skips the constructor. Views are checked in the
        // order below, which decides the reported ID when several are missing.
        missingId: {
            id = R.id.call_time;
            TextView callTime = ViewBindings.findChildViewById(rootView, id);
            if (callTime == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityStudyRecordDetailBinding((LinearLayout) rootView, callTime,
                    content, cover, list, rating, title);
        }
        // Reached only through a break. The message carries the resource name rather than the raw
        // int ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
