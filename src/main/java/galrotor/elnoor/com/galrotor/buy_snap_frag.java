/*
 * Inflates the frag3 list screen and forwards its widgets to the host activity. onAttach stores
 * the activity as send_data_fragg. onCreateView finds a header TextView, a ListView, an
 * ExpandableHeightListView, back and next buttons and a LinearLayout, then passes them to
 * buy_snap_data so the host fills the lists and handles paging buttons.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class buy_snap_frag extends Fragment {

    TextView textView;
    ListView first;
    ExpandableHeightListView last;
    send_data_fragg object;
    LinearLayout linearLayout;
    Button button,button2;
    /**
     * The parameter order is header text, plain list, expandable list, back button, next button,
     * container layout, matching the call below.
     */
    public interface send_data_fragg{
        public void buy_snap_data(TextView add, ListView content_listview, ExpandableHeightListView frags,
                                  Button back_button, Button next_button, LinearLayout addd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag3, container, false);

        first = (ListView)view.findViewById(R.id.buy_snap_private_list_frag_snap);
        last= (ExpandableHeightListView)view.findViewById(R.id.buy_snap_content_frag_snap);
        textView = (TextView)view.findViewById(R.id.buy_snap_frag_add_snap);

        linearLayout = (LinearLayout)view.findViewById(R.id.snap_snap);
        button = (Button)view.findViewById(R.id.buy_snap_back_button_snap);
        button2 = (Button)view.findViewById(R.id.buy_snap_next_button_snap);

        // This runs every time the view is created, handing over widgets from the new layout. It
        // depends on onAttach having stored the host first.
        object.buy_snap_data(textView,first,last,button,button2,linearLayout);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement send_data_fragg, since onCreateView uses this
            // reference.
            object = (send_data_fragg)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
