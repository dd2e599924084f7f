/*
 * A fork/join action that applies a callback to every element of a list, halving the list until
 * each part holds at most max elements, which is 1.
 */
package com.belribex.lib.util;

import java.util.List;
import java.util.concurrent.RecursiveAction;

public class ReduceDataTask<T> extends RecursiveAction {

    List<T> data;
    ReduceOneCall reduceOneCall;
    int max = 1;

    public ReduceDataTask(int maxIndex, List<T> data, ReduceOneCall reduceOneCall) {
        this.data = data;
        this.reduceOneCall = reduceOneCall;
    }

    @Override
    protected void compute() {
        if (data.size() > max) {
            ReduceDataTask left = new ReduceDataTask(max, data.subList(0, data.size() / 2), reduceOneCall);
            // Both halves are forked, so reduceOne can run on several pool threads at once and
            // must handle concurrent calls. The halves are subList views of one list, which must
            // not change in size while the task runs.
            left.fork();
            ReduceDataTask right = new ReduceDataTask(max, data.subList(data.size() / 2, data.size()), reduceOneCall);
            right.fork();
            left.join();
            right.join();
        } else {
            for (T one : data) {
                reduceOneCall.reduceOne(one);
            }
        }
    }

    public interface ReduceOneCall<T> {
        void reduceOne(T one);
    }
}
