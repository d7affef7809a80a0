/*
 * Immutable pair of the user's title and description text, both of which may be null. It gives
 * value equality and a hash over both strings, so equal entries count as the same input. The
 * constructor takes title first, while the fields are declared description first.
 */
package app.completion2;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionFields {
    public final String description;
    public final String title;

    public CompletionFields(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionFields)) {
            return false;
        }
        CompletionFields completionFields = (CompletionFields) obj;
        if (Intrinsics.areEqual(this.title, completionFields.title) && Intrinsics.areEqual(this.description, completionFields.description)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * title hash + description hash, with 0 standing in for a null string; when
        // both are null the result is 0.
        String str = this.title;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String descriptionText = this.description;
        if (descriptionText != null) {
            i = descriptionText.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CompletionFields(title=").append(this.title).append(", description=").append(this.description).append(")").toString();
    }
}
