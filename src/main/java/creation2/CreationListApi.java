/*
 * Declares no members of its own; it only carries CreationListService's single GET endpoint.
 */
package creation2;

public interface CreationListApi extends CreationListService {
}
