/*
 * Tests the Watch tab of MainActivity: its single list of live streams and videos, which item
 * plays, and the subscription prompts for premium items. A shared WatchFragment is removed from
 * any activity still holding it, both before and after each test. openWatch taps the tab and waits
 * until the PlayerView has a player. row forces a layout pass so that a given adapter position has
 * a bound view to click or inspect.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.WatchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WatchTest extends AppTest {

    /** WatchFragment is one instance for the process: free it from a MainActivity of an earlier test. */
    @Before
    @After
    public void detachWatchFragment() {
        WatchFragment watch = WatchFragment.getInstance();
        if (watch.isAdded()) {
            // commitNowAllowingStateLoss removes the fragment at once, even if the earlier
            // activity has already saved its state. A plain commit would run later, and after
            // state is saved it throws IllegalStateException.
            watch.getFragmentManager().beginTransaction().remove(watch).commitNowAllowingStateLoss();
        }
    }

    @Test
    public void watchTabListsStreamsAndVideosAndPlaysTheFirst() {
        MainActivity main = launch();
        // The status is stored after launch but before Watch opens, so it is already in place when
        // the tab decides whether to play.
        CacheData.setPref(CacheData.SUB_Status, "subscribed", main);
        RecyclerView list = openWatch(main);

        assertEquals(16, list.getAdapter().getItemCount());
        // The texts of rows 0 and 2 are joined and also used as the failure message, so each title
        // may come from either row.
        String shown = texts(row(list, 0)) + texts(row(list, 2));
        assertTrue(shown, shown.contains("Live: 2nd T20I, Afghanistan v Ireland"));
        assertTrue(shown, shown.contains("Highlights: Bangladesh v Zimbabwe, 1st Test, day 5"));
        ExoPlayer player = player(main);
        assertEquals(PORTAL.url() + "live/s1.m3u8", player.getMediaSource().getUri().toString());
        // For a subscriber the live stream starts on its own when the tab opens, and no prompt is
        // left showing.
        assertTrue(player.getPlayWhenReady());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        row(list, 2).performClick();
        assertEquals(PORTAL.url() + "media/v101.mp4", player(main).getMediaSource().getUri().toString());

        row(list, 3).performClick();
        assertEquals(PORTAL.url() + "media/v102.mp4", player(main).getMediaSource().getUri().toString());
        // Only the playing row shows playLL: after the second tap it has moved from row 2 to row
        // 3.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.playLL).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.playLL).getVisibility());
    }

    @Test
    public void premiumWithoutSubscriptionPrompts() {
        MainActivity main = launch();
        RecyclerView list = openWatch(main);

        AlertDialog live = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(live.isShowing());
        // An unsubscribed user gets this live-specific message, with play-when-ready off. It
        // differs from the video prompt checked below.
        assertEquals("You are not a subscribed user. Please do subscribe and enjoy the live.", message(live));
        assertFalse(player(main).getPlayWhenReady());
        live.dismiss();

        row(list, 3).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Please subscribe to watch the videos", message(prompt));
        // The premium video tap leaves the live stream's URI on the player, so nothing replaced
        // it.
        assertEquals(PORTAL.url() + "live/s1.m3u8", player(main).getMediaSource().getUri().toString());
    }

    private static RecyclerView openWatch(MainActivity main) {
        main.findViewById(R.id.navigation_watch).performClick();
        // player returns null until the PlayerView exists and has a player, which marks the Watch
        // list as ready.
        waitFor("the watch list", () -> player(main) != null);
        return main.findViewById(R.id.video_details_listView);
    }

    private static ExoPlayer player(MainActivity main) {
        PlayerView view = main.findViewById(R.id.player_view);
        // The null check is needed because the Watch views are absent until the tab's screen is
        // attached.
        return view == null ? null : view.getPlayer();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The item view at position after a layout pass, as the list shows it. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080x6000 pixel measure and layout makes the list bind rows. Without a layout
        // pass, findViewHolderForAdapterPosition gives null and .itemView throws; the same happens
        // for a position beyond what 6000 pixels can hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
