/*
 * Serves clicks for many widgets through one listener: kind picks the branch, and target is cast
 * to the object that branch works on, so the constructor pair must match. Kind 0 drives alert
 * dialog buttons. Other kinds collapse a toolbar action view, cancel a dialog on an outside tap,
 * switch a calendar selector, run navigation items, clear or unmask text fields, toggle a
 * dropdown, hand a file path to a callback, pick shape suggestions or cancel a survey. Kind 2 and
 * any unlisted kind finish an Activity.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.annotation.ShapeSelectionListener;
import app.drawing.ShapeSuggestionHandler;
import app.helpers.AppHelpers;
import app.menu.MenuItemImpl;
import app.navigation.NavigationItemView;
import app.navigation.NavigationMenuView;
import app.sheet.DialogWindow;
import app.survey.ui.SurveyActionListener;
import app.telemetry.ToolbarMenuHolder;
import app.textfield.ClearTextEndIconDelegate;
import app.textfield.DropdownMenuEndIconDelegate;
import app.textfield.EndIconDelegate;
import app.textfield.PasswordToggleEndIconDelegate;
import app.uploads.PathCallback;
import app.uploads.PathCallbackImpl;
import app.uploads.UploadSession;
import app.uploads.UploadTask;
import app.util5.FileItem;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.library.annotation.ShapeSuggestionsLayout;
import dispatch.DispatchRunnable;
import tasks.TaskRunner;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Message message;
        switch (this.kind) {
            case 0:
                AlertDialogController controller = (AlertDialogController) this.target;

                // Message.obtain sends a copy, so the stored template survives being sent and
                // recycled, and the button works again. A slot whose listener was null has no
                // Message and sends nothing, but the dialog is still dismissed below.
                if (v == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (v == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (v != controller.neutralButton || controller.neutralMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }

                // Queued after the click message on the same handler, so the listener runs before
                // this what 1 dismiss.
                controller.handler.obtainMessage(1, controller.dialogHost).sendToTarget();
                break;
            case 1:
                // Does nothing when there is no presenter or no expanded item.
                ToolbarMenuHolder menuHolder = ((Toolbar) target).mExpandedMenuPresenter;
                MenuItemImpl menuItemImpl = menuHolder != null
                        ? menuHolder.expandedItem
                        : null;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                }
                break;

            case 3:

                DialogWindow window = (DialogWindow) target;
                if (window.cancelable && window.isShowing()) {

                    // The theme's windowCloseOnTouchOutside value (true if absent) is read on the
                    // first outside tap only, then kept via canceledOnTouchOutsideSet.
                    if (!window.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = window.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        window.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        window.canceledOnTouchOutsideSet = true;
                    }

                    if (window.canceledOnTouchOutside) {
                        window.cancel();
                    }
                }
                break;

            case 4:
                com.google.android.material.datepicker.MaterialCalendar picker = (com.google.android.material.datepicker.MaterialCalendar) target;
                int mode = picker.calendarSelector;
                // Flips between modes 1 and 2; any other value is left as it is.
                if (mode == 2) {
                    picker.setSelector(1);
                } else if (mode == 1) {
                    picker.setSelector(2);
                }
                break;
            case 5:
                NavigationItemView itemView = (NavigationItemView) v;
                MenuItemImpl itemData = itemView.getItemData();
                NavigationMenuView menuView = (NavigationMenuView) target;
                // The item is marked checked only when performItemAction, called with flags 0,
                // returns false.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
            case 6:
                EndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                Editable editText = clearDelegate.textInputLayout.getEditText().getText();
                if (editText != null) {
                    editText.clear();
                }

                TextInputLayout layout = clearDelegate.textInputLayout;
                // After clearing, the end icon is re-tinted from the layout's v0 and x0 values.
                AppHelpers.tintEndIcon(layout, layout.v0, layout.x0);
                break;
            case 7:
                DropdownMenuEndIconDelegate dropdown = (DropdownMenuEndIconDelegate) target;
                DropdownMenuEndIconDelegate.toggleDropdown(dropdown, (AutoCompleteTextView) dropdown.textInputLayout.getEditText());
                break;
            case 8:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                EditText editText2 = passwordDelegate.textInputLayout.getEditText();
                if (editText2 != null) {
                    // The cursor end is saved so it can be put back after the transformation
                    // method changes; a negative value means no selection and is not restored.
                    int selectionEnd = editText2.getSelectionEnd();

                    // A hidden password is shown by removing the transformation, and a visible one
                    // is masked again.
                    if (PasswordToggleEndIconDelegate.isPasswordHidden(passwordDelegate)) {
                        editText2.setTransformationMethod(null);
                    } else {
                        editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        editText2.setSelection(selectionEnd);
                    }

                    TextInputLayout layout1 = passwordDelegate.textInputLayout;
                    AppHelpers.tintEndIcon(layout1, layout1.v0, layout1.x0);
                }
                break;
            case 9:
                TaskRunner runner = (TaskRunner) target;
                // Reached through the runner's target, its runnable and that runnable's payload;
                // the runner's argument must be a FileItem.
                PathCallback callback = ((UploadSession) ((DispatchRunnable) ((UploadTask) runner.target).runnable).payload).callback;
                String path0 = ((FileItem) runner.argument).file.getPath();
                ((PathCallbackImpl) callback).onPathSelected(path0);
                break;
            case 10:
                ShapeSuggestionsLayout target0 = (ShapeSuggestionsLayout) this.target;
                int indexOfChild = target0.indexOfChild(v);
                int shapeConstant = ShapeSuggestionsLayout.f;
                // The clicked child's index goes to b first, then to the listener if one is set,
                // and a() runs last.
                target0.b(indexOfChild);
                ShapeSelectionListener listener0 = target0.b;
                if (listener0 != null) {
                    ((ShapeSuggestionHandler) listener0).onSuggestionSelected(indexOfChild);
                }

                target0.a();
                break;
            case 11:
                SurveyActionListener listener1 = (SurveyActionListener) this.target;
                if (listener1 != null) {
                    listener1.onCancel();
                }
                break;
            default:
                ((Activity) this.target).finish();
                break;
        }
    }
}
