/*
 * Function reference object that wraps a string in a TextValue. Its shared instance describes
 * itself as the TextValue constructor.
 */
package anr.detection

import kotlin.jvm.internal.FunctionReferenceImpl

class MessageConstructorFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (String) -> TextValue {
    override fun invoke(p0: String): TextValue {
        return TextValue(p0)
    }

    companion object {
        @JvmField
        val instance = MessageConstructorFunction(1, TextValue::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }

}
