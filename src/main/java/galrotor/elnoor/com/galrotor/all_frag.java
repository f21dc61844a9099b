/*
 * Inflates a list screen and passes its widgets to the host activity for filling and wiring.
 * onAttach casts the activity to send_data_frag. onCreateView finds a header TextView, a ListView,
 * an ExpandableHeightListView, back and next buttons and a LinearLayout, then hands them all over
 * in one call. The fragment itself sets no adapters or listeners.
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

public class all_frag extends Fragment {

    TextView textView;
    ListView first;
    ExpandableHeightListView last;
    send_data_frag object;
    LinearLayout linearLayout;
    Button button,button2;
    /**
     * The parameter order is header text, plain list, expandable list, back button, next button,
     * container layout. The call in onCreateView follows this order.
     */
    public interface send_data_frag{
        public void send_all_data(TextView add,ListView content_listview,ExpandableHeightListView frags,
                                  Button back_button,Button next_button,LinearLayout addd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.instgram_frag, container, false);

        first = (ListView)view.findViewById(R.id.private_list_frag);
        last= (ExpandableHeightListView)view.findViewById(R.id.content_frag);
        textView = (TextView)view.findViewById(R.id.instgram_frag_add);
        linearLayout = (LinearLayout)view.findViewById(R.id.instgram_add);
        button = (Button)view.findViewById(R.id.back_button);
        button2 = (Button)view.findViewById(R.id.next_button);

        // The call runs on every view creation, so each time the fragment's view is rebuilt the
        // host receives widgets from the newly inflated layout.
        object.send_all_data(textView,first,last,button,button2,linearLayout);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement send_data_frag, since onCreateView uses this
            // reference unconditionally.
            object = (send_data_frag)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
