/*
 * Defines the analytics calls that prompt and guidance code reports through: events, errors,
 * screens, routes, ratings, resumptions and end prompts, plus ending and flushing tracking. Most
 * calls tag the sport type and difficulty, and ride ids and distances travel as long and float
 * values.
 */
package app.prompt;

import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;

public interface AnalyticsTracker {
    
    void endTracking();
    
    void trackEvent(String eventName, Difficulty difficulty, String properties, SportType sportStyle, Double value);
    
    void trackError(String errorType, SportType sportStyle, Difficulty difficulty, GuidanceMode mode);
    
    void trackPrompt(TapInteraction tapInteraction);
    
    void flush();
    
    void trackEndPrompt(String promptId, long rideId, String eventData, SportType sportStyle, Difficulty difficulty, EndPromptType promptType);
    
    void trackScreen(String screenName);
    
    void trackRoute(SwitchState switchState, SportType sportStyle, Difficulty difficulty, String guidanceMode);
    
    /**
     * The score is a boxed Double, unlike the primitive ride distance, so it can be null.
     */
    void trackRating(String promptId, SportType sportStyle, Difficulty difficulty, Double ratingScore, long rideId, float rideDistanceKm);
    
    void trackResumption(String promptId, long rideId, SportType sportStyle, Difficulty difficulty, long rideAmountSeconds, float rideDistanceKm);
}
