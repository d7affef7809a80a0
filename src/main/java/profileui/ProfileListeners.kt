package profileui

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import com.torrodex.login.R
import com.torrodex.login.profile.ui.SDKCompleteProfileActivity
import databinding.ProfileActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import profileviewmodel.BirthDateHolder
import profileviewmodel.Failed
import profileviewmodel.Loading
import java.util.Calendar
import kotlin.coroutines.Continuation

/** Opens the birth date picker on a tap of the birth date field ([index] 0). */
internal class BirthDateClickListener(
    private val index: Int,
    private val binding: ProfileActivityBinding,
    private val activity: SDKCompleteProfileActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.datePickerHelper.show {
            binding.birthDateL.error = null
            activity.setupDateField()
        }
    }
}

/** The birth date picker: starts at the held date and writes the chosen one into [BirthDateHolder]. */
internal class DatePickerHelper(private val activity: SDKCompleteProfileActivity) {
    fun show(onChosen: () -> Unit) {
        val calendar = BirthDateHolder.calendar
        val dialog = DatePickerDialog(
            activity,
            R.style.DataPickerBirthDateTheme,
            { _, year, month, day ->
                calendar.set(year, month, day)
                onChosen()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A birth date lies in the past.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}

/** Clears a name field's error once the member types in it ([index] 0: first name, 1: last name). */
internal class ProfileTextWatcher(
    private val binding: ProfileActivityBinding,
    private val activity: SDKCompleteProfileActivity,
    private val index: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        if (index == 0) activity.showFirstNameError(null) else activity.showLastNameError(null)
    }
}

/** Shows the chosen gender in the primary colour, the other in the text colour, and clears the gender error. */
internal class GenderCheckedChangeListener(
    private val binding: ProfileActivityBinding,
    private val activity: SDKCompleteProfileActivity,
    private val colorPrimary: Int,
    private val textColor: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.errorGender.text = null
        binding.female.setTextColor(if (binding.female.isChecked) colorPrimary else textColor)
        binding.male.setTextColor(if (binding.male.isChecked) colorPrimary else textColor)
    }
}

/** Submits the form on a tap of the validate button ([index] 0). */
internal class ValidateClickListener(
    private val index: Int,
    private val activity: SDKCompleteProfileActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.submitProfile()
    }
}

/** Applies the view model's state to the screen: the progress bar while saving, the form otherwise. */
internal class ProfileStateCollector(
    private val activity: SDKCompleteProfileActivity,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect { state ->
            activity.showLoading(state == Loading)
            if (state is Failed) activity.binding.errorGender.text = state.message
        }
    }
}
