package app.crypto.aes

import android.app.Application
import android.content.Context

/**
 * Almacena una referencia al [Application] de la app.
 */
object AppContextHolder {
    private lateinit var application: Application

    /**
     * Inicializa el holder con el Application derivado del [context] recibido.
     */
    fun init(context: Context) {
        application = findApplication(context)
    }

    /** Retorna el [Application] almacenado como [Context]. */
    fun getContext(): Context = application

    /**
     * Retorna el [Application] asociado a este contexto: el propio contexto
     * si ya lo es, si no su applicationContext.
     */
    fun findApplication(context: Context): Application = when (context) {
        is android.app.Application -> context
        else -> {
            val app = context.applicationContext
            if (app is android.app.Application) app else app as Application
        }
    }

    /** Retorna el [Application] almacenado. */
    fun getApplication(): Application = application
}
