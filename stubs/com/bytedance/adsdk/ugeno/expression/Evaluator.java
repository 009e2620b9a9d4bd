// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.expression.Evaluator: only the members its callers use.
package com.bytedance.adsdk.ugeno.expression;

public class Evaluator {
}
