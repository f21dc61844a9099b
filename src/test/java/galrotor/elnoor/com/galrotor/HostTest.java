/*
 * The app opens on all_frag; each section button, clicked in turn, must then show its paired
 * screen, with the Instagram button leading back to all_frag.
 */
package galrotor.elnoor.com.galrotor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HostTest extends App {

    @Test
    public void eachSectionButtonOpensItsScreen() {
        assertEquals(all_frag.class, shown().getClass());
        int[] buttons = {R.id.snap_button, R.id.bin_button, R.id.buy_button, R.id.filter_button,
                R.id.vip_button, R.id.contact_button_main, R.id.instgram_button};
        Class<?>[] screens = {snap_frag.class, bin_frag.class, buy_snap_frag.class, filter_frag.class,
                vip.class, contact_fragment.class, all_frag.class};
        // buttons[i] pairs with screens[i], so keep both arrays in the same order.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i], shown().getClass());
        }
    }
}
