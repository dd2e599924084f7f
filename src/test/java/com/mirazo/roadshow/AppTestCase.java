package com.mirazo.roadshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.data.SearchHistory;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.main.MainActivity;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.ReceiveChangeUtils;
import com.mirazo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric against the backend stand-in, one fresh store per test. The
 * app's singletons outlive a test inside Robolectric's sandbox, so each test starts them from a
 * known state: logged out, the privacy prompt agreed to, no cached ad, no search history.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seeded user of stubs/server/seed.json. */
    public static final String USER_PHONE = "13800000000";
    public static final String USER_UUID = "5f3c9a2e8b7d4c1a9e6f2b0d7a4c8e11";

    protected BaseApp app;
    protected StubServer server;

    @Before
    public void startHost() {
        app = (BaseApp) RuntimeEnvironment.getApplication();
        server = Host.startBackend();
        MyInfoSp.getInstance().loginOut();
        SettingSp.getInstance().setValue(SettingSp.PRIVACY_SHOW, "1");
        SettingSp.getInstance().setValue(SettingSp.KEY_AD, "");
        SettingSp.getInstance().setValue(SettingSp.KEY_AD_LAST_POSITION, "");
        new SearchHistory().clear();
        // FileProvider caches its roots in a static map, while each test gets a new files folder.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopHost() {
        server.stop();
        System.clearProperty(ApiConstant.BASE_PROPERTY);
        ProgressUtils.getInstance().deleteObservers();
        ReceiveChangeUtils.getInstance().deleteObservers();
        DialogUtils.hasShow.clear();
    }

    /**
     * The stand-in's store of this name ("sponsors", "policies", "seed"), for a test to change as
     * the backend's data changes; changes go inside synchronized (server).
     */
    @SuppressWarnings("unchecked")
    protected <T> T store(String name) {
        try {
            Field field = StubServer.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected void logIn() {
        MyInfoSp.getInstance().setValue(MyInfoSp.KEY_MY_UUID, USER_UUID);
    }

    /** Starts the activity as the system would and waits until its layout is shown. */
    protected <A extends Activity> A launch(Class<A> cls, Intent intent) {
        A activity = start(cls, intent);
        waitForContent(activity);
        return activity;
    }

    /** Starts the activity as the system would, without waiting for a layout. */
    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        Host.waitUntil(() -> true);
        return activity;
    }

    protected <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(app, cls));
    }

    /** Starts the activity the given one last started, checking its class. */
    protected <A extends Activity> A next(Activity from, Class<A> cls) {
        A activity = Host.next(from, cls);
        waitForContent(activity);
        return activity;
    }

    /**
     * The intent the activity last started, checking the class it names. Robolectric hands the
     * started intents back newest first.
     */
    protected Intent nextIntent(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    protected static void waitForContent(Activity activity) {
        Host.waitUntil(() -> ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        Host.waitUntil(() -> true);
    }

    protected static void waitUntil(java.util.function.BooleanSupplier condition) {
        Host.waitUntil(condition);
    }

    /** Waits for a view showing exactly this text under root and returns it. */
    protected static TextView waitForText(View root, String text) {
        Host.waitUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static List<String> texts(View root) {
        return Host.texts(root);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view showing this text, waiting for it first. */
    protected static void tapText(View root, String text) {
        tap(waitForText(root, text));
    }

    /**
     * Taps the nearest clickable view holding this one: a row's own click listener sits on the
     * item view.
     */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.waitUntil(() -> true);
    }

    /** The main screen on its "my" tab. */
    protected MainActivity myTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_my_main_act).performClick();
        Host.waitUntil(() -> main.findViewById(R.id.login_my_frg) != null);
        return main;
    }

    /**
     * The system WebView inside the activity's X5 view (R.id.wv): without its own core, which
     * can't be had here, the X5 view wraps one, and Robolectric's shadow records what it loads.
     */
    protected static WebView systemWebView(Activity activity) {
        Host.waitUntil(() -> activity.findViewById(R.id.wv) != null);
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv)).getView();
    }

    /**
     * The page in the activity's web view navigates to the url, as a user's tap on a link does;
     * true when the app's client took the navigation over.
     */
    protected static boolean navigate(Activity activity, String url) {
        WebView web = systemWebView(activity);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
        Host.waitUntil(() -> true);
        return taken;
    }

    /** The text the activity last shared through the system chooser. */
    protected static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("expected a share chooser, got " + chooser);
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        if (!Intent.ACTION_SEND.equals(send.getAction()) || !"text/plain".equals(send.getType())) {
            throw new AssertionError("expected a text to share, got " + send);
        }
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The rows a RecyclerView has laid out. */
    protected static List<View> rows(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown under the tag, once it is shown. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        Host.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected String string(int id) {
        return app.getString(id);
    }
}
