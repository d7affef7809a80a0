/*
 * Stores a Message2 for the key with the new timestamp. It keeps the body of any existing entry,
 * or uses 0 when none exists.
 */
package app.task;

import app.util5.Message2;
import dialog.DialogContent;

public final class CacheEntryTask implements Task2{

    public final String key;

    public final long timestamp;

    public CacheEntryTask(final String key, final long timestamp){
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final void run(){
        Message2 existing = DialogContent.get(key);
        DialogContent.insert(new Message2(key,existing!=null?existing.body:0,timestamp));
    }
}
