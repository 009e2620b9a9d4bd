// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdParser {
    public AdParser() { }
    public static class ParseResult {
        private static final ParseResult sInstance = new ParseResult();
        public com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd;
        public ParseResult() { }
        public static com.bytedance.sdk.openadsdk.core.AdParser.ParseResult parse(org.json.JSONObject a0) { return sInstance; }
    }
    public static class Parser {
        private static final Parser sInstance = new Parser();
        public com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd;
        public Parser() { }
        public static com.bytedance.sdk.openadsdk.core.AdParser.Parser parse(org.json.JSONObject a0) { return sInstance; }
    }
    public static class Result {
        public com.bytedance.sdk.openadsdk.core.settings.VerifyInfo verifyInfo;
        public Result() { }
    }
}
