/*
 * Holds four validation flags, for title, description, sport type and photo URIs, plus a derived
 * flag that says whether any of them is set. Equality, hashing and the text form cover only the
 * four input flags.
 */
package fielderrors;

import app.compose.content.ReflectionFactory;

public final class FieldErrorsUiModel {
    /**
     * Computed once in the constructor from the four flags, so it always agrees with them. It is
     * left out of equals, hashCode and toString because it follows from the other four.
     */
    public final boolean hasAnyError;
    public final boolean hasDescriptionError;
    public final boolean hasPhotoUrisError;
    public final boolean hasSportTypeError;
    public final boolean hasTitleError;

    public FieldErrorsUiModel(final boolean hasTitleError, final boolean hasDescriptionError, final boolean hasSportTypeError, final boolean hasPhotoUrisError) {
        this.hasTitleError = hasTitleError;
        this.hasDescriptionError = hasDescriptionError;
        this.hasSportTypeError = hasSportTypeError;
        this.hasPhotoUrisError = hasPhotoUrisError;
        this.hasAnyError = (hasTitleError || hasDescriptionError || hasSportTypeError || hasPhotoUrisError);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldErrorsUiModel)) {
            return false;
        }
        final FieldErrorsUiModel fieldErrorsUiModel = (FieldErrorsUiModel)o;
        return this.hasTitleError == fieldErrorsUiModel.hasTitleError && this.hasDescriptionError == fieldErrorsUiModel.hasDescriptionError && this.hasSportTypeError == fieldErrorsUiModel.hasSportTypeError && this.hasPhotoUrisError == fieldErrorsUiModel.hasPhotoUrisError;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the same order as equals, title first, through
        // ReflectionFactory.combine with 31 as its last argument, then adds the photo flag's hash,
        // so equal objects hash alike.
        return Boolean.hashCode(this.hasPhotoUrisError) + ReflectionFactory.combine(this.hasSportTypeError, ReflectionFactory.combine(this.hasDescriptionError, Boolean.hashCode(this.hasTitleError) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FieldErrorsUiModel(hasTitleError=");
        sb.append(this.hasTitleError);
        sb.append(", hasDescriptionError=");
        sb.append(this.hasDescriptionError);
        sb.append(", hasSportTypeError=");
        sb.append(this.hasSportTypeError);
        sb.append(", hasPhotoUrisError=");
        sb.append(this.hasPhotoUrisError);
        sb.append(")");
        return sb.toString();
    }
}
