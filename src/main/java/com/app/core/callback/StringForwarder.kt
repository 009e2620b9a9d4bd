/*
 * Passes each received string to the builder as its target name.
 */
package com.app.core.callback

import com.reflect.hidden.HiddenApiConfig

class StringForwarder(@JvmField val callback: HiddenApiConfig.Builder) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        callback.withTargetName(p1)
    }
}
