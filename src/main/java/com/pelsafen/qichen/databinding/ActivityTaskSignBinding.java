package com.pelsafen.qichen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.qichen.R;

/**
 * Use the {@link ActivityTaskSignBinding#inflate} static method to
 * obtain an instance.
 */
public final class ActivityTaskSignBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so this type and the layout's top-level tag must agree.
     */
    private final LinearLayout rootView;

    public final TextView videoSign;

    public final TextView voiceSign;

    private ActivityTaskSignBinding(LinearLayout rootView, TextView videoSign, TextView voiceSign) {
        this.rootView = rootView;
        this.videoSign = videoSign;
        this.voiceSign = voiceSign;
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
    public static ActivityTaskSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself, then added below if
        // asked.
        View root = inflater.inflate(R.layout.activity_task_sign, parent, false);
        // The parent must be non-null whenever this is true, or addView throws.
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
    public static ActivityTaskSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind ViewBinding to view root of layout
     * with `ViewBindings.findChildViewById`.
     * if there is any missing view, crash app
     */
    public static ActivityTaskSignBinding bind(View rootView) {
        // Keeps the ID of the current lookup so a failed lookup can be reported by name.
        int id;
        missingId: {
            id = R.id.video_sign;
            TextView videoSign = ViewBindings.findChildViewById(rootView, id);
            if (videoSign == null) {
                break missingId;
            }

            id = R.id.voice_sign;
            TextView voiceSign = ViewBindings.findChildViewById(rootView, id);
            if (voiceSign == null) {
                break missingId;
            }

            // Both signs were found. A root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ActivityTaskSignBinding((LinearLayout) rootView, videoSign, voiceSign);
        }
        // videoSign is checked before voiceSign, so if both are missing only video_sign is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
