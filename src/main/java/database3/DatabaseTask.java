/*
 * Runs one database step chosen by kind and links tasks into a short chain. Kind 1 runs its own
 * action, and nextTask then returns a kind 0 task on the same database, with priority 2 instead of
 * 3. Kind 0 and every other kind end the chain.
 */
package database3;

import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteDatabase;

import app.search.callbacks.MultiTaskLambda;

import tasks.Task2;

/**
 * Task working on a database; its kind selects the step it runs.
 */
public final class DatabaseTask extends Task2 {

    public final SQLiteDatabase database;
    public final int kind;

    public DatabaseTask(SQLiteDatabase db, int kind) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
        this.kind = kind;
    }

    // --- Task execution ---
    @Override
    public final void execute() {
        // Each kind passes this task to a MultiTaskLambda with its own code, and all kinds other
        // than 0 and 1 share code 14.
        switch (this.kind) {
            case 0:
                runAction(new MultiTaskLambda(11, this));
                break;
            case 1:
                runAction(new MultiTaskLambda(12, this));
                break;
            default:
                runAction(new MultiTaskLambda(14, this));
                break;
        }
    }

    @Override
    public final Task2 nextTask() {
        switch (this.kind) {
            case 1:
                return new DatabaseTask(this.database, 0);
            default:
                return null;
        }
    }

    @Override
    public final int getPriority() {
        switch (this.kind) {
            case 1:
                return 3;
            default:
                return 2;
        }
    }
}
