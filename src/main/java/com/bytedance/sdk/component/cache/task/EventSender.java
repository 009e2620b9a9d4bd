/*
 * Sends tracking requests for events and keeps pending ones in a CacheStore so they can be
 * retried. enqueue makes one CacheEntry per URL and hands a SendTask to the policy's executor.
 * flush reads every stored entry on a background Task, and dispatch resubmits each entry as a
 * SendTask. Each SendTask checks the policy and stores the entry on its first attempt. It then
 * fills URL placeholders and sends the URL through the policy's HttpSession. By outcome it deletes
 * or updates the stored entry, then reports a result object through the policy.
 */
package com.bytedance.sdk.component.cache.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.config.net.HttpSession;
import com.bytedance.sdk.component.cache.api.net.NetworkResult;
import com.bytedance.sdk.component.signing.Task;
import com.bytedance.sdk.component.utils.LogUtils;
import com.protect.strings.codec.StringDecoder;

import guard.text.runtime.strings.codec.TextDecoder;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存策略，打点相关
 */
public class EventSender implements EventSink {

    /**
     * The persistent store of pending entries: SendTask inserts, updates and deletes through it,
     * and flush reads all of it.
     */
    private final CacheStore storage;

    private final Context context;

    /**
     * The policy is fetched from here on every call, so a policy change takes effect on the next
     * enqueue, flush or task run.
     */
    private RequestContext sdkContext;

    public EventSender(CacheStore store, RequestContext context) {
        this.context = context.getContext();
        storage = store;
        this.sdkContext = context;
    }

    /**
     * 获取请求上下文
     */
    public static RequestContext getSdkContext(EventSender sender) {
        return sender.sdkContext;
    }

    /**
     * 获取缓存存储对象
     */
    public static CacheStore getStorage(EventSender sender) {
        return sender.storage;
    }

    public Context getContext() {
        Context context1 = this.context;
        // Falls back to the RequestContext's context when the copy taken in the constructor is
        // null.
        return context1 == null ? sdkContext.getContext() : context1;
    }


