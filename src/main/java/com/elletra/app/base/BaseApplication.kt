package com.elletra.app.base

import android.app.Application
import android.content.Context
import com.elletra.analytics.AnalyticsLogger
import com.elletra.analytics.AnalyticsRepository
import com.elletra.app.ApiEnvironment
import com.elletra.app.config.AppModule
import com.elletra.app.currentEnvironment
import com.elletra.app.common.ErrorMessageResolver
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.tariff.description.CurrencyFormatter
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatting.DistanceFormatter
import com.elletra.app.feature.formatter.DoubleFormatter
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.app.feature.formatter.ItemListFormatter
import com.elletra.app.feature.formatting.PowerFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.formatting.TariffFormatter
import com.elletra.app.feature.tariff.description.DefaultAddressFormatter
import com.elletra.app.feature.tariff.description.DefaultConnectorFormatter
import com.elletra.app.feature.formatting.impl.DefaultCountFormatter
import com.elletra.app.feature.formatting.impl.DefaultCurrencyFormatter
import com.elletra.app.feature.tariff.description.DefaultDateFormatter
import com.elletra.app.feature.formatting.impl.DefaultDistanceFormatter
import com.elletra.app.feature.formatting.impl.DefaultDoubleFormatter
import com.elletra.app.feature.formatting.impl.DefaultExceptionFormatter
import com.elletra.app.feature.formatting.impl.DefaultItemListFormatter
import com.elletra.app.feature.formatting.impl.DefaultPowerFormatter
import com.elletra.app.feature.formatting.impl.DefaultPriceFormatter
import com.elletra.app.feature.formatting.impl.DefaultTariffFormatter
import com.elletra.app.feature.onboarding.OnboardingPreferences
import com.elletra.app.feature.utils.appVersionName
import com.elletra.app.feature.utils.images.ImageLoader
import com.elletra.app.feature.utils.images.PicassoImageLoader
import com.elletra.app.location.LocationTracker
import com.elletra.connector.ConnectorTypeService
import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.payment.PaymentMethodsService
import com.elletra.payment.adyen.AdyenRepository
import com.elletra.payment.voucher.VoucherService
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.oauth.TokenWallet
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.places.PlaceSearch
import com.elletra.places.PlaceSearchClient
import com.elletra.poi.database.ChargingStationCache
import com.elletra.poi.database.DatabaseImporter
import com.elletra.poi.database.dao.StationDao
import com.elletra.preferences.PreferencesService
import com.elletra.sessions.ChargingSessionsHistoryService
import com.elletra.sessions.StationHistoryService
import com.elletra.app.base.Base64Encoder
import com.elletra.utils.ErrorMessageFormatter
import com.elletra.utils.LocaleProvider
import com.elletra.utils.ElletraException
import com.elletra.utils.UnknownElletraException
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.xitaso.elletra.R
import core.domain.authentication.AccountService
import h.d.authentication.AuthenticationService
import core.domain.authentication.createAuthenticationService
import app.bills.BillsService
import core.domain.charging.ChargingRepository
import core.domain.charging.ChargingService
import charging.session.ChargingSessionService
import core.domain.chargingkeys.ChargingKeyRepository
import app.talmemex.ChargingKeyService
import app.country.CountryService
import app.country.flags.CountryFlagProvider
import app.favourite.FavouriteStationsService
import app.feedback.AppFeedbackService
import app.feedback.StationFeedbackService
import core.domain.feedback.createAppFeedbackService
import core.domain.feedback.createStationFeedbackService
import app.selravel.order.OrderRepository
import core.domain.stations.StationCache
import core.domain.stations.StationDetailsService
import app.poi.station.StationService
import app.survey.SurveyService
import app.survey.UserDetailsService
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import timber.log.Timber
import java.io.File

abstract class BaseApplication : Application() {

    /**
     * The locale provider is a single so all formatters share one instance; the formatters are
     * factories and are rebuilt on each injection.
     */
    private val koinModule = module {
        single { AndroidLocaleProvider(get()) } bind LocaleProvider::class
        // Every request for Base64Encoder returns the same component instance, even though it is
        // registered as a factory.
        factory { component } bind Base64Encoder::class
        factory { ErrorMessageResolver(get()) } bind ErrorMessageFormatter::class
        factory { PicassoImageLoader(get()) } bind ImageLoader::class
        factory { DefaultAddressFormatter(get()) } bind AddressFormatter::class
        factory { DefaultConnectorFormatter(get()) } bind ConnectorFormatter::class
        factory { DefaultCountFormatter(get()) } bind CountFormatter::class
        factory { DefaultCurrencyFormatter(get()) } bind CurrencyFormatter::class
        factory { DefaultDateFormatter(get()) } bind DateFormatter::class
        factory { DefaultDistanceFormatter(get()) } bind DistanceFormatter::class
        factory { DefaultDoubleFormatter(get()) } bind DoubleFormatter::class
        factory { DefaultExceptionFormatter(get()) } bind ExceptionFormatter::class
        factory { DefaultItemListFormatter(get()) } bind ItemListFormatter::class
        factory { DefaultPowerFormatter(get()) } bind PowerFormatter::class
        factory { DefaultPriceFormatter(get()) } bind PriceFormatter::class
        factory { DefaultTariffFormatter(get()) } bind TariffFormatter::class
    }

