/*
 * Lists message strings and lets the user pick one by tapping it, marking the picked row with
 * setSelected and reporting each change through OnSelectedListener. The pick is stored as a
 * ViewHolder, not a position, so hasSelected and getSelected read from that holder's current view.
 * When RecyclerView rebinds that holder for any row, the pick is dropped and the listener is told,
 * so a choice that scrolls off screen and gets its holder reused is lost.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msg)
        TextView msg;

        MessageViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectedListener {
        void onSelectionChanged();
    }

    private final Context context;
    private final List<String> messages;
    /**
     * Holder of the picked row, or null when nothing is picked.
     */
    private MessageViewHolder selected;
    private final OnSelectedListener listener;

    public MessageAdapter(Context context, final List<String> messages, OnSelectedListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageViewHolder holder, final int position) {
        // getItemCount reports zero for a null list, so this return is only a guard.
        if (messages == null) {
            return;
        }
        holder.msg.setText(messages.get(position));
        // Clears any selected look that a reused row view still carries from its previous row.
        holder.msg.setSelected(false);
        if (selected == holder) {
            selected = null;
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }
        // A new listener is set on every bind, so it always refers to this holder.
        holder.msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already picked does nothing and fires no event.
                if (selected == holder) {
                    return;
                }

                // Keeps at most one row marked: the old holder loses its mark before the new one
                // gets it.
                if (selected != null) {
                    selected.msg.setSelected(false);
                }
                selected = holder;
                selected.msg.setSelected(true);

                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public boolean hasSelected() {
        return selected != null;
    }

    public String getSelected() {
        // Reads the text from the selected view; the selection is cleared when that holder is
        // bound to another row.
        return hasSelected() ? selected.msg.getText().toString() : null;
    }
}
