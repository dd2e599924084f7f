/*
 * Robolectric tests that drive the basic-info editor against the test server. Each test logs in
 * (or plants a stale uuid), launches EditBasicInfoActivity and acts through clicks and faked
 * activity results. It then checks toasts, whether the editor finishes, and what User/getUserInfo
 * now returns from the server. The editor is kept in the shared edit field, which text and type
 * read, so openEditor or a direct assignment must run before them. The avatar tests register fake
 * activities, permissions and app-op modes through shadows, then hand back picker, camera and crop
 * answers with receiveResult.
 */
package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.ui.person.edit.EditBasicInfoActivity;
import com.mirazo.roadshow.ui.person.edit.account.EditPhoneActivity;
import com.mirazo.roadshow.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Editing the basic info, changing the avatar, changing the phone.
 */
public class EditInfoTest extends AppTestCase {

    /**
     * Crop action string, used both to register a fake crop activity and to check the intent the
     * editor starts.
     */
    private static final String CROP = "com.android.camera.action.CROP";

    /**
     * Editor under test. It is set by openEditor or directly by a test and read by text and type.
     */
    private EditBasicInfoActivity edit;

    /** Opens the editor logged in and waits for the stand-in's info in it. */
    private EditBasicInfoActivity openEditor() {
        // Log-in comes first so the editor's profile load has a valid uuid; the seeded name
        // appearing shows the load has filled the form.
        logIn();
        edit = launch(EditBasicInfoActivity.class);
        waitUntil(() -> "王晓明".equals(text(R.id.et_name_ebi)));
        return edit;
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field directly, as typing would, without focus or key events.
     */
    private void type(int id, String value) {
        ((EditText) edit.findViewById(id)).setText(value);
    }

    /** What the stand-in now holds for the seeded user, as User/getUserInfo answers. */
    private JsonObject userInfo() throws IOException {
        // Posts the uuid as form data straight to the server, past the app, and returns the data
        // object of the JSON reply.
        Request request = new Request.Builder().url(server.baseUrl() + "User/getUserInfo")
                .post(new FormBody.Builder().add("uuid", USER_UUID).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Plain GET returning the body bytes, used to compare an uploaded avatar with the file the
     * crop wrote.
     */
    private static byte[] get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void editAndSave() throws IOException {
        openEditor();
        type(R.id.et_company_ebi, "星河新材料有限公司");
        type(R.id.et_email_ebi, "wxm@example.org");
        // btn_right_two is the editor's save button; the editor finishes only after the save
        // succeeds and toasts.
        edit.findViewById(R.id.btn_right_two).performClick();

        waitUntil(edit::isFinishing);
        assertEquals("编辑成功", lastToast());
        JsonObject info = userInfo();
        assertEquals("星河新材料有限公司", info.get("company").getAsString());
        assertEquals("wxm@example.org", info.get("email").getAsString());
        // Untouched fields must keep their seeded values after the save.
        assertEquals("创始人", info.get("zhiwu").getAsString());
        assertEquals(server.baseUrl() + "files/logo.png", info.get("icon").getAsString());
    }

    /** Back with nothing changed leaves at once; with a change it asks, cancel stays, confirm drops it. */
    @Test
    public void leavingUnsavedAsksFirst() throws IOException {
        openEditor();
        type(R.id.et_city_ebi, "杭州");
        // An unsaved city change turns back into the oneBtn dialog instead of finishing; cancel
        // keeps the editor open.
        edit.onBackPressed();
        dialog(edit, "oneBtn").getDialog().findViewById(R.id.cancel_tb_dialog).performClick();
        waitUntil(() -> true);
        assertFalse(edit.isFinishing());

        // The toolbar back button takes the same path as system back.
        edit.findViewById(R.id.back_right_two).performClick();
        android.app.Dialog tips = dialog(edit, "oneBtn").getDialog();
        assertEquals(string(R.string.d_title_edit_tips), ((TextView) tips.findViewById(R.id.title_tb_dialog)).getText().toString());
        tips.findViewById(R.id.sure_tb_dialog).performClick();
        assertTrue(edit.isFinishing());
        // Confirming leaves without saving, so the server still holds the seeded city.
        assertEquals("上海", userInfo().get("city").getAsString());

        // A fresh editor with no edits finishes on back with no dialog.
        openEditor();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    /** Before the profile has come, save sends nothing and back leaves at once. */
    @Test
    public void saveAndBackBeforeTheProfileLoads() throws IOException {
        logIn();
        // Built directly rather than through openEditor so nothing waits for the profile; only the
        // content view is awaited.
        edit = Robolectric.buildActivity(EditBasicInfoActivity.class, new Intent(app, EditBasicInfoActivity.class)).setup().get();
        waitUntil(() -> ((ViewGroup) edit.findViewById(android.R.id.content)).getChildCount() > 0);
        // Save and back are both hit before the profile has arrived.
        edit.findViewById(R.id.btn_right_two).performClick();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        waitUntil(() -> true);
        // The unchanged name on the server shows that the save sent nothing.
        assertEquals("王晓明", userInfo().get("name").getAsString());
    }

    /** A failed profile load (a stale log-in here) is toasted and closes the editor. */
    @Test
    public void failedLoadClosesTheEditor() {
        // An unknown uuid makes the profile load fail; the server's message is toasted and the
        // editor finishes.
        MyInfoSp.getInstance().setValue(MyInfoSp.KEY_MY_UUID, "stale");
        edit = launch(EditBasicInfoActivity.class);
        waitUntil(edit::isFinishing);
        assertEquals("请先登录", lastToast());
    }

    /** Tapping the head asks for the camera, then offers the picker and the camera; returns that chooser. */
    private Intent tapHeadAndGrantCamera() {
        // The avatar tap must request exactly CAMERA. The grant is fed back through
        // onRequestPermissionsResult, after which the editor starts a chooser for a result.
        edit.findViewById(R.id.head_ebi).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> true);
        return shadowOf(edit).peekNextStartedActivityForResult().intent;
    }

    /** Picks a picture the test makes, as the system picker answers. */
    private void pick(Intent chooser) throws IOException {
        // The chooser's main intent is a content pick; a blue picture is written to the temp image
        // path and returned as a file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        File picture = new File(FileUtils.getTempImgPath());
        write(picture, Color.BLUE);
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(FileUtils.getFileUri(picture)));
        waitUntil(() -> true);
    }

    /**
     * Writes a 40x40 one-colour JPEG at quality 90 and returns the bytes as stored, so an upload
     * can be compared byte for byte.
     */
    private static byte[] write(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void changeAvatarUploadsTheCroppedPicture() throws IOException {
        // Registers an activity that takes the crop action with image data, so the editor finds a
        // crop app; without it the no-crop path of noCropAppKeepsTheOldAvatar is taken.
        ComponentName cropper = new ComponentName("com.android.camera", "com.android.camera.CropActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cropper);
        IntentFilter filter = new IntentFilter(CROP);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType throws only for a malformed type, so this becomes a test failure.
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cropper, filter);
        openEditor();

        pick(tapHeadAndGrantCamera());
        // After the pick, the editor starts the crop with an output Uri in EXTRA_OUTPUT.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals(CROP, crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop app writes the file behind the FileProvider Uri (root "mrly" is external-files/mrly).
        byte[] cropped = write(new File(app.getExternalFilesDir(null), out.getPath()), Color.RED);
        // The result intent is empty, so the upload must come from the file behind the output Uri
        // the editor chose.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        edit.findViewById(R.id.btn_right_two).performClick();

        waitUntil(edit::isFinishing);
        String icon = userInfo().get("icon").getAsString();
        // The upload is served under uploads/ and must match the red crop file exactly; the name
        // stays seeded, so the other fields are kept.
        assertTrue(icon, icon.startsWith(server.baseUrl() + "uploads/"));
        assertArrayEquals(cropped, get(icon));
        assertEquals("王晓明", userInfo().get("name").getAsString());
    }

    /** All-files access refused on its settings page: the tip is toasted and no picker opens. */
    @Test
    public void allFilesAccessRefusedStopsThePicker() {
        // MODE_DEFAULT for the all-files op leaves that access ungranted, so the avatar tap opens
        // its settings page first, even with CAMERA granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openEditor();
        edit.findViewById(R.id.head_ebi).performClick();
        Intent settings = shadowOf(edit).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Coming back canceled from settings must toast the tip and start nothing further.
        shadowOf(edit).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitUntil(() -> true);

        assertEquals(string(R.string.permission_pic_tips), lastToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    /** A photo from the camera, without an app for the crop: toasted, and saving keeps the old avatar. */
    @Test
    public void noCropAppKeepsTheOldAvatar() throws IOException {
        openEditor();
        Intent chooser = tapHeadAndGrantCamera();
        // The camera is the chooser's first initial intent; it writes the photo behind its
        // EXTRA_OUTPUT Uri.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the photo behind the Uri it was handed and answers with no data.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            out.write(Files.readAllBytes(new File("stubs/server/files/logo.png").toPath()));
        }
        // Null data is how a camera answers. The editor then looks for a crop app, finds none and
        // toasts.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, null);
        waitUntil(() -> true);
        assertEquals(string(R.string.common_not_find_software), lastToast());
        edit.findViewById(R.id.btn_right_two).performClick();
        waitUntil(edit::isFinishing);
        // Saving afterwards keeps the seeded logo as the icon.
        assertEquals(server.baseUrl() + "files/logo.png", userInfo().get("icon").getAsString());
    }

    @Test
    public void changePhoneWithCode() throws IOException {
        logIn();
        // The controller is kept so the editor can be paused and stopped while the phone screen is
        // in front, then restarted.
        ActivityController<EditBasicInfoActivity> controller =
                Robolectric.buildActivity(EditBasicInfoActivity.class, new Intent(app, EditBasicInfoActivity.class)).setup();
        edit = controller.get();
        waitForContent(edit);
        waitUntil(() -> USER_PHONE.equals(text(R.id.tv_phone_ebi)));
        edit.findViewById(R.id.tv_phone_ebi).performClick();
        // The started request is kept so the phone screen's result can be routed back to the
        // editor with it.
        Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
        EditPhoneActivity phone = next(edit, EditPhoneActivity.class);
        controller.pause().stop();

        ((EditText) phone.findViewById(R.id.et_phone_edit_phone)).setText("13900001111");
        phone.findViewById(R.id.tv_send_edit_phone).performClick();
        // The server records the code it sent for the number, and the test reads it from there.
        waitUntil(() -> server.codeFor("13900001111") != null);
        ((EditText) phone.findViewById(R.id.et_code_edit_phone)).setText(server.codeFor("13900001111"));
        phone.findViewById(R.id.tv_edit_phone_edit_phone).performClick();

        waitUntil(phone::isFinishing);
        assertEquals(string(R.string.common_edit_success), lastToast());
        assertEquals("13900001111", userInfo().get("phone").getAsString());
        // The phone screen's result code and intent are handed to the editor; after restart the
        // phone field must show the new number.
        shadowOf(edit).receiveResult(request, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        controller.restart().resume();
        assertEquals("13900001111", text(R.id.tv_phone_ebi));
    }
}