    private val component = AndroidBase64Encoder()

    protected abstract val appConfig: AppModule

    /**
     * mkdirs result is ignored; if creation fails, the OkHttp cache reports errors on first use
     * rather than here.
     */
    private fun createPicassoCacheDir(context: Context): File {
        val cacheDir = File(context.applicationContext.cacheDir, "picasso-cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Sent with both feedback services; for example "Android 'com.example', Version 1.2.3".
     */
    private val userAgent: String
        get() = "Android '$packageName', Version ${appVersionName()}"

    /**
     * The analytics module comes first and the app module last, so config.createKoinModule()
     * supplies any remaining definitions on top of the shared ones.
     */
    private fun createModules(
        analytics: AnalyticsLogger,
        tokenWallet: TokenWallet,
        selravelClient: SelravelClient,
        config: AppModule,
        databaseImporter: DatabaseImporter
    ): List<Module> = listOf(
        module { single<AnalyticsLogger> { analytics } },
        koinModule,
        createDataModule(tokenWallet, selravelClient, databaseImporter),
        config.createKoinModule()
    )

    /**
     * Each environment has its own base URL and its own pinned certificate hash. QA and DEV share
     * one pin, and PRODUCTION has a separate one.
     */
    private fun createSelravelConfiguration(environment: ApiEnvironment): SelravelConfiguration {
        // The setting "elletra.backend" points the app at another backend: "stand-in" starts the in-memory
        // stand-in on loopback, any other value is taken as the base URL.
        val baseUrl = System.getProperty("elletra.backend")?.let {
            if (it == "stand-in") SelravelStandInServer().start().url else it
        } ?: when (environment) {
            ApiEnvironment.QA -> "https://qa-api.evcharge.example/"
            ApiEnvironment.DEV -> "https://dev-api.evcharge.example/"
            ApiEnvironment.PRODUCTION -> "https://api.evcharge.example/"
        }
        val certificateHash = when (environment) {
            ApiEnvironment.QA, ApiEnvironment.DEV -> "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
            ApiEnvironment.PRODUCTION -> "sha256/kDdBtypqGev+66NumcHvYyerDrIyNg644ectU6kYgzM="
        }

        return SelravelConfiguration(
            baseUrl,
            "*.evcharge.example",
            certificateHash,
            false,
            appConfig.getClientId(environment),
            appConfig.getClientSecret(environment),
            onRequestError = { error: SelravelError ->
                if (error is CredentialsIncorrectError) {
                    // onRequestError is a plain callback, so the suspending logout is run with
                    // runBlocking, which blocks the thread that reported the error until logout
                    // completes.
                    runBlocking {
                        // Koin is looked up lazily here because this lambda is built before
                        // startKoin runs; it must not fire until the container exists.
                        getKoin().get<AuthenticationService>().logout()
                    }
                }
                if (error is SelravelErrorResponseException) {
                    // Only responses that carry an error code and HTTP status are logged. Of
                    // these, only errors mapped to UnknownElletraException are also reported
                    // as errors.
                    val logger = getKoin().get<AnalyticsLogger>()
                    logger.logMessage("Selravel request error. Code: ${error.code}, HttpStatus: ${error.httpStatus}")
                    val exception: ElletraException = error.elletraException
                    if (exception is UnknownElletraException) {
                        logger.logError("Unknown Error in Selravel response", exception)
                    }
                }
            }
        )
    }

    private fun createDataModule(
        tokenWallet: TokenWallet,
        selravelClient: SelravelClient,
        databaseImporter: DatabaseImporter
    ) = module {
        single { databaseImporter }
        single<StationDao> { databaseImporter.database.stationDao() }
        single { ChargingStationCache(get()) } bind StationCache::class
        single { selravelClient }
        single { tokenWallet } bind TokenWallet::class
        // Built per injection because it needs the Android context that androidContext() registers
        // inside startKoin.
        factory { DialCodeFactory(androidContext()) }
        factory { CountryFlagProvider() }
        single { LocationTracker(get()) }
        single { StationService(get(), get(), get()) }
        single {
            // The wipe callback is handed to the authentication service, which calls it on logout
            // to clear tokens and the selected vehicle.
            AuthenticationService.createAuthenticationService(get<SelravelClient>()) { logoutAndWipe() }
        }
        single { ConnectorTypeService(get(), get()) }
        single { VehicleRepository(get(), get(), get(), get(), get()) }
        single { SelectedVehicleService(get(), get(), get()) }
        single { PreferencesService(get()) }
        single { OnboardingPreferences(get()) }
        single { ChargingKeyService(get(), get()) }
        single { PaymentMethodsService(get(), get()) }
        single { AdyenRepository(get(), get(), get(), get(), get(), get()) }
        single { ChargingSessionsHistoryService(get(), get()) }
        single { FavouriteStationsService(get(), get()) }
        single { StationHistoryService(get(), get()) }
        single { OrderRepository(get(), get()) }
        single { BillsService(get(), get(), get()) }
        single { SurveyService(get(), get()) }
        single { UserDetailsService(get(), get()) }
        single { AppFeedbackService.createAppFeedbackService(get<SelravelClient>(), userAgent) }
        single { StationFeedbackService.createStationFeedbackService(get<SelravelClient>(), userAgent) }
        single { AccountService(get()) }
        single { VoucherService(get(), get()) }
        single { ChargingKeyRepository(get()) }
        single { CountryService(get()) }
        single { ChargingService(get()) }
        single { ChargingRepository(get()) }
        single { StationDetailsService(get()) }
        single { ChargingSessionService(get(), get()) }
        // The Places client is a factory, so each injection creates a new client that reads the
        // maps key from resources.
        factory {
            val application: Application = this@BaseApplication
            PlaceSearchClient.create(application, application.getString(R.string.google_maps_key))
        } bind PlaceSearch::class
    }

    private fun initKoin(environment: ApiEnvironment, config: AppModule) {
        val configuration = createSelravelConfiguration(environment)

        // Analytics is created before Koin, because the token wallet, the database importer and
        // the Selravel error callback all log through it before the container exists.
        val analytics = AnalyticsRepository(this, "YOUR_ANALYTICS_API_KEY", false)
        val wallet = SelravelTokenWalletPreferences(this, analytics)

        // Arguments are passed in the order the configuration defines them, and onRequestError is
        // forwarded unchanged.
        val selravelClient = SelravelClient(
            configuration.clientID,
            configuration.clientSecret,
            configuration.baseUrl,
            configuration.certificateHash,
            configuration.certificatePattern,
            configuration.logCalls,
            wallet,
            configuration.onRequestError
        )

        val databaseImporter = DatabaseImporter(
            this,
            { message -> analytics.logMessage(message) },
            { message, throwable -> analytics.logError(message, throwable) }
        )
        // The station database is brought up to date before Koin starts, so the StationDao and
        // ChargingStationCache singletons never see an outdated schema. This blocks onCreate until
        // the import finishes.
        databaseImporter.ensureUpToDate()

        startKoin {
            androidContext(this@BaseApplication)
            modules(createModules(analytics, wallet, selravelClient, config, databaseImporter))
        }
    }

    private fun initPicasso() {
        val okHttpClient = OkHttpClient.Builder().apply {
            // Disk cache capped at 15,000,000 bytes, about 14.3 MiB, inside the app cache
            // directory, which the system may clear.
            cache(Cache(createPicassoCacheDir(this@BaseApplication), 15000000L))
        }.build()
        val builder: Picasso.Builder = Picasso.Builder(this).apply {
            c(false)
            downloader(OkHttp3Downloader(okHttpClient))
        }
        Picasso.setSingletonInstance(builder.build())
    }

    private fun logoutAndWipe() {
        // Tokens are cleared before the selected vehicle, so requests made during the blocking
        // clear run without credentials.
        getKoin().get<TokenWallet>().clearTokens()

        // clearSelectedVehicle suspends and the callback is not a coroutine, so it blocks the
        // calling thread until it finishes.
        runBlocking {
            getKoin().get<SelectedVehicleService>().clearSelectedVehicle()
        }
    }

    override fun onCreate() {
        super.onCreate()

        h.c.a.a.a(this)
        // Timber.DebugTree is planted unconditionally, so logs are emitted in every build type.
        Timber.plant(Timber.DebugTree())

        // Koin may already have been started for this process
        if (GlobalContext.getOrNull() == null) {
            initKoin(currentEnvironment(), appConfig)
        }

        // Picasso.setSingletonInstance may be called only once per process and throws
        // IllegalStateException on a second call; that exception is swallowed so a repeated
        // onCreate keeps the first instance.
        try {
            initPicasso()
        } catch (e: IllegalStateException) {
            // the Picasso singleton instance is already set
        }
    }
}
