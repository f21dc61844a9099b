/*
 * Runs the filter section end to end. One test publishes a filter with an image fed in through a
 * faked gallery pick. Others list, view and download filters posted straight to the stub. The
 * image bytes come from the female drawable, so the round trip can be compared byte for byte.
 */
package galrotor.elnoor.com.galrotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FiltersTest extends App {

    byte[] picture() throws IOException {
        // Raw bytes of a real drawable, so the data decodes as a picture.
        try (InputStream in = activity.getResources().openRawResource(R.drawable.female)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void filterIsPublishedWithItsPickedImage() throws Exception {
        click(R.id.filter_button);
        click(R.id.snap_snap);
        String title = unique("filter");
        type(R.id.filter_title_edit, title);
        click(R.id.upload_filter);
        // The upload button starts a pick intent, which Robolectric records instead of launching.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver is primed so that onActivityResult can open the picked address.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture()));
        // Delivers the pick result to onActivityResult with the primed address.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        sendAndThank(R.id.pub_filter);
        String image = assertNewest("filter", "title", title).getString("image");
        // The stored image field is an address whose bytes must equal the picked file.
        assertArrayEquals(picture(), fetch(image));
    }

    @Test
    public void filterListViewsAndDownloadsTheImage() throws Exception {
        String title = unique("filter");
        // Java's encoder gives the same single-line Base64 that the app's NO_WRAP produces.
        post("section", "filter", "title", title, "image", Base64.getEncoder().encodeToString(picture()));
        click(R.id.filter_button);
        View row = row(R.id.filter_listview, 0, R.id.filter_tilte, title);
        row.findViewById(R.id.filter_view_bttn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        row.findViewById(R.id.filter_download_bttn).performClick();
        // The download reports success through a toast with exactly this text.
        await(() -> "لقد تم تحميل الصورة بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        // Success also means a row was inserted into the external images collection.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    /** Native graphics, so that bytes that are no picture fail to decode as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedDownloadClosesItsDialogAndSaysSo() throws Exception {
        String title = unique("filter");
        // These bytes decode to no picture, so the download must fail.
        post("section", "filter", "title", title, "image", Base64.getEncoder().encodeToString("not a picture".getBytes()));
        click(R.id.filter_button);
        row(R.id.filter_listview, 0, R.id.filter_tilte, title).findViewById(R.id.filter_download_bttn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog that the download shows must close on failure.
        await(() -> !progress.isShowing());
        assertEquals("تعذر تحميل الصورة", ShadowToast.getTextOfLatestToast());
    }
}
