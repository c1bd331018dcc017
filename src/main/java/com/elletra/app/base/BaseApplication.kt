/*
 * Builds the application's dependency container and image loader when the process starts. onCreate
 * initializes ThreeTen and Timber, then, unless a Koin context already exists, creates the
 * Selravel configuration, analytics, token wallet, OAuth client and database importer by hand and
 * hands them to startKoin through the module list. The Selravel error callback and onLogoutAndWipe
 * reach back into the container with getKoin() at call time, so both need Koin to have been
 * started first. Picasso is set up last with its own disk-cached OkHttp client.
 */
package com.elletra.app.base

import android.app.Application
import android.content.Context
import com.elletra.analytics.AnalyticsLogger
import com.elletra.analytics.AnalyticsRepository
import com.elletra.app.ApiEnvironment
import com.elletra.app.config.AppModule
import com.elletra.app.productionEnvironment
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.DetailFormatter
import com.elletra.app.feature.formatter.DoubleFormatter
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.app.feature.formatter.ItemListFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.app.feature.utils.getResolvedVersionName
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.formatter.ImageLoaderFormatter
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.oauth.TokenWallet
import com.elletra.places.PlaceSearch
import com.elletra.places.PlaceSearchClient
import com.elletra.poi.database.DatabaseImporter
import com.elletra.utils.ByteArrayEncoder
import com.elletra.utils.ErrorMessageFormatter
import com.elletra.utils.LocaleProvider
import com.elletra.utils.ElletraException
import com.elletra.utils.UnknownElletraException
import com.elletra.vehicle.cached.SelectedVehicleService
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.createAuthenticationService
import app.feedback.AppFeedbackService
import app.feedback.StationFeedbackService
import app.feedback.usingSelravel
import app.poi.station.LiveStatusCache
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import timber.log.Timber
import java.io.File

abstract class BaseApplication : Application() {

    /**
     * Definitions here are resolved lazily, so the lambda at 67 can read component even though
     * that field is initialized after this one. single keeps one instance per container, while
     * factory builds a new one on every lookup.
     */
    private val koinModule = module {
        single(definition = DefaultInstanceFactory) bind LocaleProvider::class
        // Although declared as a factory, this always returns the same component field, so every
        // ByteArrayEncoder lookup shares one Base64Encoder.
        factory { component } bind ByteArrayEncoder::class
        factory(definition = LocalStorageFactory) bind ErrorMessageFormatter::class
        factory(definition = FeatureUtilsFactory) bind ImageLoader::class
        factory(definition = HandlerFactory) bind ImageLoaderFormatter::class
        factory(definition = SessionHolderFactory) bind AddressFormatter::class
        factory(definition = ChargingFactory) bind ConnectorFormatter::class
        // The distance formatter is the count formatter, the currency formatter the price formatter.
        factory(definition = EmptyStateFactory) bind CountFormatter::class
        factory(definition = PricingFactory) bind PriceFormatter::class
        factory(definition = ProfileFactory) bind DateFormatter::class
        factory(definition = AppStateFactory) bind DoubleFormatter::class
        factory(definition = ReportingFactory) bind ExceptionFormatter::class
        factory(definition = ConnectivityFactory) bind ItemListFormatter::class
        factory(definition = DeviceInfoFactory) bind ExtraFormatter::class
        factory(definition = TariffFactory) bind DetailFormatter::class
        factory(definition = LocationFactory) bind ImageFormatter::class
    }

    /**
     * Shared encoder returned by the ByteArrayEncoder factory above.
     */
    private val component = Base64Encoder()

    protected abstract val appConfig: AppModule

