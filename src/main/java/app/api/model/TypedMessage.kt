package app.api.model

/** One entry of the app-versions answer; no caller reads a member of it yet. */
class TypedMessage
