package completion;

import kotlinx.datetime.DateTimePeriod;

import solrizo.SportType;

/**
 * Tagging plan of the create feature: recording start and end, creation submission and the
 * screens around them.
 */
public interface CompletionReporter {
    void onDownloadStarted();
    void onDownloadCancelled();
    void onDownloadCompleted();
    /**
     * The sport is required; the counts are photos, title characters and description characters.
     */
    void reportCompletion(SportType sportType, int photoCount, int titleLength, int descriptionLength, boolean online);
    void onSportSelected(SportType sportType, boolean online);
    void onDownloadSelected(DateTimePeriod duration, int distance, CompletionSession from, boolean online);
}
