/*
 * Zero-argument function that always returns JsonNullSerializer; the shared INSTANCE is built with
 * arity 0 to match its no-argument invoke.
 */
package app.json.serializers

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer

public class JsonNullProviderLambda(arity: Int) : Lambda<KSerializer<JsonNull>>(arity), () -> KSerializer<JsonNull> {
    override fun invoke(): KSerializer<JsonNull> {
        return JsonNullSerializer
    }

    public companion object {
        @JvmField
        public val INSTANCE: JsonNullProviderLambda = JsonNullProviderLambda(0)
    }
}
