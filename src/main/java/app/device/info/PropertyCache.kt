package app.device.info

import app.log.pretty.PrettyLogger

/** The logger that the quota tracker writes its counts to. */
class PropertyCache : PrettyLogger() {

    companion object {
        @JvmStatic
        val instance: PropertyCache by lazy { PropertyCache() }
    }
}
