package app.ads.core.render.base.registry

import app.ads.render.BaseAdRenderer

/** The renderers whose ad has been shown, by the ad unit they show (NativeMediaView registers itself on its first show). */
class RendererRegistry private constructor() {
    private val renderers = HashMap<String, MutableList<BaseAdRenderer>>()

    fun register(key: String, renderer: BaseAdRenderer) {
        renderers.getOrPut(key) { mutableListOf() }.add(renderer)
    }

    companion object {
        private val registry by lazy { RendererRegistry() }

        @JvmStatic
        fun getInstance(): RendererRegistry = registry
    }
}
