/*
 * Factory that hands back the SessionPrompt object, typed as Any, on every call.
 */
package app.config

import app.session3.SessionPrompt

object RatingPromptFactory : () -> Any {

    override fun invoke(): Any =
        SessionPrompt
}
