/*
 * Lists the three account-screen events; the handler routes them by ordinal.
 */
package account;

public enum AccountEvent
{
    ON_BACK,
    OPEN_REMOVE_ACCOUNT,
    OPEN_THIRD_PARTY_ACCESS;
}
