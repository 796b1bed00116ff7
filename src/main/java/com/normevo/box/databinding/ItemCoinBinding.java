/*
 * Holds direct references to the coin item's root RelativeLayout and its three text views, found
 * by id, with no data variables. inflate always inflates without attaching and then adds the root
 * itself when asked. bind looks up each view in turn and fails on the first one that is absent.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.funbox.R;

/**
 * Inflated binding classes should be unique to the layout they are inflating, and contain accessors for all Views that have an id attribute.
 */
public final class ItemCoinBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull public final android.widget.TextView tvDate;

    @NonNull public final android.widget.TextView tvRewardName;

    @NonNull public final android.widget.TextView tvTitle;

    public ItemCoinBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.TextView tvDate, @NonNull android.widget.TextView tvRewardName, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvRewardName = tvRewardName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoinBinding bind(@NonNull View rootView) {
        // Name of the first view that could not be found
        String missingId;
        // The labelled block lets any failed lookup jump straight to the shared throw, carrying
        // the name of the view it could not find.
        missingId: {
            // tvDate and tvTitle are looked up with ids from the com.normevo.sdk R class, while
            // tvRewardName uses this app's R.
            TextView tvDate = rootView.findViewById(com.normevo.sdk.R.id.tv_date);
            if (tvDate == null) {
                missingId = "tvDate";
                break missingId;
            }

            TextView tvRewardName = rootView.findViewById(R.id.tv_reward_name);
            if (tvRewardName == null) {
                missingId = "tvRewardName";
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(com.normevo.sdk.R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind works only on a view of that type.
            return new ItemCoinBinding((RelativeLayout) rootView, tvDate, tvRewardName, tvTitle);
        }
        // For example, a layout without the reward view throws with a message ending in
        // "tvRewardName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
