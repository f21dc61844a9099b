/*
 * Inflates the add-filter form and passes its title field, upload button and publish button to the
 * host activity through send_filter, which then handles uploading and publishing.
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
import android.widget.EditText;

public class filter_publish extends Fragment {
    send_filter filter ;
    public interface send_filter
    {
        public void send_filter_img(Button upload , Button pub , EditText title);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view =inflater.inflate(R.layout.filter_add,container,false);
        EditText title_txt = (EditText)view.findViewById(R.id.filter_title_edit) ;
        Button upload_bttn = (Button) view.findViewById(R.id.upload_filter) ;
        Button pu_bttn = (Button) view.findViewById(R.id.pub_filter) ;
        // filter must already be set by onAttach; this call repeats on each view creation.
        filter.send_filter_img(upload_bttn,pu_bttn,title_txt);
        return  view ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // Any exception from the cast is caught, so a host that does not implement send_filter
            // leaves filter null.
            filter = (send_filter)activity ;
        }
        catch (Exception e)
        {
            e.getMessage() ;
        }
    }
}
