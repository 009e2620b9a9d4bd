/*
 * Measures TCP connect latency to one IP by starting several non-blocking socket connects at once
 * and timing each one. measureLatency starts a ConnectThread and gives it one ProbeTask per probe.
 * It then sleeps the caller for the per-probe timeout plus a fifth, shuts the thread down, joins
 * it, and folds each task's timing into an IpSpeedResult. startConnect runs on the caller's thread
 * and queues tasks in pendingTasks under that list's lock. run registers those tasks with the
 * shared Selector and stamps end times as connects complete. A main-looper Handler closes each
 * channel once its timeout passes.
 */
package com.kwad.sdk.ip.direct;

import guard.runtime.strings.core.impl.Decoder;
import ad.text.format.TextHelper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.stringguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 用于对IP测速的类, 在调用测速方法时会阻塞调用线程，测速使用nio的非阻塞connect.
 */
public final class IpLatencyProber {
    public static int defaultPort = 80;
    /**
     * Each ProbeTask constructor reads this port, so changing it only affects tasks built
     * afterwards; defaultPort is only its starting value.
     */
    public static int port = defaultPort;

    /**
     * startConnect posts delayed channel closes here, so timeouts still fire while the probing
     * thread is blocked in select.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 对IP发起有限次的connect连接, 通过平均值来计算该IP的延迟, 成功率等信息
     *
     * @param ip      要测速的IP
     * @param timeout 单次connect请求的超时时间
     * @return 返回相关测速结果信息
     */

