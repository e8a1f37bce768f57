/*
 * Dagger component that builds the app's object graph from the context, repository, service and
 * API modules. It injects @Inject members into the listed activities, fragments, adapters,
 * managers, service and application class. Each inject method fills the fields of the class named
 * by its parameter. Callers get the component from Injector and pass themselves in.
 */
package com.evladex.driver.components;

import com.evladex.chauffeur.activities.ImmediatActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.NavigationDrawerActivity;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.fragments.adapters.AddressAutocompleteAdapter;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ZonesFragment;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.driver.DriverApp;
import com.evladex.driver.components.modules.ApiModule;
import com.evladex.driver.components.modules.AppContextModule;
import com.evladex.driver.components.modules.RepositoryModule;
import com.evladex.driver.components.modules.ServiceModule;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager;
import com.evladex.driver.services.GeofenceIntentService;
import com.evladex.driver.views.activities.HomeActivity;
import com.evladex.driver.views.activities.LivePropositionActivity;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.evladex.driver.views.activities.SendActionActivityBase;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;
import com.evladex.driver.views.base.FragmentBase;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment;
import com.evladex.driver.views.fragments.AutocompleteAddressFragment;
import com.evladex.driver.views.fragments.AvailableActionsFragment;
import com.evladex.driver.views.fragments.ChangePasswordFragment;
import com.evladex.driver.views.fragments.CreateFreeRideDialog;
import com.evladex.driver.views.fragments.EditRequestFragment;
import com.evladex.driver.views.fragments.FlightSearchFragment;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeMapFragment;
import com.evladex.driver.views.fragments.JobFragment;
import com.evladex.driver.views.fragments.LegalInfoFragment;
import com.evladex.driver.views.fragments.LoginFragment;
import com.evladex.driver.views.fragments.NavigationAppSelectionFragment;
import com.evladex.driver.views.fragments.PackageListFragment;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog;
import com.evladex.driver.views.fragments.RequestDetailFragment;
import com.evladex.driver.views.fragments.SettingsFragment;
import com.evladex.driver.views.fragments.StatisticsFragment;
import com.evladex.driver.views.fragments.UnavailabilityFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppContextModule.class,
        RepositoryModule.class,
        ServiceModule.class,
        ApiModule.class})
public interface AppComponent {

    // Member injection follows the parameter's declared type: an object passed here as
    // ImmediatActivity gets the @Inject fields of ImmediatActivity and its superclasses only, so a
    // subclass that declares its own @Inject fields needs its own overload.
    void inject(ImmediatActivity target);
    void inject(MainActivity target);
    void inject(NavigationDrawerActivity target);
    void inject(PopupActivity target);
    void inject(AddressAutocompleteAdapter target);
    void inject(ProfilFragment target);
    void inject(ZonesFragment target);
    void inject(NotificationsManager target);
    void inject(ActionProximityNotificationManager target);
    // The application object is injected through the component too, so
    // Injector.initializeAppComponent must run before this call; until then getAppComponent
    // returns null.
    void inject(DriverApp target);
    void inject(NotificationsFloatingBubbleManager target);
    // Android creates the service itself, so Dagger can't use constructor injection and the
    // service fills its fields through this method, as the activities and fragments here do.
    void inject(GeofenceIntentService target);
    void inject(HomeActivity target);
    void inject(LivePropositionActivity target);
    void inject(LoginActivity target);
    void inject(RequestDetailActivity target);
    // SendActionActivityBase and FragmentBase are injected as base types: a call through them
    // fills only base-class members, and any subclass fields stay null unless that subclass has
    // its own overload.
    void inject(SendActionActivityBase target);
    void inject(RequestAdapterDelegate target);
    void inject(FragmentBase target);
    void inject(ActionSemiAutomaticConfirmationFragment target);
    void inject(AutocompleteAddressFragment target);
    void inject(AvailableActionsFragment target);
    void inject(ChangePasswordFragment target);
    void inject(CreateFreeRideDialog target);
    void inject(EditRequestFragment target);
    void inject(FlightSearchFragment target);
    void inject(HomeFragment target);
    void inject(HomeMapFragment target);
    void inject(JobFragment target);
    void inject(LegalInfoFragment target);
    void inject(LoginFragment target);
    void inject(NavigationAppSelectionFragment target);
    void inject(PackageListFragment target);
    void inject(QuotationConfirmationDialog target);
    void inject(RequestDetailFragment target);
    void inject(SettingsFragment target);
    void inject(StatisticsFragment target);
    void inject(UnavailabilityFragment target);
}
