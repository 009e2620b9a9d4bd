/*
 * Gson asks this strategy for each field's JSON name: the first Tag annotation whose value
 * NameMapping can resolve supplies it.
 */
package ad.config2

import ad.sdk.core.common.config.NameMapping
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotationFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        f.declaredAnnotations.toList().forEach {
            if (it is Tag) {
                val mapped = NameMapping.instance.lookup(it.value)
                if (mapped != null) {
                    return mapped
                }
            }
        }
        // With no resolvable Tag, the declared field name is used.
        return f.name
    }
}
