package app.databinding.base.module

import app.cache.observer.PolicyListener

/** The listener before any agreement is committed: not agreed. */
class DefaultPolicyListener : PolicyListener {
    override fun isAgreed(): Boolean = false
}
