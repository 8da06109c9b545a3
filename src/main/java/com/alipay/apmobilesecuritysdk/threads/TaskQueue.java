package com.alipay.apmobilesecuritysdk.threads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds {@link Runnable}s that a {@link TaskQueueRunner} runs one after another on a worker thread.
 */
public final class TaskQueue {
    final List<Runnable> tasks = Collections.synchronizedList(new ArrayList<Runnable>());
    private boolean running;

    /**
     * Queues the task and starts a runner when none is at work.
     */
    public synchronized void addTask(Runnable task) {
        tasks.add(task);
        if (!running) {
            start();
        }
    }

    private void start() {
        running = true;
        new Thread(new TaskQueueRunner(this)).start();
    }

    /**
     * Called by the runner when its run ends: marks the queue idle, or starts a new runner for a
     * task that was added after the runner last looked.
     */
    static void onRunnerFinished(TaskQueue queue) {
        synchronized (queue) {
            queue.running = false;
            if (!queue.tasks.isEmpty()) {
                queue.start();
            }
        }
    }
}
