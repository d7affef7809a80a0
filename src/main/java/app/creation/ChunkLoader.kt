package app.creation

import androidx.collection.LongSparseArray
import solrizo.SolriZoPhotoEntity

/**
 * Loads one chunk of the photo map that [androidx.room.util.RelationUtil] splits when a relation
 * query has more than 999 keys. [type] 0 loads the photos of [dao].
 */
class ChunkLoader(
    val type: Int,
    val dao: SqliteCreationDataSource
) : (LongSparseArray<ArrayList<SolriZoPhotoEntity>?>) -> Unit {

    override fun invoke(map: LongSparseArray<ArrayList<SolriZoPhotoEntity>?>) {
        dao.loadPhotos(map)
    }
}
