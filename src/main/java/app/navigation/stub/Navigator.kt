package app.navigation.stub

import androidx.fragment.app.Fragment
import app.feature.share.observer.AsyncResult
import app.feature.share.observer.Consumer
import app.share.model.ShareMessage

/**
 * The content navigation service: whether it is on and signed in, its pages, tabs, items and sections, and their refresh
 * (written from its one implementation in the first commit, [EmptyNavigator]).
 */
interface Navigator {
    fun isFeatureEnabled(): Boolean

    fun isLoggedIn(): Boolean

    fun checkEnabled(callback: Consumer<Boolean>)

    fun createFragment(key: String, title: String): Fragment?

    fun loadItems(folderId: Int, callback: Consumer<AsyncResult<List<ShareMessage>>>)

    fun loadTabs(callback: Consumer<AsyncResult<List<Any>>>)

    fun hasUpdate(): Boolean

    fun requestRefresh(lastUpdate: ShareMessage, action: Int, listener: Consumer<AsyncResult<List<Any>>>)

    fun createPage(action: Int, title: String): Fragment?

    fun loadSections(folderId: Int, callback: Consumer<AsyncResult<List<Any>>>)
}
