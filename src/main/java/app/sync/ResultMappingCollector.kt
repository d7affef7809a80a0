/*
 * Turns each optional entity from a flow into a Result for the downstream collector, emitting
 * success with a DTO or a failure carrying the timeout.
 */
package app.sync

import app.mapper.toDto
import app.download2.RouteDownloadException
import solrizo.SolriZoWithPhotosEntity
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCollector(
    private val delegate: FlowCollector<Result<Any>>,
    private val dependencies: SolriZoRepository,
    private val timeoutMillis: Long
) : FlowCollector<SolriZoWithPhotosEntity?> {
    override suspend fun emit(value: SolriZoWithPhotosEntity?) {
        delegate.emit(
            if (value == null) {
                Result.failure(RouteDownloadException(timeoutMillis, 0))
            } else {
                // removeMissingPhotos runs with the repository as receiver; a null result there is
                // treated the same as a null entity.
                with(dependencies) { value.removeMissingPhotos() }?.let { Result.success(it.toDto()) } ?: Result.failure(
                    RouteDownloadException(timeoutMillis, 0)
                )
            }
        )
    }
}
