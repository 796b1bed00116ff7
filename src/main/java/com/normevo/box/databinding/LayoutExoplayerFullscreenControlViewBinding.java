/*
 * Holds direct references to the views of the layout_exoplayer_fullscreen_control_view layout.
 * These are a ConstraintLayout root, duration and position texts, play and pause buttons, a
 * DefaultTimeBar, a back image and a title text. inflate creates the layout and passes its root to
 * bind. bind finds each of the seven views by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Once built, the binding's fields are final
 * and getRoot returns the root.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerFullscreenControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final TextView playerTitle;

  public LayoutExoplayerFullscreenControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView playerBack, @NonNull TextView playerTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playerBack = playerBack;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its XML layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent by hand only when attachToParent is
    // true; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_exoplayer_fullscreen_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    int id;
    // Lookup order is exo_duration, exo_pause, exo_play, exo_position, exo_progress, playerBack,
    // playerTitle, and a break on the first null skips the rest.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        missingId = "exoDuration";
        break missingId;
      }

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

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        missingId = "exoPosition";
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        missingId = "exoProgress";
        break missingId;
      }

      // playerBack and playerTitle are required as well; this layout has no fullscreen view,
      // unlike the detail one.
      id = R.id.playerBack;
      ImageView playerBack = rootView.findViewById(id);
      if (playerBack == null) {
        missingId = "playerBack";
        break missingId;
      }

      id = R.id.playerTitle;
      TextView playerTitle = rootView.findViewById(id);
      if (playerTitle == null) {
        missingId = "playerTitle";
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new LayoutExoplayerFullscreenControlViewBinding((ConstraintLayout) rootView,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, playerBack, playerTitle);
    }
    // Example: with only playerTitle absent, the six earlier lookups succeed and the message ends
    // in playerTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
