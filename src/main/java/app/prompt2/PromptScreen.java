/*
 * View contract for the prompt options fragment; it extends BaseView and adds nothing.
 */
package app.prompt2;

import app.ui.base.BaseView;

public interface PromptScreen extends BaseView {
}
