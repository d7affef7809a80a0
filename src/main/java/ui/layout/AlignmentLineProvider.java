/*
 * Reports an alignment line's position; parent data defaults to null for implementers that carry
 * none.
 */
package ui.layout;

public interface AlignmentLineProvider
{
	default Object getParentData() {
		return null;
	}
	
	int calculateAlignmentLine(final AlignmentLine alignmentLine);
}