    public static IpSpeedResult measureLatency(String ip, long timeout) {
        // 在单次超时基础上增加的余量
        long totalTimeout = timeout / 5;
        Logger.d(Decoder.decode(new byte[]{}, 11),
                new StringBuilder(Decoder.decode(new byte[]{}, 17)).append(ip).toString());
        // With a timeout of 1000 the margin is 200, so each task's deadline and the caller's sleep
        // below are both 1200 ms. A fresh result has latency -1 and success false, and every early
        // return hands it back unchanged.
        IpSpeedResult result = new IpSpeedResult(ip);
        LinkedList<ProbeTask> probeList;
        ConnectThread t = null;
        // Selector.open in the constructor can throw IOException; t then stays null and the
        // untouched result is returned.
        try {
            t = new ConnectThread();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        if (t == null) {
            return result;
        }
        try {
            t.start();
        } catch (Throwable tr) {
            tr.printStackTrace();
            return result;
        }
        probeList = new LinkedList<>();
        // One task per probe, which is 3 from IpSpeedResult. startConnect keeps its own failures
        // in task.error, so a failed probe stays in the list and is still counted.
        for (int i = 0; i < result.getProbeCount(); ++i) {
            ProbeTask task = new ProbeTask(ip);
            task.timeoutMs = timeout + totalTimeout;
            probeList.add(task);
            try {
                t.startConnect(task);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        try {
            // The caller blocks for the whole window however fast the connects finish. A probe
            // without an end time by now is read below as failed, and the main handler closes its
            // channel at the same deadline.
            Thread.sleep(timeout + totalTimeout);
        } catch (Throwable tr) {
            tr.printStackTrace();
            return result;
        }
        try {
            // shutdown sets the flag and wakes the selector, and join waits until run has closed
            // the selector and returned. After that, no end time changes while the tasks are read
            // below.
            t.shutdown();
            t.join();
        } catch (Throwable tr) {
            tr.printStackTrace();
            return result;
        }
        float totalLatency = 0;
        boolean allSuccess = true;
        // allSuccess turns false at the first failed probe and stays false, and the result's flag
        // is updated on every pass.
        for (ProbeTask ptsk : probeList) {
            ptsk.recordResult();
            allSuccess &= ptsk.wasSuccessful(ptsk);
            result.setSuccess(allSuccess);
            totalLatency += ptsk.getLatency(ptsk);
        }
        Logger.d(Decoder.decode(new byte[]{}, 39),
                new StringBuilder(Decoder.decode(new byte[]{}, 185)).append(totalLatency)
                .append(Decoder.decode(new byte[]{}, 43)).append(probeList.size())
                .toString());
        // Divides by the number of tasks, not the number of successes. Probes of 30 and 40 ms plus
        // one failure (latency 0) give 70 / 3 ≈ 23.3.
        result.setLatency(totalLatency / probeList.size());
        return result;
    }

    /**
     * Holds one connect attempt: target address, channel, start and end times on the
     * elapsedRealtime clock, and any error. recordResult turns these into latency and success once
     * the probing thread has stopped.
     */
    public static final class ProbeTask {

        /**
         * Delay after which the main handler closes this task's channel; measureLatency sets it
         * before calling startConnect.
         */
        public long timeoutMs;

        /**
         * The measured latency in milliseconds
         */
        private float latencyMs;

        /**
         * The start time in milliseconds
         */
        public long startTimeMs;
        /**
         * The end time in milliseconds
         */
        public long endTimeMs = 0;
        /**
         * The destination address for Connect probing
         */
        public InetSocketAddress address;
        /**
         * The socket channel for Connect probing
         */
        public SocketChannel channel;
        /**
         * Whether the task has finished or not
         */
        public boolean finished = false;
        /**
         * Success or failure
         */
        private boolean success;
        /**
         * The error that prematurely interrupted probing
         */
        public Throwable error;

        /**
         * 构造函数
         *
         * @param ip 目标IP
         */
        public ProbeTask(String ip) {
            try {
                // If the name does not resolve, address stays null and error keeps the cause; with
                // no end time set, the task is reported as failed.
                address = new InetSocketAddress(InetAddress.getByName(ip), port);
            } catch (Throwable e) {
                error = e;
            }
        }

        /**
         * 是否测试成功
         *
         * @param task ProbeTask
         * @return 是否成功
         */
        public static boolean wasSuccessful(ProbeTask task) {
            return task.success;
        }

        /**
         * 获取Latency
         *
         * @param task ProbeTask
         * @return 延迟
         */
        public static float getLatency(ProbeTask task) {
            return task.latencyMs;
        }

        /**
         * Generates a description of the probing results
         */
        public final void recordResult() {
            String result;
            // A nonzero end time marks a finished connect and is checked before error, so it
            // counts as success even if closing the channel later stored an error. For example,
            // start 1000 and end 1042 gives 42 ms.
            if (endTimeMs != 0) {
                StringBuilder builder = new StringBuilder().append(Long.toString(endTimeMs - startTimeMs));
                result = TextHelper.appendDecodedToString(new byte[]{}, 241, builder);
                latencyMs = endTimeMs - startTimeMs;
                success = true;
            } else if (error != null) {
                result = error.toString();
                success = false;
            } else {
                // Neither an end time nor an error means the connect was still pending when the
                // window closed.
                result = Decoder.decode(new byte[]{}, 36);
                success = false;
            }
            Logger.d(StringDecoder.decode(new byte[]{}, 88), address + StringDecoder.decode(new byte[]{}, 174) + result);
            finished = true;
        }
    }

    /**
     * One thread waits on a single Selector for connects to finish. Other threads add tasks
     * through pendingTasks and wake the selector, and only this thread registers channels, between
     * its select calls.
     */
    public static final class ConnectThread extends Thread {
        /**
         * The selector used to register SocketChannels
         */
        public Selector selector;
        /**
         * Pending tasks that are waiting for their connection attempt to
         * be registered with the Selector
         */
        public LinkedList pendingTasks;
        /**
         * Whether shutdown has been requested
         */
        public volatile boolean shutdownRequested;

        public ConnectThread() throws IOException {
            // Holds ProbeTask objects and also serves as the lock both sides synchronize on.
            pendingTasks = new LinkedList();
            shutdownRequested = false;
            selector = Selector.open();
            setName(Decoder.decode(new byte[]{}, 185));
        }

        /**
         * Registers pending tasks with the selector.
         * registerPendingTasks
         *
         * @throws IOException IOException
         */
        private void registerPendingTasks() throws IOException {

            // Drained under the same lock startConnect adds under. If register fails, for instance
            // because the timeout handler already closed the channel, the channel is closed and
            // the error is kept on the task.
            synchronized (pendingTasks) {
                ProbeTask task;
                while (pendingTasks.size() > 0) {
                    task = (ProbeTask) pendingTasks.removeFirst();
                    try {
                        task.channel.register(selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable e) {
                        task.channel.close();
                        task.error = e;
                    }
                }
            }
        }

        /**
         * Processes the ready channels returned by Selector.select().
         * 如果连接成功则将endTime记录并主动close，
         * 如果连接失败(例如ECONNREFUSED)则close此channel并记录错误
         */
        private void handleSelectedKeys() {
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                SelectionKey key = iterator.next();
                // The key must leave the selected set, or the next select reports it again.
                iterator.remove();
                ProbeTask task = (ProbeTask) key.attachment();
                SocketChannel channel = (SocketChannel) key.channel();
                try {
                    // finishConnect returns false while the connect is still in progress, and the
                    // key stays registered for a later select. A refused connect throws instead,
                    // and the error is stored.
                    if (channel.finishConnect()) {
                        // Cancelling the key removes the channel from the selector
                        key.cancel();
                        // The end time is taken here, so latency spans from just after connect()
                        // in startConnect to this point, including the delay in waking the
                        // selector.
                        task.endTimeMs = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable e) {
                    ThreadUtils.closeQuietly(channel);
                    task.error = e;
                }
            }
        }

        /**
         * Register a ProbeTask to have its channel connect() attempt selected
         * for.
         * <p>
         * Any exceptions encountered are stored in the probe's error field.
         *
         * @param task The task to register for a connection attempt.
         */
        public final void startConnect(final ProbeTask task) {
            SocketChannel channel = null;
            try {
                channel = SocketChannel.open();
                channel.configureBlocking(false);
                // In non-blocking mode this returns true only if the connection is made at once;
                // otherwise it completes through the selector.
                boolean connected = channel.connect(task.address);
                task.channel = channel;
                // Mark the current time as the connection start
                task.startTimeMs = SystemClock.elapsedRealtime();
                // Short-circuit - the connection completed before we had a
                // chance to register and wait.
                if (connected) {
                    // An immediate connect is recorded as zero latency and never reaches the
                    // selector.
                    task.endTimeMs = task.startTimeMs;
                    ThreadUtils.closeQuietly(channel);
                    return;
                }
                // Thread synchronization is only needed for pendingTasks
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
                if (selector != null) {
                    try {
                        // Wakes run out of select so it registers the new task; without the wakeup
                        // the task would wait until some other channel became ready.
                        selector.wakeup();
                    } catch (Throwable e) {
                    }
                }

            } catch (Throwable e) {
                ThreadUtils.closeQuietly(channel);
                task.error = e;
            } finally {
                // The timed close is posted on every path, including an immediate connect or a
                // failure where channel may still be null.
                final SocketChannel channelCopy = channel;
                try {
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadUtils.closeQuietly(channelCopy);
                        }
                    }, task.timeoutMs);
                } catch (Throwable e) {

                }
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    // Blocks until a registered connect is ready or startConnect or shutdown calls
                    // wakeup.
                    int eventCount = selector.select();
                    if (eventCount > 0) {
                        handleSelectedKeys();
                    }
                    // Registering after handling keys picks up tasks that were queued while this
                    // thread sat in select.
                    registerPendingTasks();
                    // The flag is seen only after select returns, which the wakeup in shutdown
                    // makes sure of; any pending tasks are registered first.
                    if (shutdownRequested) {
                        Selector selector = this.selector;
                        if (selector != null) {
                            try {
                                selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }
                } catch (Throwable e) {
                    // Errors do not end the loop; only a shutdown request does.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Forces the probe thread to terminate eventually
         */
        public final void shutdown() {
            // volatile so run sees the request without taking a lock.
            shutdownRequested = true;
            Selector selector = this.selector;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable e) {
                }
            }
        }

    }
}
