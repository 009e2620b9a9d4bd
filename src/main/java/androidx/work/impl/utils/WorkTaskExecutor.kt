package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor that WorkManager runs its internal tasks on: one background thread. */
class WorkTaskExecutor : Executor by Executors.newSingleThreadExecutor()
