/*
 * Inflates the bincode_frag list screen and passes its widgets to the host activity. onAttach
 * stores the activity as send_data_fraggs. onCreateView looks up a header TextView, a ListView, an
 * ExpandableHeightListView, a back button, a next button and a LinearLayout, then passes all six
 * to bin_data so the host can populate the lists and attach behaviour.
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

public class bin_frag extends Fragment {


    TextView textView;
    ListView first;
    ExpandableHeightListView last;
    send_data_fraggs object;
    LinearLayout linearLayout;
    Button button,button2;
    /**
     * The argument order is header, plain list, expandable list, back button, next button,
     * container layout, matching the call in onCreateView.
     */
    public interface send_data_fraggs{
        public void bin_data(TextView add,ListView content_listview,ExpandableHeightListView frags,
                                  Button back_button,Button next_button,LinearLayout addd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bincode_frag, container, false);

        first = (ListView)view.findViewById(R.id.bin_cod_private_list_frag_snap);
        last= (ExpandableHeightListView)view.findViewById(R.id.bin_cod_content_frag_snap);
        textView = (TextView)view.findViewById(R.id.bin_cod_frag_add_snap);

        linearLayout = (LinearLayout)view.findViewById(R.id.bin_cod_re);
        button = (Button)view.findViewById(R.id.bin_cod_back_button_snap);
        button2 = (Button)view.findViewById(R.id.bin_cod_next_button_snap);

        // This runs on each view creation, so a recreated view sends a fresh set of widgets to the
        // host. It also requires that onAttach has already stored the host.
        object.bin_data(textView,first,last,button,button2,linearLayout);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement send_data_fraggs, because onCreateView relies on
            // this reference.
            object = (send_data_fraggs)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
