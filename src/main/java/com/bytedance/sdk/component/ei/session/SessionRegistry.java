/*
 * Keeps a process-wide static map from a string tag to a SessionManager. Its static methods look
 * up a manager by tag and forward each call to it. getSessionManager creates an unbound manager
 * for an unknown tag, so calls made before createSession reach a manager with no session.
 * createSession binds a RequestContext to the tag's manager, reusing an existing one. A second map
 * caches each tag's RequestContext once it is known.
 */
package com.bytedance.sdk.component.ei.session;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.event.api.ConfigHolder;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.stats.api.ReportListener;
import com.bytedance.sdk.component.utils.LogUtils;

import obfuscation.text.codec.runtime.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SessionRegistry {
   /**
    * Public, so callers can read or change the tag-to-manager map directly.
    */
   public static final ConcurrentHashMap<String, SessionManager> sessions = new ConcurrentHashMap<>();
   private static volatile List<ReportListener> listeners = new ArrayList<>();
   /**
    * Filled only by getCachedSession, never cleared here.
    */
   private static ConcurrentHashMap<String, RequestContext> sessionCache = new ConcurrentHashMap<>();

   /**
    * The cache is checked first, so if createSession later rebinds the tag, the old context is
    * still returned. A null session is not cached, so the lookup is retried on the next call.
    */
   public static RequestContext getCachedSession(String tag) {
      RequestContext session = sessionCache.get(tag);
      if (session == null) {
         ConfigHolder sessionManager = getSessionManager(tag);
         session = sessionManager.getSession();
         if (session != null) {
            sessionCache.put(tag, session);
         }
      }

      return session;
   }

   /**
    * Never returns null: an unknown tag gets a new, unbound SessionManager that is stored under
    * that tag.
    */
   public static ConfigHolder getSessionManager(String tag) {
      ConcurrentHashMap<String, SessionManager> sessions = SessionRegistry.sessions;
      SessionManager manager = sessions.get(tag);
      if (manager == null) {
         manager = new SessionManager();
         sessions.put(tag, manager);
      }

      return manager;
   }

   public static ConfigHolder createSession(RequestContext registry) {
      // The context must be non-null, with a non-empty key and a non-null Android context;
      // otherwise an error is logged and null is returned.
      if (registry != null && !TextUtils.isEmpty(registry.getKey()) && registry.getContext() != null) {
         ConcurrentHashMap<String, SessionManager> sessions = SessionRegistry.sessions;
         SessionManager manager = sessions.get(registry.getKey());
         if (manager == null) {
            manager = new SessionManager(registry);
         } else {
            // The existing instance is rebound in place, so references already handed out see the
            // new session.
            manager.bindSession(registry);
         }

         sessions.put(registry.getKey(), manager);
         return manager;
      } else {
         LogUtils.logTagged(TextDecoder.decode(new byte[]{}, 235), TextDecoder.decode(new byte[]{}, 128));
         return null;
      }
   }

   public static void setCallback(CacheRecord callback, String tag) {
      getSessionManager(tag).setCallback(callback);
   }

   public static void setEnabled(boolean enabled, String tag) {
      getSessionManager(tag).setEnabled(enabled);
   }

   public static List<ReportListener> getListeners() {
      return listeners;
   }

   public static void addListener(ReportListener listener) {
      // Null listeners are ignored.
      if (listener != null) {
         listeners.add(listener);
      }

   }

   /**
    * Does not create a manager. Returns true if there is no manager, or if its session, delegate
    * or policy is null.
    */
   public static boolean isSessionMissing(String tag) {
      SessionManager manager = sessions.get(tag);
      return manager == null || manager.getSession() == null || manager.getDelegate() == null || manager.getConfig() == null;
   }

   public static void startSession(String tag) {
      // The session's enabled flag is set to false before start runs.
      setEnabled(false, tag);
      getSessionManager(tag).start();
   }

   public static void stopSession(String tag) {
      getSessionManager(tag).stop();
   }

   public static void reportLog(String tag, String log) {
      getSessionManager(tag).report(log);
   }

   public static void sendEvent(String tag, String eventKey, List<String> eventList, boolean isReported, Map<String, String> extMap, JSONObject jsonObject) {
      getSessionManager(tag).sendEvent(eventKey, eventList, isReported, extMap, jsonObject);
   }

   public static void submitRequest(CacheEvent event, String tag) {
      getSessionManager(tag).submit(event);
   }
}
