/*
 * Immutable value describing a route's creator. The constructor rejects a null userIdentifier or
 * biography, while firstname and avatar may be null. equals and hashCode use the same four fields
 * in the same order, and hashCode relies on the two checked fields being non-null.
 */
package route2;
import kotlin.jvm.internal.Intrinsics;


/**
 * Représente le créateur d'une route.
 */
public final class RouteCreator {
    public final String userIdentifier;
    public final String firstname;
    public final String biography;
    public final String avatar;

    /**
     * Crée une nouvelle instance de [RouteCreator].
     *
     * @param userIdentifier l'identifiant de l'utilisateur.
     * @param firstname le prénom de l'utilisateur.
     * @param biography la biographie de l'utilisateur.
     * @param avatar l'avatar de l'utilisateur.
     */
    public RouteCreator(String userIdentifier, String firstname, String biography, String avatar) {
        // These checks run before any field is assigned, so a null argument throws and no instance
        // is created.
        Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
        Intrinsics.checkNotNullParameter(biography, "biography");

        this.userIdentifier = userIdentifier;
        this.firstname = firstname;
        this.biography = biography;
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteCreator)) return false;

        RouteCreator that = (RouteCreator) o;
        if (!Intrinsics.areEqual(userIdentifier, that.userIdentifier))
            return false;
        if (!Intrinsics.areEqual(firstname, that.firstname))
            return false;
        if (!Intrinsics.areEqual(biography, that.biography))
            return false;
        return Intrinsics.areEqual(avatar, that.avatar);
    }

    @Override
    public int hashCode() {
        // userIdentifier and biography are hashed without a null guard because the constructor
        // guarantees them; firstname and avatar fall back to 0 when null.
        int result = userIdentifier.hashCode();
        result = 31 * result + (firstname == null ? 0 : firstname.hashCode());
        result = 31 * result + biography.hashCode();
        result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Creator(userIdentifier=" + userIdentifier + ", firstname=" + firstname + ", biography=" + biography + ", avatar=" + avatar + ")";
    }
}
