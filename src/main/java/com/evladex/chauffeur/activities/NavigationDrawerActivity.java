/*
 * Turns an activity into a host for a left sliding menu. It builds a toolbar toggle, a drawer menu
 * set by preferences and the office's web links, a header showing the office logo and driver
 * details, and a content frame whose fragment changes with each menu choice. onCreateDrawer must
 * run after the views are bound, because it uses navigationView, toolbar and drawer directly.
 * Every selection goes through selectItem, which reuses or creates a fragment, swaps it in with
 * switchView and records it in currentShownFragment. Chat broadcasts and EventBus events refresh
 * the menu, pop up new messages or return to HOME, and contact-us request results come back
 * through the two callbacks at the end.
 */
package com.evladex.chauffeur.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.ChatFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.CustomAgendaFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ZonesFragment;
import com.evladex.chauffeur.model.ChatMessage;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.NavigationDrawerItem;
import com.evladex.chauffeur.model.OpenChatMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiFailure;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.chauffeur.views.NonClickableToolbar;
import com.evladex.driver.DriverApp;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.MenuWebLinkModel;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.helpers.CircleTransform;
import com.evladex.driver.helpers.LanguageUtils;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.fragments.ContactOperatorFragment;
import com.evladex.driver.views.fragments.CustomWebFragment;
import com.evladex.driver.views.fragments.HistoryFragment;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.SettingsFragment;
import com.evladex.driver.views.fragments.StatisticsFragment;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * This is a custom Activity to be extended by all Activities that need a sliding menu on the left.
 */
