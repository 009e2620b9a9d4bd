package app.logging.core

/** The app's hook that RequestBuilder holds: it hands the headers to add to each request. */
interface AsyncLoader {
    fun provideHeaders(): Map<String, String>?
}
