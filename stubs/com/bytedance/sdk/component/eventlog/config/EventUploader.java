// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.eventlog.config.EventUploader: what the app's
// CachePolicy.getUploader() hands on; its uploader is an com.bytedance.sdk.component.eventlog.api.AdRequestConfig.
package com.bytedance.sdk.component.eventlog.config;

public interface EventUploader {
}
