/*
 * Runnable with two jobs, chosen by which constructor built it. Mode 0 shows a chat notification
 * for the given messages when an SDK context exists. Any other mode treats the list as SurveyEntry
 * items and writes each one to the database inside a single transaction, holding the AppHelpersKt
 * class lock.
 */
package app.chat.ui2;

import instabug.core.SdkCore;
import instabug.core.SqlDatabase;

import app.surveys.AppHelpersKt;

import database.DatabaseManager;

import java.util.List;

import surveymodel.SurveyEntry;

import survey.ChatNotificationManager;

public final class MessageTask implements Runnable {
    /**
     * 0 selects the notification job; 1, set by the one-argument constructor, selects the survey
     * update job.
     */
    public final int mode;
    public final List messages;

    public MessageTask(List list) {
        this.mode = 1;
        this.messages = list;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Without an SDK context nothing is shown and the task just ends.
                if (SdkCore.getContext() != null) {
                    ChatNotificationManager.getInstance().showNotification(SdkCore.getContext(), this.messages);
                }
                return;
            default:
                List<SurveyEntry> list = this.messages;
                // Serializes survey writes across threads on one class-wide lock.
                synchronized (AppHelpersKt.class) {
                    SqlDatabase openDatabase = DatabaseManager.getInstance().openDatabase();
                    try {
                        openDatabase.beginTransaction();
                        for (SurveyEntry surveyEntry : list) {
                            AppHelpersKt.updateSurveyRecord(openDatabase, surveyEntry);
                        }
                        // If any update throws, this is skipped, but endTransaction in the finally
                        // block still runs.
                        openDatabase.setTransactionSuccessful();
                    } finally {
                        openDatabase.endTransaction();
                        // waits until no other thread holds the database's lock
                        synchronized (openDatabase) {
                        }
                    }
                }
                return;
        }
    }

    // the second argument is ignored; this constructor always selects the notification task
    public MessageTask(List list, int ignored) {
        this.mode = 0;
        this.messages = list;
    }
}
