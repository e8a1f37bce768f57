/*
 * Builds the AppComponent dependency graph and uses it to fill the injectable members of the app's
 * activities, fragments, adapters, managers and services. A caller gets a Builder, must supply an
 * AppContextModule, and calls build(). build() runs initialize() once, which chains module
 * factories into providers so that each later provider takes earlier ones as inputs. Providers
 * wrapped in DoubleCheck hand out one shared object for the life of the component, so the
 * database, preference, auth, repository, activity, action, profile and autocomplete objects are
 * the same for every target. Each public inject() overload forwards to a private helper that sets
 * fields through the target's MembersInjector classes, while the get...Service helpers ask the
 * modules again on every call.
 */
package com.evladex.driver.components;

import android.content.Context;

import com.evladex.chauffeur.activities.ImmediatActivity;
import com.evladex.chauffeur.activities.ImmediatActivity_MembersInjector;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.NavigationDrawerActivity;
import com.evladex.chauffeur.activities.NavigationDrawerActivity_MembersInjector;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.activities.PopupActivity_MembersInjector;
import com.evladex.chauffeur.fragments.adapters.AddressAutocompleteAdapter;
import com.evladex.chauffeur.fragments.adapters.AddressAutocompleteAdapter_MembersInjector;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment_MembersInjector;
import com.evladex.chauffeur.fragments.slideoutmenu.ZonesFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ZonesFragment_MembersInjector;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.notifications.NotificationsManager_MembersInjector;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager_MembersInjector;
import com.evladex.driver.DriverApp;
import com.evladex.driver.DriverApp_MembersInjector;
import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.api.AutocompleteJwtInterceptor;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.components.modules.ApiModule;
import com.evladex.driver.components.modules.ApiModule_ProvideAuthApiFactory;
import com.evladex.driver.components.modules.ApiModule_ProvideAuthUrlFactory;
import com.evladex.driver.components.modules.ApiModule_ProvideAutocompleteServiceFactory;
import com.evladex.driver.components.modules.ApiModule_ProvideBaseUrlFactory;
import com.evladex.driver.components.modules.ApiModule_ProvideDriverApiFactory;
import com.evladex.driver.components.modules.AppContextModule;
import com.evladex.driver.components.modules.AppContextModule_AppContextFactory;
import com.evladex.driver.components.modules.AppContextModule_ProvidePreferenceServiceFactory;
import com.evladex.driver.components.modules.RepositoryModule;
import com.evladex.driver.components.modules.RepositoryModule_ProvideAgendaRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideDatabaseRealmFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideJobRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideRequestRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideSaasOfficeRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideStatisticsRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideSurgePriceZoneRepositoryFactory;
import com.evladex.driver.components.modules.RepositoryModule_ProvideZoneRepositoryFactory;
import com.evladex.driver.components.modules.ServiceModule;
import com.evladex.driver.components.modules.ServiceModule_ProvideActionServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideActivityServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideAuthServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideAutocompleteInterceptorFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideAutocompleteServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideDriversServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideFlightServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideLiveProposalServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideProfileServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideStatisticsServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideSurgePriceZoneServiceFactory;
import com.evladex.driver.components.modules.ServiceModule_ProvideZoneServiceFactory;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager_MembersInjector;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.GeofenceIntentService;
import com.evladex.driver.services.GeofenceIntentService_MembersInjector;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IAutocompleteService;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.services.IFlightService;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.services.IStatisticsService;
import com.evladex.driver.services.ISurgePriceZoneService;
import com.evladex.driver.services.IZoneService;
import com.evladex.driver.views.activities.HomeActivity;
import com.evladex.driver.views.activities.LivePropositionActivity;
import com.evladex.driver.views.activities.LivePropositionActivity_MembersInjector;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.driver.views.activities.LoginActivity_MembersInjector;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.evladex.driver.views.activities.RequestDetailActivity_MembersInjector;
import com.evladex.driver.views.activities.SendActionActivityBase;
import com.evladex.driver.views.activities.SendActionActivityBase_MembersInjector;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;
import com.evladex.driver.views.adapters.RequestAdapterDelegate_MembersInjector;
import com.evladex.driver.views.base.ActivityBase_MembersInjector;
import com.evladex.driver.views.base.FragmentBase;
import com.evladex.driver.views.base.FragmentBase_MembersInjector;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment_MembersInjector;
import com.evladex.driver.views.fragments.ActivityMapFragment_MembersInjector;
import com.evladex.driver.views.fragments.AutocompleteAddressFragment;
import com.evladex.driver.views.fragments.AutocompleteAddressFragment_MembersInjector;
import com.evladex.driver.views.fragments.AvailableActionsFragment;
import com.evladex.driver.views.fragments.AvailableActionsFragment_MembersInjector;
import com.evladex.driver.views.fragments.ChangePasswordFragment;
import com.evladex.driver.views.fragments.ChangePasswordFragment_MembersInjector;
import com.evladex.driver.views.fragments.CreateFreeRideDialog;
import com.evladex.driver.views.fragments.CreateFreeRideDialog_MembersInjector;
import com.evladex.driver.views.fragments.DriversMapFragment_MembersInjector;
import com.evladex.driver.views.fragments.EditRequestFragment;
import com.evladex.driver.views.fragments.EditRequestFragment_MembersInjector;
import com.evladex.driver.views.fragments.FlightSearchFragment;
import com.evladex.driver.views.fragments.FlightSearchFragment_MembersInjector;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeFragment_MembersInjector;
import com.evladex.driver.views.fragments.HomeMapFragment;
import com.evladex.driver.views.fragments.JobFragment;
import com.evladex.driver.views.fragments.JobFragment_MembersInjector;
import com.evladex.driver.views.fragments.LegalInfoFragment;
import com.evladex.driver.views.fragments.LegalInfoFragment_MembersInjector;
import com.evladex.driver.views.fragments.LoginFragment;
import com.evladex.driver.views.fragments.LoginFragment_MembersInjector;
import com.evladex.driver.views.fragments.NavigationAppSelectionFragment;
import com.evladex.driver.views.fragments.NavigationAppSelectionFragment_MembersInjector;
import com.evladex.driver.views.fragments.PackageListFragment;
import com.evladex.driver.views.fragments.PackageListFragment_MembersInjector;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog_MembersInjector;
import com.evladex.driver.views.fragments.RequestDetailFragment;
import com.evladex.driver.views.fragments.RequestDetailFragment_MembersInjector;
import com.evladex.driver.views.fragments.SettingsFragment;
import com.evladex.driver.views.fragments.SettingsFragment_MembersInjector;
import com.evladex.driver.views.fragments.StatisticsFragment;
import com.evladex.driver.views.fragments.StatisticsFragment_MembersInjector;
import com.evladex.driver.views.fragments.SurgeZoneMapFragment_MembersInjector;
import com.evladex.driver.views.fragments.UnavailabilityFragment;
import com.evladex.driver.views.fragments.UnavailabilityFragment_MembersInjector;
import com.evladex.driver.views.fragments.ZoneMapFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Sharing holds only within one instance: two components built from separate builders each memoize
 * their own DatabaseRealm, preference service and so on, and share none of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One DatabaseRealm per component, memoized by DoubleCheck on the first get(); the repository
   * providers and the activity service all receive this same provider, so they work on the one
   * instance it holds.
   */
  private Provider<DatabaseRealm> provideDatabaseRealmProvider;

  /**
   * Shared preference service; most injection helpers and every uncached service getter read it
   * through this provider, so all of them see the same instance.
   */
  private Provider<IPreferenceService> providePreferenceServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls ApiModule's auth-URL method again instead of
   * reusing a stored value.
   */
  private ApiModule_ProvideAuthUrlFactory provideAuthUrlProvider;

  /**
   * Also unwrapped, but its only reader is the scoped auth-service factory, so in practice it is
   * read once per component, when the auth service is first created.
   */
  private ApiModule_ProvideAuthApiFactory provideAuthApiProvider;

  /**
   * Scoped auth service, built on its first get() from the preference service and the auth API;
   * the driver API and several injection helpers read it.
   */
  private Provider<IAuthService> provideAuthServiceProvider;

  /**
   * Request repository, one per component, built over the shared DatabaseRealm.
   */
  private Provider<IRequestRepository> provideRequestRepositoryProvider;

  /**
   * Job repository, one per component, read by activity injections, map fragments, the geofence
   * service and the proximity notification manager.
   */
  private Provider<IJobRepository> provideJobRepositoryProvider;

  /**
   * Agenda repository, one per component, over the shared DatabaseRealm.
   */
  private Provider<IAgendaRepository> provideAgendaRepositoryProvider;

  /**
   * Unwrapped base-URL provider whose only reader is provideDriverApiProvider; getDriverApi()
   * calls the module method directly instead of going through this field.
   */
  private ApiModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  /**
   * Application context from AppContextModule, memoized so that every DriverApi built through the
   * provider gets the same Context object.
   */
  private Provider<Context> appContextProvider;

  /**
   * Unwrapped, so every get() calls ApiModule's driver-API method again. It is read once by each
   * of the activity, action and profile services when those are first built, so those three
   * services may each hold a different DriverApi object.
   */
  private ApiModule_ProvideDriverApiFactory provideDriverApiProvider;

  /**
   * Scoped activity service; its first get() also forces creation of the preference service, the
   * DatabaseRealm, the request, job and agenda repositories, and a DriverApi.
   */
  private Provider<IActivityService> provideActivityServiceProvider;

  /**
   * Scoped action service; it takes the activity-service provider, so fetching the action service
   * first also creates the activity service if that has not happened yet.
   */
  private Provider<IActionService> provideActionServiceProvider;

  /**
   * Kept after initialize() because the uncached service getters call ServiceModule's proxy
   * methods directly rather than through a stored provider.
   */
  private ServiceModule serviceModule;

  /**
   * Kept for getDriverApi(), which calls ApiModule's proxy methods for the base URL and the driver
   * API on each call.
   */
  private ApiModule apiModule;

  /**
   * Zone repository, one per component; zone injections pair it with a new zone service each time.
   */
  private Provider<IZoneRepository> provideZoneRepositoryProvider;

  /**
   * Surge-price zone repository, one per component, paired with an uncached surge-price zone
   * service.
   */
  private Provider<ISurgePriceZoneRepository> provideSurgePriceZoneRepositoryProvider;

  /**
   * SaaS office repository, shared by the profile service and the navigation drawer injections.
   */
  private Provider<ISaasOfficeRepository> provideSaasOfficeRepositoryProvider;

  /**
   * Scoped profile service built from preferences, the SaaS office repository and a DriverApi;
   * login, profile, password and notification targets all receive this one instance.
   */
  private Provider<IProfileService> provideProfileServiceProvider;

  /**
   * Statistics repository, one per component, shared between the statistics service getter and the
   * statistics fragment.
   */
  private Provider<IStatisticsRepository> provideStatisticsRepositoryProvider;

  /**
   * First link of the autocomplete chain: one interceptor per component, built from ServiceModule
   * with no inputs.
   */
  private Provider<AutocompleteJwtInterceptor> provideAutocompleteInterceptorProvider;

  /**
   * Autocomplete API built by ApiModule around the single interceptor; despite the field name it
   * holds an AutocompleteApi, not the IAutocompleteService.
   */
  private Provider<AutocompleteApi> provideAutocompleteServiceProvider;

  /**
   * The IAutocompleteService wrapping the AutocompleteApi above; the numeric suffix only separates
   * it from the field with the same base name, and both autocomplete injection targets read this
   * one.
   */
  private Provider<IAutocompleteService> provideAutocompleteServiceProvider2;

  /**
   * Reached only from Builder.build(), which has already checked or defaulted every module, so
   * initialize() can read the four builder fields without null checks of its own.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for building the component; Builder's constructor is private, so this is the only
   * way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call stores the provider objects passed to it at that moment, so
   * a field must be assigned before any later line passes it on. Moving, for example, the
   * appContextProvider assignment below the driver-API one would hand a null context provider to
   * the driver-API factory, and the failure would only show when a DriverApi is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Comes first because the seven repository providers and the activity service all take this
    // provider as an input.
    this.provideDatabaseRealmProvider = DoubleCheck.provider(RepositoryModule_ProvideDatabaseRealmFactory.create(builder.repositoryModule));

    // Assigned before the auth API, the auth service, the driver API and every service provider
    // that reads preferences.
    this.providePreferenceServiceProvider = DoubleCheck.provider(AppContextModule_ProvidePreferenceServiceFactory.create(builder.appContextModule));
    // Must exist before the auth-API factory below, which takes it as an input.
    this.provideAuthUrlProvider = ApiModule_ProvideAuthUrlFactory.create(builder.apiModule);

    // Combines the auth URL and the preference service; left unwrapped here, and memoization
    // happens one level up in the auth service.
    this.provideAuthApiProvider = ApiModule_ProvideAuthApiFactory.create(builder.apiModule, provideAuthUrlProvider, providePreferenceServiceProvider);

    // Wrapping in DoubleCheck makes the auth API be requested only once, on the first get() of
    // this service.
    this.provideAuthServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthServiceFactory.create(builder.serviceModule, providePreferenceServiceProvider, provideAuthApiProvider));

    // The request, job and agenda repositories are assigned here because the activity-service
    // factory below takes all three.
    this.provideRequestRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRequestRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));

    this.provideJobRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideJobRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));

    this.provideAgendaRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAgendaRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));

    // Needed only as an input to the driver-API factory two lines down.
    this.provideBaseUrlProvider = ApiModule_ProvideBaseUrlFactory.create(builder.apiModule);

    // Memoized context; assigned before the driver-API factory, which stores this provider.
    this.appContextProvider = DoubleCheck.provider(AppContextModule_AppContextFactory.create(builder.appContextModule));
    // The driver API depends on the auth service, so requesting any DriverApi creates the auth
    // service and its auth API first if they do not exist yet.
    this.provideDriverApiProvider = ApiModule_ProvideDriverApiFactory.create(builder.apiModule, provideBaseUrlProvider, providePreferenceServiceProvider, appContextProvider, provideAuthServiceProvider);

    // Takes six providers; nothing is built until the first get(), which then creates whatever of
    // the database, preferences, three repositories and DriverApi does not exist yet.
    this.provideActivityServiceProvider = DoubleCheck.provider(ServiceModule_ProvideActivityServiceFactory.create(builder.serviceModule, providePreferenceServiceProvider, provideDatabaseRealmProvider, provideRequestRepositoryProvider, provideJobRepositoryProvider, provideAgendaRepositoryProvider, provideDriverApiProvider));

    // Assigned after the activity service because it takes that provider; both share the
    // preference service but each gets its own driver-API call.
    this.provideActionServiceProvider = DoubleCheck.provider(ServiceModule_ProvideActionServiceFactory.create(builder.serviceModule, providePreferenceServiceProvider, provideDriverApiProvider, provideActivityServiceProvider));

    // Copied out of the builder so the uncached getters can reach the module after construction.
    this.serviceModule = builder.serviceModule;

    this.apiModule = builder.apiModule;

    // Zone, surge and SaaS office repositories all reuse the one DatabaseRealm provider assigned
    // at the top.
    this.provideZoneRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideZoneRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));

    this.provideSurgePriceZoneRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSurgePriceZoneRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));
    this.provideSaasOfficeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSaasOfficeRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));

    // Placed after the SaaS office repository because it takes that provider.
    this.provideProfileServiceProvider = DoubleCheck.provider(ServiceModule_ProvideProfileServiceFactory.create(builder.serviceModule, providePreferenceServiceProvider, provideSaasOfficeRepositoryProvider, provideDriverApiProvider));
    this.provideStatisticsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStatisticsRepositoryFactory.create(builder.repositoryModule, provideDatabaseRealmProvider));
    // Autocomplete chain, built in order interceptor, API, then service, each stage taking the
    // provider just assigned; all three are memoized.
    this.provideAutocompleteInterceptorProvider = DoubleCheck.provider(ServiceModule_ProvideAutocompleteInterceptorFactory.create(builder.serviceModule));
    this.provideAutocompleteServiceProvider = DoubleCheck.provider(ApiModule_ProvideAutocompleteServiceFactory.create(builder.apiModule, provideAutocompleteInterceptorProvider));
    this.provideAutocompleteServiceProvider2 = DoubleCheck.provider(ServiceModule_ProvideAutocompleteServiceFactory.create(builder.serviceModule, provideAutocompleteServiceProvider));
  }

  /**
   * Each public overload only forwards to its private helper and drops the returned instance. Java
   * picks the overload from the declared type of the argument, so a subclass passed through a
   * base-typed reference gets only that base type's members.
   */
  @Override
  public void inject(DriverApp driverApp) {
    injectDriverApp(driverApp);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(RequestDetailActivity requestDetailActivity) {
    injectRequestDetailActivity(requestDetailActivity);
  }

  /**
   * Fills SendActionActivityBase's own members plus the ActivityBase ones; subclasses reach this
   * only when passed with this declared type.
   */
  @Override
  public void inject(SendActionActivityBase sendActionActivityBase) {
    injectSendActionActivityBase(sendActionActivityBase);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Goes to the helper with the most setters, which also builds three uncached services.
   */
  @Override
  public void inject(HomeMapFragment homeMapFragment) {
    injectHomeMapFragment(homeMapFragment);
  }

  @Override
  public void inject(RequestDetailFragment requestDetailFragment) {
    injectRequestDetailFragment(requestDetailFragment);
  }

  @Override
  public void inject(PackageListFragment packageListFragment) {
    injectPackageListFragment(packageListFragment);
  }

  @Override
  public void inject(RequestAdapterDelegate requestAdapterDelegate) {
    injectRequestAdapterDelegate(requestAdapterDelegate);
  }

  @Override
  public void inject(EditRequestFragment editRequestFragment) {
    injectEditRequestFragment(editRequestFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(PopupActivity popupActivity) {
    injectPopupActivity(popupActivity);
  }

  @Override
  public void inject(AvailableActionsFragment availableActionsFragment) {
    injectAvailableActionsFragment(availableActionsFragment);
  }

  @Override
  public void inject(JobFragment jobFragment) {
    injectJobFragment(jobFragment);
  }

  @Override
  public void inject(ActionSemiAutomaticConfirmationFragment actionSemiAutomaticConfirmationFragment) {
    injectActionSemiAutomaticConfirmationFragment(actionSemiAutomaticConfirmationFragment);
  }

  /**
   * MainActivity receives exactly the same members, through the same injectors, as
   * NavigationDrawerActivity.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  @Override
  public void inject(ProfilFragment profilFragment) {
    injectProfilFragment(profilFragment);
  }

  @Override
  public void inject(LegalInfoFragment legalInfoFragment) {
    injectLegalInfoFragment(legalInfoFragment);
  }

  @Override
  public void inject(ImmediatActivity immediatActivity) {
    injectImmediatActivity(immediatActivity);
  }

  @Override
  public void inject(ZonesFragment zonesFragment) {
    injectZonesFragment(zonesFragment);
  }

  @Override
  public void inject(UnavailabilityFragment unavailabilityFragment) {
    injectUnavailabilityFragment(unavailabilityFragment);
  }

  @Override
  public void inject(FlightSearchFragment flightSearchFragment) {
    injectFlightSearchFragment(flightSearchFragment);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    injectStatisticsFragment(statisticsFragment);
  }

  @Override
  public void inject(NavigationDrawerActivity navigationDrawerActivity) {
    injectNavigationDrawerActivity(navigationDrawerActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(QuotationConfirmationDialog quotationConfirmationDialog) {
    injectQuotationConfirmationDialog(quotationConfirmationDialog);
  }

  @Override
  public void inject(CreateFreeRideDialog createFreeRideDialog) {
    injectCreateFreeRideDialog(createFreeRideDialog);
  }

  @Override
  public void inject(NotificationsFloatingBubbleManager notificationsFloatingBubbleManager) {
    injectNotificationsFloatingBubbleManager(notificationsFloatingBubbleManager);
  }

  /**
   * Sets only the preference service; a fragment subclass passed as FragmentBase receives none of
   * its own members here.
   */
  @Override
  public void inject(FragmentBase fragmentBase) {
    injectFragmentBase(fragmentBase);
  }

  @Override
  public void inject(NotificationsManager notificationsManager) {
    injectNotificationsManager(notificationsManager);
  }

  @Override
  public void inject(ActionProximityNotificationManager actionProximityNotificationManager) {
    injectActionProximityNotificationManager(actionProximityNotificationManager);
  }

  @Override
  public void inject(GeofenceIntentService geofenceIntentService) {
    injectGeofenceIntentService(geofenceIntentService);
  }

  @Override
  public void inject(LivePropositionActivity livePropositionActivity) {
    injectLivePropositionActivity(livePropositionActivity);
  }

  @Override
  public void inject(NavigationAppSelectionFragment navigationAppSelectionFragment) {
    injectNavigationAppSelectionFragment(navigationAppSelectionFragment);
  }

  @Override
  public void inject(AddressAutocompleteAdapter addressAutocompleteAdapter) {
    injectAddressAutocompleteAdapter(addressAutocompleteAdapter);
  }

  @Override
  public void inject(AutocompleteAddressFragment autocompleteAddressFragment) {
    injectAutocompleteAddressFragment(autocompleteAddressFragment);
  }

  /**
   * Not memoized: each call asks ServiceModule for a drivers service and builds its DriverApi
   * argument through getDriverApi(), so every injected target that needs one gets its own service.
   */
  private IDriversService getIDriversService() {
    return ServiceModule_ProvideDriversServiceFactory.proxyProvideDriversService(serviceModule, providePreferenceServiceProvider.get(), getDriverApi());
  }

  /**
   * Calls ApiModule's proxy methods directly instead of using provideBaseUrlProvider or
   * provideDriverApiProvider. It reads the shared preference service, context and auth service, so
   * the first call may trigger creation of the auth service.
   */
  private DriverApi getDriverApi() {
    return ApiModule_ProvideDriverApiFactory.proxyProvideDriverApi(apiModule, ApiModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(apiModule), providePreferenceServiceProvider.get(), appContextProvider.get(), provideAuthServiceProvider.get());
  }

  /**
   * Uncached zone service built from the shared zone repository, preferences and a fresh
   * getDriverApi() call; ZonesFragment and HomeMapFragment each get a separate one.
   */
  private IZoneService getIZoneService() {
    return ServiceModule_ProvideZoneServiceFactory.proxyProvideZoneService(serviceModule, provideZoneRepositoryProvider.get(), providePreferenceServiceProvider.get(), getDriverApi());
  }

  /**
   * Uncached, like the zone service, but over the surge-price zone repository.
   */
  private ISurgePriceZoneService getISurgePriceZoneService() {
    return ServiceModule_ProvideSurgePriceZoneServiceFactory.proxyProvideSurgePriceZoneService(serviceModule, provideSurgePriceZoneRepositoryProvider.get(), providePreferenceServiceProvider.get(), getDriverApi());
  }

  /**
   * Uncached flight service from preferences and a fresh DriverApi call; FlightSearchFragment is
   * its only reader here.
   */
  private IFlightService getIFlightService() {
    return ServiceModule_ProvideFlightServiceFactory.proxyProvideFlightService(serviceModule, providePreferenceServiceProvider.get(), getDriverApi());
  }

  /**
   * Uncached statistics service; the repository it wraps is the shared one that StatisticsFragment
   * also receives directly.
   */
  private IStatisticsService getIStatisticsService() {
    return ServiceModule_ProvideStatisticsServiceFactory.proxyProvideStatisticsService(serviceModule, providePreferenceServiceProvider.get(), provideStatisticsRepositoryProvider.get(), getDriverApi());
  }

  /**
   * Uncached live-proposal service; NotificationsManager and LivePropositionActivity each get
   * their own.
   */
  private ILiveProposalService getILiveProposalService() {
    return ServiceModule_ProvideLiveProposalServiceFactory.proxyProvideLiveProposalService(serviceModule, providePreferenceServiceProvider.get(), getDriverApi());
  }

  /**
   * DriverApp receives only the shared DatabaseRealm; this is the same instance the activities and
   * repositories use.
   */
  private DriverApp injectDriverApp(DriverApp instance) {
    DriverApp_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    return instance;
  }

  /**
   * HomeActivity gets only the three ActivityBase members: preferences, the DatabaseRealm and the
   * auth service.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    return instance;
  }

  /**
   * ActivityBase members first, then the activity service, request repository and action service;
   * all six values are component singletons.
   */
  private RequestDetailActivity injectRequestDetailActivity(RequestDetailActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    RequestDetailActivity_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    RequestDetailActivity_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    RequestDetailActivity_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    return instance;
  }

  /**
   * Besides the ActivityBase members, it sets action and activity services and job and request
   * repositories, all of them shared singletons.
   */
  private SendActionActivityBase injectSendActionActivityBase(SendActionActivityBase instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    SendActionActivityBase_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    SendActionActivityBase_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    SendActionActivityBase_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    SendActionActivityBase_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the FragmentBase preference service and the shared activity service.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    HomeFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    return instance;
  }

  /**
   * Fills members through five injector groups in the order FragmentBase, ActivityMapFragment,
   * DriversMapFragment, ZoneMapFragment and SurgeZoneMapFragment. The preference service is set
   * twice, once through FragmentBase and once through ActivityMapFragment, with the same object.
   * The drivers, zone and surge services each call getDriverApi(), so one injection makes three
   * driver-API requests, while the repositories are shared singletons.
   */
  private HomeMapFragment injectHomeMapFragment(HomeMapFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    ActivityMapFragment_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectAgendaRepository(instance, provideAgendaRepositoryProvider.get());
    ActivityMapFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    DriversMapFragment_MembersInjector.injectDriversService(instance, getIDriversService());
    ZoneMapFragment_MembersInjector.injectZoneService(instance, getIZoneService());
    ZoneMapFragment_MembersInjector.injectZoneRepository(instance, provideZoneRepositoryProvider.get());
    SurgeZoneMapFragment_MembersInjector.injectSurgePriceZoneService(instance, getISurgePriceZoneService());
    SurgeZoneMapFragment_MembersInjector.injectSurgePriceZoneRepository(instance, provideSurgePriceZoneRepositoryProvider.get());
    return instance;
  }

  /**
   * The preference service is set through both the FragmentBase and the RequestDetailFragment
   * injectors, with the same singleton both times.
   */
  private RequestDetailFragment injectRequestDetailFragment(RequestDetailFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    RequestDetailFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    RequestDetailFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    RequestDetailFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    RequestDetailFragment_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    return instance;
  }

  /**
   * Gets no FragmentBase preference injection here, only the activity service and request
   * repository.
   */
  private PackageListFragment injectPackageListFragment(PackageListFragment instance) {
    PackageListFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    PackageListFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    return instance;
  }

  private RequestAdapterDelegate injectRequestAdapterDelegate(RequestAdapterDelegate instance) {
    RequestAdapterDelegate_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Only the action service and request repository, with no FragmentBase step.
   */
  private EditRequestFragment injectEditRequestFragment(EditRequestFragment instance) {
    EditRequestFragment_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    EditRequestFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    return instance;
  }

  /**
   * Same preference object set through two injectors, FragmentBase and SettingsFragment.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    SettingsFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * ActivityBase members plus the shared activity service and job repository.
   */
  private PopupActivity injectPopupActivity(PopupActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    PopupActivity_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    PopupActivity_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    return instance;
  }

  /**
   * FragmentBase preferences, then the shared activity service and request repository.
   */
  private AvailableActionsFragment injectAvailableActionsFragment(
      AvailableActionsFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    AvailableActionsFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    AvailableActionsFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    return instance;
  }

  /**
   * FragmentBase preferences and the shared activity service only.
   */
  private JobFragment injectJobFragment(JobFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    JobFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    return instance;
  }

  /**
   * Sets only its own preference member, through its own injector, with no FragmentBase step.
   */
  private ActionSemiAutomaticConfirmationFragment injectActionSemiAutomaticConfirmationFragment(
      ActionSemiAutomaticConfirmationFragment instance) {
    ActionSemiAutomaticConfirmationFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * ActivityBase members, then NavigationDrawerActivity members, which repeat the preference
   * service and add the profile service and SaaS office repository.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectSaasOfficeRepository(instance, provideSaasOfficeRepositoryProvider.get());
    return instance;
  }

  /**
   * ActivityBase members plus the shared profile service.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    LoginActivity_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    return instance;
  }

  /**
   * Its driver-service member receives the IAuthService singleton, alongside the profile service
   * and preferences; there is no FragmentBase step.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    ChangePasswordFragment_MembersInjector.injectDriverService(instance, provideAuthServiceProvider.get());
    ChangePasswordFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * FragmentBase preferences and the shared profile service.
   */
  private ProfilFragment injectProfilFragment(ProfilFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ProfilFragment_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    return instance;
  }

  /**
   * Only the shared request repository is set.
   */
  private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
    LegalInfoFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    return instance;
  }

  /**
   * ActivityBase members plus the shared action service.
   */
  private ImmediatActivity injectImmediatActivity(ImmediatActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    ImmediatActivity_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    return instance;
  }

  /**
   * A new zone service per injection, paired with the shared zone repository.
   */
  private ZonesFragment injectZonesFragment(ZonesFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ZonesFragment_MembersInjector.injectZoneService(instance, getIZoneService());
    ZonesFragment_MembersInjector.injectZoneRepository(instance, provideZoneRepositoryProvider.get());
    return instance;
  }

  /**
   * Each injection gets a new drivers service, with its own driver-API request.
   */
  private UnavailabilityFragment injectUnavailabilityFragment(UnavailabilityFragment instance) {
    UnavailabilityFragment_MembersInjector.injectDriversService(instance, getIDriversService());
    return instance;
  }

  /**
   * A new flight service per injection.
   */
  private FlightSearchFragment injectFlightSearchFragment(FlightSearchFragment instance) {
    FlightSearchFragment_MembersInjector.injectFlightService(instance, getIFlightService());
    return instance;
  }

  /**
   * Preferences are set twice through two injectors; the statistics service is new per injection,
   * while its repository and the one set here are the same singleton.
   */
  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    StatisticsFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    StatisticsFragment_MembersInjector.injectStatisticsService(instance, getIStatisticsService());
    StatisticsFragment_MembersInjector.injectStatisticsRepository(instance, provideStatisticsRepositoryProvider.get());
    return instance;
  }

  /**
   * Same sequence as the MainActivity helper: ActivityBase members, then preferences again, the
   * profile service and the SaaS office repository.
   */
  private NavigationDrawerActivity injectNavigationDrawerActivity(
      NavigationDrawerActivity instance) {
    ActivityBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    ActivityBase_MembersInjector.injectDatabaseRealm(instance, provideDatabaseRealmProvider.get());
    ActivityBase_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    NavigationDrawerActivity_MembersInjector.injectSaasOfficeRepository(instance, provideSaasOfficeRepositoryProvider.get());
    return instance;
  }

  /**
   * Four members set directly on LoginFragment, with no FragmentBase step; all are singletons.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    LoginFragment_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    LoginFragment_MembersInjector.injectRequestRepository(instance, provideRequestRepositoryProvider.get());
    LoginFragment_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    return instance;
  }

  /**
   * Only the shared action service.
   */
  private QuotationConfirmationDialog injectQuotationConfirmationDialog(
      QuotationConfirmationDialog instance) {
    QuotationConfirmationDialog_MembersInjector.injectActionService(instance, provideActionServiceProvider.get());
    return instance;
  }

  /**
   * New drivers service per injection, as in the unavailability fragment.
   */
  private CreateFreeRideDialog injectCreateFreeRideDialog(CreateFreeRideDialog instance) {
    CreateFreeRideDialog_MembersInjector.injectDriversService(instance, getIDriversService());
    return instance;
  }

  /**
   * Only the shared preference service.
   */
  private NotificationsFloatingBubbleManager injectNotificationsFloatingBubbleManager(
      NotificationsFloatingBubbleManager instance) {
    NotificationsFloatingBubbleManager_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private FragmentBase injectFragmentBase(FragmentBase instance) {
    FragmentBase_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Profile and activity services are shared, while the live-proposal service is built fresh for
   * this injection.
   */
  private NotificationsManager injectNotificationsManager(NotificationsManager instance) {
    NotificationsManager_MembersInjector.injectProfileService(instance, provideProfileServiceProvider.get());
    NotificationsManager_MembersInjector.injectLivePropositionService(instance, getILiveProposalService());
    NotificationsManager_MembersInjector.injectActivityService(instance, provideActivityServiceProvider.get());
    return instance;
  }

  /**
   * Shares the job repository with GeofenceIntentService and the activity-facing injections.
   */
  private ActionProximityNotificationManager injectActionProximityNotificationManager(
      ActionProximityNotificationManager instance) {
    ActionProximityNotificationManager_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the same job repository singleton, so records it reads are those the app's activities
   * work with.
   */
  private GeofenceIntentService injectGeofenceIntentService(GeofenceIntentService instance) {
    GeofenceIntentService_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    return instance;
  }

  /**
   * A new live-proposal service per injection, separate from the one NotificationsManager holds.
   */
  private LivePropositionActivity injectLivePropositionActivity(LivePropositionActivity instance) {
    LivePropositionActivity_MembersInjector.injectLivePropositionService(instance, getILiveProposalService());
    return instance;
  }

  /**
   * Only the shared preference service.
   */
  private NavigationAppSelectionFragment injectNavigationAppSelectionFragment(
      NavigationAppSelectionFragment instance) {
    NavigationAppSelectionFragment_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Both autocomplete targets receive the same memoized IAutocompleteService, so they share one
   * interceptor and API.
   */
  private AddressAutocompleteAdapter injectAddressAutocompleteAdapter(
      AddressAutocompleteAdapter instance) {
    AddressAutocompleteAdapter_MembersInjector.injectAutocompleteService(instance, provideAutocompleteServiceProvider2.get());
    return instance;
  }

  private AutocompleteAddressFragment injectAutocompleteAddressFragment(
      AutocompleteAddressFragment instance) {
    AutocompleteAddressFragment_MembersInjector.injectAutocompleteService(instance, provideAutocompleteServiceProvider2.get());
    return instance;
  }

  /**
   * Collects the four modules before build(); each setter rejects null and returns the builder for
   * chaining, and a later call to the same setter replaces the earlier module.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private RepositoryModule repositoryModule;

    private ServiceModule serviceModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * AppContextModule is the only required module; the other three fall back to new instances
     * created with their no-argument constructors. For example, builder().build() with nothing set
     * defaults repositoryModule and then throws IllegalStateException naming AppContextModule.
     * Calling build() twice reuses the same module objects but yields two components, each with
     * its own singletons.
     */
    public AppComponent build() {
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (this.appContextModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      if (this.apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (this.serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null can
     * never reach the required-module check in build().
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * Optional; without it build() supplies a new RepositoryModule.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional; the stored module is also kept by the component for its uncached service getters.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Optional; the stored module is also kept by the component for getDriverApi().
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
