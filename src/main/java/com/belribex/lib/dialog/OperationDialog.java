/*
 * Shows a dialog fragment whose content comes from an OnRenderListener: the listener names the
 * layout, and the fragment inflates it and hands the view back for binding. Callers chain setters
 * before showing it. The settings are read later in the lifecycle: the theme in onCreate, then the
 * window gravity, size, background, animation, outside-touch and back-key rules in
 * onActivityCreated. Setters called after those points do not change the dialog already showing.
 * Registered dismiss listeners run both on an explicit dismiss() and on a dismissal by touch or
 * back, and with requestOpenFocus set a keyboard request is posted in onCreate and withdrawn in
 * onStop.
 */
package com.belribex.lib.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belribex.lib.R;
import com.belribex.lib.base.BaseApplication;
import com.belribex.lib.util.L;
import com.belribex.lib.util.MUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationDialog extends DialogFragment {
    /**
     * Read without a null check in onCreateView and onViewCreated, so it must be set before the
     * dialog is shown.
     */
    OnRenderListener render;
    int gravity = Gravity.BOTTOM;
    /**
     * Pixels taken off the screen width: on a 1080-pixel screen with 40 on each side the window is
     * 1000 wide.
     */
    int marginLeft = 0;//左右边距
    int marginRight = 0;
    /**
     * Pixel height or a LayoutParams constant; MATCH_PARENT also switches onCreate to the
     * fullscreen theme.
     */
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    boolean canceledOnTouchOutside = true;//点击外部可取消
    boolean cantBackDismiss = false;//是否受到返回键影响
    /**
     * setGravity replaces this for BOTTOM and CENTER, so a custom background has to be set after
     * the gravity.
     */
    int backgroundDrawableResource = R.drawable.shape_operation_dialog_bottom;
    /**
     * Progress mode uses its own theme and a wrap-content window, ignoring background, margins,
     * height and animation.
     */
    boolean isProgress = false;
    /**
     * setOnDismissListener appends, so each call adds another listener rather than replacing the
     * last one.
     */
    List<DialogInterface.OnDismissListener> onDismissListener = new ArrayList<>();
    boolean requestOpenFocus = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        L.ui("onCreate  " + this);
        // Progress takes priority over height; otherwise MATCH_PARENT height gives
        // operation_fullscreen_dialog and any other height gives operation_dialog.
        int style = isProgress ? R.style.operation_progress_dialog :
                (isFullScreen() ? R.style.operation_fullscreen_dialog : R.style.operation_dialog);
        // The style is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, style);
        if (requestOpenFocus) {
            // The 100 ms delay lets the dialog appear before the keyboard is asked for; onStop
            // removes this same runnable.
            BaseApplication.getInstance().mainHandler.postDelayed(openInput,100);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Kept in a field so onStop can remove exactly this instance from the shared handler.
     */
    Runnable openInput = new Runnable() {
        @Override
        public void run() {
            MUtils.openInput();//弹出键盘
        }
    };

    boolean isFullScreen() {
        return height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.ui("onCreateView  " + this);
        View view = inflater.inflate(render.getLayoutId(), container, false);
        // The listener binds the freshly inflated view before it is returned; its onViewCreate
        // hook runs after onCreateView returns.
        render.onRender(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render.onViewCreate(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        L.ui("onActivityCreated  " + this);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Only the back key is examined; every other key passes through to the dialog's normal
        // handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return cantBackDismiss;//返回true代表不传递这个键码或消息
            }
            return false;
        });
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            if (!isProgress) {
                //设置背景和大小
                window.setBackgroundDrawableResource(backgroundDrawableResource);
                if (gravity == Gravity.BOTTOM) {
                    // The slide animation is applied only for bottom gravity; centered dialogs
                    // keep the theme's default.
                    window.getAttributes().windowAnimations = R.style.operation_dialog_anim;
                }
                // The width is the full screen width less both margins, and the height comes
                // straight from the field.
                params.width = getContext().getResources().getDisplayMetrics().widthPixels - marginLeft - marginRight;
                params.height = height;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // The params taken from getAttributes are written back so the window applies the new
            // size.
            window.setAttributes(params);
        }
        // Dismissal by touching outside or by back removes the fragment as well, not only the
        // dialog, and then calls the listeners once; dismiss() would call them a second time.
        getDialog().setOnDismissListener(dialog -> {
            L.ui("dismiss call " + this);
            super.dismiss();
            if (onDismissListener == null) {
                return;
            }
            for (DialogInterface.OnDismissListener listener : onDismissListener) {
                listener.onDismiss(getDialog());
            }
        });
    }

    @Override
    public void dismiss() {
        // Listeners run before super.dismiss removes the fragment, so getDialog() still hands them
        // this dialog.
        if (onDismissListener != null) {
            for (DialogInterface.OnDismissListener listener : onDismissListener) {
                listener.onDismiss(getDialog());
            }
        }
        super.dismiss();
    }

    public OperationDialog setRender(OnRenderListener render) {
        this.render = render;
        return this;
    }

    public OperationDialog setGravity(int gravity) {
        this.gravity = gravity;
        // Other gravities keep whatever background was set before.
        if (gravity == Gravity.BOTTOM) {
            backgroundDrawableResource = R.drawable.shape_operation_dialog_bottom;
        } else if (gravity == Gravity.CENTER) {
            backgroundDrawableResource = R.drawable.shape_operation_dialog_center;
        }
        return this;
    }

    public OperationDialog setMarginLeft(int marginLeft) {
        // Negative margins are clamped to 0, so -10 gives 0.
        this.marginLeft = marginLeft <= 0 ? 0 : marginLeft;
        return this;
    }

    public OperationDialog setMarginRight(int marginRight) {
        this.marginRight = marginRight <= 0 ? 0 : marginRight;
        return this;
    }

    public OperationDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public OperationDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public OperationDialog setCantBackDismiss(boolean cantBackDismiss) {
        this.cantBackDismiss = cantBackDismiss;
        return this;
    }

    public OperationDialog setBackgroundDrawableResource(int backgroundDrawableResource) {
        this.backgroundDrawableResource = backgroundDrawableResource;
        return this;
    }

    public OperationDialog setProgress(boolean progress) {
        isProgress = progress;
        return this;
    }

    public OperationDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // There is no duplicate check: adding the same listener twice makes it run twice per
        // dismissal.
        this.onDismissListener.add(onDismissListener);
        return this;
    }

    public OperationDialog setRequestOpenFocus(boolean requestOpenFocus) {
        this.requestOpenFocus = requestOpenFocus;
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no render is set stop after the framework's own handling.
        if (render == null) {
            return;
        }
        render.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnRenderListener {
        int getLayoutId();

        void onRender(OperationDialog dialog, View view);

        default void onViewCreate(DialogFragment fragment) {
        }

        default void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        L.ui("onStart  " + this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        L.ui("onSaveInstanceState  " + this);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
        L.ui("setRetainInstance  " + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        L.ui("onStop  " + this);
        // Guarded by the same flag as the post in onCreate, so the keyboard request cannot fire
        // after the dialog has stopped.
        if (requestOpenFocus) {
            BaseApplication.getInstance().mainHandler.removeCallbacks(openInput);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.ui("onDestroyView  " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.ui("onResume  " + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        L.ui("onPause  " + this);
    }
}
