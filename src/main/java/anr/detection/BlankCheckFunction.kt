/*
 * Function reference object that reports whether a string is blank. Its shared instance carries
 * reflection metadata naming StringFunctions.isBlank.
 */
package anr.detection

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringFunctions

class BlankCheckFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (String) -> Boolean {

    override fun invoke(p0: String): Boolean {
        return p0.isBlank()
    }

    companion object {
        @JvmField
        val instance = BlankCheckFunction(1, StringFunctions::class.java, "isBlank", "isBlank(Ljava/lang/CharSequence;)Z", 1)
    }

}
