package com.sr.blsports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.view.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class HomeFragmentTest extends AppTest {

    private static final int[] LISTS = {R.id.liveScoreRV, R.id.liveMatchesRV, R.id.upcomingMatchesRV,
            R.id.cricketNewsRV, R.id.cricketVideoRV, R.id.footballNewsRV, R.id.footballVideoRV};

    @Test
    public void fillsFromThePortal() {
        MainActivity main = launch();
        waitFor("the home lists", () -> filled(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("TEXTS>>\n" + texts(main.findViewById(R.id.frame_container)));
    }

    private static boolean filled(MainActivity main) {
        for (int id : LISTS) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(id)).getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                return false;
            }
        }
        return true;
    }
}
