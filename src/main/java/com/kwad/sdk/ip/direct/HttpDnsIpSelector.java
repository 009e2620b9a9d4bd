/*
 * Picks an IP address for direct connection to the host from HostConfig, using three candidate
 * lists from an HttpDnsInfo update. updateIpInfo stores the lists and, when config enables the
 * feature, starts one worker HandlerThread. On that thread, message 1 probes candidate latency
 * (refreshNodes) and then picks a node (chooseNode), and message 2 runs switchIp to drop the
 * current node and pick again. Probe results live in shared static lists: primary nodes from the
 * recommend list, backup nodes from the backup list, and a queue from the other list that is used
 * only when the first two are empty. resolveIp gives callers the current pick, subject to the
 * enabled flag, a host check, a switch counter and a lock set on network change.
 */
package com.kwad.sdk.ip.direct;

import runtime.support.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.textguard.core.decode.StringDecoder;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.HostConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.DownloadConfigService;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpDnsIpSelector {
    /**
     * -1 means not loaded yet; initMaxLatency fills it once, and probeNodes and selectFromQueue
     * accept only latencies strictly below it.
     */
    private static int maxLatency = -1;
    /**
     * Volatile because resolveIp reads it on caller threads; when false, requestSwitch does
     * nothing and resolveIp returns an empty string.
     */
    private static volatile boolean enabled;
    /**
     * Current pick, read by getCurrentIp from any thread and replaced on the worker thread; null
     * makes resolveIp return "".
     */
    private static IpSpeedResult selectedNode;
    private static HandlerThread workerThread;
    private static Handler workerHandler;
    /**
     * Raw candidates, replaced wholesale by updateIpInfo; removeCurrentIp strips a discarded IP
     * from them so the next refresh does not probe it again.
     */
    private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList();

    /**
     * Probe results under maxLatency: recommend-list nodes here, backup-list nodes below, each
     * carrying its entry's weight for the weighted pick.
     */
    private static List<IpSpeedResult> primaryNodes = new CopyOnWriteArrayList();
    private static List<IpSpeedResult> backupNodes = new CopyOnWriteArrayList();
    /**
     * Successful probes of the other list; selectFromQueue and bestLatency use the head as ordered
     * by IpSpeedResult.
     */
    private static PriorityBlockingQueue<IpSpeedResult> sortedNodes = new PriorityBlockingQueue<>();
    /**
     * Counts switches; it only ever increases, and checkRequestLimit refuses once it passes 3.
     */
    private static AtomicInteger requestCount = new AtomicInteger(0);

    /**
     * Stops a second refreshNodes from probing while one is running, and makes scheduleRefresh
     * skip posting.
     */
    private static volatile boolean refreshing = false;
    // === 统计信息 ===
    private static float primaryAvgLatency = -1;
    /**
     * Each stays -1 until a refresh yields at least one node of its kind; a later empty refresh
     * keeps the old value.
     */
    private static float backupAvgLatency = -1;
    private static float bestLatency = -1;

    // === Type: 0:默认, 1:主用ip, 2:备用ip，3:其它ip ===
    private static int selectType = 0;
    /**
     * Once true, checkRequestLimit returns false, so resolveIp returns "" from then on.
     */
    private static volatile boolean switchLocked = false;

    private static volatile boolean networkInitialized = false;
    private static NetworkMonitor.NetworkChangeListener networkListener =
            state -> {
                Logger2.d(StringDecoder.decode(new byte[]{}, 117), Decoder.decode(new byte[]{}, 96));
                // The first callback only marks the listener as initialized; every later network
                // change locks switching.
                if (networkInitialized) {
                    switchLocked = true; //锁定后不允许切换
                    Logger2.d(Decoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 96));
                } else {
                    networkInitialized = true;
                }
            };

    private static Runnable refreshTask = () -> {
        // 刷新ip和测速
        refreshAll();
    };

    /**
     * Arithmetic mean; for example, latencies 40, 60 and 80 give 60.
     */
    private static void loadPrimaryNodes(List<HttpDnsInfo.IpInfo> recommendList) {
        probeNodes(recommendList, primaryNodes);
        if (!primaryNodes.isEmpty()) {
            float totalLatency = 0;
            for (IpSpeedResult node : primaryNodes) {
                totalLatency += node.getLatency();
            }
            primaryAvgLatency = totalLatency / primaryNodes.size();
        }
    }

    /**
     * Weighted mean; weights 1 and 3 with latencies 100 and 40 give (100 + 120) / 4 = 55. If all
     * weights are 0, the previous average stays.
     */
    private static void loadBackupNodes(List<HttpDnsInfo.IpInfo> backUpList) {
        probeNodes(backUpList, backupNodes);
        if (backupNodes.isEmpty()) {
            return;
        }
///        按照权重计算备用平均延迟
        int totalWeight = 0;
        float powerLatency = 0;
        for (IpSpeedResult node : backupNodes) {
            if (node != null) {
                totalWeight += node.getWeight();
                powerLatency += node.getWeight() * node.getLatency();
            }
        }
        if (totalWeight != 0) {
            backupAvgLatency = powerLatency / totalWeight;
        }
    }

    /**
     * Fallback when no primary or backup node exists. The head is peeked, not removed, and is
     * accepted only under maxLatency; otherwise selectedNode keeps its value, which is null after
     * a switch.
     */
    private static void selectFromQueue() {
        if (sortedNodes.isEmpty()) {
            return;
        }
        IpSpeedResult bestOption = sortedNodes.peek();
        if (bestOption.getLatency() < maxLatency) {
            selectedNode = bestOption;
            Logger2.d(Decoder.decode(new byte[]{}, 182),
                    Decoder.decode(new byte[]{}, 35) + selectedNode);
            selectType = 3;
        }
    }

    /**
     * Called before each refresh, but the -1 check fixes the value after the first call; 200 is
     * used only when the config service is absent.
     */
    private static void initMaxLatency() {
        if (maxLatency == -1) {
            DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
            if (downloadConfigService != null) {
                maxLatency = downloadConfigService.getIpDirectMaxLatency();
            } else {
                maxLatency = 200;
            }
        }
    }

    //控制ip发起请求的次数，上限3次
    private static boolean checkRequestLimit() {
        if (switchLocked) {
            Logger2.d(Decoder.decode(new byte[]{}, 97), Decoder.decode(new byte[]{}, 197));
            return false;
        }
        int requestNum = requestCount.get();
        TextHelper.logDebugInt(new StringBuilder(StringDecoder.decode(new byte[]{}, 132)), requestNum, StringDecoder.decode(new byte[]{}, 72));
        // Counts 0 to 3 pass, so resolveIp can still return an IP until the fourth switch.
        return requestNum <= 3;
    }

