/*
 * Builds an Observable that emits a Fragment for one LaunchConfig.SdkTab request. observeFragment
 * runs its guard checks in a fixed order as soon as it is called: the request must be non-null,
 * its type must match a decoded value, and three SessionConfig conditions must all be false. Each
 * failed check logs and returns an error Observable rather than throwing. It then resolves a route
 * that must yield a ControllerService. The steps in the returned stream run on subscription: the
 * request passes through the provider's getLiveStore transformer, loadFragment asks the service
 * for a PlayerState, and extractFragment takes its fragment.
 */
package app.fragment.factory

import ad.config2.LaunchConfig
import app.base.core.AppContext
import app.base.core.StateActivity
import app.core.SessionConfig
import app.feature.provider.ControllerService
import app.feature.provider.PlayerState
import app.sync.model.ActionEntry
import androidx.fragment.app.Fragment
import com.codec.text.strings.StringDecoder
import io.reactivex.rxjava3.core.Observable
import app.util.text.codec.strings.Decoder
import app.base.core.info.app.AppInfo
import app.log.Logger2
import app.router.core.launcher.RouteManagerHub

/**
 * The provider is also the activity handed to createController. The request may be null, which
 * observeFragment reports as an error.
 */
class FragmentLoader2(
    private val provider: StateActivity,
    private val request: LaunchConfig.SdkTab?
) {

    fun observeFragment(): Observable<Fragment> {
        if (request == null) {
            Logger2.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    156
                )
            )
            return Observable.error(NullPointerException(AppInfo.errorMessage))
        }

        // After the null check, request is smart-cast to non-null. A type mismatch is logged with
        // the actual type appended.
        if (request.type != Decoder.decode(byteArrayOf(), 41)) {
            Logger2.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    111
                ) + request.type + "]"
            )
            return Observable.error(IllegalStateException(AppInfo.errorMessage))
        }

        // The first SessionConfig check that holds wins. It applies its setting with the value 4
        // and ends the call, so later checks are skipped.
        if (SessionConfig.isFeatureEnabled(AppContext.instance.application)) {
            SessionConfig.applyLevel(4)
            Logger2.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    70
                ) + AppInfo.featureName
            )
            return Observable.error(IllegalStateException(AppInfo.errorMessage))
        }

        if (SessionConfig.isActive()) {
            SessionConfig.applyMode(4)
            Logger2.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    228
                ) + AppInfo.activeName
            )
            return Observable.error(IllegalStateException(AppInfo.errorMessage))
        }

        if (SessionConfig.isDisabled()) {
            SessionConfig.applyFlag(4)
            Logger2.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    138
                ) + AppInfo.disabledName
            )
            return Observable.error(IllegalStateException(AppInfo.errorMessage))
        }

        // Resolve the controller service through the router
        val navigation = RouteManagerHub.NavigationRouter
            .getInstance()
            .build(Decoder.decode(byteArrayOf(), 96))
            .navigation()

        // Any navigation result that is not a ControllerService, including null, gives an error
        // carrying a decoded message.
        if (navigation !is ControllerService) {
            return Observable.error(
                IllegalStateException(
                    Decoder.decode(
                        byteArrayOf(),
                        137
                    )
                )
            )
        }

        val featureEntry = navigation

        // Inside the map lambda, this is the FragmentLoader2 instance, so loadFragment can reach
        // its provider.
        return Observable.just(request)
            .compose(provider.getLiveStore())
            .map { loadFragment(featureEntry, this, it) }
            .map { extractFragment(it) }
    }

    companion object {

        private fun loadFragment(
            controllerService: ControllerService,
            loader: FragmentLoader2,
            sdkTab: LaunchConfig.SdkTab
        ): PlayerState {
            // Any Throwable from createController is rethrown as a RuntimeException with the cause
            // kept. Inside map, this reaches subscribers as onError.
            return try {
                controllerService.createController(
                    loader.provider,
                    ActionEntry(
                        sdkTab.sdkAppid,
                        sdkTab.sdkCode,
                        sdkTab.promoteId
                    )
                )
            } catch (throwable: Throwable) {
                throw RuntimeException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        196
                    ), throwable
                )
            }
        }

        private fun extractFragment(player: PlayerState): Fragment {
            return player.playerFragment
        }
    }
}
