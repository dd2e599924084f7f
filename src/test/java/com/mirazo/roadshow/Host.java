package com.mirazo.roadshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.stubserver.StubServer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric, shared by the tests and AppStart: the backend stand-in the
 * app is pointed at, waiting on the main looper, and starting the activity the app asked for.
 */
public final class Host {
    private Host() {
    }

    /**
     * Starts the backend stand-in on a free loopback port and points the app at it.
     */
    public static StubServer startBackend() {
        StubServer server = StubServer.start(0);
        System.setProperty(ApiConstant.BASE_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper, letting its clock advance, until the condition holds: layouts are
     * inflated off the main thread and answers arrive on OkHttp's threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 15000);
    }

    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts, as the system would, the activity that from last started, checking its class. The
     * system hands the new activity a copy of the intent, so its extras go through a Parcel.
     */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(expected, delivered).setup().get();
    }

    /**
     * The visible, non-empty texts under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
