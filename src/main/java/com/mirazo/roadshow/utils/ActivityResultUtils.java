/*
 * Routes startActivityForResult through a headless ResultFragment, so a caller gets the result in
 * a callback instead of overriding onActivityResult. Both start methods reuse the fragment found
 * under FRG_TAG or add a new one with commitNow, then hand it the manager and the callback. The
 * first start also launches the intent with a fixed request code. When a result arrives, the
 * fragment forwards resultCode and data, drops the callback and removes itself, so each launch
 * yields one callback.
 */
package com.mirazo.roadshow.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 描述：fragment结果回调
 */
public class ActivityResultUtils {

    public static final String FRG_TAG = "resultFragment";

    /**
     * commitNow attaches the fragment before startActivityForResult, which needs an added
     * fragment. A second call made before a result arrives replaces the earlier callback, because
     * only one fragment lives under FRG_TAG.
     */
    public static void start(FragmentManager manager, Intent intent, OnActivityResultCallback callback) {
        Fragment fragment = manager.findFragmentByTag(FRG_TAG);
        ResultFragment resultFragment;
        if (fragment == null) {
            resultFragment = ResultFragment.newInstance();
        } else {
            resultFragment = (ResultFragment) fragment;
        }
        resultFragment.setParams(manager, callback);
        if (!resultFragment.isAdded()) manager.beginTransaction().add(resultFragment, FRG_TAG).commitNow();
        // The request code is not checked on return; any result the fragment receives is
        // forwarded.
        resultFragment.startActivityForResult(intent, 1314);
    }

    /**
     * Returns the attached fragment so the caller can launch with its own intent. The result still
     * reaches callback.
     */
    public static Fragment start(FragmentManager manager, OnActivityResultCallback callback) {
        Fragment fragment = manager.findFragmentByTag(FRG_TAG);
        ResultFragment resultFragment;
        if (fragment == null) {
            resultFragment = ResultFragment.newInstance();
        } else {
            resultFragment = (ResultFragment) fragment;
        }
        resultFragment.setParams(manager, callback);
        if (!resultFragment.isAdded()) manager.beginTransaction().add(resultFragment, FRG_TAG).commitNow();
        return resultFragment;
    }

    public interface OnActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {

        OnActivityResultCallback callback;
        FragmentManager manager;

        public static ResultFragment newInstance() {
            Bundle args = new Bundle();
            ResultFragment fragment = new ResultFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public void setParams(FragmentManager manager, OnActivityResultCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A fragment restored after its screen was recreated has no callback or manager.
            if (callback != null) callback.onActivityResult(resultCode, data);
            callback = null;
            // Falls back to the fragment's own manager when this instance never had setParams
            // called.
            if (manager == null) manager = getParentFragmentManager();
            Fragment fragment = manager.findFragmentByTag(FRG_TAG);
            if (fragment != null) {
                // Removing the fragment after each result means the next start builds a fresh one.
                manager.beginTransaction().remove(fragment).commitNow();
            }
            manager = null;
        }
    }
}
