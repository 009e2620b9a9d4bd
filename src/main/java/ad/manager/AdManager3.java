package ad.manager;

/** How an ad's open ended, as AdManager4 tells its AdParamCallbacks. */
public enum AdManager3 {
    SUCCESS, CLOSED, OPEN_SUCCEEDED, OPEN_FAILED
}
