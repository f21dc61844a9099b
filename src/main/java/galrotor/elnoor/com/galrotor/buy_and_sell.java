/*
 * Builds a buy-and-sell entry form of five text fields and an add button, then hands the inputs to
 * the host activity. onAttach stores the activity as buy_send_register_data. onCreateView inflates
 * buy_and_sell_acc, finds the labels, edit fields and button, applies a font loaded from assets to
 * the labels and button, and passes the edit fields and button in a single call. Unlike the other
 * forms, every input here is an EditText and there are no spinners.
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
import android.widget.TextView;

public class buy_and_sell extends Fragment {

    TextView Name, Gender, Country,account;
    TextView contact;
    Button Add;
    EditText Name_ed, account_ed;
    EditText Country_ed, Gender_ed,contact_ed;
    Typeface typeface;
    buy_send_register_data object;

    /**
     * The order is name, gender (the type field), country, account, contact, button. Gender_ed is
     * bound to buy_type_edit, so the second argument carries the type field.
     */
    public interface buy_send_register_data{
        public void buy_info_register(EditText name, EditText gender, EditText country,
                                        EditText acount,EditText contact, Button add);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.buy_and_sell_acc, container, false);
        Name = (TextView) view.findViewById(R.id.buy_name_txtview);
        Gender = (TextView) view.findViewById(R.id.buy_type_txtview);
        Country = (TextView) view.findViewById(R.id.buy_country_txtview);

        account = (TextView) view.findViewById(R.id.buy_acount_txtview);
        Add = (Button) view.findViewById(R.id.buy_add_add);
        contact = (TextView)view.findViewById(R.id.buy_contact_txtview);

        Name_ed = (EditText) view.findViewById(R.id.buy_name_edit);
        Country_ed = (EditText) view.findViewById(R.id.buy_country_edit);
        Gender_ed = (EditText) view.findViewById(R.id.buy_type_edit);
        account_ed = (EditText)view.findViewById(R.id.buy_account_edit);
        contact_ed = (EditText)view.findViewById(R.id.buy_contact_edit);

        // The typeface is loaded from the asset each time the view is created. The five labels and
        // the button receive it; the edit fields do not.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        Name.setTypeface(typeface);
        Gender.setTypeface(typeface);
        Country.setTypeface(typeface);
        account.setTypeface(typeface);
        contact.setTypeface(typeface);
        Add.setTypeface(typeface);

        // This needs onAttach to have stored a host implementing the interface. The widgets are
        // freshly inflated, so the host must read their text after the user acts, for instance
        // from the button's listener.
        object.buy_info_register(Name_ed, Gender_ed, Country_ed,account_ed,contact_ed,Add);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement buy_send_register_data, since onCreateView calls
            // through this reference.
            object = (buy_send_register_data)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }

}
