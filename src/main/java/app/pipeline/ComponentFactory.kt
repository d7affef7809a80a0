package app.pipeline

import app.instabug.data.CoreConfig
import apm.network.ApmNetworkLogStore

/** Creates the component selected by [index] from the holder's data source. */
class ComponentFactory(private val holder: ApmNetworkLogStore, private val index: Int) : () -> Any? {
    /**
     * A dataSource that is not CoreConfig throws ClassCastException; indices other than 0 and 1
     * build DifficultyLevelDto.
     */
    override fun invoke(): Any? = when (index) {
        0 -> PipelineStage(holder.dataSource as CoreConfig)
        1 -> PipelineStep(holder.dataSource as CoreConfig)
        else -> DifficultyLevelDto(holder.dataSource as CoreConfig)
    }
}