    /**
     * Places the directory under the application context's cache dir and creates it, with parents,
     * only when it is missing. The File is returned whether or not it existed before.
     */
    private fun createPicassoCacheDir(context: Context): File {
        val cacheDir = File(context.applicationContext.cacheDir, "picasso-cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Recomputed on every read. For a package p and version name v it gives "Android 'p', Version
     * v". The feedback services read it once, when their singles are first created.
     */
    private val userAgent: String
        get() = "Android '$packageName', Version ${getResolvedVersionName()}"

    /**
     * The analytics module comes first and the app module last, so config.injectionModule
     * supplies any remaining definitions on top of the shared ones.
     */
    private fun createModules(
        analytics: AnalyticsLogger,
        tokenWallet: TokenWallet,
        selravelClient: SelravelOAuthClient,
        config: AppModule,
        databaseImporter: DatabaseImporter
    ): List<Module> = listOf(
        module(moduleDeclaration = AnalyticsModule(analytics)),
        koinModule,
        createDataModule(tokenWallet, selravelClient, databaseImporter),
        config.injectionModule
    )

    /**
     * Each environment has its own base URL and its own pinned certificate hash. QA and STAGING share
     * one pin, and PRODUCTION has a separate one.
     */
    private fun createSelravelConfiguration(environment: ApiEnvironment): SelravelConfiguration {
        // The setting "elletra.backend", when set, is the base URL of another backend.
        val baseUrl = System.getProperty("elletra.backend") ?: when (environment) {
            // The three environments map to distinct hosts under one parent domain.
            ApiEnvironment.QA -> "https://qa-api.evcharge.example/"
            ApiEnvironment.STAGING -> "https://dev-api.evcharge.example/"
            ApiEnvironment.PRODUCTION -> "https://api.evcharge.example/"
        }
        // The pin is chosen by environment alone, even when the backend property overrides the
        // base URL.
        val certificateHash = when (environment) {
            ApiEnvironment.QA, ApiEnvironment.STAGING -> "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
            ApiEnvironment.PRODUCTION -> "sha256/kDdBtypqGev+66NumcHvYyerDrIyNg644ectU6kYgzM="
        }

        // Arguments after the first three are positional. The wildcard host pattern matches
        // single-level subdomains of the parent domain used by all three default hosts.
        return SelravelConfiguration(
            baseUrl,
            "*.evcharge.example",
            certificateHash,
            false,
            appConfig.getAppLabel(environment),
            appConfig.getAppUrl(environment),
            onRequestError = { error: SelravelError ->
                if (error is CredentialsIncorrectError) {
                    // Blocks whichever thread delivered the error until logout completes.
                    // AuthenticationService is looked up now rather than captured, because this
                    // callback is built before the container exists.
                    runBlocking {
                        getKoin().get<AuthenticationService>().logout()
                    }
                }
                if (error is SelravelErrorResponseException) {
                    // Only responses that carry an error code and HTTP status are logged. Of
                    // these, only errors mapped to UnknownElletraException are also reported
                    // as errors.
                    val logger = getKoin().get<AnalyticsLogger>()
                    // A missing body prints its code as null in the message.
                    logger.logMessage("Selravel request error. Code: ${error.body?.code}, HttpStatus: ${error.statusCode}")
                    // Only the UnknownElletraException mapping counts as an unexpected error.
                    // Other mapped exceptions stay as the message logged above.
                    val exception: ElletraException = error.elletraException
                    if (exception is UnknownElletraException) {
                        logger.logError("Unknown Error in Selravel response", exception)
                    }
                }
            }
        )
    }

    /**
     * Objects built in initKoin are wrapped in single definitions, so the container shares those
     * exact instances instead of constructing new ones.
     */
    private fun createDataModule(
        tokenWallet: TokenWallet,
        selravelClient: SelravelOAuthClient,
        databaseImporter: DatabaseImporter
    ) = module {
        single { databaseImporter }
        // The station mapper is read from the importer's database access once, on first lookup.
        single { databaseImporter.databaseAccess.getStationMapper() }
        single(definition = PoiDatabaseDefinition) bind LiveStatusCache::class
        single { selravelClient }
        // The feedback services below resolve SelravelClient by type from this definition.
        single { selravelClient.getSelravelClient() }
        single { tokenWallet } bind TokenWallet::class
        factory(definition = DialCodeDefinition)
        factory(definition = ReferenceDataDefinition)
        single(definition = AppStateDefinition)
        single(definition = SyncServiceDefinition)
        single {
            // The logout action is given this application, and the service is built from the OAuth
            // client registered above.
            AuthenticationService.createAuthenticationService(get<SelravelOAuthClient>(), LogoutAndWipeAction(this@BaseApplication))
        }
        single(definition = ConnectorDefinition)
        single(definition = VehicleDefinition)
        single(definition = VehicleServiceDefinition)
        single(definition = SettingsDefinition)
        single(definition = OnboardingDefinition)
        single(definition = KeysDefinition)
        single(definition = PaymentDefinition)
        single(definition = PaymentSessionDefinition)
        single(definition = SessionsDefinition)
        single(definition = DataDefinition)
        single(definition = SessionConnectorDefinition)
        single(definition = CacheDefinition)
        single(definition = BookingDefinition)
        single(definition = PreferencesDefinition)
        single(definition = ServiceFactoryDefinition)
        single { AppFeedbackService.usingSelravel(get<SelravelClient>(), userAgent) }
        single { StationFeedbackService.usingSelravel(get<SelravelClient>(), userAgent) }
        single(definition = ConfigStoreDefinition)
        single(definition = PaymentSdkDefinition)
        single(definition = SessionStoreDefinition)
        single(definition = RegistrationServiceDefinition)
        single(definition = ProfileDefinition)
        single(definition = ContextPreferencesDefinition)
        single(definition = SyncDefinition)
        single(definition = AccountDefinition)
        // A factory, so each PlaceSearch lookup creates a new client, reading the maps key from
        // string resources every time.
        factory {
            val application: Application = this@BaseApplication
            PlaceSearchClient.create(application, application.getString(R.string.google_maps_key))
        } bind PlaceSearch::class
    }

    /**
     * Order matters here: each object receives the ones created before it, and Koin is started
     * only after all of them exist.
     */
    private fun initKoin(environment: ApiEnvironment, config: AppModule) {
        val configuration = createSelravelConfiguration(environment)

        // Analytics is created before Koin, because the token wallet, the database importer and
        // the Selravel error callback all log through it before the container exists.
        val analytics = AnalyticsRepository(this, "YOUR_ANALYTICS_API_KEY", false)
        // The wallet logs through analytics and is passed both to the OAuth client and into the
        // container.
        val wallet = SelravelTokenWalletPreferences(this, analytics)

        // The certificate pattern and hash go to the client's pinner; onRequestError is forwarded
        // unchanged.
        val selravelClient = SelravelOAuthClient(
            configuration.clientID,
            configuration.clientSecret,
            configuration.logCalls,
            configuration.baseUrl,
            configuration.certificatePattern,
            configuration.certificateHash,
            wallet,
            configuration.onRequestError
        )

        // Import messages and errors are both routed to the same analytics instance.
        val databaseImporter = DatabaseImporter(
            this,
            DbImportMessageLogger(analytics),
            DbImportErrorLogger(analytics)
        )
        // This runs synchronously on the caller's thread before startKoin. The database is
        // therefore brought up to date before any definition reads the station mapper.
        databaseImporter.ensureUpToDate()

        // The modules come from createModules, which registers the hand-built objects above as
        // shared instances.
        startKoin {
            androidContext(this@BaseApplication)
            modules(createModules(analytics, wallet, selravelClient, config, databaseImporter))
        }
    }

    /**
     * Images are fetched through a dedicated OkHttp client whose disk cache lives in the directory
     * from createPicassoCacheDir.
     */
    private fun initPicasso() {
        val okHttpClient = OkHttpClient.Builder().apply {
            // The cache is limited to 15,000,000 bytes, about 15 MB.
            cache(Cache(createPicassoCacheDir(this@BaseApplication), 15000000L))
        }.build()
        val builder: Picasso.Builder = Picasso.Builder(this).apply {
            indicatorsEnabled(false)
            downloader(OkHttp3Downloader(okHttpClient))
        }
        // Picasso throws IllegalStateException if a singleton is already set, which onCreate
        // catches.
        Picasso.setSingletonInstance(builder.build())
    }

    /**
     * Clears the stored tokens first, then the selected vehicle. It is internal, so it can be
     * called from outside this class within the module. runBlocking holds the calling thread until
     * the suspend call finishes.
     */
    internal fun onLogoutAndWipe() {
        getKoin().get<TokenWallet>().clearTokens()

        runBlocking {
            getKoin().get<SelectedVehicleService>().clearSelectedVehicle()
        }
    }

    /**
     * ThreeTen is initialized before Koin so that date-time code reached during setup can use the
     * backport. A Timber debug tree is planted on every onCreate.
     */
    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        Timber.plant(Timber.DebugTree())

        // Koin may already have been started for this process
        if (KoinContextHandler.getOrNull() == null) {
            // The environment always comes from productionEnvironment(), and the subclass supplies
            // appConfig.
            initKoin(productionEnvironment(), appConfig)
        }

        // A second run within one process would try to set the singleton again, so the exception
        // is swallowed and the existing instance stays.
        try {
            initPicasso()
        } catch (e: IllegalStateException) {
            // the Picasso singleton instance is already set
        }
    }
}
