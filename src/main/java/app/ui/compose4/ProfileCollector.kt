/*
 * Forwards each value a flow emits to the receiver chosen by caseIndex, casting both to the types
 * that case expects, so a mismatch fails with ClassCastException. The cases write a Boolean into
 * Compose state and relay values to a channel. They also render profile-completion events on
 * SDKCompleteProfileActivity and replay recorded locations through GpxLocationEngine. Others swap
 * RetrofitProvider's Retrofit instance from a downloaded config and finish the tutorial. Receiver
 * state is changed directly inside emit, on whatever dispatcher the collecting coroutine runs.
 */
package app.ui.compose4

import android.app.AlertDialog
import android.location.Location
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.z1_2
import app.fetch.RetrofitProvider
import app.events.NextClicked
import app.events.TutorialEvent
import app.json.AgeRequirementException
import app.json.FamilyNameTooLongException
import app.json.FirstNameTooLongException
import app.login.LoginRequests
import app.parcel.Gender
import app.profile2.DialogClickListener
import app.profile2.ProfileCallback
import app.profile3.DateUtils2
import app.tracking2.GpxLocationEngine
import app.tutorial.TutorialUiState
import app.ui.screens2.ContentLambda
import app.ui.screens2.LoadingStarted
import app.ui.screens2.LoginRequested
import app.ui.screens2.ProfileError
import app.ui.screens2.ProfileEvent
import app.ui.screens2.ProfileLoaded
import app.ui.screens2.ProfileViewModel
import app.location.compat.LocationResult2
import com.torrodex.login.ui.SDKCompleteProfileActivity
import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel
import com.torrodex.quechuafinder.R
import com.torrodex.vitamin.radiobuttons.VitaminRadioButton
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined
import com.google.android.material.textfield.TextInputEditText
import com.mapbox.common.location.compat.LocationEngineResult
import kotlinx.coroutines.flow.FlowCollector
import java.text.ParseException
import java.util.Date
import app.flow5.p3_2

/**
 * caseIndex picks the branch in emit, and receiver is held as Any and cast per case. Pairing a
 * case with the wrong receiver therefore fails only at the first emission.
 */
