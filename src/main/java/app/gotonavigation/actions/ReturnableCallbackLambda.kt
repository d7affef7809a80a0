package app.gotonavigation.actions

import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import org.xmlpull.v1.XmlSerializer

/**
 * Hands the captured text to the callback: on an activity result, as XML text content,
 * or as a compiled SQL statement whose callback result is returned.
 */
class ReturnableCallbackLambda(
    private val kind: Int,
    private val text: String,
    private val callback: Function1<Any, Any?>
) : Function1<Any?, Any?> {

    /**
     * The two-argument form always selects kind 0, the activity-result branch.
     */
    constructor(text: String, callback: Function1<Any, Any?>) : this(0, text, callback)

    override fun invoke(xmlSerializer: Any?): Any? {
        return when (kind) {
            0 -> {
                // The result's contents are unused; the cast only checks its type.
                xmlSerializer as ActivityResult
                callback(text)
                Unit
            }
            1 -> {
                val serializer = xmlSerializer as XmlSerializer
                serializer.text(text)
                callback(serializer)
                Unit
            }
            else -> {
                // Kind 2 and above need a SQLiteDatabase. The callback's value is returned, or
                // null if no statement was compiled.
                val statement = (xmlSerializer as SQLiteDatabase).compileStatement(text)
                if (statement == null) null else callback(statement)
            }
        }
    }
}
