package ad.config2

/** The first block of the app config (tag "a"); no caller reads a member of it yet. */
class UserConfig