class ProfileCollector(
    private val caseIndex: Int,
    private val receiver: Any,
) : FlowCollector<Any?> {
    /**
     * The channel form always uses case 2, which forwards every value to the channel's send.
     */
    constructor(channel: p3_2) : this(2, channel)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            1 -> {
                // The value may be any Number, and it is converted to Float before being passed
                // on.
                val dragOffset = (value as Number).toFloat()
                (receiver as z1_2).a.g(dragOffset)
            }
            0 -> {
                // The value must be a Boolean, and writing it into MutableState lets Compose
                // readers of that state recompose.
                val booleanValue = (value as Boolean)
                (receiver as MutableState<Any?>).value = booleanValue
            }
            2 -> {
                (receiver as kotlinx.coroutines.channels.SendChannel<Any?>).send(value)
            }
            3 -> {
                // Only Unit values are accepted here.
                val payload = value as Unit
                (receiver as o80.k_2).w(payload)
            }
            4 -> {
                val snapshot = value as u4.q_2
                (receiver as v4.e_2).d.value = snapshot
            }
            5 -> {
                // Each ProfileEvent subtype drives one UI reaction, and any other subtype is
                // ignored.
                val event = value as ProfileEvent
                when (event) {
                    is ProfileLoaded -> {
                        val activity = receiver as SDKCompleteProfileActivity
                        SDKCompleteProfileActivity.setLoading(activity, false)
                        val identity = event.identity
                        // A missing binding throws instead of silently skipping the form fill.
                        val form = activity.binding ?: throw UninitializedPropertyAccessException("binding")
                        (form.passwordLabel as TextInputEditText).setText(identity.firstname)
                        (form.errorLabel as TextInputEditText).setText(identity.lastname)
                        val birthdate = identity.birthdate
                        val isoDate = birthdate as CharSequence
                        // An empty birthdate skips parsing and the refresh, leaving the shared
                        // calendar untouched.
                        if (isoDate.length > 0) {
                            val parsed = try {
                                // A ParseException falls back to the current date, so a malformed
                                // birthdate does not end the collector.
                                DateUtils2.isoDateFormat.parse(birthdate)
                            } catch (e: ParseException) {
                                Date()
                            }
                            if (parsed != null) {
                                val year = DateUtils2.getDateField(parsed, "yyyy")
                                val month = DateUtils2.getDateField(parsed, "MM")
                                val day = DateUtils2.getDateField(parsed, "dd")
                                val cal = DateUtils2.calendar
                                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and
                                // their values come straight from getDateField.
                                cal.set(1, year)
                                cal.set(2, month)
                                cal.set(5, day)
                            }
                            // refreshBirthdate runs after the calendar is set, for any non-empty
                            // birthdate.
                            activity.refreshBirthdate()
                        }
                        val gender = Gender.MALE
                        val selectedGender = identity.gender
                        // MALE checks footerLabel and FEMALE checks helperLabel. Any other gender,
                        // including null, leaves both buttons as they were.
                        if (selectedGender == gender) {
                            ((form.footerLabel) as VitaminRadioButton).setChecked(true)
                        } else if (selectedGender == Gender.FEMALE) {
                            ((form.helperLabel) as VitaminRadioButton).setChecked(true)
                        }
                    }
                    is LoginRequested -> {
                        val activity = receiver as SDKCompleteProfileActivity
                        val requestCode = SDKCompleteProfileActivity.requestCode
                        val viewModel = activity.viewModel.value as ProfileViewModel
                        val callback = ProfileCallback(activity, 0)
                        val loginLambda = ContentLambda(callback, 0)
                        // ProfileCallback(activity, 0), wrapped in ContentLambda, is handed to
                        // LoginRequests.submit together with the view model's loginClient.
                        LoginRequests.submit(viewModel.loginClient, false, loginLambda, 3)
                    }
                    is LoadingStarted -> {
                        // Only switches loading on; the loaded and error branches switch it off
                        // again.
                        SDKCompleteProfileActivity.setLoading(receiver as SDKCompleteProfileActivity, true)
                    }
                    is ProfileError -> {
                        val activity = receiver as SDKCompleteProfileActivity
                        SDKCompleteProfileActivity.setLoading(activity, false)
                        val failure = event.error
                        // Checked in order: last-name length, first-name length, age, then any
                        // other failure. The first three mark a form field, and everything else
                        // opens a dialog.
                        when {
                            failure is FamilyNameTooLongException -> {
                                activity.showLastNameError(
                                    activity.getString(R.string.completion_form_lastname_long),
                                )
                            }
                            failure is FirstNameTooLongException -> {
                                activity.showFirstNameError(
                                    activity.getString(R.string.completion_form_firstname_error_long),
                                )
                            }
                            failure is AgeRequirementException -> {
                                val errorMessage = activity.getString(R.string.completion_form_errors_birthdate)
                                // The age error goes on formLayout, and its error state is enabled
                                // before the message is assigned.
                                val form = activity.binding ?: throw UninitializedPropertyAccessException("binding")
                                (form.formLayout as VitaminTextInputLayoutOutlined).let { container ->
                                    container.setErrorEnabled(true)
                                    container.setError(errorMessage)
                                }
                            }
                            else -> {
                                val retryListener = DialogClickListener(activity, 0)
                                val cancelListener = DialogClickListener(activity, 1)
                                // Because the dialog is not cancelable, back or outside taps do
                                // not close it. It is left through retry (listener 0) or cancel
                                // (listener 1).
                                AlertDialog.Builder(activity)
                                    .setTitle(activity.getString(R.string.completion_errors_title))
                                    .setMessage(activity.getString(R.string.completion_errors_generic))
                                    .setCancelable(false)
                                    .setPositiveButton(
                                        activity.getString(R.string.completion_form_retry),
                                        retryListener,
                                    )
                                    .setNegativeButton(
                                        activity.getString(R.string.completion_form_cancel),
                                        cancelListener,
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
            6 -> {
                // Each emission, whatever its Location, publishes the recorded location at
                // engine.index.
                val location = value as Location
                val engine = receiver as GpxLocationEngine
                // With five recorded locations and speed 2, emissions publish indices 0, 2 and 4.
                // The next emission sees index 6, past the end, and then wraps to 0 if enabled or
                // resets the engine otherwise.
                if (engine.index < engine.locations.size) {
                    val nextLocation = engine.locations[engine.index]
                    // The stored Location object is stamped in place with the current accuracy,
                    // wall-clock time and elapsed-realtime nanos, so each lap restamps it.
                    nextLocation.accuracy = engine.accuracyProvider.accuracy
                    nextLocation.time = Date().time
                    nextLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val result = LocationResult2(LocationEngineResult.create(nextLocation))
                    engine.index += engine.speedProvider.speed
                    // result holds the last published fix and is set before any listener runs.
                    engine.result = result
                    val callbacks = engine.callbacks
                    // Permanent callbacks hear every fix, while pending callbacks hear only the
                    // next one and are cleared after it.
                    for (item in callbacks) {
                        (item).onSuccess(result)
                    }
                    val pending = engine.pendingCallbacks
                    for (item in pending) {
                        (item).onSuccess(result)
                    }
                    pending.clear()
                } else if (engine.enabled) {
                    // Reaching the end restarts at the first point while enabled, and that
                    // emission publishes nothing.
                    engine.index = 0
                } else {
                    engine.reset()
                }
            }
            7 -> {
                // A null response, a config that fails to decode or one without a URL keeps the
                // current Retrofit instance.
                val response = value as String?
                if (response != null) {
                    val provider = receiver as RetrofitProvider
                    val config = provider.decodeConfig(response)
                    if (config != null) {
                        val baseUrl = config.getUrl()
                        if (baseUrl != null) {
                            val retrofit = provider.createRetrofit(baseUrl)
                            // The cache is emptied and the new instance stored only after
                            // createRetrofit returns, so a failing build leaves the old state in
                            // place.
                            provider.retrofitCache.clear()
                            provider.retrofit = retrofit
                        }
                    }
                }
            }
            8 -> {
                // Only NextClicked is handled, and other tutorial events are ignored.
                if ((value as TutorialEvent) is NextClicked) {
                    val state = (receiver as TutorialViewModel).state
                    var expected: TutorialUiState
                    // compareAndSet is retried with a fresh snapshot so a concurrent update is not
                    // lost. The copy keeps every other field and marks progression complete and
                    // stopped.
                    do {
                        expected = state.value
                    } while (!state.compareAndSet(
                            expected,
                            expected.copy(progression = 1.0f, stopped = true),
                        )
                    )
                }
            }
            else -> {
                // null values are sent as the channel's null marker
                val channelFlow = receiver as kotlinx.coroutines.channels.ProducerScope<*>
                (channelFlow as o80.t_2).d.j(value ?: q80.c_2.b)
            }
        }
    }
}
