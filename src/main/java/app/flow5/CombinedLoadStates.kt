/*
 * Value holder that pairs the combined refresh, prepend and append load states with the source
 * states and the optional mediator states. It provides field-wise equality, hashing and a readable
 * string form.
 */
package app.flow5

class CombinedLoadStates(val refresh: androidx.paging.LoadState, val prepend: androidx.paging.LoadState, val append: androidx.paging.LoadState, val source: androidx.paging.LoadStates, val mediator: androidx.paging.LoadStates?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false
        other as CombinedLoadStates
        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator adds 0, so two instances without a mediator hash alike when their other
        // fields match.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=" + refresh + ", prepend=" + prepend + ", append=" + append + ", source=" + source + ", mediator=" + mediator + ")"
    }
}