    /**
     * On API 26 and above it tries the strong instance and falls back to a default SecureRandom if
     * that throws; below 26 it uses the default directly. A new generator is built each call.
     */
    private static Random createSecureRandom() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ignore) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

    /**
     * 随机数生成
     */
    public static Random getRandom() {
        return createSecureRandom();
    }


    /**
     * Static bridge that lets the anonymous Task in flush reach the private dispatch.
     */
    public static void sendRecords(EventSender sender, List records, String name) {
        sender.dispatch(records, name);
    }


    /**
     * @param name       事件的名称
     * @param urls       事件的地址，支持变量替换与多地址打点
     * @param random     是否需要对变量值进行替换
     * @param header     事件的header请求信息
     * @param jsonObject 打点基础数据
     */
    @Override
    public void enqueue(String name, List<String> urls, boolean random, Map<String, String> header, JSONObject jsonObject) {
        // Returns silently, with nothing stored, when the policy or context is missing, the
        // executor is null, the policy is disabled, or no URL is given.
        CachePolicy policy = sdkContext.getPolicy();
        //没有策略则不缓存
        if (policy == null || sdkContext.getContext() == null) {
            return;
        }
        if (policy.getExecutor() == null) {
            return;
        }
        if (!policy.isEnabled()) {
            return;
        }
        if (urls == null || urls.size() == 0) {
            return;
        }
        for (String url : urls) {
            // A random UUID, a decoded separator and the current millis, so two entries for the
            // same URL in the same millisecond still differ.
            String session = UUID.randomUUID().toString() + TextDecoder.decode(
                    new byte[]{
                    }, 34)
                    + System.currentTimeMillis();
            // The 5 passed here matches the value that run compares getRetriesLeft with to detect
            // a first attempt, and that buildResult subtracts from.
            CacheEntry entry = new CacheEntry(session,
                    url, random, 5, jsonObject, 1);
            // One task per URL: three URLs give three entries, each with its own session string,
            // sent independently.
            SendTask task = new SendTask(entry, name, header);
            policy.getExecutor().execute(task);
        }
    }

    /**
     * 执行缓存资源打点发送逻辑
     */
    @Override
    public void flush(String name) {
        CachePolicy policy = sdkContext.getPolicy();
        //任务没有策略不执行
        if (policy == null || sdkContext.getContext() == null) {
            return;
        }
        if (!policy.isEnabled()) {
            return;
        }
        // The storage read runs on the executor rather than the caller's thread.
        Task task = new Task(TextDecoder.decode(
                new byte[]{
                }, 244)) {
            @Override
            public void run() {
                List<CacheEntry> list = getStorage(EventSender.this).queryAll();
                sendRecords(EventSender.this, list, name);
            }
        };
        task.setPriority(1);
        // If the executor is null, the task is built but never run.
        if (policy.getExecutor() != null) {
            policy.getExecutor().execute(task);
        }
    }


    /**
     * 将缓存的记录逐条提交发送
     */
    private void dispatch(List<CacheEntry> records, String name) {
        if (records == null || records.size() == 0) {
            return;
        }
        // The policy is read once for the whole batch. Replayed entries get a null header map, so
        // no custom header is sent for them.
        CachePolicy policy = sdkContext.getPolicy();
        for (CacheEntry record : records) {
            if (policy != null && policy.getExecutor() != null) {
                SendTask task = new SendTask(record, name, null);
                policy.getExecutor().execute(task);
            }
        }
    }


    /**
     * 发送处理闭包
     */
    @SuppressLint("StaticFieldLeak")
    public class SendTask extends Task {

        private final CacheEntry entry;

        /**
         * Holds the second constructor argument; enqueue and dispatch both pass the event name
         * here.
         */
        private final String sessionId;
        private final Map<String, String> header;

        /**
         * url进行值替换
         */
        private String replacePlaceholders(String url) {
            //为空直接返回
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            // If either of two markers appears, both are replaced with the same millisecond value
            // taken once.
            if (url.contains(TextDecoder.decode(
                    new byte[]{
                    }, 204))
                    || url.contains(StringDecoder.decode(
                    new byte[]{
                    }, 172))) {
                long time = System.currentTimeMillis();
                String convert = String.valueOf(time);
                url = url.replace(StringDecoder.decode(
                        new byte[]{
                        }, 225), convert)
                        .replace(StringDecoder.decode(
                                new byte[]{
                                }, 32), convert);
            }
            // This second pair of markers is filled only when sessionId is non-empty; otherwise
            // they stay in the URL.
            if ((url.contains(TextDecoder.decode(
                    new byte[]{
                    }, 159))
                    || url.contains(StringDecoder.decode(
                    new byte[]{
                    }, 26)))
                    && !TextUtils.isEmpty(sessionId)) {
                url = url.replace(TextDecoder.decode(
                        new byte[]{
                        }, 54), sessionId)
                        .replace(StringDecoder.decode(
                                new byte[]{
                                }, 178), sessionId);
            }
            return url;
        }

        /**
         * 发送逻辑处理
         */
        @Override
        public void run() {
            CachePolicy policy = getSdkContext(EventSender.this).getPolicy();
            if (policy == null || EventSender.getSdkContext(EventSender.this).getContext() == null) {
                return;
            }
            if (!policy.isEnabled()) {
                return;
            }
            //非法链接不成功，并上报回复
            if (!isUrl(entry.getUrl())) {
                // A URL that fails isUrl is reported with a reason, but the entry is not deleted
                // from storage.
                report(null, policy, entry, entry.getUrl(),
                        StringDecoder.decode(
                                new byte[]{
                                }, 167));
                return;
            }
            //如果超过上限，则direct进行删除
            if (entry.getRetriesLeft() == 0) {
                // An entry that arrives with no retries left is removed and reported without a
                // send.
                getStorage(EventSender.this).delete(entry);
                report(null, policy, entry, entry.getUrl(), StringDecoder.decode(
                        new byte[]{
                        }, 197));
                return;
            }
            try {
                //缓存上报数据，在真正上报数据过程中
                if (entry.getRetriesLeft() == 5) {
                    // Only while the count is still 5, before any failure has decremented it, so
                    // an entry is inserted once; later attempts go through update or delete.
                    getStorage(EventSender.this).insert(entry);
                }
                //判断网络是否可用
                if (!policy.isAvailable(getContext())) {
                    // With no network the count is not decremented, so the stored entry keeps its
                    // attempts for a later flush.
                    report(null, policy, entry, entry.getUrl(), StringDecoder.decode(
                            new byte[]{
                            }, 133));
                    return;
                }
                long start = System.currentTimeMillis();
                String address = entry.getUrl();
                //默认逻辑探测
                if (policy.getMode() == 0) {
                    // Placeholders are filled only in mode 0; any other mode sends the stored URL
                    // unchanged.
                    address = replacePlaceholders(entry.getUrl());
                    if (entry.isRandomized()) {
                        address = replaceRandomTokens(address);
                    }
                }
                HttpSession client = policy.getHttpSession();
                if (client == null) {
                    // Without a client, a result object is built but not reported, and the stored
                    // entry is left as it is.
                    buildResult(null, entry, address, TextDecoder.decode(
                                    new byte[]{
                                    }, 89));
                    return;
                }
                client.setHeader(StringDecoder.decode(
                        new byte[]{
                        }, 90), policy.getUserAgent());
                client.setHeader(TextDecoder.decode(
                        new byte[]{
                        }, 190), StringDecoder.decode(
                        new byte[]{
                        }, 240));
                // All custom headers are serialised into one JSON object and sent as a single
                // header value.
                if (header != null) {
                    JSONObject obj = new JSONObject();
                    for (Map.Entry<String, String> entryHeader : header.entrySet()) {
                        obj.put(entryHeader.getKey(), entryHeader.getValue());
                    }
                    client.setHeader(StringDecoder.decode(
                            new byte[]{
                            }, 190), obj.toString());
                }
                client.setBody(address);
                NetworkResult result = null;
                try {
                    // An exception from execute leaves result null, which takes the failure
                    // branch.
                    result = client.execute();
                } catch (Throwable ignore) {
                }
                if (result != null && result.isSuccess()) {
                    getStorage(EventSender.this).delete(entry);
                    long duration = System.currentTimeMillis() - start;
                } else {

                    // Status 8848 releases the result and deletes the entry before the common
                    // failure handling below.
                    if (result != null && result.getStatusCode() == 8848) {
                        result.release();
                        getStorage(EventSender.this).delete(entry);
                    }
                    long duration = System.currentTimeMillis() - start;
                    // One failed attempt costs one retry: 5 becomes 4 and is updated in storage; 1
                    // becomes 0 and the entry is deleted.
                    entry.setRetriesLeft(entry.getRetriesLeft() - 1);
                    //重试次数用尽则删除
                    if (entry.getRetriesLeft() == 0) {
                        getStorage(EventSender.this).delete(entry);
                    } else {
                        getStorage(EventSender.this).update(entry);
                    }
                    if (result != null) {
                        result.release();
                        long durationR = System.currentTimeMillis() - start;
                    } else {
                        long durationR = System.currentTimeMillis() - start;
                    }
                }
                // Reached on success and on failure, both times with a null reason.
                report(result, policy, entry, address, null);
            } catch (Throwable e) {
            }

        }


        /**
         * 进行字符串随机变量替换
         */
        public String replaceRandomTokens(String url) {
            // One marker becomes a random long, which may be negative, and another the current
            // millis. An exception is logged and the URL returned as it stood.
            try {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace(StringDecoder.decode(
                            new byte[]{
                            }, 138), String.valueOf(getRandom().nextLong()));
                    url = url.replace(StringDecoder.decode(
                                    new byte[]{
                                    }, 130), String.valueOf(System.currentTimeMillis()));
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            return url;
        }

        /**
         * True only for a non-empty URL that starts with one of two decoded prefixes.
         */
        public boolean isUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (url.startsWith(TextDecoder.decode(
                    new byte[]{
                    }, 118))) {
                return true;
            }
            if (url.startsWith(TextDecoder.decode(
                    new byte[]{
                    }, 106))) {
                return true;
            }
            return false;
        }


        private SendTask(CacheEntry entry, String sessionId, Map<String, String> header) {
            super(StringDecoder.decode(
                    new byte[]{
                    }, 243));
            this.entry = entry;
            this.sessionId = sessionId;
            this.header = header;
        }

        /**
         * 数据打点
         */
        private void report(NetworkResult result, CachePolicy policy, CacheEntry entry, String address, String reason) {
            try {
                JSONObject jsonObject = buildResult(result, entry, address, reason);
                // Reports the payload of this task's own entry, which run also passes in as the
                // entry argument.
                policy.report(this.entry.getPayload(), jsonObject);
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }

        /**
         * 组装数据
         */
        private JSONObject buildResult(NetworkResult result, CacheEntry entry, String address, String reason) {
            // An empty object comes back for a null entry. A JSONException leaves whatever fields
            // were already put.
            JSONObject obj = new JSONObject();
            if (entry == null) {
                return obj;
            }
            try {
                // Attempts used so far, as 5 minus retries left: an entry with 3 left reports 2.
                obj.put(StringDecoder.decode(
                        new byte[]{
                                -94, -57, -79, -50, -65, -34, -81, 107, 62, 60, 122
                        }, 202), 5 - entry.getRetriesLeft());
                JSONObject raw = entry.getPayload();
                if (raw != null) {
                    // The event value is copied from the payload, or is an empty string when
                    // absent.
                    String event = raw.optString(TextDecoder.decode(
                            new byte[]{
                            }, 181), "");
                    obj.put(TextDecoder.decode(
                            new byte[]{
                            }, 12), event);
                }
                obj.put(StringDecoder.decode(
                        new byte[]{
                        }, 62), address);
                obj.put(TextDecoder.decode(
                        new byte[]{
                        }, 217), System.currentTimeMillis());
                obj.put(StringDecoder.decode(
                        new byte[]{
                        }, 179), reason);
                if (result != null) {
                    obj.put(TextDecoder.decode(
                            new byte[]{
                            }, 62), result.getStatusCode());
                    String body = result.getBody();
                    if (!TextUtils.isEmpty(body)) {
                        // Long bodies are cut to their first 5000 characters, so a 7000-character
                        // body is sent as 5000.
                        if (body.length() > 5 * 1000) {
                            body = body.substring(0, 5 * 1000);
                        }
                        obj.put(StringDecoder.decode(
                                new byte[]{
                                }, 55), body);
                    }
                    // Success is stored as 1 or 0 rather than a boolean.
                    obj.put(TextDecoder.decode(
                                    new byte[]{
                                    }, 85), result.isSuccess() ? 1 : 0);
                }
            } catch (JSONException ignore) {
            }
            return obj;
        }
    }


}
