/*
 * Lists app messages, binding each one's body, subject and display time into an inflated row.
 * setMessages replaces the backing list and refreshes everything; until then getItemCount reports
 * 0. A row shows a warning icon when its message carries an action URL, and its body turns grey
 * once the message is read.
 */
package at.fensadex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    private List<AppMessage> messages;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {

        AppMessage msg = messages.get(position);
        holder.messageView.setText(msg.body);
        holder.titleView.setText(msg.subject);
        holder.dateView.setText(msg.creationTimeDisplay);

        // TextUtils.isEmpty treats null and "" alike, so only a non-empty URL shows the icon.
        if (!TextUtils.isEmpty(msg.actionUrl)) {
            holder.warningIcon.setVisibility(View.VISIBLE);
        } else {
            holder.warningIcon.setVisibility(View.GONE);
        }

        // Both branches set a color, so a recycled row never keeps the previous message's color.
        if (msg.isRead) {
            holder.messageView.setTextColor(Color.GRAY);
        } else {
            holder.messageView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public MessagesAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Inflated against the parent to get its layout params, but not attached; RecyclerView
        // attaches it.
        View v = inflater.inflate(R.layout.view_messages_list_item, parent, false);
        MessagesAdapter.MessageViewHolder holder = new MessagesAdapter.MessageViewHolder(v);

        return holder;
    }

    /**
     * Reads the list without a null check, so calling this before setMessages throws
     * NullPointerException.
     */
    public AppMessage getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public void setMessages(final List<AppMessage> messages) {
        // A null list is ignored and the current one is kept. notifyDataSetChanged() runs only after a real
        // assignment.
        if (messages != null) {
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView titleView;
        TextView messageView;
        ImageView warningIcon;

        public MessageViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date);
            titleView = itemView.findViewById(R.id.title);
            messageView = itemView.findViewById(R.id.message);
            warningIcon = itemView.findViewById(R.id.messageWarning);
        }
    }
}
