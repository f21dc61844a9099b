/*
 * Posts entries, opens a section and checks the rows the list draws and the intents their buttons
 * start. Posting comes before opening, so the list loads what was just stored, newest first, and
 * that order fixes the row indexes used.
 */
package galrotor.elnoor.com.galrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends App {

    /**
     * Clicks, then takes the started intent off Robolectric's queue; it is null if nothing
     * started, and a second call will not return the same intent again.
     */
    Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A drawable other than BitmapDrawable fails here with ClassCastException rather than in an
     * assertion.
     */
    static Object picture(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.content_image)).getDrawable()).getBitmap();
    }

    /** Rows come newest first with their fields; a tap opens the Instagram app, else the web page. */
    @Test
    public void instgramAccountsShowAndOpen() throws Exception {
        String older = unique("older"), newer = unique("newer");
        post("section", "instgram", "name", older, "gender", "ذكر", "country", "مصر", "message", "m1", "account", "acc1");
        post("section", "instgram", "name", newer, "gender", "أنثى", "country", "قطر", "message", "m2", "account", "acc2");
        click(R.id.instgram_button);
        // Newest first: newer is at index 0 and older at index 1.
        View row = row(R.id.content_frag, 0, R.id.name_content, newer);
        assertEquals("قطر", text(row, R.id.city_content));
        assertEquals("m2", text(row, R.id.content_content));
        assertEquals("acc2", text(row, R.id.fbutton_content));
        // The date varies with posting time, so the test only checks that it is not empty.
        assertNotEquals("", text(row, R.id.date_content));
        // assertSame means the row must reuse the activity's own bitmap picked by gender, not an
        // equal copy.
        assertSame(activity.female, picture(row));
        assertSame(activity.male, picture(row(R.id.content_frag, 1, R.id.name_content, older)));

        // With activity checks off, the first tap starts the app intent with the _u path and the
        // Instagram package.
        Intent app = tap(row.findViewById(R.id.big_content));
        assertEquals("http://instagram.com/_u/acc2", app.getDataString());
        assertEquals("com.instagram.android", app.getPackage());

        // Robolectric now throws ActivityNotFoundException for unresolved intents, so the app
        // intent fails. Only the web intent, resolvable through the browser registered below, is
        // expected to start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/acc2"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tap(row.findViewById(R.id.big_content)).getData());
    }

    @Test
    public void binCodesOpenBbmOrSayItIsMissing() throws Exception {
        String name = unique("bin");
        post("section", "bin", "name", name, "gender", "ذكر", "country", "مصر", "message", "m", "account", "2B3C4D");
        click(R.id.bin_button);
        View row = row(R.id.bin_cod_content_frag_snap, 0, R.id.name_content, name);
        assertEquals("bbmi://2B3C4D", tap(row.findViewById(R.id.big_content_bin)).getDataString());

        // Now nothing resolves the bbmi intent, so no activity starts and a toast is expected;
        // that is why performClick is used rather than tap.
        shadowOf(activity.getApplication()).checkActivities(true);
        row.findViewById(R.id.big_content_bin).performClick();
        assertEquals("لابد من تواجد تطبيق ال bbm على الهاتف", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snapAccountsOpenTheirAddPage() throws Exception {
        String name = unique("snap");
        post("section", "snap", "name", name, "gender", "ذكر", "country", "مصر", "message", "m", "account", "snapper");
        click(R.id.snap_button);
        View row = row(R.id.content_frag_snap, 0, R.id.name_content_snap, name);
        assertEquals("snapper", text(row, R.id.fbutton_content_snap));
        assertEquals("إضافة", text(row, R.id.snap_publish));
        // The address appends the account, snapper here, to the Snapchat add path.
        assertEquals("https://www.snapchat.com/add/snapper", tap(row.findViewById(R.id.snap_publish)).getDataString());
    }

    /** Offers show price, contact and link; the VIP offers above them open the seller's Snapchat. */
    @Test
    public void offersShowAndVipOffersOpenTheSeller() throws Exception {
        String name = unique("offer"), vip = unique("vip");
        post("section", "buy", "name", name, "price", "99", "country", "مصر", "account", "link1", "contact", "0555");
        // Posted with type buy, and expected in the separate private list above the offers.
        post("section", "vip", "name", vip, "type", "buy", "account", "vipseller", "other", "o", "phone", "1", "email", "e");
        click(R.id.buy_button);
        View row = row(R.id.buy_snap_content_frag_snap, 0, R.id.name_content_snap, name);
        assertEquals("99", text(row, R.id.buy_id_price));
        assertEquals("0555", text(row, R.id.buy_ad_contact));
        assertEquals("link1", text(row, R.id.buy_ad_links));
        View first = row(R.id.buy_snap_private_list_frag_snap, 0, R.id.name_content_snap, vip);
        assertEquals("تواصل", text(first, R.id.snap_publish));
        assertEquals("https://www.snapchat.com/add/vipseller", tap(first.findViewById(R.id.snap_publish)).getDataString());
    }

    @Test
    public void nextAndBackPageThroughTheList() throws Exception {
        String[] names = new String[11];
        for (int i = 0; i < names.length; i++) {
            names[i] = unique("page");
            post("section", "instgram", "name", names[i], "gender", "ذكر", "country", "مصر", "message", "m", "account", "a");
        }
        click(R.id.instgram_button);
        // Eleven entries at ten a page: page 0 runs from names[10] down to names[1], so index 9 is
        // names[1], and names[0] alone fills page 1.
        row(R.id.content_frag, 9, R.id.name_content, names[1]);
        click(R.id.next_button);
        row(R.id.content_frag, 0, R.id.name_content, names[0]);
        click(R.id.back_button);
        row(R.id.content_frag, 0, R.id.name_content, names[10]);
        // A back press on page 0 must leave the page at 0, not negative.
        click(R.id.back_button);
        assertEquals(0, activity.page);
    }
}