//请求ip+1
    private static void incrementRequestCount() {
        requestCount.getAndIncrement();
        Logger2.d(StringDecoder.decode(new byte[]{}, 97), Decoder.decode(new byte[]{}, 197) + requestCount.intValue());
    }

    /**
     * Posts a switch only when a non-empty IP is current; nothing is sent before init has created
     * the handler.
     */
    public static void requestSwitch() {
        if (!enabled) {
            return;
        }
        IpSpeedResult currentNode = HttpDnsIpSelector.selectedNode;
        if (currentNode != null && !TextUtils.isEmpty(currentNode.getIp())) {
            Handler handler = HttpDnsIpSelector.workerHandler;
            if (handler != null) {
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }

//    核心逻辑：切换ip
    public static void switchIp() {
        // The discarded IP is stripped from the raw lists and results, a node is chosen from the
        // older results that remain, and only then is everything re-probed without that IP.
        incrementRequestCount();

        removeCurrentIp();

        removeSelectedNode();

        selectType = 0;

        chooseNode();

        refreshNodes();
    }

    private static void removeCurrentIp() {
        // No current IP means nothing to strip.
        String currentIp = selectedNode == null ? "" : selectedNode.getIp();
        if (TextUtils.isEmpty(currentIp)) {
            return;
        }
        HttpDnsInfo.IpInfo ipInfo = null;
        // Only the first match per list is removed; a duplicate entry with the same IP stays.
        for (HttpDnsInfo.IpInfo info : recommendList) {
//            把当前ip的信息从recommend列表删除
            if (info != null && TextUtils.equals(currentIp, info.ip)) {
                ipInfo = info;
                break;
            }
        }
        if (ipInfo != null) {
            recommendList.remove(ipInfo);
            ipInfo = null;
        }

//        把当前ip的信息从back列表删除
        for (HttpDnsInfo.IpInfo info : backUpList) {
            if (info != null && TextUtils.equals(currentIp, info.ip)) {
                ipInfo = info;
                break;
            }
        }
        if (ipInfo != null) {
            backUpList.remove(ipInfo);
            ipInfo = null;
        }

//        把当前ip的信息从other列表删除
        for (HttpDnsInfo.IpInfo info : otherList) {
            if (info != null && TextUtils.equals(currentIp, info.ip)) {
                ipInfo = info;
                break;
            }
        }
        if (ipInfo != null) {
            otherList.remove(ipInfo);
        }

    }

    /**
     * Drops the current node from primaryNodes by identity, from backupNodes by identity and again
     * by IP string, and from the queue only if it is the head; always ends with selectedNode null.
     */
    private static void removeSelectedNode() {
        if (selectedNode == null) {
            return;
        }
        if (primaryNodes != null && !primaryNodes.isEmpty() && primaryNodes.contains(selectedNode)) {
            primaryNodes.remove(selectedNode);
            Logger2.d(Decoder.decode(new byte[]{}, 94), Decoder.decode(new byte[]{}, 126) + selectedNode);
        }
//         删除备用节点
        if (backupNodes != null && !backupNodes.isEmpty()) {
            if (backupNodes.contains(selectedNode)) {
                backupNodes.remove(selectedNode);
                Logger2.d(StringDecoder.decode(new byte[]{}, 73), Decoder.decode(new byte[]{}, 170) + selectedNode);
            }
//          删除权重节点
            IpSpeedResult toRemove = null;
            for (IpSpeedResult node : backupNodes) {
                if (node != null && TextUtils.equals(node.getIp(), selectedNode.getIp())) {
                    toRemove = node;
                    Logger2.d(Decoder.decode(new byte[]{}, 113), Decoder.decode(new byte[]{}, 82) + node.getIp());
                    break;
                }
            }
            if (toRemove != null) {
                backupNodes.remove(toRemove);
                Logger2.d(StringDecoder.decode(new byte[]{}, 67), Decoder.decode(new byte[]{}, 30) + toRemove);
            }
        }
//        删除其它节点
        IpSpeedResult peekNode = sortedNodes.peek();
        if (peekNode != null && peekNode == selectedNode) {
            sortedNodes.poll();
        }
        selectedNode = null;
    }

    /**
     * Message 1 refreshes and then reselects on the worker thread; nothing is posted before init
     * or during a refresh.
     */
    private static void scheduleRefresh() {
        if (refreshing) {
            return;
        }
        if (workerHandler != null) {
            workerHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Reads the field once so a concurrent switch cannot null it between the check and the use.
     */
    public static String getCurrentIp() {
        IpSpeedResult currentNode = selectedNode;
        if (currentNode != null) {
            return currentNode.getIp();
        }
        return "";
    }

    public static float getPrimaryLatency() {
        return primaryAvgLatency;
    }

    public static float getBackupLatency() {
        return backupAvgLatency;
    }

    public static float getBestLatency() {
        return bestLatency;
    }

    /**
     * Probes every candidate synchronously through IpLatencyProber, so it belongs on the worker
     * thread. The raw lists are captured before clear() empties the results.
     */
    private static void refreshNodes() {
        initMaxLatency();
        List<HttpDnsInfo.IpInfo> tempRecommend = recommendList;
        List<HttpDnsInfo.IpInfo> tempBackup = backUpList;

        // Results are emptied even when the refreshing check below then returns early.
        clear();
        // 1. 加锁防止嵌套，如果正在刷新，跳过
        if (refreshing) {
            Logger2.d(Decoder.decode(new byte[]{}, 188), Decoder.decode(new byte[]{}, 28));
            return;
        }
        // 2. 初始化
        Logger2.d(StringDecoder.decode(new byte[]{}, 67), Decoder.decode(new byte[]{}, 29));
        refreshing = true;

        // 3. 加载ip:  优先用主+副节点 ， 否则用其他节点
        loadPrimaryNodes(tempRecommend);
        loadBackupNodes(tempBackup);
        // The other list is probed only when neither primary nor backup produced a node and config
        // allows it; each early return clears refreshing so later refreshes can run.
        if (primaryNodes.isEmpty() && backupNodes.isEmpty()) {
            DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
            if (downloadConfigService == null) {
                refreshing = false;
                return;
            }
            if (!downloadConfigService.isOtherIpProbeEnabled()) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 71), Decoder.decode(new byte[]{}, 64));
                refreshing = false;
                return;
            }
            loadOtherNodes();
        }
        refreshing = false;
        Logger2.d(StringDecoder.decode(new byte[]{}, 123), Decoder.decode(new byte[]{}, 10));
    }

    //    选择节点
    private static void chooseNode() {
        // Order of preference: random primary, then weighted backup, then queue head.
        if (!selectRandomNode()) {
//            选取最低延时的节点
            selectFromQueue();
        }
    }

    /**
     * Primary nodes are picked with uniform probability; backup nodes by weight.
     */
    private static boolean selectRandomNode() {
        List<IpSpeedResult> tempPrimaryList = primaryNodes;
        List<IpSpeedResult> tempBackupList = backupNodes;
        if (!tempPrimaryList.isEmpty()) {
            Random r1 = new Random();
            selectedNode = tempPrimaryList.get(r1.nextInt(tempPrimaryList.size()));
            Logger2.d(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 207) + selectedNode);
            selectType = 1;
            return true;
        }
        if (!tempBackupList.isEmpty()) {
            Random r1 = new Random();
            int totalWeight = 0;
            for (IpSpeedResult element : tempBackupList) {
                if (element != null) {
                    totalWeight += element.getWeight();
                }
            }
            // When all weights are zero or negative, it returns false and leaves the choice to
            // selectFromQueue.
            if (totalWeight <= 0) {
                return false;
            }
            // With weights 2, 5 and 3 the total is 10; a draw of 6 drops to 4, then -1, so index 1
            // is picked. Draws 2 to 6 pick it, 5 of 10 chances.
            int weightRand = r1.nextInt(totalWeight);
            int selectedIndex = 0;
            int n = 0;
            while (n < tempBackupList.size()) {
                if (tempBackupList.get(n) != null) {
                    weightRand -= tempBackupList.get(n).getWeight();
                }
                if (weightRand < 0) {
                    selectedIndex = n;
                    break;
                }
                n++;
            }
            selectedNode = tempBackupList.get(selectedIndex);
            Logger2.d(Decoder.decode(new byte[]{}, 37), Decoder.decode(new byte[]{}, 79) + selectedNode);
            selectType = 2;
            return true;
        }
        return false;
    }

    /**
     * Unlike probeNodes, every successful probe enters the queue; the maxLatency cutoff is applied
     * later in selectFromQueue. bestLatency takes the head's latency.
     */
    private static void loadOtherNodes() {
        List<HttpDnsInfo.IpInfo> otherList = HttpDnsIpSelector.otherList;
        if (otherList.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo element : otherList) {
            if (element != null && !TextUtils.isEmpty(element.ip)) {
                IpSpeedResult singleNode = IpLatencyProber.measureLatency(element.ip, maxLatency);
                if (singleNode.isSuccess()) {
                    sortedNodes.offer(singleNode);
                }
            }
        }
        IpSpeedResult neededIp = sortedNodes.peek();
        if (neededIp != null) {
            HttpDnsIpSelector.bestLatency = neededIp.getLatency();
        }
    }

    /**
     * Returns early on null data, a missing config service, a disabled flag, or three empty lists.
     * Otherwise it keeps the lists by reference, starts the worker once and requests a refresh.
     */
    public static void updateIpInfo(@Nullable HttpDnsInfo httpDnsInfo) {
        if (httpDnsInfo == null) {
            return;
        }
        DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
        if (downloadConfigService == null) {
            Logger2.w(Decoder.decode(new byte[]{}, 195), Decoder.decode(new byte[]{}, 137));
            return;
        }
        HttpDnsIpSelector.enabled = downloadConfigService.isIpDirectEnabled();
        TextHelper.logBoolMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 143)), HttpDnsIpSelector.enabled, StringDecoder.decode(new byte[]{}, 148));
        if (!HttpDnsIpSelector.enabled) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 231), httpDnsInfo.toString());
        //  备机ip和其它ip
        HttpDnsIpSelector.recommendList = httpDnsInfo.recommendList;
        HttpDnsIpSelector.backUpList = httpDnsInfo.backUpList;
        HttpDnsIpSelector.otherList = httpDnsInfo.otherList;
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 23));
            return;
        }

        init();
        scheduleRefresh();
    }

