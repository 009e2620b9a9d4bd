package app.request.option

import androidx.appcompat.widget.DefaultNativeRender

/** The native ad render that the page dialog hands its request (written from that one call): the default column render. */
class RequestOption : DefaultNativeRender()
