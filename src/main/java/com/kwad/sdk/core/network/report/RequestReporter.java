/*
 * Times the phases of one network request on the elapsed-realtime clock and reports them. Each
 * mark records or derives a value in the shared NetworkResponse, and -1 stands for a time not yet
 * taken, so the order of calls matters: start before headerMark and responseMark, and sendMark
 * before receiveMark before finishMark. Setters return the instance so calls can be chained.
 * report() sends a reduced RequestInfo for any HTTP code other than 200, or the full response when
 * a 200 finished within 30 seconds, both through the ReportService obtained from ServiceProvider.
 */
package com.kwad.sdk.core.network.report;

import protect.strings.runtime.codec.impl.Decoder;
import protect.support.common.lang.util.errors.ThrowableUtil;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.textguard.core.decode.StringDecoder;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.logging.Logger;
import com.kwad.sdk.core.network.NetworkResponse;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.core.network.RequestInfo;
import com.kwad.sdk.ip.direct.HttpDnsIpSelector;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

public final class RequestReporter implements ReportTracker {
  private static String logTag = "";
  private static boolean logEnabled = true;

  public static double sampleRate = 1;

  /**
   * Set by markResponse. The -1 sentinel is checked through isValidTime before any later
   * difference uses it.
   */
  private long firstByteTime = -1;
  private long sendTime = -1;
  private long receiveTime = -1;
  private NetworkResponse response = new NetworkResponse();

  private static volatile boolean initialized;

  public RequestReporter() {
    // Each new instance overwrites the shared static sampleRate with a fresh value in [0, 1).
    sampleRate = new Random().nextDouble();
  }

  private RequestReporter markStart() {
    response.startTime = SystemClock.elapsedRealtime();
    return this;
  }

  private RequestReporter markSend() {
    sendTime = SystemClock.elapsedRealtime();
    log(StringDecoder.decode(new byte[]{}, 44) + sendTime);
    return this;
  }

  /**
   * Needs both markResponse and markSend to have run. For example, first byte at 1000 and send at
   * 1200 gives a sendDuration of 200.
   */
  private RequestReporter calcSendDuration() {
    if (isValidTime(firstByteTime) && isValidTime(sendTime)) {
      response.sendDuration = sendTime - firstByteTime;
      log(Decoder.decode(new byte[]{}, 92) + response.sendDuration);
    }
    return this;
  }


  /**
   * Measured from start. If headerMark ran earlier, bodyTime is the part after the headers:
   * headerTime 80 and responseTime 200 give a bodyTime of 120.
   */
  private RequestReporter markResponse() {
    if (isValidTime(response.startTime)) {
      firstByteTime = SystemClock.elapsedRealtime();
      response.responseTime = firstByteTime - response.startTime;

      if (isValidTime(response.headerTime)) {
        response.bodyTime = response.responseTime - response.headerTime;
      }

      log(Decoder.decode(new byte[]{}, 199) + response.responseTime);

      log(Decoder.decode(new byte[]{}, 81) + response.bodyTime);
    }
    return this;
  }

  /**
   * Gives -1 semantics by skipping entirely when sendMark was never called, so receiveTime stays
   * unset and finishMark will also do nothing.
   */
  private RequestReporter markReceive() {
    if (isValidTime(sendTime)) {
      receiveTime = SystemClock.elapsedRealtime();
      response.receiveDuration = receiveTime - sendTime;
      log(Decoder.decode(new byte[]{}, 8) + response.receiveDuration);
    }
    return this;
  }

  /**
   * Counts from receiveMark, then sanitizeTotal may discard the result.
   */
  private RequestReporter markFinish() {
    if (isValidTime(receiveTime)) {
      response.finishDuration = SystemClock.elapsedRealtime() - receiveTime;
      sanitizeTotal();
      log(Decoder.decode(new byte[]{}, 199) + response.finishDuration);
    }
    return this;
  }


  // Discards a finish duration below 50 ms when the status is 1.
  private void sanitizeTotal() {
    // With status 1, a finishDuration of 30 becomes -1, while 50 or more is kept.
    if (response != null
            && (response.status == 1 && !isAboveThreshold(response.finishDuration))) {
      response.finishDuration = -1;
    }
  }

