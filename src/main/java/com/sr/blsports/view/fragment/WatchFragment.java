/*
 * Shows a screen that lists live streams and cricket and football videos and plays the first one
 * in an embedded ExoPlayer. When the view is created, initView binds the list and player views,
 * loads a banner ad and requests the watch data. loadWatchVideo builds the list and hands its
 * first URL to initExoPlayerWithoutDrm, which creates the shared static player, data source
 * factory and media source. The static setVideo later reuses that player and factory to switch
 * streams and starts a timer that stops unsubscribed users on non-free live streams. A dialog
 * hosts the same player view in full screen, and onDetach releases the player and cancels the
 * timer.
 */
package com.sr.blsports.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.WatchAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.AdsResponse;
import com.sr.blsports.model.CricHomeVideo;
import com.sr.blsports.model.FtbHomeVideo;
import com.sr.blsports.model.LiveStreamingSchedule;
import com.sr.blsports.model.WatchVieo;
import com.sr.blsports.view.activity.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class WatchFragment extends Fragment implements Player.EventListener, PlaybackPreparer {
    /**
     * Static fields let the static setVideo, buildMediaSource and timer code reach the player, the
     * control views and the list without a fragment instance, so whatever fragment last ran
     * initView and initExoPlayerWithoutDrm owns them.
     */
    public static String streaming_url_android = "", streaming_url_web = "";
    public static TextView live_txt, slash, exo_position, exo_duration;
    public static DefaultTimeBar exo_progress;
    public static MediaSource mediaSource;
    public static boolean isStreamingUrlWeb = false;
    public static List<LiveStreamingSchedule> liveStreamingScheduleList;
    public static RecyclerView recyclerView;
    public static WatchAdapter watchAdapter;
    public static ExoPlayer player;
    public static LinearLayoutManager linearLayoutManager;
    public static DataSource.Factory dataSourceFactory;
    /**
     * Count of timer ticks during which playback was requested; reset to zero each time a live
     * check timer starts.
     */
    static int subCheckTime;
    static CountDownTimer countDownTimer;
    private static WatchFragment instance;
    ImageButton ShareVideo;
    private Context context;
    private View view;
    private ProgressDialog PD;
    private PlayerView mExoPlayerView;
    private Dialog mFullScreenDialog;
    private ImageView mFullScreenIcon, setting_btn;
    private FrameLayout mFullScreenButton;
    /**
     * Window index and position used by initExoPlayerWithoutDrm and preparePlayback to seek before
     * prepare; both start at zero, so the first seek is to window 0 at 0 ms.
     */
    private long mResumePosition;
    private int mResumeWindow;
    private boolean mExoPlayerFullscreen = false;
    private MediaSource mVideoSource;
    private CircularProgressView circularProgressView;
    private boolean loading;
    /**
     * Replaced with an adaptive selector in initExoPlayerWithoutDrm, and the quality button and
     * onTracksChanged read whichever instance is current at the time.
     */
    private DefaultTrackSelector selector = new DefaultTrackSelector();
    private ImageView adsImage1;
    String api_url = "";
    private String nextPageUrl = "";
    private boolean isPingFinish = false;


    /**
     * Returns the same fragment on every call, creating it on the first, so its instance fields
     * such as mExoPlayerFullscreen carry over when its view is created again.
     */
    public static WatchFragment getInstance() {

        if (instance == null) {
            instance = new WatchFragment();

        }

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("onCreateView", "onCreateView");
        return inflater.inflate(R.layout.fragment_watch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Stored before initView runs, because every view lookup there goes through this field.
        this.view = view;
        super.onViewCreated(view, savedInstanceState);
        initView();
        Log.e("onViewCreated", "onViewCreated");
    }

    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";

    /**
     * Runs on each view creation: it sets up the list, starts the ad and watch requests, and wires
     * the player view only when no reference is held, which onDetach clears.
     */
    private void initView() {
        circularProgressView = view.findViewById(R.id.progress_live);

        recyclerView = view.findViewById(R.id.video_details_listView);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setNestedScrollingEnabled(false);
        // Uses the context stored in onAttach, which runs before the view exists.
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.removeAllViews();
        recyclerView.clearFocus();
        adsImage1 = view.findViewById(R.id.adsImage1);
        loadAds();
        CacheData.setEventFirebase(getContext());
        try {
            Log.e("onResume", "onResume");

            if (mExoPlayerView == null) {
                mExoPlayerView = view.findViewById(R.id.player_view);
                // While in full screen, the system bars are hidden again each time the player
                // controls go away.
                mExoPlayerView.setControllerVisibilityListener(visibility -> {
                    if (mExoPlayerFullscreen && visibility != View.VISIBLE) {
                        hideSystemUI();
                    }
                });
                initFullscreenDialog();
                initFullscreenButton();
            }

            if (mExoPlayerView != null) {
                mExoPlayerView = view.findViewById(R.id.player_view);
            }

            // If the fragment was still in full screen when its view was rebuilt, the new player
            // view is moved straight into the dialog.
            if (mExoPlayerFullscreen) {
                ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
                mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_skrink));
                mFullScreenDialog.show();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        loadWatchVideo();
        CacheData.setFBEvent("App Premium Video View", context);
        CacheData.setFBEvent("App Total Video View", context);
    }

    private void loadAds() {
        try {
            // On success the JSON is parsed into AdsResponse and its banner is drawn into
            // adsImage1; a failed request leaves the image as it is.
            ApiRequest.getAdsRequest(getActivity(), StaticApi.ADS, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    AdsResponse adsResponse = new Gson().fromJson(result, AdsResponse.class);
                    CacheData.setImageAds(adsResponse.getBanner(), adsImage1, getActivity());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the controls up inside the player view's own layout, so it must run after
     * mExoPlayerView is set.
     */
    private void initFullscreenButton() {
        mFullScreenIcon = mExoPlayerView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = mExoPlayerView.findViewById(R.id.exo_fullscreen_button);
        setting_btn = mExoPlayerView.findViewById(R.id.setting_btn);

        live_txt = mExoPlayerView.findViewById(R.id.live_txt);
        slash = mExoPlayerView.findViewById(R.id.slash);
        exo_position = mExoPlayerView.findViewById(R.id.exo_position);
        exo_duration = mExoPlayerView.findViewById(R.id.exo_duration);
        exo_progress = mExoPlayerView.findViewById(R.id.exo_progress);


        // Nothing opens until the selector has mapped tracks, which needs a prepared player.
        setting_btn.setOnClickListener(v -> {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = selector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                CharSequence title = "Video Quality";
                // Only renderer 0 is offered. Adaptive choice is allowed when that renderer is
                // video, or when it is audio and no video tracks exist.
                int rendererIndex = 0;
                int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                boolean allowAdaptiveSelections =
                        rendererType == C.TRACK_TYPE_VIDEO
                                || (rendererType == C.TRACK_TYPE_AUDIO
                                && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
                Pair<AlertDialog, TrackSelectionView> dialogPair =
                        TrackSelectionView.getDialog(getActivity(), title, selector, rendererIndex);
                dialogPair.second.setShowDisableOption(true);
                dialogPair.second.setAllowAdaptiveSelections(allowAdaptiveSelections);
                dialogPair.first.show();
            }
        });

        mFullScreenIcon.setOnClickListener(v -> {

            // The flag picks the direction: landscape plus dialog when embedded, portrait plus
            // return to the page when in full screen.
            if (!mExoPlayerFullscreen) {
                Objects.requireNonNull(getActivity()).setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                openFullscreenDialog();
            } else {
                Objects.requireNonNull(getActivity()).setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                closeFullscreenDialog();
            }
        });
    }

    /**
     * Builds a player with an adaptive selector and a large buffer, binds it to the view, prepares
     * the given URL and starts playback. It must run before setVideo, which needs the static
     * player and dataSourceFactory created here.
     */
    public void initExoPlayerWithoutDrm(String urlStr) {
        try {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            selector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // Memory is handed out in 65,536-byte segments and trimmed when the allocator is
            // reset.
            DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);
            // Playback waits for at least 360,000 ms (6 min) and at most 600,000 ms (10 min) of
            // buffer, starts after 2,500 ms, or 5,000 ms after a rebuffer; -1 lets the byte target
            // be worked out from the tracks, and time limits win over size limits.
            DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 360000, 600000, 2500, 5000, -1, true);
            // A player left from an earlier view is released before it is replaced.
            if (player != null) {
                player.release();
            }
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), selector, loadControl);
            mExoPlayerView.setPlayer(player);

            // Kept static so later calls to setVideo build sources with the same factory and
            // bandwidth meter.
            dataSourceFactory = new DefaultDataSourceFactory(Objects.requireNonNull(context),
                    Util.getUserAgent(context, "BLSports"), bandwidthMeter);
            mediaSource = buildMediaSource(Uri.parse(urlStr), dataSourceFactory);
            player.addListener(this);
            mExoPlayerView.setPlaybackPreparer(this);
            // C.INDEX_UNSET is -1, and mResumeWindow starts at 0, so unless it was set to -1 the
            // player seeks to the saved window and position.
            boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;
            if (haveResumePosition) {
                player.seekTo(mResumeWindow, mResumePosition);
            }

            // Neither position nor state is reset, so the seek above is kept.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
            // Closes the progress dialog opened by loadWatchVideo once playback has been started.
            pdHide();

        } catch (NullPointerException e) {
            pdHide();
            e.printStackTrace();
        }
    }


    /**
     * Switches the shared player to a new URL. A game_status of "live" hides the position,
     * duration and seek bar, shows the live label and starts the subscription check; any other
     * status cancels the check and shows those controls again.
     */
    public static void setVideo(String media_url, String game_status, String free_zone, Activity activity) {
        try {
            if (game_status.equals("live")) {
                live_txt.setVisibility(View.VISIBLE);
                slash.setVisibility(View.GONE);
                exo_position.setVisibility(View.GONE);
                exo_duration.setVisibility(View.GONE);
                exo_progress.setVisibility(View.GONE);
                setSubCheckTimer(free_zone, activity);


            } else {
                countDownClose();
                live_txt.setVisibility(View.GONE);
                slash.setVisibility(View.VISIBLE);
                exo_position.setVisibility(View.VISIBLE);
                exo_duration.setVisibility(View.VISIBLE);
                exo_progress.setVisibility(View.VISIBLE);
            }

            mediaSource = buildMediaSource(Uri.parse(media_url), dataSourceFactory);
            // Both flags are true, so the new stream starts from its default position with a fresh
            // timeline, not the old stream's position.
            player.prepare(mediaSource, true, true);
            player.setPlayWhenReady(true);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Checks every 2 seconds while playing whether a non-free live stream may keep playing.
    private static void setSubCheckTimer(String free_zone, Activity activity) {
        subCheckTime = 0;
        // The total length passed is the current epoch time in ms, so the timer never reaches
        // onFinish in practice and only stops on cancel. CountDownTimer also ticks once right at
        // start, so the first check is immediate.
        countDownTimer = new CountDownTimer(System.currentTimeMillis(), 2000) {

            public void onTick(long millisUntilFinished) {
                if (player != null) {
                    // Ticks while paused do nothing, so after a pause the check waits until
                    // playback is requested again.
                    boolean isrunning = player.getPlayWhenReady();
                    if (isrunning) {
                        subCheckTime++;

                        // Free zone "0" with a stored status other than "subscribed" pauses and
                        // shows the dialog; the timer keeps running, so resuming triggers the same
                        // pause on the next tick. Any other case cancels the timer after one
                        // check.
                        if (free_zone.equals("0")) {
                            if (!CacheData.getPref(CacheData.SUB_Status, activity).equals("subscribed")) {
                                if (player != null) {
                                    player.setPlayWhenReady(false);
                                }

                                subDialog(activity);
                            } else {
                                countDownTimer.cancel();
                            }
                        } else {
                            countDownTimer.cancel();
                        }
                    }
                }
            }

            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Safe to call before any timer exists; cancel on an already cancelled timer has no effect.
     */
    static void countDownClose() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Non-cancelable dialog whose only way out is OK, which opens SubscriptionActivity and then
     * calls finishAffinity, closing this activity and those below it in the task.
     */
    static void subDialog(Activity activity) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage("You are not a subscribed user. Please do subscribe and enjoy the live.");
        builder1.setCancelable(false);
        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                activity.startActivity(new Intent(activity, SubscriptionActivity.class)
                        .putExtra("from_live_page", "yes"));
                activity.finishAffinity();
            }
        });

        // Showing a dialog for an activity that is finishing would attach it to a window being
        // torn down, so it is skipped then.
        if (!activity.isFinishing()) {
            builder1.show();
        }
    }

    /**
     * Picks the source type from the URI. A path ending in .mpd gives DASH, .m3u8 gives HLS, and
     * other URLs such as .mp4 go through the extractor source. SmoothStreaming, the remaining
     * type, reaches the default branch and throws IllegalStateException.
     */
    public static MediaSource buildMediaSource(Uri uri, DataSource.Factory mediaDataSourceFactory) {

        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The resume window, position and full screen flag are written under the keys declared
        // above.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
        super.onSaveInstanceState(outState);
    }


    private void initFullscreenDialog() {

        // The dialog uses a full screen theme with no title bar.
        mFullScreenDialog = new Dialog(Objects.requireNonNull(context), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            // Back in full screen returns the page to portrait and moves the player back.
            // Otherwise the position is saved, clamped at 0 so it is never negative, the player is
            // released and the dialog dismissed.
            public void onBackPressed() {
                if (mExoPlayerFullscreen) {
                    Objects.requireNonNull(getActivity()).setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                    closeFullscreenDialog();
                } else {
                    if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
                        mResumeWindow = mExoPlayerView.getPlayer().getCurrentWindowIndex();
                        mResumePosition = Math.max(0, mExoPlayerView.getPlayer().getContentPosition());
                        mExoPlayerView.getPlayer().release();
                    }
                    if (mFullScreenDialog != null) {
                        mFullScreenDialog.dismiss();
                    }
                }
            }
        };
    }


    /**
     * A view can only have one parent, so the player view and the spinner are detached before
     * being re-added. The spinner goes inside the player view so buffering stays visible in full
     * screen.
     */
    private void openFullscreenDialog() {
        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        ((ViewGroup) circularProgressView.getParent()).removeView(circularProgressView);
        mExoPlayerView.addView(circularProgressView);
        mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_skrink));
        // Set before show so the controller listener and back press see full screen mode as soon
        // as the dialog is up.
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }


    /**
     * Moves the player view back into main_media_frame on the page and restores the expand icon;
     * the orientation is set by the callers.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        ((FrameLayout) view.findViewById(R.id.main_media_frame)).addView(mExoPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.ic_fullscreen_expand));
    }


    private void playerSetup() {
    }

    /**
     * Called by PlayerView when the user asks to play while the player is idle, for example after
     * an error. It re-prepares the last static mediaSource at the saved window and position.
     */
    @Override
    public void preparePlayback() {
        try {
            boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;
            if (haveResumePosition) {
                player.seekTo(mResumeWindow, mResumePosition);
            }
            player.prepare(mediaSource, false, false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Shows a toast when the selector mapped video or audio tracks that no renderer can play.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = selector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                Toast.makeText(context, "error_unsupported_video", Toast.LENGTH_SHORT).show();
            }
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                Toast.makeText(context, "error_unsupported_audio", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner shows while buffering and hides once ready; the READY case falls through to
        // default, which does nothing more.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                circularProgressView.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                circularProgressView.setVisibility(View.GONE);
            default:
                break;
        }

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Hides the spinner, tells the user, and logs the cause. Each getter is called only in the
        // branch for its own type, since each is valid only for that error type.
        circularProgressView.setVisibility(View.GONE);
        Toast.makeText(context, "Unable to Play. Please try again!", Toast.LENGTH_LONG).show();
        switch (error.type) {
            case ExoPlaybackException.TYPE_RENDERER:
                Log.e("TAG", "TYPE_RENDERER: " + error.getRendererException().getMessage());
                break;
            case ExoPlaybackException.TYPE_SOURCE:
                Log.e("TAG", "TYPE_SOURCE: " + error.getSourceException().getMessage());
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                Log.e("TAG", "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }


    /**
     * Flags go on the dialog's decor view because the player sits in that dialog in full screen.
     * The KITKAT check exists because SYSTEM_UI_FLAG_IMMERSIVE needs API 19.
     */
    private void hideSystemUI() {
        View decorView = Objects.requireNonNull(mFullScreenDialog.getWindow()).getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    @Override
    public void onStop() {
        // Only pauses, so the player keeps its source and position; it is released in onDetach.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates a new dialog each call, and pdHide closes only the one last created.
     */
    private void pdShow() {
        PD = new ProgressDialog(context);
        PD.setMessage("Please Wait..");
        PD.setCancelable(false);
        PD.show();
    }

    private void pdHide() {
        if (PD != null) {
            if (PD.isShowing()) {
                PD.hide();
                PD.cancel();
            }
        }
    }

    /**
     * Starts with a fresh list, so a rebuilt view does not append to old entries. The adapter gets
     * this same list before the video loops add to it, and the later notifyDataSetChanged makes
     * those additions show.
     */
    private void loadWatchVideo() {
        liveStreamingScheduleList = new ArrayList<>();
        pdShow();
        ApiRequest.getApiRequest(context, StaticApi.WATCH_VIDEO, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {
                WatchVieo watchVideo = new Gson().fromJson(result, WatchVieo.class);
                // Only schedules whose status is "live" are kept, and they come first, so the
                // first item played is a live stream whenever one exists.
                for (LiveStreamingSchedule liveStreamingSchedule : watchVideo.getLiveStreamingSchedule()
                ) {
                    if (liveStreamingSchedule.getGameStatus().equals("live")) {
                        liveStreamingScheduleList.add(liveStreamingSchedule);
                    }
                }
                setWatchVideos(liveStreamingScheduleList);

                // Cricket and football videos are turned into the same schedule type with empty
                // status and creation time, so in the checks below they count as recorded videos,
                // not live.
                for (CricHomeVideo cricHomeVideo : watchVideo.getCricHomeVideo()) {
                    LiveStreamingSchedule liveStreamingSchedule = new LiveStreamingSchedule();
                    liveStreamingSchedule.setCompName(cricHomeVideo.getTitle());
                    liveStreamingSchedule.setStreamingChannelName(cricHomeVideo.getDescription());
                    liveStreamingSchedule.setStreamingPosterImage(cricHomeVideo.getPosterImage());
                    liveStreamingSchedule.setFreezone(cricHomeVideo.getFreezone());
                    liveStreamingSchedule.setStreamingUrlAndroid(cricHomeVideo.getUrl());
                    liveStreamingSchedule.setSportsType(cricHomeVideo.getVideoType());
                    liveStreamingSchedule.setGameStatus("");
                    liveStreamingSchedule.setCreatedAt("");
                    liveStreamingScheduleList.add(liveStreamingSchedule);
                }

                for (FtbHomeVideo ftbHomeVideo : watchVideo.getFtbHomeVideo()) {
                    LiveStreamingSchedule liveStreamingSchedule = new LiveStreamingSchedule();
                    liveStreamingSchedule.setCompName(ftbHomeVideo.getTitle());
                    liveStreamingSchedule.setStreamingChannelName(ftbHomeVideo.getDescription());
                    liveStreamingSchedule.setStreamingPosterImage(ftbHomeVideo.getPosterImage());
                    liveStreamingSchedule.setFreezone(ftbHomeVideo.getFreezone());
                    liveStreamingSchedule.setStreamingUrlAndroid(ftbHomeVideo.getUrl());
                    liveStreamingSchedule.setSportsType(ftbHomeVideo.getVideoType());
                    liveStreamingSchedule.setGameStatus("");
                    liveStreamingSchedule.setCreatedAt("");
                    liveStreamingScheduleList.add(liveStreamingSchedule);
                }
                if (liveStreamingScheduleList.size() > 0) {
                    // The first entry starts playing. Its createdAt is set to "1" and the adapter
                    // is told to redraw.
                    initExoPlayerWithoutDrm(liveStreamingScheduleList.get(0).getStreamingUrlAndroid());
                    liveStreamingScheduleList.get(0).setCreatedAt("1");
                    watchAdapter.notifyDataSetChanged();
                    if (liveStreamingScheduleList.get(0).getGameStatus().equals("live")) {
                        live_txt.setVisibility(View.VISIBLE);
                        slash.setVisibility(View.GONE);
                        exo_position.setVisibility(View.GONE);
                        exo_duration.setVisibility(View.GONE);
                        exo_progress.setVisibility(View.GONE);
                        CacheData.setFBEvent(CacheData.APP_LIVE_VIEWS, context);
                        // setVideo prepares the first item's getStreamingUrl, not the Android URL
                        // just used, with position and state reset, and starts the live
                        // subscription timer.
                        setVideo(liveStreamingScheduleList.get(0).getStreamingUrl(), "live", liveStreamingScheduleList.get(0).getFreezone(), getActivity());
                        Log.e("streaming_url_web", streaming_url_web);
                    } else {
                        live_txt.setVisibility(View.GONE);
                        slash.setVisibility(View.VISIBLE);
                        exo_position.setVisibility(View.VISIBLE);
                        exo_duration.setVisibility(View.VISIBLE);
                        exo_progress.setVisibility(View.VISIBLE);
                        // A recorded video with free zone "0" is paused for users whose stored
                        // status is not "subscribed", and the alert is shown. Otherwise the view
                        // is counted and the static URL fields are cleared.
                        if (liveStreamingScheduleList.get(0).getFreezone().equals("0") && !CacheData.getPref(CacheData.SUB_Status, context).equals("subscribed")) {
                            player.setPlayWhenReady(false);
                            CacheData.subscriptionAlertWatch(getContext());
                        } else {
                            CacheData.setFBEvent(CacheData.APP_VIDEO_VIEWS, context);
                            isStreamingUrlWeb = false;
                            streaming_url_android = "";
                            streaming_url_web = "";

                        }
                    }
                } else {
                    // No entries at all means no player is built, so the progress dialog is closed
                    // here, not in initExoPlayerWithoutDrm.
                    pdHide();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                pdHide();
            }
        });
    }

    /**
     * The adapter holds the list passed in, not a copy, so later additions to it appear after a
     * data change notice.
     */
    private void setWatchVideos(List<LiveStreamingSchedule> liveStreamingSchedules) {
        watchAdapter = new WatchAdapter(context, liveStreamingSchedules);
        recyclerView.setAdapter(watchAdapter);
        recyclerView.clearFocus();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.e("onViewCreated", "onAttach");
        // Kept for later view setup, toasts and dialogs; it is set before onCreateView, which
        // initView relies on.
        this.context = context;
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        Log.e("onViewCreated", "onDetach");
        // Setting the static player to null makes the next initExoPlayerWithoutDrm build a fresh
        // one instead of releasing this one again.
        if (player != null) {
            player.release();
            player = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the reference makes the next initView look up the player view again and rebuild
        // the full screen dialog and buttons.
        if (mExoPlayerView != null) {
            mExoPlayerView = null;
        }
        super.onDetach();
    }
}
