package app.control.sdk.api.service.banner.request

typealias ReadEntry = app.ads.nativead.data.TypeDescriptor
