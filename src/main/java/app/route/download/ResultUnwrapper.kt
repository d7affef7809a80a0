package app.route.download

import app.route3.UserLorreRenDto
import app.network.ValueWrapper
import app.surveys.toTrailModel

enum class ResultUnwrapper(
    private val unwrap : ValueWrapper<*>.() -> Any?
): (ValueWrapper<*>) -> Any? {
    /**
     * Both entries cast value to UserLorreRenDto and fail with ClassCastException otherwise.
     */
    RAW({ value as UserLorreRenDto }),
    MAPPED({ (value as UserLorreRenDto).toTrailModel() });

    override fun invoke(wrapper: ValueWrapper<*>): Any? {
        return unwrap.invoke(wrapper)
    }
}
