/*
 * Receives the date picked in the birth date dialog that ClickHandler opens. It writes year, month
 * and day into the shared DateUtils2.calendar and then calls P() on the owning activity. The
 * dialog reads its starting date from the same calendar, so it reopens on the last chosen date.
 */
package app.profile2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import app.profile3.DateUtils2;

import com.torrodex.login.ui.SDKCompleteProfileActivity;

import java.util.Calendar;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final SDKCompleteProfileActivity activity;

    public BirthDateListener(SDKCompleteProfileActivity sDKCompleteProfileActivity) {
        this.activity = sDKCompleteProfileActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = SDKCompleteProfileActivity.v;
        SDKCompleteProfileActivity sDKCompleteProfileActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
        Calendar calendar = DateUtils2.calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. DatePicker gives a
        // zero-based month, which matches Calendar's.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        // P() runs only after all three fields are written, so it sees the whole new date.
        sDKCompleteProfileActivity.P();
    }
}
