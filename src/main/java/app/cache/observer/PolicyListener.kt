package app.cache.observer

/** Answers whether the user has agreed to the privacy policy; PolicyState holds the current one. */
interface PolicyListener {
    fun isAgreed(): Boolean
}
