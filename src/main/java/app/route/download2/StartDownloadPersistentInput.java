/*
 * Value object holding a route's id, title and geometry plus an optional deeplink. The constructor
 * rejects null for the first three, so equals, hashCode and toString use all four fields, and only
 * deeplink needs null handling.
 */
package app.route.download2;
import kotlin.jvm.internal.Intrinsics;

public final class StartDownloadPersistentInput {

	public final String routeId;
	public final String routeTitle;
	public final String routeGeometry;
	public final String deeplink;

	public StartDownloadPersistentInput(String routeId, String routeTitle, String routeGeometry, String deeplink) {
		// Kotlin's check throws on null and names the parameter; deeplink has no check and may be
		// null.
		Intrinsics.checkNotNullParameter(routeId, "routeId");
		Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
		Intrinsics.checkNotNullParameter(routeGeometry, "routeGeometry");
		this.routeId = routeId;
		this.routeTitle = routeTitle;
		this.routeGeometry = routeGeometry;
		this.deeplink = deeplink;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof StartDownloadPersistentInput)) {
			return false;
		}

		StartDownloadPersistentInput o = (StartDownloadPersistentInput) obj;

		// Intrinsics.areEqual tolerates null on either side, so two inputs that both have a null
		// deeplink compare equal.
		if (!Intrinsics.areEqual(this.routeId, o.routeId)) return false;
		if (!Intrinsics.areEqual(this.routeTitle, o.routeTitle)) return false;
		if (!Intrinsics.areEqual(this.routeGeometry, o.routeGeometry)) return false;
		if (!Intrinsics.areEqual(this.deeplink, o.deeplink)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result;
		result = this.routeId.hashCode();
		result = 31 * result + this.routeTitle.hashCode();
		result = 31 * result + this.routeGeometry.hashCode();
		// A null deeplink adds 0, so it hashes like a deeplink whose hash is 0; equals still tells
		// the two apart.
		result = 31 * result + (this.deeplink == null ? 0 : this.deeplink.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "StartDownloadPersistentInput(routeId=" + this.routeId +
			", routeTitle=" + this.routeTitle +
			", routeGeometry=" + this.routeGeometry +
			", deeplink=" + this.deeplink +
			")";
	}
}
