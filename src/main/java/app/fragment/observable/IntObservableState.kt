package app.fragment.observable

import androidx.lifecycle.LifecycleOwner

/**
 * State for int results; the default result is 0.
 */
class IntObservableState : FragmentDisposable<Int> {
    constructor() : super()
    constructor(owner: LifecycleOwner) : super(owner)
    override val result: Int get() = 0
}
