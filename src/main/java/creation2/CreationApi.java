/*
 * Declares no members of its own; its contract is the two POST endpoints of CreationDraftApi.
 */
package creation2;

public interface CreationApi extends CreationDraftApi {
}