  /**
   * The selector's latencies are narrowed to int before they are stored.
   */
  private RequestReporter fillIpInfo() {
    response.primaryLatency = (int)HttpDnsIpSelector.getPrimaryLatency();
    response.backupLatency = (int)HttpDnsIpSelector.getBackupLatency();
    response.bestLatency = (int)HttpDnsIpSelector.getBestLatency();
    return this;
  }

  /**
   * Used for non-200 responses. Only the fields copied by toNetworkInfo are sent, and the log line
   * is written even when no ReportService is registered.
   */
  private void reportNow() {
    RequestInfo networkInfo = toNetworkInfo(response);
    ReportService reportService = ServiceProvider.get(ReportService.class);
    if (reportService != null) {
      reportService.reportRequest(networkInfo);
    }
    Logger.d(Decoder.decode(new byte[]{}, 129),
            StringDecoder.decode(new byte[]{}, 7) + networkInfo.toJson().toString());
  }

  private RequestReporter setTotalTime(long totalTime) {
    response.totalTime = totalTime;
    log(Decoder.decode(new byte[]{}, 184) + totalTime);
    return this;
  }

  private RequestReporter setWaitTime(long waitTime) {
    response.waitTime = waitTime;
    log(StringDecoder.decode(new byte[]{}, 52) + waitTime);
    return this;
  }

  /**
   * An empty URL is always skipped. Otherwise the lowercased URL is skipped if it contains any one
   * of three markers.
   */
  private static boolean shouldSkip(@NonNull RequestInfo networkInfo) {
    if (TextUtils.isEmpty(networkInfo.url)) {
      return true;
    }
    String urlLower = networkInfo.url.toLowerCase();
    return urlLower.contains(StringDecoder.decode(new byte[]{}, 113))
            || urlLower.contains(Decoder.decode(new byte[]{}, 70))
            || urlLower.contains(Decoder.decode(new byte[]{}, 141));
  }

  private RequestReporter setHttpCode(int httpCode) {
    response.httpCode = httpCode;
    log(Decoder.decode(new byte[]{}, 164) + httpCode);
    return this;
  }

  private RequestReporter setStatus(int status) {
    response.status = status;
    log(StringDecoder.decode(new byte[]{}, 209) + status);
    return this;
  }

  private RequestReporter setResult(int result) {
    response.result = result;
    log(StringDecoder.decode(new byte[]{}, 171) + result);
    return this;
  }

  private static void log(String msg) {
    if (logEnabled) {
      Logger.d(StringDecoder.decode(new byte[]{}, 69), msg);
    }
  }


  /**
   * The full URL is stored unchanged. Only the logged copy is cut to the first piece of the split,
   * and that only when the marker is present.
   */
  private RequestReporter setUrl(String urlStr) {
    if (TextUtils.isEmpty(urlStr)) {
      return this;
    }
    response.url = urlStr;

    if (urlStr.contains(StringDecoder.decode(new byte[]{}, 196))) {
      String[] key = urlStr.split(Decoder.decode(new byte[]{}, 150));
      if (key.length > 0) {
        urlStr = key[0];
      }
    }

    if (!TextUtils.isEmpty(urlStr)) {
      log(StringDecoder.decode(new byte[]{}, 54) + urlStr);
    }
    return this;
  }


  /**
   * A parse failure is logged, and host keeps its previous value.
   */
  private RequestReporter setHost(String urlStr) {
    try {
      Uri uri = Uri.parse(urlStr);
      response.host = uri.getHost();
      log(Decoder.decode(new byte[]{}, 185) + response.host);
    } catch (Exception igd) {
      Logger.e(StringDecoder.decode(new byte[]{}, 12), ThrowableUtil.stackTraceToString(igd));
    }
    return this;
  }

  private RequestReporter setErrorMsg(String errorMsg) {
    ((ErrorRecord) response).errorMsg = errorMsg;
    log(errorMsg);
    return this;
  }

  /**
   * Setting the tag also captures the current IP and the three latencies at that moment.
   */
  private RequestReporter setTag(String tag) {
    response.tag = tag;
    log(StringDecoder.decode(new byte[]{}, 27) + tag);
    String currentIp = HttpDnsIpSelector.getCurrentIp();
    setLocalIp(currentIp);
    fillIpInfo();
    return this;
  }

