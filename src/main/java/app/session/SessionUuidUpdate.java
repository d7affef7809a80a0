/*
 * Moves session rows from one user uuid to another. updateUuid rewrites the uuid column of every
 * session_table row holding previousUuid, inside a transaction, and then completes the subscriber.
 * An exception from the update passes through the finally block, so in that case the subscriber is
 * not completed.
 */
package app.session;

import android.content.ContentValues;

import stream.Listener;

import subscriber.Subscriber;

import database.DatabaseManager;
import instabug.core.SqlDatabase;

public final class SessionUuidUpdate implements Listener {
    /**
     * Records which constructor built the object; only toString reads it.
     */
    public final int type;
    public String uuid;
    public String previousUuid;

    public SessionUuidUpdate(String uuid, String previousUuid) {
        type=0;
        this.uuid = uuid;
        this.previousUuid = previousUuid ;
    }

    /**
     * The type 1 form sets neither uuid nor previousUuid, so both stay null.
     */
    public SessionUuidUpdate() {
        type=1;
    }

    @Override
    public final void updateUuid(Subscriber subscriber){

        final SqlDatabase db=DatabaseManager.getInstance().getDatabase();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);

        String whereClause = "uuid = ? ";
        String whereArgs[] = { previousUuid };

     try{
         db.beginTransaction();
         db.update("session_table", cv,whereClause,whereArgs);
         db.setTransactionSuccessful();
     }finally {
         db.endTransaction();
         // wait for any other holder of the database lock
         synchronized (db) {}
     }


        subscriber.complete();
    }
    @Override
    public final String toString(){
        // Type 0 prints "uuid - previousUuid". Type 1 uses Object's default text.
        switch (type)
        {
            default:
                return super.toString();
            case 0:
                 return uuid +" - "+ previousUuid;
        }
    }

}
