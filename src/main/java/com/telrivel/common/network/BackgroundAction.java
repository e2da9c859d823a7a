package com.telrivel.common.network;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs actions one after another on a background thread and hands each result to the handler's thread. */
public class BackgroundAction<T> {

    public interface Action<T> {
        T run();
    }

    public interface Result<T> {
        void accept(T result);
    }

    /**
     * Shared by every instance, so all actions in the process run one at a time in submit order.
     * The thread is a daemon, so it does not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "background-action");
        t.setDaemon(true);
        return t;
    });
    private final Handler handler;

    public BackgroundAction(Handler handler) {
        this.handler = handler;
    }

    public void addAction(Action<T> action, Result<T> result) {
        EXECUTOR.execute(() -> {
            T value = action.run();
            // The result runs on the handler's thread; if run throws, nothing is posted.
            handler.post(() -> result.accept(value));
        });
    }
}
