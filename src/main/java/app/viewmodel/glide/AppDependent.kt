package app.viewmodel.glide

import android.app.Application

/** What the app component hands to the parts that depend on the application. */
class AppDependent(val application: Application)
