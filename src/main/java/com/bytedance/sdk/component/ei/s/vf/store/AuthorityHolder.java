/*
 * Keeps a process-wide authority string. It is built by appending a package name to a fixed prefix
 * and passing the builder through TextHelper. The static initializer seeds it from a built-in
 * package name, and getAuthority rebuilds it from the caller's context.
 */
package com.bytedance.sdk.component.ei.s.vf.store;

import ad.text.format.TextHelper;
import strguard.runtime.decode.bytes.table.Decoder;

import com.stringcodec.shared.lookup.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class AuthorityHolder {
    private static String packageName = Decoder.
            decode(new byte[]{}, 201);
    private static String authority;

    static {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 155)).append(packageName);
        authority = TextHelper.appendBytesOnly(new byte[]{}, 11, sb);
    }

    /**
     * Each call with a non-null context overwrites both static fields, so the last such caller
     * decides the value. With a null context, the value built earlier is returned unchanged.
     */
    public static String getAuthority(RequestContext requestContext) {
        if (requestContext.getContext() != null) {
            packageName = requestContext.getContext().getPackageName();
            StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 5)).append(packageName);
            authority = TextHelper.appendBytesToString(new byte[]{}, 44, sb);
        }
        return authority;
    }
}
