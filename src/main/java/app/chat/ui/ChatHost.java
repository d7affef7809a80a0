package app.chat.ui;

import mvp.BaseView;

/**
 * View implemented by the chat screen.
 */
public interface ChatHost extends BaseView {
}
