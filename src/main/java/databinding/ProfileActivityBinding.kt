/*
 * Inflates the complete-profile layout with no parent and resolves each of its views once, when
 * the binding is built. Callers get a binding only through inflate, and root is the view they
 * install. A view id missing from the layout throws at that point, naming the resource, instead of
 * leaving a null field.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torrodex.login.R

/** The views of the complete-profile layout (res/layout/profile_activity.xml). */
class ProfileActivityBinding private constructor(val root: View) {
    val logo: ImageView = find<ImageView>(R.id.logo)
    val llProfile: LinearLayout = find<LinearLayout>(R.id.ll_profile)
    val pbLoading: ProgressBar = find<ProgressBar>(R.id.pb_loading)
    val firstNameL: TextInputLayout = find<TextInputLayout>(R.id.first_name_l)
    val firstName: TextInputEditText = find<TextInputEditText>(R.id.first_name)
    val lastNameL: TextInputLayout = find<TextInputLayout>(R.id.last_name_l)
    val lastName: TextInputEditText = find<TextInputEditText>(R.id.last_name)
    val birthDateL: TextInputLayout = find<TextInputLayout>(R.id.birth_date_l)
    val birthDate: TextInputEditText = find<TextInputEditText>(R.id.birth_date)
    val sexGroup: RadioGroup = find<RadioGroup>(R.id.sex_group)
    val female: RadioButton = find<RadioButton>(R.id.female)
    val male: RadioButton = find<RadioButton>(R.id.male)
    val errorGender: TextView = find<TextView>(R.id.error_gender)
    val validateButton: Button = find<Button>(R.id.validate_button)

    /**
     * Throws rather than returning null, so each view field is non-null.
     */
    private fun <T : View> find(id: Int): T =
        root.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        // With a null parent and attachToRoot false, the layout_ attributes of the layout's root
        // element are not applied until the caller adds root to a parent.
        fun inflate(inflater: LayoutInflater): ProfileActivityBinding =
            ProfileActivityBinding(inflater.inflate(R.layout.profile_activity, null, false))
    }
}
