// Stand-in for the bundled ad SDK type com.bytedance.adsdk.expression.engine.types.InvocationType: a function call.
package com.bytedance.adsdk.expression.engine.types;

public enum InvocationType implements ResultType {
    FUNCTION
}
