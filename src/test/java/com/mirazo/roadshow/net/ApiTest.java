package com.mirazo.roadshow.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.gson.PGson;
import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.mvp.IBaseContract;
import com.belribex.lib.mvp.MvpManager;
import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.recycler.MyDividerItemDecoration;
import com.belribex.lib.util.BitmapUtils;
import com.belribex.lib.util.ui.LogMonitor;
import com.belribex.lib.util.ui.UICheckLag;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.Host;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.main.my.roadshow.detail.RoadShowDetailActivity;
import com.mirazo.roadshow.utils.ChooseImg;
import com.mirazo.roadshow.utils.FileUtils;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.SocketFactory;

/**
 * Answers that fail, and the library rules every call rests on: lenient parsing, the auto
 * params, the upload's parts, downloads with progress and the presenters' view proxy; and the
 * library's list adapter, dividers, share thumbs and lag checker.
 */
public class ApiTest extends AppTestCase {

    private Answer answer;

    @After
    public void stopAnswer() {
        if (answer != null) answer.http.stop(0);
    }

    @Test
    public void failingStatusToastsItsMessageOnly() {
        logIn();
        openRoadshow("999");
        waitUntil(() -> "项目不存在".equals(lastToast()));
        assertTrue(MyInfoSp.getInstance().isLogin());
    }

    /** 10001 comes from the stand-in for an unknown uuid; the others from a local answer. */
    @Test
    public void logOutStatusesToastAndClearTheUser() {
        MyInfoSp.getInstance().setValue(MyInfoSp.KEY_MY_UUID, "stale");
        openRoadshow("301");
        waitUntil(() -> "请先登录".equals(lastToast()));
        assertEquals("", MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));

