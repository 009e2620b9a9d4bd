// Stand-in for the bundled ad SDK class com.bytedance.pangle.annotations.ForbidWrapParam: only the members its callers use.
package com.bytedance.pangle.annotations;

public @interface ForbidWrapParam {
}
