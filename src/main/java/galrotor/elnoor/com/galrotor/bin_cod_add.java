/*
 * Builds a registration form for the bin_code_add layout and passes its input widgets to the host
 * activity. onAttach keeps the activity cast to bin_send_register_data. onCreateView inflates the
 * layout, finds the labels, edit fields, the gender and country spinners and the add button, sets
 * a font loaded from assets on the labels and button, then hands the inputs to the host in one
 * call. Validation and submission happen in the host, not here.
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

public class bin_cod_add extends Fragment {

    TextView Name, Gender, Country, Message, account;
    Button Add;
    EditText Name_ed, account_ed,Message_ed;
    Spinner Country_ed, Gender_ed;
    Typeface typeface;
    bin_send_register_data object;
    /**
     * The host implements this to receive the widgets. The order is name, gender spinner, country
     * spinner, message, account, button, which is why Gender_ed is passed ahead of Country_ed.
     */
    public interface bin_send_register_data{
        public void bin_info_register(EditText name, Spinner gender, Spinner country,
                                       EditText msg,EditText acount,Button add);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bin_code_add, container, false);

        Name = (TextView) view.findViewById(R.id.bin_name_txtview);
        Gender = (TextView) view.findViewById(R.id.bin_type_txtview);
        Country = (TextView) view.findViewById(R.id.bin_country_txtview);
        Message = (TextView) view.findViewById(R.id.bin_message_txtview);
        account= (TextView) view.findViewById(R.id.bin_acount_txtview);
        Add = (Button) view.findViewById(R.id.bin_add_add);
        Name_ed = (EditText) view.findViewById(R.id.bin_name_edit);
        Country_ed = (Spinner) view.findViewById(R.id.bin_country_edit);
        Gender_ed = (Spinner) view.findViewById(R.id.bin_type_edit);
        Message_ed = (EditText) view.findViewById(R.id.bin_message);
        account_ed = (EditText)view.findViewById(R.id.bin_account_edit);

        // The typeface is created from the asset on every onCreateView. Only the five labels and
        // the button are styled; the inputs keep their default font.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        Name.setTypeface(typeface);
        Gender.setTypeface(typeface);
        Country.setTypeface(typeface);
        Message.setTypeface(typeface);
        account.setTypeface(typeface);
        Add.setTypeface(typeface);

        // This requires onAttach to have stored a host that implements the interface. The widgets
        // arrive freshly inflated, so their values must be read by the host after the user
        // interacts, not during this call.
        object.bin_info_register(Name_ed, Gender_ed, Country_ed, Message_ed,account_ed,Add);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement bin_send_register_data, since onCreateView calls
            // through this reference without a null check.
            object = (bin_send_register_data)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
