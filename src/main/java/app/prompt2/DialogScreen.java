/*
 * Marker view interface extending BaseView; the dialog presenter's weak reference is read back as
 * this type.
 */
package app.prompt2;

import app.ui.base.BaseView;

public interface DialogScreen extends BaseView {
}
