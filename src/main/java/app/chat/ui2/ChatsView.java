/*
 * Marker view type through which the presenter refers to the chat list screen.
 */
package app.chat.ui2;

import baseui.BaseView;

public interface ChatsView extends BaseView {
}
