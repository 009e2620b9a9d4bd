/*
 * Function object for key-value entities that ignores the entity it receives. On each call it logs
 * a decoded prefix followed by its enabled flag and copies that flag into
 * DialogLauncher.cancelable.
 */
package app.binding.mapper3

import app.deeplink.DialogLauncher
import app.storage.KeyValueEntity as KvEntity
import app.log.Logger2
import app.text.codec.core.impl.StringCipher

class ToggleCallback(private val enabled: Boolean) : (KvEntity) -> Unit {
    override fun invoke(entity: KvEntity) = applyToggle(entity)

    fun applyToggle(entity: KvEntity) {
        Logger2.log(StringCipher.decode(byteArrayOf(), 182) + enabled)
        DialogLauncher.cancelable = enabled
    }
}
