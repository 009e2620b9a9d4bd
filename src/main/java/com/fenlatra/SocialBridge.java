/*
 * Exposes the social manager singleton through static methods. Each method is a single delegation
 * that passes its arguments through unchanged and returns the manager's result. The class keeps no
 * state of its own, so the order of calls and any setup rules are those of the manager. The native
 * declarations are implemented in a native library, which must be loaded before any of them is
 * called.
 */
package com.fenlatra;

import app.analytics.core.SocialManager;

import java.util.HashMap;

public final class SocialBridge {
    public static void init() {
    }

    public static boolean isInited2(int type) {
        return SocialManager.getInstance().isInited(type);
    }

    public static void setUserInfo2(int type, HashMap<String, String> vals) {
        SocialManager.getInstance().setUserInfo(type, vals);
    }

    public static HashMap<String, String> getUserInfo2(int type) {
        return SocialManager.getInstance().getUserInfo(type);
    }

    public static void login2(int type) {
        SocialManager.getInstance().login(type);
    }

    /**
     * Unlike login2, this passes a second int to the manager's two-argument login overload.
     */
    public static void loginWithType(int type, int platform) {
        SocialManager.getInstance().login(type, platform);
    }

    public static void logout2(int type) {
        SocialManager.getInstance().logout(type);
    }

    public static boolean isLogined2(int type) {
        return SocialManager.getInstance().isLogined(type);
    }

    public static void invite2(HashMap<String, String> vals) {
        SocialManager.getInstance().invite(vals);
    }

    /**
     * Returns the manager's inviteEnable answer for the given values without checking them first.
     */
    public static boolean isInviteEnabled(HashMap<String, String> vals) {
        return SocialManager.getInstance().inviteEnable(vals);
    }

    public static void share2(HashMap<String, String> vals) {
        SocialManager.getInstance().share(vals);
    }

    public static void launchPage2(int type, String pageName, String uri) {
        SocialManager.getInstance().launchPage(type, pageName, uri);
    }

    public static void openApplication2(int type) {
        SocialManager.getInstance().openApplication(type);
    }

    public static void launchMiniProgram2(int type, String id, String query) {
        SocialManager.getInstance().launchMiniProgram(type, id, query);
    }

    public static HashMap<String, String> getLoginResult2(int type) {
        return SocialManager.getInstance().getLoginResult(type);
    }

    public static boolean isSocialAgentSupported(int type) {
        return SocialManager.getInstance().isSupportSocialAgent(type);
    }

    /**
     * The argument order matches the manager call: the id comes first, then the type.
     */
    public static void updateUserInfoByType(int id, int type) {
        SocialManager.getInstance().updateUserInfo(id, type);
    }

    /**
     * The array, strings and key are handed over without validation, so the manager decides how
     * null or empty input is handled.
     */
    public static void askUser(int type, String[] peoples, String text, String url, int key) {
        SocialManager.getInstance().askPeopleForSomething(type, peoples, text, url, key);
    }

    /**
     * Calling any of these native entry points before the library that defines it is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void GhgyGbfLMmw(int type, HashMap<String, String> map);

    public static native void jEnMGz(HashMap<String, String> map);

    public static native void RbNKuxNvKQjVm(int type, HashMap<String, String> map);

    public static native void plqralfm(HashMap<String, String> map);

    public static native void vxggXOJnyC(HashMap<String, String> map);

    public static native void jRAiTS(int type, HashMap<String, String> map);

    public static native void eljcZcJc(int type1, int type2);

    public static native void tTjtPbfquObn(int type, HashMap<String, String> map);


}
