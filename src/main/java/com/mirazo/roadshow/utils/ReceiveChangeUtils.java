package com.mirazo.roadshow.utils;

import java.util.Observable;

/**
 * Eager singleton. publishChange tells every observer that a follow state changed elsewhere, e.g.
 * on the sponsor detail, handing on what changed, so the list that opened it can update.
 */
public class ReceiveChangeUtils extends Observable {
    private ReceiveChangeUtils() {
    }

    private static ReceiveChangeUtils receiveChangeUtils = new ReceiveChangeUtils();

    public static ReceiveChangeUtils getInstance() {
        return receiveChangeUtils;
    }

    public void publishChange(Object change) {
        // Observable notifies nothing unless setChanged is called first.
        setChanged();
        notifyObservers(change);
    }
}
