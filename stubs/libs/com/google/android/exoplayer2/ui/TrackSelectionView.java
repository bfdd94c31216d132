// Stand-in for ExoPlayer 2.9's TrackSelectionView: an empty view (the stand-in player has no tracks to list) and
// getDialog, which shows it in a dialog titled as asked.
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class TrackSelectionView extends LinearLayout {
    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Pair<AlertDialog, TrackSelectionView> getDialog(Activity activity, CharSequence title,
                                                                  DefaultTrackSelector trackSelector, int rendererIndex) {
        TrackSelectionView view = new TrackSelectionView(activity, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(view).create();
        return Pair.create(dialog, view);
    }

    public void setShowDisableOption(boolean showDisableOption) {
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
    }
}
