/*
 * Holds the subviews of one conversation row, looked up once from the row view so they need not be
 * found again each time the row is bound.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class ConversationViewHolder {
    public final LinearLayout container;
    public final TextView senderName;
    public final CircularImageView senderAvatar;
    public final TextView timeText;
    public final TextView unreadCount;
    public final TextView snippetText;

    public ConversationViewHolder(View view) {
        container = view.findViewById(R.id.conversation_list_item_container);
        senderName = view.findViewById(R.id.instabug_txt_message_sender);
        senderAvatar = view.findViewById(R.id.instabug_message_sender_avatar);
        timeText = view.findViewById(R.id.instabug_txt_message_time);
        unreadCount = view.findViewById(R.id.instabug_unread_messages_count);
        snippetText = view.findViewById(R.id.instabug_txt_message_snippet);
    }
}