  private RequestReporter setSessionId(String sessionId) {
    response.sessionId = sessionId;
    log(Decoder.decode(new byte[]{}, 130) + sessionId);
    return this;
  }

  private RequestReporter setLocalIp(String localIp) {
    response.localIp = localIp;
    return this;
  }

  /**
   * The bound is inclusive, so exactly 50 counts as above.
   */
  private static boolean isAboveThreshold(long cost) {
    return cost >= 50L;
  }

  private static boolean isValidTime(long time) {
    return time != -1;
  }

  /**
   * Copies six fields only. Timing values are not part of the RequestInfo.
   */
  private static RequestInfo toNetworkInfo(NetworkResponse response) {
    RequestInfo request = new RequestInfo();
    request.errorMsg = response.errorMsg;
    request.host = response.host;
    request.httpCode = response.httpCode;
    request.tag = response.tag;
    request.url = response.url;
    request.hasError = response.hasError;
    return request;
  }

  @Override
  public final ReportTracker start() {
    return markStart();
  }

  @Override
  public final ReportTracker sendMark() {
    return markSend();
  }

  @Override
  public final ReportTracker sendDuration() {
    return calcSendDuration();
  }

  @Override
  public final ReportTracker responseMark() {
    return markResponse();
  }

  /**
   * Must run after start and before responseMark, or bodyTime is not derived.
   */
  @Override
  public final ReportTracker headerMark() {
    if (isValidTime(response.startTime)) {
      response.headerTime = SystemClock.elapsedRealtime() - response.startTime;
      log(Decoder.decode(new byte[]{}, 159) + response.headerTime);
    }
    return this;
  }

  @Override
  public final ReportTracker receiveMark() {
    return markReceive();
  }

  @Override
  public final ReportTracker finishMark() {
    return markFinish();
  }

  /**
   * The connect time is stored as waitTime.
   */
  @Override
  public final ReportTracker setConnectTime(long connectTime) {
    return setWaitTime(connectTime);
  }

  @Override
  public final ReportTracker setHttpStatus(int httpCode) {
    return setHttpCode(httpCode);
  }

  @Override
  public final ReportTracker markSuccess(int code) {
    // The argument is not read. The status is set to 1, which sanitizeTotal checks.
    return setStatus(1);
  }

  @Override
  public final ReportTracker setResultCode(int code) {
    return setResult(code);
  }

  @Override
  public final ReportTracker setErrorFlag(int errorFlag) {
    response.errorFlag = errorFlag;
    // Any nonzero flag sets hasError to 1. Zero leaves hasError as it was.
    if (errorFlag != 0L) {
      response.hasError = 1;
    }
    return this;
  }

  @Override
  public final ReportTracker setUrlValue(String url) {
    return setUrl(url);
  }

  @Override
  public final ReportTracker setHostValue(String host) {
    return setHost(host);
  }

  @Override
  public final ReportTracker setErrorValue(String errorMsg) {
    return setErrorMsg(errorMsg);
  }

  @Override
  public final ReportTracker setTagValue(String tag) {
    return setTag(tag);
  }

  @Override
  public final ReportTracker setSessionValue(String session) {
    return setSessionId(session);
  }

  @Override
  public final void report() {
    if (shouldSkip(response)) {
      return;
    }
    // A non-200 code is reported at once, with no total time computed.
    if (response.httpCode != 200) {
      reportNow();
      return;
    }
    long now = SystemClock.elapsedRealtime();
    // Without start the total is -1 and nothing is reported. Started at 5000 and reported at 7500,
    // the total is 2500 and is sent; a total of 40000 is only stored.
    long totalTime = isValidTime(response.startTime) ? now - response.startTime : -1;
    setTotalTime(totalTime);
    // Only totals within 30 seconds are reported.
    if (totalTime <= 30 * 1000 && totalTime > -1) {
      ReportService reportService = ServiceProvider.get(ReportService.class);
      if (reportService != null) {
        reportService.reportResponse(response);
      }
      log(Decoder.decode(new byte[]{}, 51) + response.toString());
    }
  }
}
