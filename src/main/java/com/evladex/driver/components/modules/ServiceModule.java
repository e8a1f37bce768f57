/*
 * Declares how Dagger builds the service layer: each @Provides method takes its dependencies as
 * parameters and constructs the matching implementation behind its interface. Dagger resolves
 * those parameters from other bindings, so services form a chain; for example, ActionService
 * receives the IActivityService made by provideActivityService. Six methods carry @Singleton and
 * yield one shared instance per component, and the other six are unscoped and yield a new object
 * at each injection. The module has no fields, so each method depends only on its arguments.
 */
package com.evladex.driver.components.modules;

import com.evladex.driver.api.AuthApi;
import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.api.AutocompleteJwtInterceptor;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.data.repositories.ISurgePriceZoneRepository;
import com.evladex.driver.data.repositories.IZoneRepository;
import com.evladex.driver.services.DatabaseRealm;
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
import com.evladex.driver.services.impl.ActionService;
import com.evladex.driver.services.impl.ActivityService;
import com.evladex.driver.services.impl.AuthService;
import com.evladex.driver.services.impl.AutocompleteService;
import com.evladex.driver.services.impl.DriverService;
import com.evladex.driver.services.impl.FlightService;
import com.evladex.driver.services.impl.LiveProposalService;
import com.evladex.driver.services.impl.ProfileService;
import com.evladex.driver.services.impl.StatisticsService;
import com.evladex.driver.services.impl.SurgePriceZoneService;
import com.evladex.driver.services.impl.ZoneService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    public IAuthService provideAuthService(IPreferenceService iPreferenceService, AuthApi authApi) {
        return new AuthService(iPreferenceService, authApi);
    }

    /**
     * Singleton, so provideActionService and every other consumer receive the same
     * ActivityService; the six arguments go to the constructor in the order declared here.
     */
    @Provides
    @Singleton
    public IActivityService provideActivityService(IPreferenceService iPreferenceService,
                                                   DatabaseRealm realm,
                                                   IRequestRepository iRequestRepository,
                                                   IJobRepository iJobRepository,
                                                   IAgendaRepository agendaRepository,
                                                   DriverApi driverApi) {
        return new ActivityService(iPreferenceService, realm, iRequestRepository, iJobRepository, agendaRepository, driverApi);
    }

    @Provides
    @Singleton
    public IActionService provideActionService(IPreferenceService iPreferenceService, DriverApi driverApi, IActivityService iActivityService) {
        return new ActionService(iPreferenceService, driverApi, iActivityService);
    }

    @Provides
    @Singleton
    public IProfileService provideProfileService(IPreferenceService iPreferenceService, ISaasOfficeRepository iSaasOfficeRepository,
            DriverApi driverApi) {
        return new ProfileService(iPreferenceService, iSaasOfficeRepository, driverApi);
    }

    /**
     * Has no scope annotation, so each injection point gets a new ZoneService; its repository and
     * DriverApi arguments may still be shared if their own bindings are scoped.
     */
    @Provides
    public IZoneService provideZoneService(IZoneRepository zoneRepository, IPreferenceService iPreferenceService,
                                           DriverApi driverApi) {
        return new ZoneService(zoneRepository, iPreferenceService, driverApi);
    }

    /**
     * Unscoped, so a new SurgePriceZoneService is built at each injection from the surge zone
     * repository, the preference service and DriverApi.
     */
    @Provides
    public ISurgePriceZoneService provideSurgePriceZoneService(
        ISurgePriceZoneRepository surgePriceZoneRepository, IPreferenceService preferenceService,
        DriverApi driverApi
    ) {
        return new SurgePriceZoneService(surgePriceZoneRepository, preferenceService, driverApi);
    }

    /**
     * Unscoped; the constructor takes the preference service first and the repository second,
     * matching this parameter list.
     */
    @Provides
    public IStatisticsService provideStatisticsService(IPreferenceService iPreferenceService,
                                                       IStatisticsRepository statisticsRepository,
                                                       DriverApi driverApi) {
        return new StatisticsService(iPreferenceService, statisticsRepository, driverApi);
    }

    /**
     * Returns DriverService, whose name differs from the IDriversService interface; a new one is
     * built at each injection.
     */
    @Provides
    public IDriversService provideDriversService(IPreferenceService iPreferenceService, DriverApi driverApi) {
        return new DriverService(iPreferenceService, driverApi);
    }

    @Provides
    public IFlightService provideFlightService(IPreferenceService iPreferenceService, DriverApi driverApi) {
        return new FlightService(iPreferenceService, driverApi);
    }

    /**
     * Unscoped like the flight and drivers bindings, and like them takes only the preference
     * service and DriverApi.
     */
    @Provides
    public ILiveProposalService provideLiveProposalService(
        IPreferenceService preferenceService, DriverApi driverApi
    ) {
        return new LiveProposalService(preferenceService, driverApi);
    }

    /**
     * Singleton; this is the only binding here that depends on AutocompleteApi rather than
     * DriverApi.
     */
    @Provides
    @Singleton
    public IAutocompleteService provideAutocompleteService(AutocompleteApi api) {
        return new AutocompleteService(api);
    }

    @Provides
    @Singleton
    AutocompleteJwtInterceptor provideAutocompleteInterceptor() {
        return new AutocompleteJwtInterceptor();
    }
}
