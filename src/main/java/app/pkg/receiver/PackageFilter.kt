package app.pkg.receiver

/** What a sync client's fetchInfo answers; no caller reads a member of it. */
class PackageFilter
