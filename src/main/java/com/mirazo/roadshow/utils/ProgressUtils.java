/*
 * Broadcasts show and hide signals for a progress indicator through one shared Observable. Each
 * call posts to the main-thread handler, so observers receive true or false on the main thread.
 */
package com.mirazo.roadshow.utils;

import com.belribex.lib.util.L;
import com.mirazo.roadshow.base.BaseApp;

import java.util.Observable;
import java.util.Observer;

public class ProgressUtils extends Observable {
    private ProgressUtils() {
    }

    private static ProgressUtils progressUtils = new ProgressUtils();

    public static ProgressUtils getInstance() {
        return progressUtils;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
    }

    public void showProgress() {
        BaseApp.getInstance().mainHandler.post(() -> {
            L.e("progressUtils : showProgress = " + countObservers());
            // Without setChanged, notifyObservers skips every observer.
            setChanged();
            notifyObservers(true);
        });
    }

    public void hideProgress() {
         BaseApp.getInstance().mainHandler.post(() ->{
             L.e("progressUtils : hideProgress = " + countObservers());
             setChanged();
             notifyObservers(false);
         });
    }
}
