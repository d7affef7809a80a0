/*
 * Checks which NotificationCompat style BasicNotification picks. With a big picture it gives a
 * BigPictureStyle and no collapsed view; without one it gives a BigTextStyle.
 */
package com.batch.android.notification;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasicNotificationTest {

    @Test
    public void aBigIconGivesAPictureStyleAndNoneATextStyle() {
        // A 4 by 4 bitmap is enough, since only whether a picture is present is checked.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        NotificationTemplate withPicture = new BasicNotification("Title", "Message", null, picture, false);
        assertTrue(withPicture.createStyle() instanceof NotificationCompat.BigPictureStyle);
        assertTrue(withPicture.buildCollapsedView("pkg") == null);

        NotificationTemplate textOnly = new BasicNotification("Title", "Message", null, null, false);
        assertTrue(textOnly.createStyle() instanceof NotificationCompat.BigTextStyle);
    }
}
