/*
 * Inflates the snap screen and passes its header text, a plain ListView, an
 * ExpandableHeightListView, back and next buttons and a container layout to the host activity via
 * send_data_fragg. The activity, stored in object by onAttach, populates both lists and wires the
 * buttons.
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

public class snap_frag extends Fragment {
    ListView first ;
    ExpandableHeightListView last;
    TextView textView;
    send_data_fragg object ;
    Button button , button2;
    LinearLayout linearLayout ;
    /**
     * Parameter order differs from field order: the text view comes first, then the two lists, the
     * two buttons and the layout last.
     */
    public interface send_data_fragg
    {
            public void send_snap_data( TextView textView
            ,ListView first,ExpandableHeightListView last,
                                        Button button , Button button2  , LinearLayout linearLayout);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.snap_frag,container,false) ;
        first = (ListView)view.findViewById(R.id.private_list_frag_snap) ;
        last = (ExpandableHeightListView) view.findViewById(R.id.content_frag_snap);
        textView = (TextView)view. findViewById(R.id.instgram_frag_add_snap);
        linearLayout = (LinearLayout )view.findViewById(R.id.buy_and_sells);
        button = (Button) view.findViewById(R.id.back_button_snap);
        button2 = (Button) view.findViewById(R.id.next_button_snap);
        // Requires onAttach to have set object; called on every view creation.
        object.send_snap_data(textView,first,last,button,button2,linearLayout);
        return  view ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // On a host without the interface, the exception is swallowed and object stays null.
            object = (send_data_fragg) activity ;
        }
        catch (ClassCastException e)
        {
            e.getMessage() ;
        }
    }
}
