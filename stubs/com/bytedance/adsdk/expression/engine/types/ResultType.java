// Stand-in for the bundled ad SDK type com.bytedance.adsdk.expression.engine.types.ResultType: the kind of an
// expression node (a value kind, an operator or a function call).
package com.bytedance.adsdk.expression.engine.types;

public interface ResultType {
}
