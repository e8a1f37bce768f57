/*
 * Runs the driver's Firebase chat. It loads the stored driver and builds that driver's message and
 * room paths under their office. It signs in with the driver's custom chat token, then listens for
 * the newest 50 messages and keeps them in memory. checkChat turns chat on or off from the office
 * settings, which leads to initialize or signOut. Each incoming message goes through onChildAdded
 * into notifyNewMessage, which sends broadcasts, posts EventBus events, marks messages read while
 * the chat screen is active and plays a sound. Auth state changes are sent on as authenticate or
 * deauthenticate broadcasts.
 */
package com.evladex.chauffeur.utils;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.ChatMessage;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.eventbus.RefreshChatMessageEvent;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.DriverApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.rollbar.android.Rollbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the auth listener in the constructor and as the child listener on the
 * messages query, so both sets of callbacks arrive here.
 */
public class ChatManager implements FirebaseAuth.AuthStateListener, ChildEventListener {

    private static final String TAG = "ChatManager";

    /**
     * Broadcast actions sent through DriverApp.sendBroadcast.
     */
    public static final String ON_DRIVER_AUTHENTICATE = "com.evladex.chauffeur.utils.chatmanager.ondriverauthenticate";
    public static final String ON_DRIVER_DEAUTHENTICATE = "com.evladex.chauffeur.utils.chatmanager.ondriverdeauthenticate";
    public static final String ON_NEW_MESSAGE = "com.evladex.chauffeur.utils.chatmanager.onnewmessage";
    public static final String ON_CHAT_ACTIVATION = "com.evladex.chauffeur.utils.chatmanager.onchatactivation";

    private static ChatManager sInstance;
    private FirebaseAuth mFirebaseAuth = null;
    private DriverV3 mDriver = null;
    private String mToken = null;
    /**
     * Set on every resetDriverData; only messages stamped after it post an EventBus event or play
     * a sound, so replayed older messages stay quiet.
     */
    private Date mInitializationTime = null;
    private DatabaseReference mMessagesReference = null;
    private DatabaseReference mRoomReference = null;
    private ArrayList<ChatMessage> mMessages = null;
    private Boolean mChatActive = false;
    private AppPreferences mPrefs;
    /**
     * Allows one profile refetch and sign-in retry after a failed login; set back to true on
     * success or by initialize and reInitialize.
     */
    private boolean shouldRetryAuthentication = true;
    /**
     * Maps a day key from DateExtension.getTimeDate to the timestamp of the first message added
     * with that key.
     */
    private HashMap<String, Long> datestampShowingLocations;

    public ChatManager () {
        mFirebaseAuth = FirebaseAuth.getInstance();
        // Registering fires onAuthStateChanged, so callers get a broadcast as soon as the instance
        // exists.
        mFirebaseAuth.addAuthStateListener(this);
        mPrefs = new AppPreferences(DriverApp.getInstance());
    }

