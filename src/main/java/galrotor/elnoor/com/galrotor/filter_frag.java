/*
 * Inflates the filter screen and hands its list, back and next buttons and container layout to the
 * host activity through send_filter_data, so the activity fills the list and wires the buttons.
 * onAttach must run first so that object is set before onCreateView calls it.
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

public class filter_frag extends Fragment {
    LinearLayout linearLayout ;
    ExpandableHeightListView listView ;
    Button back , next ;
    send_filter_data object ;
    /**
     * Implemented by the host activity to receive this fragment's views.
     */
    public interface send_filter_data
    {
        public void send_filter(Button back , Button next ,ExpandableHeightListView listView ,LinearLayout linearLayout );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.filter_frag,container,false);
        linearLayout = (LinearLayout)view. findViewById(R.id.snap_snap) ;
        listView = (ExpandableHeightListView) view. findViewById(R.id.filter_listview) ;
        back = (Button)view. findViewById(R.id.filter_pback_button_snap) ;
        next = (Button)view. findViewById(R.id.filter_next_button_snap) ;
        // Runs on every view creation, so the activity gets fresh references after each
        // recreation.
        object.send_filter(back,next,listView,linearLayout);
        return  view ;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // If the activity lacks the interface, the cast exception is swallowed and object
            // stays null.
            object = (send_filter_data)activity ;
        }
        catch (ClassCastException e)
        {
            e.getMessage() ;
        }
    }
}
