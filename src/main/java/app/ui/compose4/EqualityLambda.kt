package app.ui.compose4

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose body is chosen by [kind]: kind 0 compares its
 * argument with [value], the other kinds take an integer and return [value].
 */
class EqualityLambda(val kind: Int, val value: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
	/**
	 * Kind 0 uses equals, so two nulls compare true. Other kinds throw if the argument is not a
	 * Number.
	 */
	override operator fun invoke(it: Any?): Any? = when (kind) {
		0 -> it == value
		1 -> {
			(it as Number).toInt()
			value
		}

		else -> {
			(it as Number).toInt()
			value
		}
	}
}
