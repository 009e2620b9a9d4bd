package app.weather.core.main.home.storage.local

/** Opens the local store of the weather pages. */
interface StoreOpener {
    fun open()
}
