/*
 * Sends each form through the UI and checks what the stub stored. The three account forms share
 * one helper keyed by an id prefix; the offer, VIP and contact forms, a blank field, a failed
 * request and the contact links each have their own test. A form is reached by clicking its
 * section button and, in list sections, the add area. Each successful send waits for the thanks
 * screen before reading back the newest entry.
 */
package galrotor.elnoor.com.galrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FormsTest extends App {

    /** Opens an account form through its list screen's add area, fills it and sends it. */
    void sendAccount(String section, int sectionButton, int addArea, String p) throws Exception {
        click(sectionButton);
        click(addArea);
        String name = unique("name");
        type(id(p + "_name_edit"), name);
        // Gender choice 1 and country choice 3 are expected back as the two texts asserted below.
        select(id(p + "_type_edit"), 1);
        select(id(p + "_country_edit"), 3);
        type(id(p + "_message"), "message");
        type(id(p + "_account_edit"), "account");
        sendAndThank(id(p + "_add_add"));
        assertNewest(section, "name", name, "gender", "أنثى", "country", "قطر", "message", "message",
                "account", "account");
    }

    @Test
    public void instgramAccountIsSent() throws Exception {
        sendAccount("instgram", R.id.instgram_button, R.id.instgram_frag_add, "instgram");
    }

    @Test
    public void snapAccountIsSent() throws Exception {
        sendAccount("snap", R.id.snap_button, R.id.buy_and_sells, "snap");
    }

    @Test
    public void binCodeIsSent() throws Exception {
        sendAccount("bin", R.id.bin_button, R.id.bin_cod_re, "bin");
    }

    void fillOffer(String name) {
        click(R.id.buy_button);
        click(R.id.buy_snap_frag_add_snap);
        type(R.id.buy_name_edit, name);
        // The price goes in the field whose id says type, which buy_info_register receives as
        // gender.
        type(R.id.buy_type_edit, "150");
        type(R.id.buy_country_edit, "الكويت");
        type(R.id.buy_account_edit, "seller");
    }

    @Test
    public void offerIsSent() throws Exception {
        String name = unique("offer");
        fillOffer(name);
        type(R.id.buy_contact_edit, "0555");
        sendAndThank(R.id.buy_add_add);
        assertNewest("buy", "name", name, "price", "150", "country", "الكويت", "account", "seller", "contact", "0555");
    }

    @Test
    public void formWithAnEmptyFieldIsNotSent() throws Exception {
        String name = unique("offer");
        fillOffer(name);
        // A single space counts as empty once trimmed.
        type(R.id.buy_contact_edit, " ");
        click(R.id.buy_add_add);
        // Sleeps so that a request, had one been queued, would have had time to reach the stub.
        Thread.sleep(300);
        idle();
        assertEquals(activity.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        // The form stays shown because nothing was posted.
        assertEquals(buy_and_sell.class, shown().getClass());
        // The newest stored offer is an earlier one, not this name.
        assertNotEquals(name, assertNewest("buy").getString("name"));
    }

    /** A VIP entry is held with its fields and then heads the first list of its type's section only. */
    @Test
    public void vipRequestIsSentAndJoinsItsSection() throws Exception {
        click(R.id.vip_button);
        String name = unique("vip");
        type(R.id.vip_name_edit, name);
        type(R.id.vip_phone_ed, "0500");
        type(R.id.vip_email_ed, "a@b.c");
        // Type bin puts the entry in the bin section's VIP list.
        type(R.id.vip_type_ed, "bin");
        type(R.id.vip_account_code_ed, "pin7");
        type(R.id.vip_message, "other");
        sendAndThank(R.id.vip_add_add);
        assertNewest("vip", "name", name, "phone", "0500", "email", "a@b.c", "type", "bin", "account", "pin7", "other", "other");

        click(R.id.bin_button);
        // The bin VIP row shows the account value in fbutton_content.
        assertEquals("pin7", text(row(R.id.bin_cod_private_list_frag_snap, 0, R.id.name_content, name), R.id.fbutton_content));
        click(R.id.snap_button);
        // A fixed wait, since the entry must not appear and so there is nothing to await.
        Thread.sleep(500);
        idle();
        ListView first = view(R.id.private_list_frag_snap);
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            // The new entry's name must not be among the snap VIP list's items.
            assertNotEquals(name, first.getAdapter().getItem(i));
        }
    }

    @Test
    public void contactMessageIsSent() throws Exception {
        click(R.id.contact_button_main);
        String name = unique("contact");
        type(R.id.contact_name_edit, name);
        type(R.id.contact_id_edit, "id1");
        type(R.id.contact_other_edit, "hello");
        type(R.id.email_edit, "a@b.c");
        sendAndThank(R.id.contact_button);
        assertNewest("contact", "name", name, "id", "id1", "other", "hello", "email", "a@b.c");
    }

    @Test
    public void failedRequestShowsAToast() throws Exception {
        // Port 1 on the loopback address refuses connections, so the request fails through the
        // error listener.
        activity.server = "http://127.0.0.1:1/";
        click(R.id.contact_button_main);
        for (int id : new int[] {R.id.contact_name_edit, R.id.contact_id_edit, R.id.contact_other_edit, R.id.email_edit}) {
            type(id, "x");
        }
        click(R.id.contact_button);
        await(() -> activity.getString(R.string.failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the contact form is still shown.
        assertEquals(contact_fragment.class, shown().getClass());
    }

    @Test
    public void contactTextsOpenTheirLinks() {
        click(R.id.contact_button_main);
        String[][] links = {
                {"contact_twitter", Intent.ACTION_VIEW, "https://twitter.com/" + activity.getString(R.string.twitter)},
                {"contact_phone", Intent.ACTION_DIAL, "tel:" + activity.getString(R.string.phone_number)},
                {"contact_ins", Intent.ACTION_VIEW, "https://instagram.com/" + activity.getString(R.string.instgram_page)}};
        for (String[] link : links) {
            // Each contact text must open an intent built from its prefix and its string resource.
            click(id(link[0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(link[1], intent.getAction());
            assertEquals(link[2], intent.getDataString());
        }
    }
}
