/*
 * Declares an empty interface that only inherits the members of DifficultyLevelDto.
 */
package incidents.port;

import app.repro.DifficultyLevelDto;

public interface IncidentStore extends DifficultyLevelDto {
}
