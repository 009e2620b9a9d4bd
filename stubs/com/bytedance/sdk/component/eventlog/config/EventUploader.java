// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.EventUploader: only the members its callers use.
package com.bytedance.sdk.component.eventlog.config;

public class EventUploader {
}
