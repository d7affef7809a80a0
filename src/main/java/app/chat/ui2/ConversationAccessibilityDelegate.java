/*
 * Sets the screen-reader description of one conversation row from its chat. When the chat has a
 * sender name, that name is formatted into the localized with-name string; otherwise a generic
 * localized string is used, both resolved in the view's locale.
 */
package app.chat.ui2;

import android.view.View;

import app.logging.SdkUtils;
import app.shared.utils.InstabugUiUtils;

import com.instabug.chat.R;

import message.Chat;

import viewcompat.AccessibilityDelegateBase;

import viewcompat.accessibility.NodeInfoWrapper;

public final class ConversationAccessibilityDelegate extends AccessibilityDelegateBase {
    public final HelpItemsProvider adapter;
    public final int position;
    public final View view;

    public ConversationAccessibilityDelegate(HelpItemsProvider helpItemsProvider, int position, View view) {
        this.adapter = helpItemsProvider;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // The chat is looked up from the adapter's current list at the stored position on every
        // call, so it reflects the latest refresh.
        String string = ((Chat) this.adapter.chats.get(this.position)).getSenderName() != null ? String.format(InstabugUiUtils.getLocalizedString(R.string.ibg_chat_conversation_with_name_content_description, this.view.getContext(), SdkUtils.getLocale(this.view.getContext()), null), ((Chat) this.adapter.chats.get(this.position)).getSenderName()) : InstabugUiUtils.getLocalizedString(R.string.ibg_chat_conversation_content_description, this.view.getContext(), SdkUtils.getLocale(this.view.getContext()), null);
        nodeInfo.setContentDescription(string);
    }
}
