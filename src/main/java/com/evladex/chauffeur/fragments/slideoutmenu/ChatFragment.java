/*
 * Shows the chat as a full-screen dialog: a RecyclerView fed by a ChatFirebaseAdapter built on
 * ChatManager's message query, plus a text field whose contents are sent through ChatManager. The
 * adapter is built in onCreateView only when a Firebase user is signed in. If no user is signed
 * in, it is built later, when the driver-authenticate broadcast arrives while the fragment is
 * started. onStart registers that receiver and starts the adapter listening, and onStop undoes
 * both. onResume and onPause toggle ChatManager's chat-active flag, and dismissal posts a sticky
 * RefreshChatMessageEvent.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.adapters.ChatFirebaseAdapter;
import com.evladex.chauffeur.model.eventbus.RefreshChatMessageEvent;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.driver.views.base.DialogBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import org.greenrobot.eventbus.EventBus;

public class ChatFragment extends DialogBase {

    public static final String TAG = "ChatFragment";

    @BindView(R.id.message_edittext)
    EditText messageEditText;

    @BindView(R.id.messagesRecyclerView)
    RecyclerView messagesRecyclerView;

    private ChatFirebaseAdapter firebaseAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Rebuilds the adapter after driver authentication, so a chat opened before sign-in begins
     * showing messages without being reopened.
     */
    BroadcastReceiver chatManagerBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the intent is null-checked; the action matched here must stay identical to the
            // one added to the filter in onStart.
            if(intent != null && intent.getAction().equals("com.evladex.chauffeur.utils.chatmanager.ondriverauthenticate"))
            {
                // The receiver is only registered while started, so the new adapter listens at once.
                if(firebaseAdapter != null) {
                    // Stops the old adapter before initializeAdapter overwrites the field, so that
                    // two adapters do not stay listening on the same query.
                    firebaseAdapter.stopListening();
                }
                initializeAdapter();
                firebaseAdapter.startListening();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder=ButterKnife.bind(this,v);
        // Full-width and full-height layout makes the dialog cover the screen, and ADJUST_RESIZE
        // shrinks it when the keyboard opens so the input row stays visible.
        Window window = this.getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Created once and reused by every initializeAdapter call; the insert observer reads its
        // visible positions.
        linearLayoutManager = new LinearLayoutManager(getActivity());

        // Check that user is logged in
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // When this is skipped, firebaseAdapter stays null, and the null checks in onStart,
            // onStop and the receiver handle that case.
            initializeAdapter();
        }

        return v;
    }

    @OnClick(R.id.close_button)
    void closeButtonClick() {
        dismiss();
    }

    @OnClick(R.id.send_message_imageview)
    void sendMessageButtonClick() {
        sendMessage(messageEditText.getText().toString());
        // The field is cleared whatever the send outcome; empty text is dropped inside
        // sendMessage.
        messageEditText.setText(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatManager.getInstance().setChatActive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatManager.getInstance().setChatActive(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Post a sticky event so chat messages get refreshed after dismissal
        EventBus.getDefault().postSticky(new RefreshChatMessageEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter chatIntentFilter = new IntentFilter();
        chatIntentFilter.addAction("com.evladex.chauffeur.utils.chatmanager.ondriverauthenticate");
        // Registration is paired with the unregister in onStop, so broadcasts are handled only
        // between start and stop.
        getActivity().registerReceiver(chatManagerBroadcastReceiver, chatIntentFilter);
        if(firebaseAdapter != null) {
            firebaseAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(chatManagerBroadcastReceiver);
        if(firebaseAdapter != null) {
            firebaseAdapter.stopListening();
        }
    }

    /**
     * Replaces firebaseAdapter with a new adapter over ChatManager's message query and date-stamp
     * positions, attaches the auto-scroll observer, and binds it to the RecyclerView.
     */
    public void initializeAdapter() {
        //初始化RecyclerView
        firebaseAdapter = new ChatFirebaseAdapter(getContext(),
                ChatManager.getInstance().getMessagesQuery(),
                ChatManager.getInstance().getDatestampShowingLocations());
        firebaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Example: with 10 items and one insert at position 9, 9 >= 10 - 1 holds, so the
                // list scrolls to 9; an insert at position 3 scrolls only if no item is fully
                // visible (-1).
                int friendlyMessageCount = firebaseAdapter.getItemCount();
                int lastVisiblePosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // If the recycler view is initially being loaded or the
                // user is at the bottom of the list, scroll to the bottom
                // of the list to show the newly added message.
                if (lastVisiblePosition == -1 ||
                        (positionStart >= (friendlyMessageCount - 1))) {
                    messagesRecyclerView.scrollToPosition(positionStart);
                }
            }
        });

        messagesRecyclerView.setLayoutManager(linearLayoutManager);
        messagesRecyclerView.setAdapter(firebaseAdapter);
        messagesRecyclerView.smoothScrollToPosition(firebaseAdapter.getItemCount());
    }

    public void sendMessage(String message) {
        // Zero-length text makes no request and shows no error.
        if(message.length() > 0) {
            ChatManager.getInstance().sendMessage(message, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    // The callback arrives after the send completes; the error dialog is only
                    // shown while the fragment is still attached.
                    if (databaseError != null && getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getActivity().getString(R.string.chat_send_message_error))
                                .setPositiveButton(getActivity().getString(R.string.key_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface d, int i) {
                                        d.dismiss();
                                    }
                                }).setCancelable(true);
                        AlertDialog fail = builder.create();
                        fail.show();
                    }
                }
            });
        }
    }

}
