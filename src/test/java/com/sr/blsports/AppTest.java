package com.sr.blsports;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.SplashScreen;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Base of the app's tests: the portal stand-in runs on this machine before StaticApi reads its
 * address, and the network's answers are waited for on Robolectric's paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final PortalServer PORTAL = PortalServer.start();

    /** Opens the app as the launcher does: SplashScreen, then, after its 3 s, the MainActivity it starts. */
    protected static MainActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Runs the main looper until the condition holds, as Volley answers from its own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A server on this machine that answers its requests in turn with these bodies (null: a 503
     * error), the last one from then on. "{self}" in a body stands for its address, returned here.
     */
    protected static String answering(String... bodies) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String self = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AtomicInteger served = new AtomicInteger();
            server.createContext("/", exchange -> {
                exchange.getRequestBody().readAllBytes();
                String body = bodies[Math.min(served.getAndIncrement(), bodies.length - 1)];
                byte[] bytes = (body == null ? "{}" : body.replace("{self}", self)).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 503 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            return self;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A page of news items numbered from first on, with this JSON value as its nextPageUrl. */
    protected static String newsPage(int first, int count, String next) {
        StringBuilder items = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            items.append(items.length() == 0 ? "" : ",").append("{\"article_id\":\"").append(i)
                    .append("\",\"headline\":\"News ").append(i).append("\",\"shortHeadline\":\"News ").append(i)
                    .append("\",\"teaser\":\"Teaser\",\"body\":\"<p>Body</p>\",\"news_type\":\"Cricket\"}");
        }
        return "{\"news_data\":[" + items + "],\"nextPageUrl\":" + next + ",\"success\":{\"status_code\":200}}";
    }

    /** A row of the adapter's list, made as its RecyclerView makes one, to bind positions into in turn. */
    protected static RecyclerView.ViewHolder holder(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(themed());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        return adapter.createViewHolder(list, 0);
    }

    /** Binds the item at this position into the row, as a list does when it reuses one; returns the row's view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder row, int position) {
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** The text of the TextView with this id in the row. */
    protected static String rowText(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The application under the app's theme, as its screens give it to the list adapters. */
    protected static ContextThemeWrapper themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** The texts of the shown TextViews under root, one a line, as the user reads them. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
