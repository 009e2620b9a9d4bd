package ad.config2

/** The second block of the app config (tag "b"); no caller reads a member of it yet. */
class AdHighStyle
