package com.alipay.apmobilesecuritysdk.threads;

import android.os.Process;

/**
 * 
 * This class will take the {@link Runnable}s added to the queue and execute them.
 *
 *该类将获取添加到队列中的{@link Runnable}并执行它们。
 */
final class TaskQueueRunner implements Runnable {
    final TaskQueue owner;

    TaskQueueRunner(TaskQueue owner) {
        this.owner = owner;
    }

    /**
     * Executes the Runnable's run() method on the queue
     *在队列上执行可运行的run（）方法
     */
    @Override
    public final void run() {
        try {
            //将线程优先级设为默认值
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            // We have a queue to manage, so keep running...
           //我们有要管理的队列，所以继续运行…
            while (!owner.tasks.isEmpty()) {
                //Get the Runnable at the head of the queue持有队列head的Runnable
                Runnable head = owner.tasks.get(0);
                // ...take it off the queue...
                 owner.tasks.remove(0);
                // ...if there is one, i.e., not null...
                //…如果有一个，即非空…
                if (head != null) {
                    //...run it.…Run它吧
                    head.run();
                }
            }
        } catch (Exception e) {

        } finally {
            TaskQueue.onRunnerFinished(owner);
        }
    }
}
