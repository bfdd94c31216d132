// Stand-in for the countdown view library's CountdownView: start(millis) shows the days, hours, minutes and seconds
// left and counts them down to zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private CountDownTimer timer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        show(millis);
        timer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    /**
     * Unlike the library view, which draws its own styled time, this stub writes plain text, for
     * example 90061000 ms gives "1d 01h 01m 01s".
     */
    private void show(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        setText(String.format(Locale.US, "%dd %02dh %02dm %02ds",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
    }
}
