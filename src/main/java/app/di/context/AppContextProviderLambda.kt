/*
 * Supplies a Koin definition with a context as a two-argument function: kind 0 casts the held
 * context to Application, any other kind returns it unchanged, and the scope and parameters are
 * ignored.
 */
package app.di.context

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope as b_2

public class AppContextProviderLambda(public val context: Context, public val kind: Int) :
    Lambda<Any>(2), Function2<b_2, org.koin.core.parameter.ParametersHolder, Any> {
    public override fun invoke(scope: b_2, parameters: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            0 -> context as Application
            else -> context
        }
    }
}
