/*
 * Deletes one survey row, matched by survey_id, from surveys_table inside a transaction, packaged
 * as a Runnable so it can run on any thread.
 */
package app.surveys;

import database.DatabaseManager;

import instabug.core.SqlDatabase;

public final class SurveyDeleter implements Runnable {

    public final long surveyId;

    public SurveyDeleter(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public final void run() {
        long id = this.surveyId;
        // Locking on the helper class serializes this delete with any other code that takes the
        // same class lock.
        synchronized (SurveysDbHelper.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            String[] whereArgs = {String.valueOf(id)};
            database.beginTransaction();
            try {
                database.delete("surveys_table", "survey_id=? ", whereArgs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }
}