    public static ChatManager getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new ChatManager();
        }
        return sInstance;
    }

    public String getChatTitle() {
        String stringTitle = DriverApp.getInstance().getString(R.string.chat_fragment_title);
        int unreadCount = unreadMessagesCount();
        // With 3 unread incoming messages the title becomes the base title followed by " (3)".
        if (unreadCount > 0) {
            stringTitle += " ("+unreadCount+")";
        }
        return stringTitle;
    }

    public boolean isAuthenticated() {
        // Needs both a loaded driver and a Firebase user; a Firebase user with no driver counts as
        // not authenticated, which is the case reInitialize handles.
        return (mDriver != null && FirebaseAuth.getInstance().getCurrentUser() != null);
    }

    public void checkChat(SaasCompany saasCompany) {
        if (saasCompany.getSaasOffice() != null) {
            // Compared before the new value is stored, so the refresh event is posted only when
            // the enabled flag actually changes.
            if (mPrefs.isChatEnabled() != saasCompany.getSaasOffice().chat_enabled) {
                // Refresh the chat activity view
                EventBus.getDefault().postSticky(new RefreshChatMessageEvent());
            }
            mPrefs.setChatEnabled(saasCompany.getSaasOffice().chat_enabled);
            if (mDriver == null) {
                resetDriverData();
            }

            if (saasCompany.getSaasOffice().chat_enabled) {
                initialize();
            } else {
                signOut();
            }

        }
    }

    /**
     * true marks every loaded incoming message read and broadcasts ON_CHAT_ACTIVATION; false only
     * stores the flag, which notifyNewMessage reads.
     */
    public void setChatActive(Boolean chatActive) {
        mChatActive = chatActive;
        if (chatActive == true) {
            markMessagesRead();
            Intent intent = new Intent();
            intent.setAction(ON_CHAT_ACTIVATION);
            DriverApp.getInstance().sendBroadcast(intent);
        }
    }

    public DriverV3 getDriver() { return mDriver; }

    public void signOut() {
        // Does nothing without a Firebase user.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            mDriver = null;
            // The listener is detached before the reference is cleared, because getMessagesQuery
            // builds its query from mMessagesReference.
            if (mMessagesReference != null)
                getMessagesQuery().removeEventListener(this);
            mToken = null;
            mMessagesReference = null;
            mRoomReference = null;
            mMessages = null;
            mFirebaseAuth.signOut();
            // Blocks a retry by a sign-in attempt that fails after this point.
            shouldRetryAuthentication = false;
            Intent intent = new Intent();
            intent.setAction(ON_DRIVER_DEAUTHENTICATE);
            DriverApp.getInstance().sendBroadcast(intent);
        }
    }

    public void initialize() {
        // Signs in only when not yet authenticated and the stored preference has chat enabled.
        if (!isAuthenticated() && mPrefs.isChatEnabled()) {
            shouldRetryAuthentication = true;
            resetDriverData();
            loginToFirebase();
        }
    }

    public void reInitialize(){
        // Firebase still has a user but the driver isn't loaded, so the driver is reloaded and
        // listening resumes without signing in again.
        if(mDriver == null && FirebaseAuth.getInstance().getCurrentUser() != null){
            shouldRetryAuthentication = true;
            resetDriverData();
            listenForMessages();
        }else{
            initialize();
        }
    }

    private void resetDriverData() {
        mDriver = new DriverRepositoryV3().getDriver();
        mInitializationTime = new Date();

        // With no stored driver the references keep their previous values. For office 7 and driver
        // 42 the paths are "/7/messages/42" and "/7/rooms/42".
        if (mDriver != null) {
            mMessagesReference = FirebaseDatabase.getInstance().getReference().child("/" + mDriver.getSaasOfficeId() + "/messages/" + mDriver.id);
            mRoomReference = FirebaseDatabase.getInstance().getReference().child("/" + mDriver.getSaasOfficeId() + "/rooms/" + mDriver.id);
        }
    }

    private void loginToFirebase() {
        if (mDriver != null) {
            mToken = mDriver.chat_token;
            // Nothing happens without a driver or with an empty token.
            if (!TextUtils.isEmpty(mToken)) {
                FirebaseAuth.getInstance().signInWithCustomToken(mToken).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // mMessages is null only before listening starts or after signOut, so
                            // this keeps a second listener and duplicate messages from being
                            // added.
                            if (mMessages == null)
                                listenForMessages();

                            shouldRetryAuthentication = true;
                        } else {
                            // The flag is cleared before retrying, so the retry below runs at most
                            // once. A later failure of the retried sign-in ends here.
                            if (shouldRetryAuthentication) {
                                shouldRetryAuthentication = false;
                                if (!getInstance().isAuthenticated()) {
                                    Rollbar.instance().error("Error on Firebase authentication");
                                    WebRequestManager getDriverRequest = new WebRequestManager(DriverApp.getInstance().getApplicationContext(), new WebRequestManager.RequestResponseCallback() {
                                        @Override
                                        public void successfulDataResponseCallback(Object data, WebRequestManager.Method method, Object... additionalData) {
                                            shouldRetryAuthentication = false;
                                            resetDriverData();
                                            loginToFirebase();
                                        }

                                        @Override
                                        public void failedDataResponseCallback(Object reason, WebRequestManager.Method method) {
                                            return;
                                        }
                                    });
                                    // Fetches the stored driver's profile by id.
                                    getDriverRequest.getProfileSilent(String.valueOf(new DriverRepositoryV3().getDriver().id));
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        Intent intent = new Intent();
        // Sends the deauthenticate action whenever either the driver or the Firebase user is
        // missing.
        if (isAuthenticated()) {
            intent.setAction(ON_DRIVER_AUTHENTICATE);
        } else {
            intent.setAction(ON_DRIVER_DEAUTHENTICATE);
        }
        DriverApp.getInstance().sendBroadcast(intent);
    }

    /**
     * Also called once for each of the up-to-50 existing messages right after the listener is
     * attached.
     */
    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
        ChatMessage chatMessage = dataSnapshot.getValue(ChatMessage.class);
        // Messages without a timestamp are skipped entirely; the rest store their database key and
        // are added to the list.
        if (chatMessage.getTimestamp() != null) {
            checkDateStamp(chatMessage);
            chatMessage.setKey(dataSnapshot.getKey());
            mMessages.add(chatMessage);
            notifyNewMessage(chatMessage);
        }
    }

    public void onChildChanged(DataSnapshot dataSnapshot, String s) {  }

    public void onChildRemoved(DataSnapshot dataSnapshot) {  }

    public void onChildMoved(DataSnapshot dataSnapshot, String s) {  }

    public void onCancelled(DatabaseError databaseError) {  }

    public HashMap<String, Long> getDatestampShowingLocations() {
        if (datestampShowingLocations == null){
            datestampShowingLocations = new HashMap<>();
        }
        return datestampShowingLocations;
    }

    /**
     * Keeps the timestamp of the first message seen for each day key; later messages on the same
     * day don't overwrite it.
     */
    private void checkDateStamp(ChatMessage message){
        if (datestampShowingLocations == null){
            datestampShowingLocations = new HashMap<>();
        }
        if (message.getTimestamp() != null) {
            if (!datestampShowingLocations.containsKey(DateExtension.getTimeDate(new Date(message.getTimestamp())))) {
                datestampShowingLocations.put(DateExtension.getTimeDate(new Date(message.getTimestamp())), message.getTimestamp());
            }
        }
    }

    public Query getMessagesQuery() {
        // Takes the last 50 children when ordered by "timestamp", that is the newest 50. It
        // requires mMessagesReference to be non-null.
        return mMessagesReference.orderByChild("timestamp").limitToLast(50);
    }

    public void listenForMessages() {
        // The list is replaced before attaching, so the replayed messages are not appended twice.
        // With no reference it stays empty and nothing listens.
        mMessages = new ArrayList<ChatMessage>();
        if (mMessagesReference != null)
            getMessagesQuery().addChildEventListener(this);
    }

    public int unreadMessagesCount() {
        int count = 0;
        if (mMessages != null) {
            for (ChatMessage message : mMessages) {
                // Counts only messages not sent by the driver that are still unread.
                if (!message.getRead() && !message.isSenderDriver()) {
                    count += 1;
                }
            }
        }
        return count;
    }

    public void notifyNewMessage(ChatMessage message) {
        Intent intent = new Intent();
        intent.setAction(ON_NEW_MESSAGE);
        DriverApp.getInstance().sendBroadcast(intent);
        EventBus.getDefault().postSticky(new RefreshChatMessageEvent());

        // getTimestamp is unboxed here; onChildAdded only passes messages with a timestamp. A new
        // message arriving while chat is inactive is posted on EventBus. An incoming message while
        // chat is active is marked read and saved instead.
        if (message.getTimestamp() > mInitializationTime.getTime() && mChatActive == false) {
            EventBus.getDefault().post(message);
        } else if (mChatActive == true && message.isSenderDriver() == false) {
            message.setRead(true);
            message.saveReadStatus();
        }

        // Play the incoming message sound
        if (message.isSenderDriver() == false && message.getTimestamp() > mInitializationTime.getTime()) {
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(DriverApp.getInstance(), notification);
                r.play();
            } catch (Exception e) {}
        }
    }

    public void sendMessage(final String text, final DatabaseReference.CompletionListener listener) {
        // Does nothing, and never calls the listener, until driver and references are set up.
        if (mRoomReference != null && mMessagesReference != null && mDriver != null) {
            HashMap<String, Object> driverMap = new HashMap<String, Object>();
            driverMap.put("displayName", mDriver.getDisplayName());
            // Each send first updates the room's display name and a server-side lastActivity
            // timestamp.
            driverMap.put("lastActivity", ServerValue.TIMESTAMP);
            mRoomReference.updateChildren(driverMap, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    if (databaseError == null) {
                        ChatMessage message = new ChatMessage(text, mDriver.id, mDriver.getDisplayName());
                        // The message is written under a new push key only after the room update
                        // succeeds; the caller's listener gets this write's result or the room
                        // error.
                        mMessagesReference.push().setValue(message.toMap(), listener);
                    } else {
                        listener.onComplete(databaseError, null);
                    }
                }
            });
        }
    }

    public void markMessagesRead() {
        if (mMessages != null) {
            for (ChatMessage message : mMessages) {
                // Each unread incoming message is updated both in memory and through
                // saveReadStatus.
                if (message.isSenderDriver() == false && message.getRead() == false) {
                    message.setRead(true);
                    message.saveReadStatus();
                }
            }
        }
    }
}
