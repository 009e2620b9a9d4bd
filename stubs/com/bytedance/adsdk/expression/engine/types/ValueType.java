// Stand-in for the bundled ad SDK type com.bytedance.adsdk.expression.engine.types.ValueType: value kinds of nodes.
package com.bytedance.adsdk.expression.engine.types;

public enum ValueType implements ResultType {
    BOOLEAN, STRING, NUMBER, TERNARY, VARIABLE
}
