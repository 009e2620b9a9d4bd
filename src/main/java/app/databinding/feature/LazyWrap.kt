package app.databinding.feature

import app.facade2.AppFacade

/** The first service registered for [clazz], looked up on first use. */
fun <T> lazyWithWrap(clazz: Class<T>): Lazy<T?> = lazy { AppFacade.getInstance(clazz).get() }
