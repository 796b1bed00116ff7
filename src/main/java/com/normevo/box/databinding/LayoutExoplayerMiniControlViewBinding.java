/*
 * Holds direct references to the views of the layout_exoplayer_mini_control_view layout: a
 * ConstraintLayout root, play and pause buttons and a DefaultTimeBar, with no text or fullscreen
 * views. The inflate overloads build the layout and delegate to bind, which requires all three
 * views by id and throws a NullPointerException naming the first one missing.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerMiniControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  public LayoutExoplayerMiniControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false, and addView attaches the root afterwards, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_exoplayer_mini_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    int id;
    // Each null lookup stores the field name and leaves the labeled block; reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        missingId = "exoPause";
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        missingId = "exoPlay";
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        missingId = "exoProgress";
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new LayoutExoplayerMiniControlViewBinding((ConstraintLayout) rootView, exoPause,
          exoPlay, exoProgress);
    }
    // Example: a layout with exo_pause but no exo_play fails with a message ending in exoPlay, and
    // exo_progress is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
