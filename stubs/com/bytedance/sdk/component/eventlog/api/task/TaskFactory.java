// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.task.TaskFactory: the request builder
// that an AdRequestConfig makes for each upload (the stats uploader calls it a RequestBuilder).
package com.bytedance.sdk.component.eventlog.api.task;

public class TaskFactory extends com.bytedance.sdk.component.stats.api.http.RequestBuilder {
}
