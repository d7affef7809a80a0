/*
 * DialogItem subtype that marks the header entry; the fragment removes the first one found from
 * the option list and keeps it apart.
 */
package app.prompt2;

public final class DialogHeaderItem extends DialogItem {
}
