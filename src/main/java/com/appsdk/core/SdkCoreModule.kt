package com.appsdk.core

/** A start-up module that app.bootstrap.ModuleInitializer registers with WidgetUpdater; no file calls more of it than its constructor. */
class SdkCoreModule
