/*
 * Launches the app through its launcher intent against a backend started by Host. It accepts the
 * privacy dialog, then waits until the main screen shows its texts and images. It then prints the
 * visible texts and saves a screenshot. imagesLoaded and collectLoads walk the view tree for the
 * Glide requests kept on view tags, to judge when loading is done. The backend is stopped in
 * finally, even when a wait or a step throws.
 */
package com.mirazo.roadshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.Request;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as a phone would, with Robolectric as its host and the backend
 * stand-in behind it. Not part of the test run; README: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity, so the first requests reach it.
        StubServer server = Host.startBackend();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class comes from the manifest's launcher intent, so the run begins wherever the
            // package declares.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity to resumed and visible. The cast is needed for
            // getSupportFragmentManager.
            FragmentActivity start = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();

            // The user agrees to the privacy prompt.
            Host.waitUntil(() -> start.getSupportFragmentManager().findFragmentByTag("privacy") != null);
            // Looked up again because waitUntil returns nothing.
            DialogFragment privacy = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("privacy");
            privacy.getDialog().findViewById(R.id.sure_tb_dialog).performClick();
            // peek leaves the intent in place for Host.next to take.
            Host.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);

            MainActivity main = Host.next(start, MainActivity.class);
            // The home page has loaded once its featured activities show.
            Host.waitUntil(() -> Host.texts(main.getWindow().getDecorView()).size() > 8);
            // Then wait until the banner and the featured activities hold their loaded images.
            Host.waitUntil(() -> imagesLoaded(main.findViewById(R.id.banner_home_frg))
                    && imagesLoaded(main.findViewById(R.id.choice_home_frg)), 30000);
            // The qualifiers give 360x640dp at xhdpi's 2x, so the window is 720x1280 pixels.
            View screen = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.getClass().getSimpleName());
            for (String text : Host.texts(screen)) System.out.println("  " + text);

            // ARGB_8888 takes 4 bytes a pixel: 720*1280*4 = 3,686,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getPath());
        } finally {
            server.stop();
        }
    }

    /** Whether the view holds Glide loads and every one of them has completed. */
    private static boolean imagesLoaded(View view) {
        List<Request> loads = new ArrayList<>();
        collectLoads(view, loads);
        // The emptiness check matters because allMatch on an empty list is true. Without it, a
        // view whose loads have not begun would count as loaded.
        return !loads.isEmpty() && loads.stream().allMatch(Request::isComplete);
    }

    private static void collectLoads(View view, List<Request> into) {
        // findViewById gives null for an absent id, which yields no loads, so imagesLoaded stays
        // false.
        if (view == null) return;
        // Views with no Request under this tag add nothing.
        Object tag = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (tag instanceof Request) into.add((Request) tag);
        if (view instanceof ViewGroup) {
            // Depth-first through every child, however deep.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLoads(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
