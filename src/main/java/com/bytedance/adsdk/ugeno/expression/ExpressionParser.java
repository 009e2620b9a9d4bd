/*
 * Resolves one attribute string. If the text starts and ends with the expected markers, the inner
 * part is looked up in the shared expression registry and evaluated against the JSON data.
 * Otherwise, and also when the lookup fails or anything throws, the original text is returned.
 */
package com.bytedance.adsdk.ugeno.expression;

import stringguard.runtime.codec.decoder.StringDecoder;

import android.text.TextUtils;

import com.stringguard.codec.text.TextDecoder;
import com.bytedance.adsdk.ugeno.ExpressionManager;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class ExpressionParser {

	// Evaluates a wrapped expression against the data; any other text is returned unchanged.
	public static String resolveTemplate(String text, JSONObject data) {
		if (!TextUtils.isEmpty(text) && data != null) {
			try {
				if (text.startsWith(TextDecoder.decode(new byte[]{}, 154)) && text.endsWith(StringDecoder.decode(new byte[]{}, 250))) {
					Expression expression = ExpressionManager.getInstance().getExpression();
					if (expression == null) {
						return text;
					}
					// Drops two leading characters and one trailing one; for example a
					// 10-character text keeps the characters at indexes 2 to 8. A result that is
					// not a String fails the cast and lands in the catch.
					Expression.Evaluator evaluator = expression.lookup(text.substring(2, text.length() - 1));
					if (evaluator == null) {
						return text;
					}
					return (String) evaluator.evaluate(data);
				}
				return text;
			} catch (Throwable t) {
				LogUtils.printStackTrace(t);
				return text;
			}
		}
		return text;
	}
}
