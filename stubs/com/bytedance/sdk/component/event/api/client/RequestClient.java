// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.client.RequestClient: only the members its callers use.
package com.bytedance.sdk.component.event.api.client;

public class RequestClient {
}
