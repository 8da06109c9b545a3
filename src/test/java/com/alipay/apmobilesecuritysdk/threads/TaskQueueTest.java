/*
 * Checks TaskQueue with a real worker thread. The first test checks that queued tasks run once
 * each, in order and off the caller's thread. The second checks that a task that throws does not
 * stop later tasks from running. Latches bound each wait to five seconds.
 */
package com.alipay.apmobilesecuritysdk.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final TaskQueue queue = new TaskQueue();
    /**
     * The list is synchronized because the worker thread adds to it while the test thread reads
     * it.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());

    @Test
    public void runsTasksOnceEachInOrderOnAWorkerThread() throws Exception {
        final Thread caller = Thread.currentThread();
        for (int i = 0; i < 5; i++) {
            final int n = i;
            // A task run on the caller's thread would append " on caller", so the equality check
            // below also proves that every task ran on a worker.
            queue.addTask(() -> ran.add(n + (Thread.currentThread() == caller ? " on caller" : "")));
        }
        CountDownLatch done = new CountDownLatch(1);
        // This task is queued last, so once it counts down, the five earlier tasks have finished,
        // given that tasks run in order.
        queue.addTask(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("0", "1", "2", "3", "4"), ran);
    }

    @Test
    public void aThrowingTaskEndsItsRunAndALaterTaskStillRuns() throws Exception {
        CountDownLatch thrown = new CountDownLatch(1);
        queue.addTask(() -> {
            thrown.countDown();
            throw new IllegalStateException("task failed");
        });
        assertTrue(thrown.await(5, TimeUnit.SECONDS));
        // Lets the thrown exception end that run first, so the later task is queued after the
        // failed run rather than during it.
        Thread.sleep(100);
        CountDownLatch later = new CountDownLatch(1);
        queue.addTask(later::countDown);
        assertTrue(later.await(5, TimeUnit.SECONDS));
    }
}
