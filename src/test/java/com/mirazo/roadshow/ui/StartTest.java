/*
 * Tests StartActivity's two paths. While SettingSp's PRIVACY_SHOW is empty, it shows a dialog
 * tagged privacy and stores "1" on agreement. Otherwise it shows a splash ad cached in KEY_AD,
 * with a countdown and a skip, and KEY_AD_LAST_POSITION tells which cached ad the last start
 * showed. The countdown is driven by idling Robolectric's main looper for set durations.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.ui.act.ActDetailActivity;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.ui.start.StartActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The first start (privacy prompt) and the splash ad.
 */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartAgreeGoesOnToMain() {
        // An empty PRIVACY_SHOW makes this a first start.
        SettingSp.getInstance().setValue(SettingSp.PRIVACY_SHOW, "");
        StartActivity start = start(StartActivity.class, new Intent(app, StartActivity.class));

        dialog(start, "privacy").getDialog().findViewById(R.id.sure_tb_dialog).performClick();

        assertEquals("1", SettingSp.getInstance().getValue(SettingSp.PRIVACY_SHOW));
        nextIntent(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void firstStartDeclineToastsAndCloses() {
        SettingSp.getInstance().setValue(SettingSp.PRIVACY_SHOW, "");
        StartActivity start = start(StartActivity.class, new Intent(app, StartActivity.class));

        dialog(start, "privacy").getDialog().findViewById(R.id.cancel_tb_dialog).performClick();

        assertEquals("不同意隐私协议将不能继续使用本产品", lastToast());
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Declining stores nothing, so the prompt shows again on the next start.
        assertEquals("", SettingSp.getInstance().getValue(SettingSp.PRIVACY_SHOW));
    }

    /** Opens the main screen, which caches the splash ads the backend gives, and leaves it. */
    private void cacheAds() {
        MainActivity main = launch(MainActivity.class);
        // Waits for main to store a non-empty ad list before leaving it.
        waitUntil(() -> !SettingSp.getInstance().getValue(SettingSp.KEY_AD).isEmpty());
        main.finish();
    }

    /** The main screen caches the splash ads; the next start shows one and skip goes on. */
    @Test
    public void cachedAdShowsWithCountdownAndSkip() {
        cacheAds();

        StartActivity start = launch(StartActivity.class);
        TextView skip = start.findViewById(R.id.skip);
        // The countdown starts at five seconds, shown before the skip label.
        assertEquals("5跳过", skip.getText().toString());
        skip.performClick();
        nextIntent(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void adsRotateAndTheCountdownEndsInMain() {
        cacheAds();

        // The stand-in's splash ads are an activity (first) and a web page (second).
        StartActivity first = launch(StartActivity.class);
        assertEquals("0", SettingSp.getInstance().getValue(SettingSp.KEY_AD_LAST_POSITION));
        first.findViewById(R.id.ad).performClick();
        // Tapping the first ad opens its activity detail with the ad's id under paramsOne, and the
        // main screen after it.
        assertEquals("102", nextIntent(first, ActDetailActivity.class).getStringExtra("paramsOne"));
        nextIntent(first, MainActivity.class);

        StartActivity second = launch(StartActivity.class);
        assertEquals("1", SettingSp.getInstance().getValue(SettingSp.KEY_AD_LAST_POSITION));
        TextView skip = second.findViewById(R.id.skip);
        // 1100 ms is just past one second, so one tick has run: 5 becomes 4.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("4跳过", skip.getText().toString());
        // Five more seconds cover the remaining four, so the countdown itself goes on to main.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        nextIntent(second, MainActivity.class);
        assertTrue(second.isFinishing());

        launch(StartActivity.class);
        // With two ads, the position wraps from 1 back to 0.
        assertEquals("0", SettingSp.getInstance().getValue(SettingSp.KEY_AD_LAST_POSITION));
    }
}
