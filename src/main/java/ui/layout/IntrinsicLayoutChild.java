/*
 * AlignmentLine subtype that only passes its merge function to the base constructor.
 */
package ui.layout;

public final class IntrinsicLayoutChild extends AlignmentLine
{
	public IntrinsicLayoutChild(final kotlin.jvm.functions.Function2 merger) {
		super(merger);
	}
}
