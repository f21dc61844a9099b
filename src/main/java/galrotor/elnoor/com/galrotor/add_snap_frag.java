/*
 * Builds a registration form (name field, two spinners, message field, account field and an add
 * button) and hands its input widgets to the host activity. onAttach stores the host cast to
 * send_register_data. onCreateView then inflates the layout, looks up the views, applies a
 * typeface from assets to the labels and button, and passes the editable widgets and button
 * through that stored reference. Reading the values and handling the button click are left
 * entirely to the host.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class add_snap_frag extends Fragment {

    TextView Name, Gender, Country, Message, snap_account;
    Button Add;
    EditText Name_ed, snap_account_ed,Message_ed;
    Spinner Country_ed, Gender_ed;
    Typeface typeface;
    send_register_data object;
    /**
     * The host activity implements this callback to receive the live form widgets. The order is
     * name, gender spinner, country spinner, message, account, button, so the call site passes
     * Gender_ed before Country_ed to match.
     */
    public interface send_register_data{
        public void send_info_register(EditText name, Spinner gender, Spinner country,
                                       EditText msg,EditText acount,Button add);
    }

    @Nullable
    @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_snap, container, false);

        Name = (TextView) view.findViewById(R.id.snap_name_txtview);
        Gender = (TextView) view.findViewById(R.id.snap_type_txtview);
        Country = (TextView) view.findViewById(R.id.snap_country_txtview);
        Message = (TextView) view.findViewById(R.id.snap_message_txtview);
        snap_account= (TextView) view.findViewById(R.id.snap_acount_txtview);
        Add = (Button) view.findViewById(R.id.snap_add_add);
        Name_ed = (EditText) view.findViewById(R.id.snap_name_edit);
        Country_ed = (Spinner) view.findViewById(R.id.snap_country_edit);
        Gender_ed = (Spinner) view.findViewById(R.id.snap_type_edit);
        Message_ed = (EditText) view.findViewById(R.id.snap_message);
        snap_account_ed = (EditText)view.findViewById(R.id.snap_account_edit);

        // The font asset is loaded again each time the view is created. It is applied only to the
        // labels and the button; the edit fields and spinners keep their default font.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        Name.setTypeface(typeface);
        Gender.setTypeface(typeface);
        Country.setTypeface(typeface);
        Message.setTypeface(typeface);
        snap_account.setTypeface(typeface);
        Add.setTypeface(typeface);

        // This depends on object having been set in onAttach, which runs before onCreateView. The
        // host receives the widgets right after inflation, so anything it reads during this call
        // is the layout's initial content; typed input is only available later, for example inside
        // a listener on the button.
        object.send_info_register(Name_ed, Gender_ed, Country_ed, Message_ed,snap_account_ed,Add);
        return view;
        }

    @Override
    public void onAttach(Activity activity) {
    super.onAttach(activity);
        try {
            // The host activity must implement send_register_data, because onCreateView calls
            // through this reference without checking it.
            object = (send_register_data)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
