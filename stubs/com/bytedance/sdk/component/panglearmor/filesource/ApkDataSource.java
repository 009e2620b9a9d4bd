// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filesource.ApkDataSource: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filesource;

public class ApkDataSource {
}
