/*
 * Drives the chat with the office through the Firebase Realtime Database. The driver's message,
 * sent from the chat opened on the map, appears in the adapter with the driver as sender and
 * clears the input. A message that officeSays writes into the thread at /3/messages/11 appears and
 * is marked read while the chat is open. After the chat is closed, a further one starts
 * PopupActivity and raises the unread count to 1. chat searches nested fragment managers, since
 * the chat fragment is not necessarily a direct child of the activity's manager.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.fragments.adapters.ChatFirebaseAdapter;
import com.evladex.chauffeur.model.ChatMessage;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat with the office over the Firebase stand-in, opened from the map: the driver's message reaches the
 * driver's thread, the office's answer shows (read while the chat is open), and one arriving with the chat closed
 * raises the new-message popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * Searches depth first: each fragment is tested, and if it is not a ChatFragment its child
     * manager is searched before the next sibling. Returns the first one found, or null when none
     * is attached.
     */
    private static ChatFragment chat(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            ChatFragment found = fragment instanceof ChatFragment ? (ChatFragment) fragment : chat(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The office writes to the driver's thread (office 3, driver 11), as its console does. */
    public static void officeSays(String text) {
        // The sender fields mark the message as the operator's, so isSenderDriver is false for it,
        // and read starts false, so only the open chat can set it.
        Map<String, Object> message = new HashMap<>();
        message.put("text", text);
        message.put("senderId", 900);
        message.put("senderDisplayName", "Dispatch");
        message.put("senderType", "operator");
        message.put("timestamp", System.currentTimeMillis() + 1000);
        message.put("read", false);
        // push() stores the map under a newly generated key, so each call appends a message
        // instead of overwriting one.
        FirebaseDatabase.getInstance().getReference().child("/3/messages/11").push().setValue(message);
    }

    @Test
    public void theDriverChatsWithTheOfficeAndANewMessageRaisesAPopup() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // The chat button is tapped only once ChatManager reports it is authenticated.
        assertTrue(Wait.until(() -> ChatManager.getInstance().isAuthenticated(), 6));
        main.findViewById(R.id.buttonChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment chat = chat(main.getSupportFragmentManager());
        assertNotNull(chat);
        assertTrue(Wait.until(() -> chat.messagesRecyclerView.getAdapter() != null, 6));
        ChatFirebaseAdapter adapter = (ChatFirebaseAdapter) chat.messagesRecyclerView.getAdapter();
        // The thread may already hold messages, so later indexes count from this baseline.
        int before = adapter.getItemCount();

        chat.messageEditText.setText("Stuck in traffic, 10 minutes late");
        chat.getView().findViewById(R.id.send_message_imageview).performClick();
        // The driver's message is the first new item, at index before.
        assertTrue(Wait.until(() -> adapter.getItemCount() == before + 1, 6));
        ChatMessage sent = adapter.getItem(before);
        assertEquals("Stuck in traffic, 10 minutes late", sent.getText());
        assertTrue(sent.isSenderDriver());
        assertEquals(11, (int) sent.getSenderId());
        // Sending empties the input field.
        assertEquals("", chat.messageEditText.getText().toString());

        // the office answers while the chat is open: shown, and marked read in the thread
        officeSays("Noted, thanks");
        // Waits for both the office's message at before + 1 and its read flag, which is set while
        // the chat is open.
        assertTrue(Wait.until(() -> adapter.getItemCount() == before + 2 && adapter.getItem(before + 1).getRead(), 6));
        assertFalse(adapter.getItem(before + 1).isSenderDriver());
        // Nothing stays unread while the chat is open.
        assertEquals(0, ChatManager.getInstance().unreadMessagesCount());

        // closed, a new message raises the popup and counts as unread
        chat.getView().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Started.activity(Void.class, 0);
        officeSays("Next pick-up: Gare de Lyon");
        Intent popup = Started.activity(PopupActivity.class, 5);
        assertNotNull(popup);
        assertEquals(PopupActivity.NEW_CHAT_MESSAGE_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        // The popup title joins the sender's display name and the text with " : ".
        assertEquals("Dispatch : Next pick-up: Gare de Lyon", popup.getStringExtra(AppJsonTags.TITLE_TAG));
        // With the chat closed, the message counts as unread.
        assertEquals(1, ChatManager.getInstance().unreadMessagesCount());
    }
}
