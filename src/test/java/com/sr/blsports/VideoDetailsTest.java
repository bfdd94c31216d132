/*
 * Checks the two video screens opened from Home: the video screen (ExoVideoDetails) and the live
 * screen (ExoLiveVideoDetails). openFromHome launches MainActivity, waits for a Home list to fill,
 * taps its first row and then builds the started screen from that same intent. The tests assert
 * the player's media URI and play-when-ready flag, the paging of related videos and the
 * subscription prompts. scrollToEnd is borrowed from NewsTest and row from WatchTest.
 */
package com.sr.blsports;

import static com.sr.blsports.NewsTest.scrollToEnd;
import static com.sr.blsports.WatchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sr.blsports.view.activity.ExoLiveVideoDetails;
import com.sr.blsports.view.activity.ExoVideoDetails;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class VideoDetailsTest extends AppTest {

    @Test
    public void freeVideoPlaysAndListsRelatedVideos() {
        Activity video = openFromHome(R.id.cricketVideoRV, ExoVideoDetails.class);
        ExoPlayer player = player(video);
        assertEquals(PORTAL.url() + "media/v101.mp4", player.getMediaSource().getUri().toString());
        assertTrue(player.getPlayWhenReady());
        assertTrue(texts(video.findViewById(R.id.video_title_tv)).contains("Highlights: Bangladesh v Zimbabwe, 1st Test, day 5"));

        RecyclerView related = video.findViewById(R.id.related_video_rv);
        waitFor("related videos", () -> related.getAdapter() != null);
        // The first page of related videos holds ten items.
        assertEquals(10, related.getAdapter().getItemCount());

        // The end of the list loads the next page, the portal's last, and then no more.
        scrollToEnd(related);
        // 10 + 1 = 11: the second page, which is the last, adds a single video.
        waitFor("the second page", () -> related.getAdapter().getItemCount() == 11);
        scrollToEnd(related);
        assertEquals(11, related.getAdapter().getItemCount());
        assertTrue(texts(row(related, 2)).contains("Ireland innings, 2nd T20I"));

        // A premium related video asks an unsubscribed user to subscribe instead of opening.
        row(related, 1).performClick();
        assertEquals("Please subscribe to watch the videos", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(video).getNextStartedActivity());

        // Row 10 is the item from the second page. It is free, so it opens at once, with its media
        // URL in the "url" extra.
        row(related, 10).performClick();
        assertEquals(PORTAL.url() + "media/v111.mp4", shadowOf(video).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void premiumLiveStreamWithoutSubscriptionStopsAndPrompts() {
        Activity live = openFromHome(R.id.liveMatchesRV, ExoLiveVideoDetails.class);
        ExoPlayer player = player(live);
        assertEquals(PORTAL.url() + "live/s1.m3u8", player.getMediaSource().getUri().toString());
        // The premium stream is loaded on the player but not started: play-when-ready is off and
        // the state stays STATE_IDLE.
        assertFalse(player.getPlayWhenReady());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Please subscribe to watch the videos", message(prompt));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle so that any work posted by the click has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the first row of a Home list and opens the screen it starts, as the app does. */
    private static Activity openFromHome(int listId, Class<? extends Activity> screen) {
        MainActivity main = launch();
        waitFor("the home list", () -> {
            RecyclerView list = main.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // On the cricket list, row 0 is the free highlights video (v101); on the live list it is
        // the premium stream (s1).
        row(main.findViewById(listId), 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built here from that same
        // intent, with the extras the app put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ExoPlayer player(Activity activity) {
        // PlayerView.getPlayer gives null until the screen sets a player on the view.
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
