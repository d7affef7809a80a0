package app.mapper

import creation3.SolriZo
import solrizo.SolriZoWithPhotosEntity

/** The completion with its photo URIs in their stored order. */
fun SolriZoWithPhotosEntity.toDto(): SolriZo = SolriZo(
    id = solriZoEntity.id,
    sportType = solriZoEntity.sportType,
    title = solriZoEntity.title,
    description = solriZoEntity.description,
    photoUris = photos.map { it.uri },
)
