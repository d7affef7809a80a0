package app.collect

import kotlin.jvm.internal.Lambda

/**
 * Stores a handle range under n0.m_2.c. It uses SelectionStart when selectStart is true and
 * SelectionEnd otherwise, paired with selectionOffset.
 */
class SemanticsSelectionSetter(private val selectStart: Boolean, private val selectionOffset: Long) : Lambda<Unit>(1), Function1<b2.w_2, Unit> {

    override fun invoke(semantics: b2.w_2) {
        val handleKey = n0.m_2.c
        val textRange = n0.l_2(
            if (selectStart) l0.o0_2.SelectionStart else l0.o0_2.SelectionEnd,
            selectionOffset
        )
        semantics.e(handleKey, textRange)
    }
}
