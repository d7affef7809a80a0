package route2;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.datetime.LocalDate;

/**
 * Représente un avis donné à un itinéraire.
 *
 * @param firstName le prénom de la personne ayant donné l'avis.
 * @param avatar l'avatar de la personne ayant donné l'avis.
 * @param date la date à laquelle l'avis a été donné.
 * @param rating la note donnée par la personne ayant donné l'avis.
 * @param comment l'avis (ou commentaire) donné à l'itinéraire.
 */
public final class NorleRa {
    public final String firstName;
    public final String avatar;
    public final LocalDate date;
    public final int rating;
    public final String comment;

    public NorleRa(String firstName, String avatar, LocalDate date, int rating, String comment) {
        // Only date is required. hashCode calls date.hashCode() without a null check, so this
        // guard must stay.
        Intrinsics.checkNotNullParameter(date, "date");

        // firstName, avatar and comment may be null, and each then counts as 0 in hashCode.
        this.firstName = firstName;
        this.avatar = avatar;
        this.date = date;
        // rating is stored without any range check.
        this.rating = rating;
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NorleRa)) return false;

        // All five fields take part, so two reviews differ as soon as any one of them differs,
        // comment included.
        NorleRa review = (NorleRa) o;
        if (!Intrinsics.areEqual(this.firstName, review.firstName))
            return false;
        if (!Intrinsics.areEqual(avatar, review.avatar))
            return false;
        if (!Intrinsics.areEqual(date, review.date))
            return false;
        if (this.rating != review.rating)
            return false;
        return Intrinsics.areEqual(comment, review.comment);
    }

    @Override
    public int hashCode() {
        int result = (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
        result = 31 * result + date.hashCode();
        result = 31 * result + rating;
        result = 31 * result + (comment == null ? 0 : comment.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NorleRa(firstName=" + firstName + ", avatar=" + avatar + ", date=" + date + ", rating=" + rating + ", comment=" + comment + ")";
    }
}
