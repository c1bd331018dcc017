/*
 * Backs a station details screen: loadStationById fetches a charging station and fans it out into
 * LiveData for the station info, sorted connectors, grouped availability, usage info, average
 * feedback, favourite flag and distance, then loads recent session history. ldPricing combines the
 * loaded station with the subscription plan flows to find a connector tariff and a possible plan
 * promotion. A location flow collected from init stores the last user position, so the distance is
 * recomputed when either the location or the station changes. Click handlers toggle favourites,
 * open navigation, sharing and connector screens and upload pictures, while a session component's
 * callbacks refresh the history.
 */
package com.elletra.app.feature.station.details

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.config.StationLinkProvider
import com.elletra.app.feature.authentication.startAuthenticationActivity
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.session.StopChargingSessionComponent
import com.elletra.app.feature.station.StationInfoMissingException
import com.elletra.app.feature.station.connectors.startStationConnectorsActivity
import com.elletra.app.location.Located
import com.elletra.app.location.LocationTracker
import com.elletra.sessions.StationHistoryService
import com.elletra.sessions.StationSession
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.ElletraException
import com.elletra.utils.UserIsNotAuthenticatedException
import com.elletra.utils.android.navigation.NavigationChooser
import com.elletra.utils.android.share.ShareIntentBuilder
import com.xitaso.elletra.R
import app.favourite.FavouriteStationsService
import app.poi.station.StationImageService
import app.poi.station.StationService
import app.geo.LatitudeLongitude
import app.charging.station.Availability
import app.charging.station.ConnectorBase
import app.charging.station.ConnectorGroupAvailability
import app.charging.station.StationBase
import app.charging.station.StationDetails
import app.charging.station.StationInfo
import app.charging.station.StationUsageInfo
import app.charging.station.StationUsersFeedback
import app.charging.station.StatusConnector
import app.charging.station.TariffElement
import app.charging.station.TariffElement.PriceComponent.ComponentType.ENERGY
import app.charging.station.isDcConnectorType
import app.charging.station.toConnectorGroupAvailability
import app.model.PlanPromotion
import app.model.SubscribedPricing
import app.model.SubscriptionPlan
import subscription.SubscriptionService
import org.koin.core.get
import org.koin.core.inject
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class StationDetailsViewModel : BaseViewModel() {

    /**
     * Android context.
     */
    private val context: Context by inject()

    /**
     * Source of the station fetched in loadStationById.
     */
    private val stationRepository by inject<StationService>()
    /**
     * Used only to format the station's full address in the share text.
     */
    private val priceFormatter by inject<AddressFormatter>()
    private val favouriteRepository by inject<FavouriteStationsService>()
    private val pictureRepository by inject<StationImageService>()
    /**
     * Builds the link appended to the share text.
     */
    private val shareTextFormatter by inject<StationLinkProvider>()
    /**
     * Its flow supplies the location updates collected in init.
     */
    private val eventStore by inject<LocationTracker>()

    /**
     * Service providing the sessions of a station.
     */
    private val sessionManager: StationHistoryService by inject()

    /**
     * Provides the available and active subscription plan flows used by ldPricing; both are
     * fetched in init.
     */
    private val authenticator by inject<SubscriptionService>()

    /**
     * Station sessions history.
     */
    val sessionsHistory = MutableLiveData<List<StationSession>>()

    /**
     * Current station info.
     */
    val station = MutableLiveData<StationInfo>()

    /**
     * Current station state.
     */
    val stationState = MutableLiveData<StationUsageInfo?>()

    /**
     * Images of the current station.
     */
    val labels: LiveData<List<String>> = station.map { it.images ?: listOf() }

    /**
     * Current station rating.
     */
    val discount = MutableLiveData<Float?>(0F)

    /**
     * Connectors and their combination and physical availability.
     */
    val connectors = MutableLiveData<List<ConnectorGroupAvailability>>()

    /**
     * Shows if station is in users' favourite list.
     */
    val ldIsFavorite = MutableLiveData<Boolean>()

    /**
     * Users' feedback of the station.
     */
    val promotionState = MutableLiveData<StationUsersFeedback?>()

    /**
     * Distance from the user's location to the station.
     */
    val costIndex = MutableLiveData<Int?>()

    /**
     * Information about the pricing of a station.
     */
    data class StationPricing(
        val displayableElement: TariffElement,
        val planPromotion: PlanPromotion?,
    )

    /**
     * Connectors of the station sorted by availability.
     */
    val displayElements = MutableLiveData<List<ConnectorBase>>()

    /**
     * Favouring station status.
     */
    val favouriteStatus = UnitResource()

    /**
     * Currently loaded charging station.
     */
    val ldChargingStation = MutableLiveData<StationBase<*>>()

    /**
     * Picture Upload status.
     */
    val pictureUploadStatus = UnitResource()

    /**
     * Emits the available plans only while there is no active plan; once an active plan exists it
     * emits an empty list, so ldPricing finds no promotion.
     */
    private val availablePlansForPromotionFlow =
        authenticator.availableSubscriptionPlans.combine(authenticator.activeSubscriptionPlan) { mUserPlans, myUserPlan ->
            if (myUserPlan == null) mUserPlans else listOf()
        }

    /**
     * Recomputes whenever the station or the plan list changes, and emits null when the station
     * address has no country code. The first plan that targets that country is the one checked for
     * promotions.
     */
    val ldPricing = ldChargingStation.asFlow().combine(availablePlansForPromotionFlow) { stationWithPlans, availablePlans ->
        val myCountryCode = stationWithPlans.stationInfo.address.country?.code ?: return@combine null
        // Null when no plan targets the country, which leaves every connector without a promotion.
        val relevantPlans: SubscriptionPlan? = availablePlans.firstOrNull { plan ->
            plan.targetCountries.any { country -> country.code == myCountryCode }
        }

        // Only StatusConnector instances with at least one tariff element produce a pricing entry.
        val elements = stationWithPlans.connectors
            // First tariff element of each connector; connectors without one are skipped
            .mapNotNull { connector ->
                val component = (connector as? StatusConnector)?.details?.elements?.firstOrNull() ?: return@mapNotNull null
                // No promotion is offered when the tariff's amounts are all zero, or when it has
                // no ENERGY component.
                val promotion = relevantPlans.takeUnless { component.allAmountsZero() }?.let { plan ->
                    val energyComponent = component.components.find { it.type == ENERGY } ?: return@let null
                    // The connector type decides whether the plan's DC or AC component is
                    // compared.
                    val planComponent = if (isDcConnectorType(connector.type.orEmpty())) plan.dcComponent else plan.acComponent
                    // A promotion needs both prices and a strictly lower plan price. For example,
                    // a station price of 0.49 and a plan price of 0.39 yield a promotion, while
                    // equal prices yield none.
                    if (energyComponent.currencyAmount?.amount != null && planComponent.energyPrice?.amount != null && planComponent.energyPrice!!.amount < energyComponent.currencyAmount!!.amount) {
                        PlanPromotion(
                            plan,
                            SubscribedPricing(planComponent.energyPrice!!, ENERGY)
                        )
                    } else null
                }

                StationPricing(component, promotion)
            }
        // Every connector is evaluated, but only the first connector's pricing is exposed; the
        // result is null when no connector qualifies.
        elements.firstOrNull()
    }.asLiveData()

    /**
     * Component handling the stopping of charging sessions.
     */
    private val stopChargingComponent = StopChargingSessionComponent(
        jobRunner,
        get(),
        analytics,
        repository,
        onStop = {
            station.value?.let { station ->
                fetchStationSessionsHistory(station.id)
            }
        },
        onStopError = { sessionId: Long, exception: Throwable ->
            analytics.logError("Failure when stopping session", exception, "SessionStop error")
            launchIoJob {
                // On failure the session is still marked as ended locally by its stop id, before
                // the history is refreshed.
                sessionManager.markSessionAsEndedByStopId(sessionId)
                station.value?.let { station ->
                    fetchStationSessionsHistory(station.id)
                }
            }
        }
    )
    /**
     * Exposes the stop component's dismiss events to the view.
     */
    val sessionStatus = stopChargingComponent.dismissEvents

    /**
     * Last known location of the user.
     */
    private var energyConverter: LatitudeLongitude? = null

    /**
     * Runs on an IO job and posts at most the first five sessions in the order the service returns
     * them.
     */
    private fun fetchStationSessionsHistory(stationId: Long) {
        launchIoJob {
            val history = sessionManager.getStationSessions(stationId)
            sessionsHistory.postValue(history.take(5))
        }
    }

    /**
     * Updates the distance from the user's location to the given station.
     */
    private fun updatePowerIndex(station: StationInfo?) {
        // The distance is null when either the station or the last location is missing. Otherwise
        // distanceTo is rounded to the nearest integer, so 1234.6 posts 1235.
        val location = energyConverter
        costIndex.postValue(station?.run {
            location?.run { distanceTo(latLng).roundToInt() }
        })
    }

    /**
     * Loads the station with the given id and its sessions history.
     */
    fun loadStationById(stationId: Long) {
        // On a retriable failure the retry lambda calls loadStationById again, which also
        // schedules another history fetch.
        launchRetriableIo({
            // An EntityNotFoundException ends the job without posting, so every LiveData keeps its
            // previous value.
            try {
                stationRepository.getChargingStation(stationId).let { station ->
                    ldChargingStation.postValue(station)
                    ldIsFavorite.postValue(station.stationInfo.isFavorite)
                    this.station.postValue(station.stationInfo)
                    // Orders connectors by the Availability enum's natural order, treating
                    // non-StatusConnector entries as UNKNOWN. sortedWith is stable, so connectors
                    // with equal availability keep their original order.
                    displayElements.postValue(station.connectors.sortedWith { s1, s2 ->
                        compareValues(
                            (s1 as? StatusConnector)?.availability ?: Availability.UNKNOWN,
                            (s2 as? StatusConnector)?.availability ?: Availability.UNKNOWN
                        )
                    })
                    // Stations that are not StationDetails post null for both usage info and
                    // average feedback.
                    stationState.postValue((station as? StationDetails)?.stationUsageInfo)
                    discount.postValue((station as? StationDetails)?.userFeedback?.average)
                    connectors.postValue(station.connectors.toConnectorGroupAvailability())
                    // Uses the freshly loaded info rather than station.value, because postValue
                    // may not have been applied yet.
                    updatePowerIndex(station.stationInfo)
                }
            } catch (e: EntityNotFoundException) {
                // A missing station is ignored
                return@launchRetriableIo
            }
        }, { loadStationById(stationId) })
        // Starts in parallel with the station load rather than after it.
        fetchStationSessionsHistory(stationId)
    }

    /**
     * Toggles the favorite state of the given station.
     * @param context The [Context] used for accessing resources and navigation.
     */
    fun onFavoriteButtonClick(context: Context) = launchQuietIoJob {
        // Reads the current LiveData values, so the toggle acts on whatever station and favourite
        // flag were last delivered.
        val station = station.value
        // An unknown favourite state is treated as not favourite, so the click adds the station.
        val currentlyIsFavorite = ldIsFavorite.value ?: false

        if (station == null) {
            favouriteStatus.value = Failure(context.getString(R.string.error_generic))
            analytics.logError(
                "Missing Station Info when toggling favourite.",
                StationInfoMissingException("Missing Station Info when toggling favourite.")
            )
            return@launchQuietIoJob
        }

        // The loading state is set before the repository call, and the success state is set only
        // after the call returns.
        favouriteStatus.value = FloatOutcome()

        try {
            if (currentlyIsFavorite) {
                favouriteRepository.removeStationFromFavourite(station.id)
                analytics.logEvent(AnalyticsEvent.RemoveFromFavoritesPressed())
            } else {
                favouriteRepository.addStationToFavourite(station.id)
                analytics.logEvent(AnalyticsEvent.AddToFavoritePressed())
            }

            favouriteStatus.value = EmptySuccess
            // The flag is flipped only after the repository call succeeds, so a failure leaves it
            // unchanged.
            ldIsFavorite.postValue(!currentlyIsFavorite)
        } catch (e: UserIsNotAuthenticatedException) {
            // Offers a log-in action that starts the authentication activity.
            postRetriableFailure(e, R.string.action_log_in) {
                context.startAuthenticationActivity()
            }
        } catch (e: IOException) {
            // Only IOException is mapped to a failure message here.
            favouriteStatus.value = Failure(repository.formatException(e).toString())
        }
    }

    fun navigateToStation(view: View) {
        analytics.logEvent(AnalyticsEvent.StationProblemReportScreenShown())
        // Does nothing when no station has been loaded.
        station.value?.let { station ->
            val title = context.getString(R.string.prompt_route_choose_app)
            // Builds a chooser of route apps for the station's coordinates, which is then started
            // from the view's context.
            val chooser = NavigationChooser(context, title)
                .createChooserIntent(station.latLng.latitude, station.latLng.longitude)
            view.context.startActivity(chooser)
        }
    }

    fun shareStation(view: View) {
        analytics.logEvent(AnalyticsEvent.StationSharePressed())
        station.value?.let { station ->

            val message = shareTextFormatter.buildUrl(station)

            // The chooser title comes from the application context, while the intent itself is
            // built with the view's context.
            val intent = ShareIntentBuilder(
                view.context,
                context.getString(
                    R.string.prompt_share_station_choose_app
                )
            ).run {
                // For example, a company "A" at address "B" with coordinates 48.1,11.5 gives the
                // text "A, B. 48.1,11.5" followed by a newline and the link.
                val location = "${station.latLng.latitude},${station.latLng.longitude}"
                // A missing station name becomes an empty chooser title.
                val chooserTitle = station.name.orEmpty()
                val text =
                    "${station.companyName.orEmpty()}, ${
                        priceFormatter.formatFullAddress(
                            station.address
                        )
                    }. $location\n$message"
                build(chooserTitle, text.trimIndent())
            }
            view.context.startActivity(intent)
        }
    }

    fun openConnectorsList(view: View) {
        // Opens the connectors screen for the current station id, and only when both a station and
        // a view context exist.
        station.value?.also {
            view.context?.let { context ->
                context.startStationConnectorsActivity(it.id)
            }
        }
    }

    fun startChargingSession(stationId: Long) {
        stopChargingComponent.stopChargingSession(stationId)
    }

    fun uploadStationPicture(file: File) {
        // Returns without any status change when no charging station has been loaded.
        val chargingStation = ldChargingStation.value ?: return
        launchIoJob {
            try {
                // Emits a loading state and then success. Only an ElletraException is turned into
                // a failure message.
                pictureUploadStatus.value = FloatOutcome()
                pictureRepository.uploadStationImage(chargingStation, file.inputStream())
                pictureUploadStatus.value = EmptySuccess
            }catch (e : ElletraException){
                pictureUploadStatus.value = Failure(repository.formatException(e))
            }
        }
    }

    /**
     * Starts three independent quiet IO jobs: a location collector and two plan fetches.
     */
    init {
        launchQuietIoJob {
            // Any emission that is not Located clears the stored location, which posts a null
            // distance.
            eventStore.flow.collect { location ->
                energyConverter = (location as? Located)?.location
                updatePowerIndex(station.value)
            }
        }
        launchQuietIoJob {
            try {
                // If the user is not authenticated, the fetch is skipped silently and the plan
                // flows keep whatever they last emitted.
                authenticator.fetchAvailableSubscriptionPlans()
            } catch (e: UserIsNotAuthenticatedException) {
                // Ignored when the user is not logged in
            }
        }
        launchQuietIoJob {
            try {
                authenticator.fetchActiveSubscriptionPlan()
            } catch (e: UserIsNotAuthenticatedException) {
                // Ignored when the user is not logged in
            }
        }
    }

}
