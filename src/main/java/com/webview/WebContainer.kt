package com.webview

/** What a web page is opened with: WebRouter.WebParams.copyTo fills it. */
open class WebContainer {
    var url: String = ""
    var title: String = ""
    var extra: String = ""
    var category: String = ""
    var showTitleBar: Boolean = false
}
