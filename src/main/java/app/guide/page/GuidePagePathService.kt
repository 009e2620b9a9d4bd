/*
 * Exposes the guide page route as an Identifiable service with a fixed id.
 */
package app.guide.page

import app.typed.Identifiable
import com.didi.drouter.annotation.Service

@Service(function = [Identifiable::class])
class GuidePagePathService : Identifiable {
    override fun getId(): Any = "0"

    override fun getLabel(): String = "/h5/guide/01"
}
