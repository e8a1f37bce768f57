/*
 * Binds chat messages from a Firebase database query to a RecyclerView. The driver's own messages
 * use the right message layout; everyone else's use the left layout, which also shows the sender
 * name. The view type is decided per position by comparing the message's sender id with the
 * current driver's id from ChatManager, and onCreateViewHolder picks the layout from that type. A
 * timestamp map passed in marks which messages get a date header. Those messages show "today" or a
 * formatted date, and every message shows its time of day.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.ChatMessage;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.DriverApp;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.Query;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

public class ChatFirebaseAdapter extends FirebaseRecyclerAdapter<ChatMessage, ChatFirebaseAdapter.ChatViewHolder> {

    private static final int RIGHT_MSG              = 0;
    private static final int LEFT_MSG               = 1;

    /**
     * Static, so each newly built adapter replaces the map for every instance; onBindViewHolder
     * reads it on each bind.
     */
    private static HashMap<String, Long> datestampShowingLocations;
    private              Context         context;

    public ChatFirebaseAdapter(Context context, Query query, HashMap<String, Long> datestamps) {
        super(new FirebaseRecyclerOptions.Builder<ChatMessage>()
                .setQuery(query, ChatMessage.class)
                .build());
        datestampShowingLocations = datestamps;
        this.context = context;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than RIGHT_MSG gets the left layout.
        if (viewType == RIGHT_MSG) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_item_message_right, parent, false);
            return new ChatViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_item_message_left, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ChatViewHolder viewHolder, int position, ChatMessage chat) {

        // Holders are recycled, so each branch sets the sender name visibility explicitly rather
        // than relying on the layout default.
        int itemViewType = getItemViewType(position);
        if (itemViewType == RIGHT_MSG) {
            //means this item you are sending to the chat
            viewHolder.showSenderName(false);
        } else {
            //means this item is someone else who sends it to you
            viewHolder.showSenderName(true);
            viewHolder.setSenderName(chat.getSenderDisplayName());
        }

        // Date stamp only on the messages marked to show it
        if (datestampShowingLocations.containsValue(chat.getTimestamp())) {
            viewHolder.showDateTimestamp(true);
            // Today's messages show the TODAY_SECTION_NAME string instead of a formatted date.
            if (DateExtension.isToday(new Date(chat.getTimestamp()))) {
                viewHolder.setDateTimestamp(R.string.TODAY_SECTION_NAME);
            } else {
                viewHolder.setDateTimestamp(DateExtension.getDateForDisplay(context, chat.getTimestamp()));
            }
        } else {
            viewHolder.showDateTimestamp(false);
        }

        viewHolder.setText(chat.getText());
        viewHolder.setHourTimestamp(chat.getTimestamp());
    }


    @Override
    public int getItemViewType(int position) {
        ChatMessage c = getItem(position);
        // A null sender id counts as someone else's message. Otherwise the id is narrowed to int
        // and compared with the driver's id.
        if(c.getSenderId() != null && c.getSenderId().intValue() == ChatManager.getInstance().getDriver().id){
            return RIGHT_MSG;
        }
        else {
            return LEFT_MSG;
        }
    }


    /*
     *
     * VIEW HOLDER CLASS
     * MESSAGES
     *
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        // Util views
        TextView mDateStampTextView;
        // Message views
        TextView mTextTextView;
        TextView mHourStampTextView;

        TextView mSenderNameTextView;


        public ChatViewHolder(View itemView) {
            super(itemView);

            mSenderNameTextView = (TextView) itemView.findViewById(R.id.senderNameTextView);
            mTextTextView = (TextView) itemView.findViewById(R.id.textTextView);
            mHourStampTextView = (TextView) itemView.findViewById(R.id.hourStampTextView);
            mDateStampTextView = (TextView) itemView.findViewById(R.id.datestampTextView);
        }

        public void setSenderName(String text) {
            mSenderNameTextView.setText(text);
        }

        public void showSenderName(boolean showSenderName) {
            mSenderNameTextView.setVisibility(showSenderName ? View.VISIBLE : View.GONE);
        }

        public void showDateTimestamp(boolean show) {
            mDateStampTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setText(String text) {
            mTextTextView.setText(text);
        }

        /**
         * Formats with the application context, which follows the device's locale and 12/24-hour
         * setting.
         */
        public void setHourTimestamp(Long date) {

            Date dateForDisplay = new Date(date);
            DateFormat mediumTimeFormat =
                    android.text.format.DateFormat.getTimeFormat(DriverApp.getInstance());
            String formattedDate = mediumTimeFormat.format(dateForDisplay);
            this.mHourStampTextView.setText(formattedDate);
        }

        public void setDateTimestamp(String datestamp) {
            // A null or empty string leaves the previous text in place.
            if (!TextUtils.isEmpty(datestamp)) {
                if (null != this.mDateStampTextView) {
                    this.mDateStampTextView.setText(datestamp);
                }
            }
        }

        public void setDateTimestamp(int datestampResId) {
            if (null != this.mDateStampTextView) {
                mDateStampTextView.setText(datestampResId);
            }
        }

    }
}
