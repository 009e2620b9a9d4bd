/*
 * Treats a template wrapped in start and end tokens as an expression, evaluates it against a JSON
 * object and returns the result as text. Any other input, or any failure, returns the template
 * unchanged.
 */
package com.bytedance.sdk.openadsdk.upie.utils;

import android.text.TextUtils;

import com.secure.strings.codec.StringDecoder;
import com.bytedance.adsdk.jsonfunc.FunctionFactory;
import com.bytedance.adsdk.jsonfunc.expression.ExpressionEvaluator;
import com.bytedance.adsdk.s.params.ArgsHolder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import runtime.core.strings.codec.impl.TextDecoder;

/**
 * Utility class for expanding macros in template strings
 */
public class MacroUtils {
  /**
   * Expands macros in the given template using the provided data map
   */
  public static String replaceMacro(String template, JSONObject dataMap) {
    if (TextUtils.isEmpty(template) || dataMap == null) {
      return template;
    }
    try {
      String startToken = StringDecoder.decode(new byte[]{-92, -33}, 84);
      String endToken = TextDecoder.decode(new byte[]{}, 219);
      if (!template.startsWith(startToken) || !template.endsWith(endToken)) {
        return template;
      }
      // Drop the two leading and the one trailing character to get the expression
      String expressionStr = template.substring(2, template.length() - 1);
      ExpressionEvaluator evaluator = ExpressionEvaluator.compile(expressionStr);
      if (evaluator == null) {
        return template;
      }
      // The compiled expression reads its values from dataMap.
      Object evaluatedValue = evaluator.evaluate(dataMap);
      if (evaluatedValue instanceof String) {
        return (String) evaluatedValue;
      } else if (evaluatedValue instanceof ArgsHolder) {
        return String.valueOf(FunctionFactory.evaluate((ArgsHolder) evaluatedValue));
      } else {
        // String.valueOf turns a null result into the text "null" and a number such as 3 into "3".
        return String.valueOf(evaluatedValue);
      }
    } catch (Throwable th) {
      // Any Throwable from compiling or evaluating the expression is logged, and the template is
      // returned as given.
      LogUtils.logThrowable(th);
      return template;
    }
  }
}
