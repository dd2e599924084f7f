/*
 * Static helpers that build OperationDialog instances, show them through a FragmentManager under a
 * string tag, and dismiss them again. The shared hasShow list tracks which tags are in flight.
 * show() adds a tag before showing, and the dismiss listener removes it, so a second show under
 * the same tag is ignored until the first one is dismissed. hideProgress finds the progress dialog
 * by its tag. If the fragment is not found but the tag is still listed, a TryDismissProgress is
 * posted on the main-thread handler every 20 ms until the fragment appears or the tag is gone. The
 * canned tip dialogs all go through showOneBtn or showTwoBtn and into show().
 */
package com.mirazo.roadshow.component.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belribex.lib.dialog.OperationDialog;
import com.belribex.lib.util.L;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * These tags serve both as hasShow entries and as fragment tags. Every canned tip below reuses
     * TAG_ONE_BTN, so only one of them can be listed at a time.
     */
    public static final String TAG_TWO_BTN = "twoBtn";
    public static final String TAG_ONE_BTN = "oneBtn";
    public static final String TAG_MY_INFO = "myInfo";
    public static final String TAG_LOGIN = "loginNo";
    public static final String TAG_PROGRESS = "progress";

    /**
     * A tag is added just before showing and removed by the dismiss listener that show() sets, or
     * at once when show() skips a saved state. Every show and retry path checks it.
     */
    public static List<String> hasShow = new ArrayList<>();
    /**
     * Handler for the progress-dismiss retries. Because it is bound to the main looper, each retry
     * runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Delayed retry of hideProgress. It holds the manager weakly so that a pending retry does not
     * keep it reachable. It stops quietly when the progress tag has already been unlisted or the
     * manager has been collected; otherwise it calls hideProgress, which may post another retry.
     */
    public static class TryDismissProgress implements Runnable {

        WeakReference<FragmentManager> managerWeakReference;

        public TryDismissProgress(FragmentManager manager) {
            this.managerWeakReference = new WeakReference<>(manager);
        }

        @Override
        public void run() {
            if (!hasShow.contains(TAG_PROGRESS)) {
                return;
            }
            if (managerWeakReference.get() == null) {
                return;
            }
            hideProgress(managerWeakReference.get());
        }
    }

    /**
     * True when any of the four message-dialog tags is listed. TAG_PROGRESS and other tags, such
     * as "privacy", are not counted.
     */
    public static boolean hasDialog() {
        return hasShow.contains(DialogUtils.TAG_LOGIN) ||
                hasShow.contains(DialogUtils.TAG_MY_INFO) ||
                hasShow.contains(DialogUtils.TAG_ONE_BTN) ||
                hasShow.contains(DialogUtils.TAG_TWO_BTN);
    }

    /**
     * getCenterDialog(false) sets cantBackDismiss to true and outside-touch cancel to false. The
     * back flag is then overridden to false here. Calling this while a progress tag is already
     * listed does nothing, because show() skips a listed tag.
     */
    public static void showProgress(FragmentManager manager) {
        L.ui("showProgress : has " + manager.findFragmentByTag(TAG_PROGRESS));

        OperationDialog dialog = DialogUtils
                .getCenterDialog(false)
                .setCantBackDismiss(false)
                .setProgress(true)
                .setRender(new ProgressRender());
        show(manager, dialog, TAG_PROGRESS);
    }

    /**
     * There are three outcomes. A null manager returns at once. A missing fragment schedules a
     * retry, but only while the tag is listed. A found fragment is dismissed unless the state is
     * saved.
     */
    public static void hideProgress(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        L.ui("hideProgress : " + manager.findFragmentByTag(TAG_PROGRESS));

        OperationDialog dialog = ((OperationDialog) manager.findFragmentByTag(TAG_PROGRESS));
        if (dialog == null) {
            // the dialog may not be attached yet; retry shortly while it is still marked as shown
            if (hasShow.contains(TAG_PROGRESS)) {
                handler.postDelayed(new TryDismissProgress(manager), 20);
            }
            return;
        }
        // DialogFragment.dismiss commits a transaction, and committing after the state is saved
        // throws. The dismiss is therefore dropped here, and TAG_PROGRESS stays listed until the
        // dialog is dismissed some other way.
        if (manager.isStateSaved()) {
            L.ui("showProgress : show manager.isStateSaved()");
            return;
        }
        dialog.dismiss();
    }

    /**
     * Returns without showing when the manager or dialog is null, the tag is empty, the tag is
     * already listed, or a visible fragment already holds the tag. Any fragment found under the
     * tag must be an OperationDialog, because it is cast to one.
     */
    public static void show(FragmentManager manager, OperationDialog dialog, @NonNull String tag) {
        if (manager == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (hasShow.contains(tag)) {
            return;
        }
        // A fragment that holds the tag but is not visible does not block a new show.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            OperationDialog operationDialog = (OperationDialog) fragment;
            if (operationDialog.isVisible()) {
                return;
            }
        }
        // The tag is listed before the state-saved check. When show is skipped there, the tag
        // is unlisted again, as no dismiss listener will fire for it.
        hasShow.add(tag);
        // Removing the tag here is the only way a shown dialog frees its tag. After that, show()
        // accepts the tag again.
        dialog.setOnDismissListener(dialogInterface -> {
            hasShow.remove(tag);
        });
        // DialogFragment.show also commits a transaction that would throw after the state is
        // saved. The dialog is dropped rather than queued for later.
        if (manager.isStateSaved()) {
            L.ui("showProgress : show manager.isStateSaved()");
            hasShow.remove(tag);
            return;
        }
        dialog.show(manager, tag);
    }

    /**
     * Dismisses only a found, visible fragment. hasShow is not touched directly; the listener set
     * by show() clears the tag. Unlike show() and hideProgress, a null manager is not guarded
     * here.
     */
    public static void dismiss(FragmentManager manager, String tag) {
        OperationDialog fragmentByTag = (OperationDialog) manager.findFragmentByTag(tag);
        if (fragmentByTag == null) {
            return;
        }
        if (!fragmentByTag.isVisible()) {
            return;
        }
        fragmentByTag.dismiss();
    }

    /**
     * Centred dialog with 13 dp side margins. The back-dismiss setting is the inverse of the flag.
     * With true, outside taps cancel and cantBackDismiss is false. With false, outside taps are
     * ignored and cantBackDismiss is true.
     */
    public static OperationDialog getCenterDialog(boolean canceledOnTouchOutside) {
        return new OperationDialog()
                .setGravity(Gravity.CENTER)
                .setMarginLeft(SizeUtils.dp2px(13))
                .setMarginRight(SizeUtils.dp2px(13))
                .setCantBackDismiss(!canceledOnTouchOutside)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Same flag handling as getCenterDialog, but anchored at the bottom and without the side
     * margins.
     */
    public static OperationDialog getBottomDialog(boolean canceledOnTouchOutside) {
        return new OperationDialog()
                .setGravity(Gravity.BOTTOM)
                .setCantBackDismiss(!canceledOnTouchOutside)
                .setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    /**
     * Resolves a string resource through the application instance, so callers need no Context.
     */
    private static String getString(int id) {
        return BaseApp.getInstance().getString(id);
    }

    /**
     * The button dismisses the dialog before calling the listener; a null listener makes it just
     * dismiss. A call with a tag that is already listed is ignored.
     */
    public static void showOneBtn(boolean canceledOnTouchOutside,
                                  @NonNull FragmentManager manager,
                                  @NonNull String tag,
                                  @NonNull String title,
                                  @NonNull String message,
                                  @NonNull String btnStr,
                                  View.OnClickListener onClickListener) {
        DialogUtils.show(manager,
                DialogUtils.getCenterDialog(canceledOnTouchOutside)
                        .setRender(new OneBtnRender()
                                .setTitle(title)
                                .setMessage(message)
                                .setBtnStr(btnStr)
                                .setOnClickListener(onClickListener)),
                tag);
    }

    /**
     * Outside taps are off, cantBackDismiss is set, and the button does not dismiss. The listener
     * must close the dialog itself, for example with dismiss(manager, tag); until then the tag
     * stays listed.
     */
    public static void showOneBtnNoClose(
            @NonNull FragmentManager manager,
            @NonNull String tag,
            @NonNull String title,
            @NonNull String message,
            @NonNull String btnStr,
            View.OnClickListener onClickListener) {
        DialogUtils.show(manager,
                DialogUtils.getCenterDialog(false)
                        .setRender(new OneBtnRender()
                                .setAutoDismiss(false)
                                .setTitle(title)
                                .setMessage(message)
                                .setBtnStr(btnStr)
                                .setOnClickListener(onClickListener)),
                tag);
    }

    /**
     * With autoDismiss false, neither button closes the dialog, and the listeners must close it.
     * Either listener may be null.
     */
    public static void showTwoBtn(boolean canceledOnTouchOutside,
                                  boolean autoDismiss,
                                  @NonNull FragmentManager manager,
                                  @NonNull String tag,
                                  @NonNull String title,
                                  @NonNull String message,
                                  @NonNull String btnSureStr,
                                  @NonNull String btnCancelStr,
                                  View.OnClickListener onSureClickListener,
                                  View.OnClickListener cancelClicker) {
        DialogUtils.show(manager,
                DialogUtils.getCenterDialog(canceledOnTouchOutside)
                        .setRender(new TwoBtnRender()
                                .setAutoDismiss(autoDismiss)
                                .setTitle(title)
                                .setMessage(message)
                                .setBtnCancelStr(btnCancelStr)
                                .setBtnSureStr(btnSureStr)
                                .setOnClickListener(onSureClickListener)
                                .setOnCancelClickListener(cancelClicker)),
                tag);
    }

    /**
     * Uses TAG_ONE_BTN even though it shows two buttons, so it and the other tips block each
     * other. Its cancel button only dismisses, because its listener is null.
     */
    public static void showEditTips(FragmentManager manager, View.OnClickListener onClick) {
        showTwoBtn(true, true, manager, TAG_ONE_BTN,
                StringUtils.getString(R.string.d_title_edit_tips),
                StringUtils.getString(R.string.d_m_edit),
                StringUtils.getString(R.string.d_btn_confirm),
                StringUtils.getString(R.string.d_btn_cancel),
                onClick, null);
    }

    public static void showClearHistoryTips(FragmentManager manager, View.OnClickListener onClick) {
        showTwoBtn(true, true, manager, TAG_ONE_BTN,
                StringUtils.getString(R.string.d_title),
                StringUtils.getString(R.string.d_m_clear_history),
                StringUtils.getString(R.string.d_btn_confirm),
                StringUtils.getString(R.string.d_btn_cancel),
                onClick, null);
    }

    public static void logoutTips(FragmentManager manager, View.OnClickListener onClick) {
        showTwoBtn(true, true, manager, TAG_ONE_BTN,
                StringUtils.getString(R.string.d_title_logout),
                StringUtils.getString(R.string.d_m_logout_history),
                StringUtils.getString(R.string.d_btn_confirm),
                StringUtils.getString(R.string.d_btn_cancel),
                onClick, null);
    }

    /**
     * The OK button only dismisses, because no listener is passed.
     */
    public static void showRoadshow(FragmentManager manager) {
        showOneBtn(true, manager, TAG_ONE_BTN,
                StringUtils.getString(R.string.d_title),
                StringUtils.getString(R.string.d_m_roadshow),
                StringUtils.getString(R.string.d_btn_ok),
                null);
    }
}