public class NavigationDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /* ****************************************
     *               Views                    *
     **************************************** */

    @BindView(R.id.toolbar)
    NonClickableToolbar toolbar;

    /**
     * Each selection closes it, except VERSION. The toolbar navigation button set up in
     * onCreateDrawer also opens and closes it.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    /**
     * Tapping it opens the status picker. refreshActionBarDriverState sets its background to match
     * the current status.
     */
    @BindView(R.id.driver_state_container)
    LinearLayout driverState;

    /**
     * switchView replaces the fragment shown here. onCreateDrawer shows HOME by default only when
     * this view was bound.
     */
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    /* ****************************************
     *              Properties                *
     **************************************** */

    protected Map<NavigationDrawerItem.DrawerItemType, Fragment> fragmentsMap = new HashMap<>();

    /*
     * This represents a link to the fragment that is currently visible on the screen. It will be used
     * in order to prevent reloading the fragment multiple times.
     */
    protected Fragment currentShownFragment;

    /*
    * In case we need to go back from chat fragment to ride then we need to know the ride id
     */
    protected Integer backToRideId;

    /**
     * Stays null until onCreateDrawer runs.
     */
    protected ActionBarDrawerToggle toggle;

    /**
     * Only the statistics item reads this. The agenda and zones flags come from mPrefs instead.
     */
    @Inject
    IPreferenceService preferenceService;

    @Inject
    IProfileService profileService;

    /**
     * Read again on every menu update and on every custom URL lookup, so both always use the
     * current office details.
     */
    @Inject
    ISaasOfficeRepository saasOfficeRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything that reads saasOfficeRepository, such as
        // updateMenuItems run by the receiver below.
        Injector.getAppComponent().inject(this);
        currentShownFragment = null;

        //Refresh the menu when the chat manager broadcasts one of its events
        IntentFilter intentFilter = new IntentFilter();
        // Any of these four actions rebuilds the menu through updateMenuItems.
        intentFilter.addAction("com.evladex.chauffeur.utils.chatmanager.ondriverauthenticate");
        intentFilter.addAction("com.evladex.chauffeur.utils.chatmanager.ondriverdeauthenticate");
        intentFilter.addAction("com.evladex.chauffeur.utils.chatmanager.onnewmessage");
        intentFilter.addAction("com.evladex.chauffeur.utils.chatmanager.onchatactivation");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateMenuItems();
            }
        }, intentFilter);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not registered yet.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.driver_state_container)
    protected void onDriverStateClick() {
        // The picker reports the chosen status code. The listener below then compares it with the
        // current status.
        DriverStatusManager.getInstance().showChangeStatusPickerDialog(this, new DriverStatusManager.DriverStatusClickChangeListener() {
            @Override
            public void onDriverStatusSelected(int status) {
                DriverStatus currentDriverStatus = DriverStatusManager.getInstance().getCurrentDriverStatus(NavigationDrawerActivity.this);
                // Picking the status already in effect does nothing, so no update is made for a
                // change that changes nothing.
                if (currentDriverStatus.code != status) {
                    DriverStatus newStatus = new DriverStatus(NavigationDrawerActivity.this, status);
                    DriverStatusManager.getInstance().updateDriverStatus(NavigationDrawerActivity.this, newStatus);
                }
            }
        });
    }

    public Fragment getCurrentShownFragment() {
        return this.currentShownFragment;
    }

    /**
     * findItem returns null when the menu has no item with that id, so a missing item is skipped.
     */
    private void showMenuItem(MenuItem item, boolean show) {
        if (item != null) {
            item.setVisible(show);
        }
    }

    /*
     * This method will update the main_menu items by checking if specific values are true / false,
     * add the office's web links and fill in the drawer header.
     */
    protected void updateMenuItems() {

        // Returns early when the views are not bound yet, for example when a chat broadcast
        // arrives before onCreateDrawer.
        if (navigationView == null || navigationView.getMenu() == null) {
            return;
        }

        Menu drawerMenu = navigationView.getMenu();

        // Read once here and used for both the web links and the logo. A null result adds no links
        // and hides the logo.
        SaasOfficeDetails saasOfficeDetails = saasOfficeRepository.find();

        showMenuItem(drawerMenu.findItem(R.id.nav_custom_agenda), mPrefs.isShowAgenda());
        showMenuItem(drawerMenu.findItem(R.id.nav_statistics), preferenceService.isShowMenuStatistics());
        showMenuItem(drawerMenu.findItem(R.id.nav_zones), mPrefs.isShowZones());
        showMenuItem(drawerMenu.findItem(R.id.nav_settings), true);
        // New web link items are placed right after the zones item. For example, if zones has
        // order 5, the first new link gets 6 and the next new one gets 7. orderBase only grows
        // when an item is actually added.
        int orderBase = drawerMenu.findItem(R.id.nav_zones).getOrder();
        if (saasOfficeDetails != null && saasOfficeDetails.getWebLinkMap() != null && saasOfficeDetails.getWebLinkMap().getWebLinksModelRealmList() != null) {
            // Each link's label is picked by LanguageUtils from its language variants.
            for (MenuWebLinkModel menuWebLinkModel : saasOfficeDetails.getWebLinkMap().getWebLinksModelRealmList()) {
                UrlLanguageModel url = LanguageUtils.geUrlByLanguage(menuWebLinkModel.getUrlLanguageModels());
                String labelForUrl = url.getLabel();

                // the name's hashcode is used as the menu item id
                MenuItem customItem = drawerMenu.findItem(menuWebLinkModel.getName().hashCode());
                // Items that already exist are left as they are, so running this again after each
                // broadcast adds no duplicates. Their labels are not refreshed.
                if (customItem == null) {  // the item not exists yet
                    // update order base first so the new element is added after the previous one
                    orderBase++;
                    // The item goes into the main_menu group with the hash of the link name as its
                    // id. getUrlForClick later matches the selected item id against the same hash
                    // to find the URL.
                    customItem = drawerMenu.add(R.id.main_menu, menuWebLinkModel.getName().hashCode(), orderBase, labelForUrl);
                    customItem.setCheckable(true);
                    customItem.setIcon(R.drawable.ic_menu_web);
                }
            }
        }
        //add version code to main_menu
        try {
            // Fills the version label in the drawer from the installed package's versionName, if
            // that label exists in the layout.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            TextView version = findViewById(R.id.version_textview);
            if (version != null) {
                version.setText(getString(R.string.version_txt, pInfo.versionName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        // Only the first header view is filled. Without a header, the logo, photo, names and
        // header click are all skipped.
        View headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            //header from nav drawer
            final ImageView saasCompanyImage = headerView.findViewById(R.id.saascompany_imageview);

            //check if there is a saas_company logo url
            if (saasOfficeDetails != null && !TextUtils.isEmpty(saasOfficeDetails.getSaasCompanyLogoUrl())) {
                //if so, download it
                Picasso.get().load(saasOfficeDetails.getSaasCompanyLogoUrl())
                        .noPlaceholder() // empty placeholder
                        .into(saasCompanyImage, new Callback() {
                            // With no placeholder, the logo only becomes visible once the image
                            // has loaded. A failed load hides it.
                            @Override
                            public void onSuccess() {
                                saasCompanyImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                saasCompanyImage.setVisibility(View.GONE);
                            }
                        });
            } else {
                // An office with no logo URL, or no office details at all, hides the logo.
                saasCompanyImage.setVisibility(View.GONE);
            }

            final ImageView profileImageView = headerView.findViewById(R.id.profile_imageview);
            // Driver comes from the local repository. When it is null, the photo, name and car
            // fields keep whatever they showed before.
            DriverV3 driver = new DriverRepositoryV3().getDriver();

            if (driver != null) {
                // The photo is cropped to a circle, and the placeholder shows while it loads.
                if (profileImageView != null && !TextUtils.isEmpty(driver.photo)) {
                    Picasso.get().load(driver.photo)
                            .transform(new CircleTransform())
                            .placeholder(getDrawable(R.drawable.profile_image_placeholder))
                            .into(profileImageView);
                }

                TextView tvDriverName = headerView.findViewById(R.id.nav_menu_driver_name_textview);
                if (tvDriverName != null) {
                    tvDriverName.setText(driver.getDisplayName());
                }
                TextView carName = headerView.findViewById(R.id.nav_menu_driver_car_textview);
                if (carName != null) {
                    carName.setText(driver.getVehicleName());
                }
            }

            View headerLayout = headerView.findViewById(R.id.header_main_container);
            if (headerLayout != null) {
                // Tapping the header opens the profile through the same path as a menu selection.
                headerLayout.setOnClickListener(v -> selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.PROFIL)));
            }
        }
    }

    /**
     * When creating the drawer, we attach a listener for each menu item and we set the default fragment
     * that will be showing. Also, we set a custom listener for the toolbar navigation button that
     * opens or closes the drawer. We also hide the soft keyboard when the drawer opens.
     */
    public void onCreateDrawer() {
        // The listener is set before the menu is filled, so the items added by updateMenuItems are
        // selectable right away.
        navigationView.setNavigationItemSelectedListener(this);
        updateMenuItems();
        // we need to disable the toolbar title
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Opening the drawer hides the soft keyboard, so it does not cover the menu.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                //hide keyboard
                Utils.hideKeyBoard(NavigationDrawerActivity.this);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };
        //we need to set custom drawer icon
        //first disable to style icon
        toggle.setDrawerIndicatorEnabled(false);
        //set custom navigation icon with full size
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu_test);
        //then set onclick listener to open or close drawer
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            // The standard indicator is turned off, so this listener takes over the toolbar button
            // and toggles the drawer on the start side.
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerVisible(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
        // Registering the toggle lets its onDrawerOpened run. syncState then matches the icon to
        // the drawer's current state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Only the first call, when nothing is shown yet, opens HOME. Later calls keep the
        // fragment already on screen.
        if (currentShownFragment == null && contentFrame != null) {
            selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.HOME));
        }
    }

    /**
     * Refresh the driverstate in the actionbar to show the current driver state
     */
    protected void refreshActionBarDriverState() {
        if (this.driverState != null) {
            this.driverState.setBackgroundResource(DriverStatusManager.getInstance().getCurrentDriverStatus(this).actionBarStateRes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newChatMessage(ChatMessage message) {
        // The popup opens only while the app reports a current activity. Otherwise the message is
        // dropped here.
        if (((DriverApp) getApplicationContext()).getCurrentActivity() != null) {
            // The popup starts from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP reuses a popup already on top instead of stacking
            // another.
            Intent intent = new Intent(DriverApp.getInstance(), PopupActivity.class);
            intent.putExtra(AppJsonTags.EVENT_TYPE_TAG, PopupActivity.NEW_CHAT_MESSAGE_EVENT);
            // Title reads as "sender : text", for example "Ops : Call me".
            intent.putExtra(AppJsonTags.TITLE_TAG, message.getSenderDisplayName() + " : " + message.getText());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            DriverApp.getInstance().startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openChatPage(OpenChatMessage message) {
        // Brings MainActivity to the front and clears the activities above it. This activity then
        // switches its own content to HOME.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.HOME));
    }

    /**
     * Shows a dialog with a text box. Send with non-empty text passes the text to wrm.feedback,
     * and Send with empty text shows a toast. A null context or manager shows nothing.
     */
    public static void sendMessage(final Context context, final WebRequestManager wrm) {
        if (context == null || wrm == null) {
            return;
        }
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_box, null);
        final EditText message = dialogView.findViewById(R.id.messageEdt);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.contact_us_title);
        // setCancelable(false) stops the back key or an outside tap from dismissing the dialog, so
        // only the two buttons close it.
        dialogBuilder.setMessage(R.string.contact_us_send_message)
                .setCancelable(false)
                .setPositiveButton(R.string.key_send, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!TextUtils.isEmpty(message.getText().toString())) {
                            wrm.feedback(message.getText().toString());
                        } else {
                            Toast.makeText(context, context.getString(R.string.message_sent_empty), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setView(dialogView);
        // If show throws, the stack trace is printed and no dialog appears.
        try {
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method used for handling the main_menu item selection. We will first check for an existing fragment for that item
     * and if it doesn't exits, we will create a new one and then, show the fragment.
     *
     * @param item The selected item.
     */
    protected void selectItem(NavigationDrawerItem item) {

        // A null item or type is ignored, and the drawer stays as it is.
        if (item == null || item.getType() == null) {
            return;
        }

        // Fragments are cached by type for the life of this activity, so going back to a section
        // reuses its instance and state.
        Fragment fragment = fragmentsMap.get(item.getType());

        if (fragment == null) {
            // Types not listed here, such as VERSION, leave fragment null. That null is still
            // stored, so later selections of the type run this switch again.
            switch (item.getType()) {
                case HOME:
                    fragment = new HomeFragment();
                    break;
                case CUSTOM_AGENDA:
                    fragment = new CustomAgendaFragment();
                    break;
                case PROFIL:
                    fragment = new ProfilFragment();
                    break;
                case STATISTICS:
                    fragment = new StatisticsFragment();
                    break;
                case ZONES:
                    fragment = new ZonesFragment();
                    break;
                case SETTINGS:
                    fragment = new SettingsFragment();
                    break;
                case HISTORY:
                    fragment = new HistoryFragment();
                    break;
                case CONTACT_US:
                    fragment = new ContactOperatorFragment();
                    break;
                case CUSTOM_URL:
                    // For CUSTOM_URL, the URL is looked up from the item's id at the moment the
                    // fragment is created.
                    fragment = CustomWebFragment.newInstance(getUrlForClick(item));
                    break;
                default:
                    break;
            }
            fragmentsMap.put(item.getType(), fragment);
        }

        // After the appropriate fragment has been selected/created, try to update and show it.
        if (fragment != null) {
            // Every CUSTOM_URL selection shares the one cached fragment. Its URL is set again on
            // each selection: picking link A and then link B shows the same fragment loading B's
            // URL.
            addUrlIfNeeded(fragment, item);
            // Each selection goes onto the back stack, so the back key returns to the previous
            // section.
            switchView(fragment, true);
            currentShownFragment = fragment;
        }

        // Every type except VERSION closes the drawer, even when no fragment was created.
        if (item.getType() != NavigationDrawerItem.DrawerItemType.VERSION) {
            // finally, close the drawer in all cases except the version button
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Only a CUSTOM_URL item paired with a CustomWebFragment gets a new URL. Every other pair is
     * left unchanged.
     */
    private void addUrlIfNeeded(Fragment fragment, NavigationDrawerItem item) {
        if (fragment != null && item != null &&
                item.getType() == NavigationDrawerItem.DrawerItemType.CUSTOM_URL &&
                fragment instanceof CustomWebFragment) {
            ((CustomWebFragment) fragment).setUrl(getUrlForClick(item));
        }
    }

    /**
     * Finds the web link whose name hashes to the item id and returns its URL in the language
     * chosen by LanguageUtils. It returns an empty string when there are no office details or no
     * link matches.
     */
    private String getUrlForClick(NavigationDrawerItem item) {
        SaasOfficeDetails saasOfficeDetails = saasOfficeRepository.find();
        if (saasOfficeDetails == null) {
            return "";
        }

        UrlLanguageModel url = null;
        for (MenuWebLinkModel menuWebLinkModel : saasOfficeDetails.getWebLinkMap().getWebLinksModelRealmList()) {
            // Matches on the same name hash that updateMenuItems used as the menu item id.
            if (menuWebLinkModel.getName().hashCode() == item.getItemId()) {
                url = LanguageUtils.geUrlByLanguage(menuWebLinkModel.getUrlLanguageModels());
                break;
            }
        }
        String sURl = "";
        if (url != null) {
            sURl = url.getUrl();
        }
        return sURl;
    }


    /*
     * Generic method that handles the fragment transactions. It is possible to have the fragment
     * removed from the BackStack.
     */
    private void switchView(Fragment fragment, boolean addToBackStack) {
        // A null fragment is ignored, and no transaction is started.
        if (fragment == null) {
            return;
        }

        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replaces whatever is in content_frame with the new fragment.
            fragmentTransaction.replace(R.id.content_frame, fragment);
            if (addToBackStack) {
                // The back stack entry is named after the fragment's simple class name, for
                // example "HomeFragment".
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            // Committing while allowing state loss lets a switch run even after the activity saved
            // its state, for example when an EventBus event or broadcast triggers it. Such a
            // switch can be lost on restore. An IllegalStateException is only logged.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false for a null item tells NavigationView not to mark anything as selected.
        if (item == null) {
            return false;
        }
        // NavigationDrawerItem turns the menu id into a type. Returning true tells NavigationView
        // to show this item as selected.
        selectItem(new NavigationDrawerItem(item.getItemId()));
        return true;
    }

    /*
     * When pressing the back button from the chat fragment opened from a ride, we go back to the
     * home fragment; otherwise we do the usual back press.
     */
    @Override
    public void onBackPressed() {
        if (currentShownFragment instanceof ChatFragment && backToRideId != null) {
            // backToRideId is cleared only if the ride still exists locally. Otherwise it stays
            // set, and HOME is shown in either case.
            if (new RideRepository().getRide(backToRideId) != null) {
                backToRideId = null;
            }
            selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.HOME));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * WEB COMMUNICATION RELATED METHODS
     */
    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... params) {
        // Only CONTACT_US is handled here.
        switch (method) {
            case CONTACT_US:
                DriverV3 driver = new DriverRepositoryV3().getDriver();
                // The confirmation shows only when the driver has a non-empty office name, which
                // is put into the message_sent string.
                if(driver!=null && !TextUtils.isEmpty(driver.getSaasOfficeName())){
                    new RequestResponseDialogs(this, method).showConfirmationDialogForMethod(String.format(getString(R.string.message_sent), driver.getSaasOfficeName()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failedDataResponseCallback(Object caller, WebRequestManager.Method method) {
        // Only a CONTACT_US failure whose caller is a WebApiFailure shows an alert. Any other
        // failure passes silently.
        switch (method) {
            case CONTACT_US:
                if (caller instanceof WebApiFailure) {
                    ((WebApiFailure) caller).showInAlert(this);
                }
                break;
            default:
                break;
        }
    }

}