//    探测延迟
    private static void probeNodes(List<HttpDnsInfo.IpInfo> ipInfoList, List<IpSpeedResult> resultList) {
        if (ipInfoList == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo element : ipInfoList) {
            if (element != null) {
                if (!TextUtils.isEmpty(element.ip)) {
                    Logger2.d(Decoder.decode(new byte[]{}, 183), element.toString());
                    IpSpeedResult neededIp = IpLatencyProber.measureLatency(element.ip, maxLatency);
                    neededIp.setWeight(element.weight);
                    if (neededIp.isSuccess() && neededIp.getLatency() < maxLatency) {
                        resultList.add(neededIp);
                    }
                }
            }
        }
    }

    private static void clear() {
        HttpDnsIpSelector.primaryNodes.clear();
        HttpDnsIpSelector.backupNodes.clear();
        HttpDnsIpSelector.sortedNodes.clear();
    }

    @Nullable
    //解析ip,dns解析的入口
    public static String resolveIp(String host) {
        // Each refusal returns "" rather than null, so callers treat an empty string as no direct
        // IP.
        if (!HttpDnsIpSelector.enabled) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 193), Decoder.decode(new byte[]{}, 45));
            return "";
        }
        if (isDifferentHost(host)) {
            TextHelper.appendStringLog(new StringBuilder(Decoder.decode(new byte[]{}, 28)), host, StringDecoder.decode(new byte[]{}, 158));
            return "";
        }
        if (!checkRequestLimit()) {
            Logger2.d(Decoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 78));
            return "";
        }
        String currentIp = getCurrentIp();
        TextHelper.appendStringLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 191)), currentIp, Decoder.decode(new byte[]{}, 171));
        return currentIp;
    }

    private static boolean isDifferentHost(String originHost) {
        // A decoded prefix is added to originHost, and the result must equal HostConfig.getHost()
        // exactly.
        boolean isNotAllowed = !TextUtils.equals(new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(originHost).toString(), HostConfig.getHost());
        if (isNotAllowed) {
            Logger2.d(Decoder.decode(new byte[]{}, 189), new StringBuilder(StringDecoder.decode(new byte[]{}, 131)).append(HostConfig.getHost()).append(Decoder.decode(new byte[]{}, 33)).append(originHost).toString());
        }
        return isNotAllowed;
    }

    public static int getType() {
        return selectType;
    }

//    初始化：创建线程与网络监听
    private static void init() {
        // A non-null workerThread means the handler and the listener already exist.
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 45));
        workerThread.start();
//        创建handler线程处理数据
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The looper handles messages one at a time, so a refresh and a switch on this
                // thread never overlap.
                switch (msg.what) {
                    case 1:
                        HttpDnsIpSelector.refreshAll();
                        HttpDnsIpSelector.reselectNode();
                        break;
                    case 2:
                        HttpDnsIpSelector.switchIp();
                        break;
                }
            }
        };
//        添加网络变更监听
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService != null) {
            // The listener is registered only when ConfigService is available to supply a context.
            NetworkMonitor.getInstance().registerListener(configService.getContext(), networkListener);
        }
    }

    /**
     * Runs on the caller's thread, like refreshTask; the worker reaches it through message 1.
     */
    public static void refreshAll() {
        refreshNodes(); // 刷新全量节点
    }

    /**
     * Called after a refresh so a node is picked from the new results.
     */
    public static void reselectNode() {
        chooseNode(); // 重新选择最优节点
    }
}
