package com.welvoro.device;

/**
 * Stand-in for the native library that holds the request-signing secret (a device piece that doesn't load
 * on this host): it holds no secret, so signatures are made over the parameters alone.
 */
public class cbqtar {
    public static String xjlGIgCXHpSQWwLvjRnS() {
        return "";
    }
}