        answer = new Answer();
        for (String status : new String[] {"10004", "20001", "20002"}) {
            answer.body = "{\"status\":\"" + status + "\",\"message\":\"失效" + status + "\"}";
            logIn();
            openRoadshow("301");
            waitUntil(() -> ("失效" + status).equals(lastToast()));
            assertFalse(status, MyInfoSp.getInstance().isLogin());
        }
    }

    /**
     * A network error toasts: a server that takes the request and never answers runs into the
     * client's 30 s read timeout. The socket's own read timeout ends at the same moment and, when
     * it wins on a busy machine, fails as "Read timed out", which reduceNet doesn't toast; here
     * the client's sockets keep no timeout of their own, so the client's timeout always ends it.
     */
    @Test
    public void aTimeoutToasts() throws Exception {
        Field field = ApiManager.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(ApiManager.getInstance());
        field.set(ApiManager.getInstance(), client.newBuilder().socketFactory(new SocketFactory() {
            @Override
            public Socket createSocket() {
                return new Socket() {
                    @Override
                    public void setSoTimeout(int timeout) {
                    }
                };
            }

            @Override
            public Socket createSocket(String host, int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress host, int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }
        }).build());
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(ApiConstant.BASE_PROPERTY, "http://"
                    + InetAddress.getLoopbackAddress().getHostAddress() + ":" + silent.getLocalPort() + "/");
            logIn();
            openRoadshow("301");
            Host.waitUntil(() -> string(R.string.net_error_time_out).equals(lastToast()), 45000);
            assertTrue(MyInfoSp.getInstance().isLogin());
        } finally {
            field.set(ApiManager.getInstance(), client);
        }
    }

    /**
     * A non-2xx answer toasts its code. A refused connection reaches ApiInit.reduceNet, which
     * hides the progress and toasts only for "Unable to resolve host" and "timeout", so here it
     * shows nothing. Neither logs out.
     */
    @Test
    public void transportFailuresKeepTheUser() {
        logIn();
        answer = new Answer();
        answer.code = 500;
        openRoadshow("301");
        waitUntil(() -> "网络错误（500）".equals(lastToast()));
        assertTrue(MyInfoSp.getInstance().isLogin());

        answer.http.stop(0);
        answer = null;
        int toasts = ShadowToast.shownToastCount();
        List<Object> progress = new ArrayList<>();
        ProgressUtils.getInstance().addObserver((o, shown) -> progress.add(shown));
        openRoadshow("301");
        waitUntil(() -> progress.contains(false));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(MyInfoSp.getInstance().isLogin());
    }

    /**
     * Numbers as strings, null and empty strings, and nested lists parse into the app's bean, with
     * the lenient defaults where a value can't be read.
     */
    @Test
    public void mismatchedJsonTypesParseIntoTheBean() {
        answer = new Answer();
        answer.body = "{\"status\":\"0\",\"message\":\"\",\"data\":{\"list\":["
                + "{\"activity_id\":101,\"name\":null,\"status\":\"2\",\"is_focus\":1,"
                + "\"sponsor\":[{\"sponsor_id\":1,\"sponsor_name\":\"\",\"count\":null},{\"sponsor_id\":\"2\",\"count\":\"3\"}]},"
                + "{\"status\":\"\",\"sponsor\":null,\"join_status\":true}]}}";
        AtomicReference<ActBean> got = new AtomicReference<>();
        ApiConstant.post("Activity/activityList", new ApiParams.Builder().build(), new ApiResult<ActBean>() {
            public void onSuccess(ActBean data) { got.set(data); }
        });
        waitUntil(() -> got.get() != null);

        ActBean.DetailBean first = got.get().getList().get(0);
        assertEquals("101", first.getActivity_id());
        assertEquals("", first.getName());
        assertEquals(2, first.getStatus());
        assertTrue(first.isFocus());
        assertEquals("1", first.getSponsor().get(0).getSponsor_id());
        assertEquals(0, first.getSponsor().get(0).getCount());
        assertEquals(3, first.getSponsor().get(1).getCount());
        ActBean.DetailBean second = got.get().getList().get(1);
        assertEquals(0, second.getStatus());
        assertNull(second.getSponsor());
        assertEquals("true", second.getJoin_status());
    }

    /** No app bean has such fields: a small one here. */
    static class Amounts {
        Long total;
        Float rate;
        Double price;
        long count;
        double ratio;
    }

    @Test
    public void wideNumbersTakeDefaultsOnNullOrMistypedValues() {
        Amounts a = PGson.getInstance().getBean(
                "{\"total\":null,\"rate\":\"abc\",\"price\":\"2.5\",\"count\":\"7\",\"ratio\":true}", Amounts.class);
        assertEquals(Long.valueOf(0), a.total);
        assertEquals(Float.valueOf(0), a.rate);
        assertEquals(Double.valueOf(2.5), a.price);
        assertEquals(7, a.count);
        assertEquals(1.0, a.ratio, 0);
    }

    /** The auto params go with every form post and upload; an empty uuid is left out. */
    @Test
    public void formPostAndUploadCarryTheAutoParams() throws IOException {
        answer = new Answer();
        AtomicReference<String> done = new AtomicReference<>();
        ApiConstant.post("Activity/activityList", new ApiParams.Builder().addParams("page", 1).build(), new ApiResult<String>() {
            public void onSuccess(String data) { done.set("post"); }
        });
        waitUntil(() -> "post".equals(done.get()));
        assertEquals("application/x-www-form-urlencoded", answer.types.get(0));
        List<String> form = List.of(answer.bodies.get(0).split("&"));
        assertTrue(form.toString(), form.containsAll(List.of("ptype=qmp_mrly_android", "version=1.0.1", "page=1")));
        assertTrue(form.toString(), form.stream().noneMatch(p -> p.startsWith("uuid=")));

        logIn();
        File png = new File(FileUtils.getTempImgPath().replace(".jpg", ".png"));
        Files.write(png.toPath(), new byte[] {1, 2, 3});
        ChooseImg.uploadImg(png.getPath(), new ApiResult<String>() {
            public void onSuccess(String data) { done.set("upload"); }
        });
        waitUntil(() -> "upload".equals(done.get()));
        assertTrue(answer.types.get(1).startsWith("multipart/form-data"));
        String body = answer.bodies.get(1);
        for (String part : new String[] {"name=\"ptype\"", "qmp_mrly_android", "name=\"version\"", "name=\"uuid\"",
                USER_UUID, "name=\"file\"; filename=\"file.png\""}) {
            assertTrue(part + " in " + body, body.contains(part));
        }
    }

    /** Both downloads save the bytes they are sent and report progress, in percent, up to 100. */
    @Test
    public void downloadsReportProgress() throws Exception {
        answer = new Answer();
        char[] text = new char[40000];
        Random random = new Random(7);
        for (int i = 0; i < text.length; i++) text[i] = (char) ('a' + random.nextInt(26));
        answer.body = new String(text);
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        String url = ApiConstant.getUrl("files/big.txt");

        File sync = new File(FileUtils.getPreviewFile("sync.txt"));
        List<Float> percents = new ArrayList<>();
        AtomicReference<Object> syncDone = new AtomicReference<>();
        ApiManager.getInstance().downloadFileSync(url, sync, new ApiResult() {
            public void onProgress(float percent) { percents.add(percent); }
            public void onSuccess(Object file) { syncDone.set(file); }
        });
        assertEquals(sync, syncDone.get());
        assertArrayEquals(bytes, Files.readAllBytes(sync.toPath()));
        assertTrue(percents.toString(), percents.size() > 1 && percents.get(0) < 100);
        assertEquals(100f, percents.get(percents.size() - 1), 0);

        File async = new File(FileUtils.getPreviewFile("async.txt"));
        List<Float> read = Collections.synchronizedList(new ArrayList<>());
        AtomicReference<Object> asyncDone = new AtomicReference<>();
        ApiManager.getInstance().downloadFileAsync(url, async, new ApiResult() {
            public void onProgress(float percent) { read.add(percent); }
            public void onSuccess(Object file) { asyncDone.set(file); }
        });
        waitUntil(() -> asyncDone.get() != null);
        assertArrayEquals(bytes, Files.readAllBytes(async.toPath()));
        assertEquals(100f, read.get(read.size() - 1), 0);
    }

    /**
     * The adapter inserts where it is asked and tells its list every change in count, as
     * RecyclerView needs to stay in step: a run replaced by a shorter one, a removal past the end.
     */
    @Test
    public void adapterKeepsOrderAndReportsEveryCountChange() {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter();
        int[] told = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { told[0] = adapter.getItemCount(); }
            public void onItemRangeInserted(int from, int count) { told[0] += count; }
            public void onItemRangeRemoved(int from, int count) { told[0] -= count; }
        });
        adapter.addMore(render(1, List.of("a", "b", "c"), 0));
        adapter.addOne(render(2, "end", 0));
        adapter.insertMore(render(3, List.of("x", "y"), 0), 0);
        adapter.insertMore(render(4, "one", 0), 0);
        assertEquals(List.of("one", "x", "y", "a", "b", "c", "end"), adapter.getAllData());

        adapter.updateMore(1, List.of("d"), 0);
        adapter.remove(adapter.getSize());
        assertEquals(List.of("one", "x", "y", "d", "end"), adapter.getAllData());
        assertEquals(adapter.getItemCount(), told[0]);
    }

    /**
     * A top divider sits in the gap above each row, and a list drawn before it has a layout
     * manager draws no divider.
     */
    @Test
    public void dividerDrawsOnItsGravitySide() {
        Activity activity = start(Activity.class, new Intent(app, Activity.class));
        List<Rect> drawn = new ArrayList<>();
        GradientDrawable line = new GradientDrawable() {
            public void draw(Canvas canvas) { drawn.add(new Rect(getBounds())); }
        };
        line.setSize(0, 4);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(activity,
                MyDividerItemDecoration.VERTICAL, MyDividerItemDecoration.Gravity.TOP);
        divider.setDrawable(line);
        RecyclerView list = new RecyclerView(activity);
        list.addItemDecoration(divider);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        list.draw(canvas);
        assertTrue(drawn.isEmpty());

        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter();
        adapter.addMore(render(1, List.of("a", "b"), android.R.layout.simple_list_item_1));
        list.setAdapter(adapter);
        View second = rows(list).get(1);
        list.draw(canvas);
        assertEquals(new Rect(0, second.getTop() - 4, 1080, second.getTop()), drawn.get(1));
    }

    /** A wide image too big for a share thumb is cut to a square and pressed under 32 KB. */
    @Test
    public void wideImageMakesASquareThumbUnder32K() {
        int[] pixels = new int[800 * 400];
        Random random = new Random(3);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt();
        Bitmap wide = Bitmap.createBitmap(pixels, 800, 400, Bitmap.Config.ARGB_8888);
        byte[] thumb = BitmapUtils.getWXThumb(wide);
        assertTrue(thumb.length + " bytes", thumb.length < 32 * 1024);
        Bitmap square = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());
    }

    /**
     * The lag checker made without a threshold watches frames too. It watches every frame for
     * good, so the frames here come only as the clock is moved on.
     */
    @Test
    public void lagCheckerWithDefaultThresholdWatchesFrames() {
        ShadowChoreographer.setPaused(true);
        new UICheckLag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(LogMonitor.getInstance().isMonitor());
    }

    /** An item of the type holding data, drawn from the layout (0: never drawn). */
    private static BaseRender<Object> render(int type, Object data, int layout) {
        return new BaseRender<Object>(type, data, layout) {
            protected int initLayoutId() { return layout; }
            public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, Object item) { }
        };
    }

    /** A re-download replaces the file; an error status fails the async download and keeps the file. */
    @Test
    public void downloadsReplaceTheFileAndFailOnAnErrorStatus() throws Exception {
        answer = new Answer();
        answer.body = "new";
        String url = ApiConstant.getUrl("files/a.txt");
        File file = new File(FileUtils.getPreviewFile("again.txt"));
        Files.write(file.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        ApiManager.getInstance().downloadFileSync(url, file, new ApiResult() {
            public void onSuccess(Object bean) {}
        });
        assertEquals("new", Files.readString(file.toPath()));

        answer.code = 404;
        answer.body = "missing";
        AtomicReference<Object> result = new AtomicReference<>();
        ApiManager.getInstance().downloadFileAsync(url, file, new ApiResult() {
            public void onSuccess(Object bean) { result.set(bean); }
            public void onFailed(String msg) { result.set(msg); }
        });
        waitUntil(() -> result.get() != null);
        assertEquals("code:404", result.get());
        assertEquals("new", Files.readString(file.toPath()));
    }

    public interface Counter extends IBaseContract.IBaseV {
        int count();
    }

    public static class CounterView implements Counter {
        public int count() { return 3; }
    }

    /** Its contract comes from its superclass. */
    public static class InheritedView extends CounterView {}

    public static class CounterPresenter extends BasePresenter<Counter> {
        int count() { return v.count(); }
    }

    /** The view proxy carries inherited contracts, and after release a primitive result is 0. */
    @Test
    public void viewProxyTakesInheritedContractsAndReleasesToDefaults() {
        CounterPresenter p = new CounterPresenter();
        InheritedView view = new InheritedView();
        MvpManager<CounterPresenter> manager = new MvpManager<>(p, view);
        assertEquals(3, p.count());
        Reference.reachabilityFence(view);
        manager.release();
        assertEquals(0, p.count());
    }

    private RoadShowDetailActivity openRoadshow(String id) {
        Activity from = start(Activity.class, new Intent(app, Activity.class));
        RoadShowDetailActivity.toMe(from, id);
        return next(from, RoadShowDetailActivity.class);
    }

    /**
     * A local HTTP answer for what the stand-in never answers (other failing statuses, mistyped
     * fields): every request gets body with the HTTP code; it keeps what it was sent. The app is
     * pointed at it.
     */
    private static final class Answer {
        final HttpServer http;
        final List<String> types = Collections.synchronizedList(new ArrayList<>());
        final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        volatile String body = "{\"status\":\"0\",\"message\":\"\",\"data\":{}}";
        volatile int code = 200;

        Answer() {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", ex -> {
                types.add(ex.getRequestHeaders().getFirst("Content-Type"));
                bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                byte[] out = body.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(code, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            });
            http.start();
            System.setProperty(ApiConstant.BASE_PROPERTY, "http://"
                    + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/");
        }
    }
}
