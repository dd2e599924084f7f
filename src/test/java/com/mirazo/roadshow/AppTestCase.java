package com.mirazo.roadshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.data.SearchHistory;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.net.ApiConstant;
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

import java.util.ArrayList;
import java.util.List;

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
    }

    @After
    public void stopHost() {
        server.stop();
        System.clearProperty(ApiConstant.BASE_PROPERTY);
        ProgressUtils.getInstance().deleteObservers();
        ReceiveChangeUtils.getInstance().deleteObservers();
        DialogUtils.hasShow.clear();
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
        View view = waitForText(root, text);
        // A row's own click listener sits on the item view, so the tap goes to the nearest
        // clickable view holding the text.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.waitUntil(() -> true);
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
