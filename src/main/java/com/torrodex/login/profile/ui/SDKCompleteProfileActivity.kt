/*
 * Collects a first name, last name, birth date and gender, checks that each is filled in, and
 * hands the result to a background job as a UserProfile. onCreate wires listener objects that each
 * receive the binding and this activity; the public methods here act only on the binding and the
 * shared view model. The birth date is read from the shared BirthDateHolder.calendar, both when
 * the field is filled in and when the profile is built. Submitting sets the view model's uiState
 * to Loading before the save job starts.
 */
package com.torrodex.login.profile.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.torrodex.login.R

import databinding.ProfileActivityBinding

import kotlinx.coroutines.Dispatchers

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import profilecallback.ProfileResultHandler

import profiledata.UpdateProfileJob

import profilemodel.Gender
import profilemodel.UserProfile

import profileui.BirthDateClickListener
import profileui.DatePickerHelper
import profileui.GenderCheckedChangeListener
import profileui.ProfileStateCollector
import profileui.ProfileTextWatcher
import profileui.ProfileUpdateResultCallback
import profileui.ValidateClickListener

import profileviewmodel.BirthDateHolder
import profileviewmodel.Loading
import profileviewmodel.ProfileViewModel

import sdk.LoginSdk

internal class SDKCompleteProfileActivity : AppCompatActivity() {

    lateinit var binding: ProfileActivityBinding
    /**
     * Stays null until onCreate loads it from resources. It is then the error text for every empty
     * field.
     */
    var requiredFieldError: String? = null
    val viewModel: ProfileViewModel by viewModels()
    val helperText = ""
    /**
     * Built during field initialization, so it receives the activity before onCreate has run.
     */
    val datePickerHelper = DatePickerHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginSdk.config()
        val colorPrimary = Color.parseColor("#3643ba")
        LoginSdk.config()
        val textColor = Color.parseColor("#687787")
        // Every method below reads binding, so none may run before this line; lateinit throws if
        // binding is read earlier.
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requiredFieldError = getString(R.string.required_field)
        with(binding) {
            logo.setImageResource(R.drawable.ic_logo_md)
            validateButton.setBackgroundColor(colorPrimary)
            // Launched in lifecycleScope, so the collector is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(block = ProfileStateCollector(this@SDKCompleteProfileActivity, null))
            birthDate.setOnClickListener(BirthDateClickListener(0, this, this@SDKCompleteProfileActivity))
            // The last argument tells the two watchers apart: 0 for the first name and 1 for the
            // last name.
            firstName.addTextChangedListener(
                ProfileTextWatcher(this, this@SDKCompleteProfileActivity, 0)
            )

            lastName.addTextChangedListener(
                ProfileTextWatcher(this, this@SDKCompleteProfileActivity, 1)
            )

            sexGroup.setOnCheckedChangeListener(
                GenderCheckedChangeListener(this, this@SDKCompleteProfileActivity, colorPrimary, textColor)
            )

            validateButton.setOnClickListener(ValidateClickListener(0, this@SDKCompleteProfileActivity))
        }
    }

    /**
     * The form and the progress bar are always in opposite states: show = true hides the form and
     * shows the bar.
     */
    fun showLoading(show: Boolean) {
        with(binding) {
            llProfile.visibility = if (show) View.GONE else View.VISIBLE
            pbLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
    }


    /**
     * The error is shown on the wrapping layout, not on the text field, and is enabled before its
     * text is set.
     */
    fun showLastNameError(error: String?) {
        binding.lastNameL.isErrorEnabled = true
        binding.lastNameL.error = error
    }

    fun showFirstNameError(error: String?) {
        binding.firstNameL.isErrorEnabled = true
        binding.firstNameL.error = error
    }


    /**
     * Formats the shared calendar with the device's date format and replaces the field's helper
     * text with helperText.
     */
    fun setupDateField() {
        binding.birthDateL.helperText = helperText
        binding.birthDate.setText(
            DateFormat
                .getDateFormat(baseContext)
                .format(BirthDateHolder.calendar.time)
        )
    }


    /**
     * Every check runs even after an earlier one fails, so all missing fields are marked at once.
     * The profile is sent only when all four checks pass.
     */
    fun submitProfile() {
        var valid = true

        if (binding.firstName.text.isNullOrEmpty()) {
            valid = false
            showFirstNameError(requiredFieldError)
        }

        if (binding.lastName.text.isNullOrEmpty()) {
            valid = false
            showLastNameError(requiredFieldError)
        }

        if (binding.birthDate.text.isNullOrEmpty()) {
            valid = false
            binding.birthDateL.isErrorEnabled = true
            binding.birthDateL.error = requiredFieldError
        }

        // The gender group has no layout error, so its message goes into a separate errorGender
        // text view.
        if (!binding.female.isChecked && !binding.male.isChecked) {
            valid = false
            binding.errorGender.text = requiredFieldError
        }

        if (valid) {
            val user = UserProfile(
                BirthDateHolder.calendar.time,
                if (binding.female.isChecked) Gender.FEMALE
                else if (binding.male.isChecked) Gender.MALE
                else Gender.NOT_KNOWN,
                binding.lastName.text.toString(),
                binding.firstName.text.toString()
            )
            val identification = viewModel
            val onResult = ProfileUpdateResultCallback(0, this, user)
            // Show the loading state, then save the profile in the background
            identification.uiState.value = Loading
            val resultHandler = ProfileResultHandler(onResult, identification)
            // The job runs on the IO dispatcher in a new scope that is not tied to the activity.
            // Its result goes through a handler that wraps the callback and the view model.
            CoroutineScope(Dispatchers.IO).launch(block = UpdateProfileJob(user, resultHandler, null))
        }
    }

    /**
     * When the user leaves with back, the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

}
