/*
 * Builds the registration form in R.layout.vip, giving six labels and the add button the NeoSans
 * font. The six EditTexts and the button then go to the host activity through
 * vip_send_register_data. The fragment holds no input logic itself; all further handling sits with
 * the implementer.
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

public class vip extends Fragment {
    EditText Name_ed, phone_ed, email_ed, other_ed, type_ed, code_account_ed;
    TextView Name, phone, Email, other_info, type, code_account;
    Button Add;
    Typeface typeface;
    vip_send_register_data object ;

    public interface vip_send_register_data{
        /**
         * Parameter order is name, phone, email, type, code_acount, other_inf, add, which differs
         * from the field declaration order, so implementations must follow this signature.
         */
        public void vip_info_register(EditText name, EditText phone, EditText email, EditText type, EditText code_acount, EditText other_inf, Button add);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip, container, false);
        Name = (TextView) view.findViewById(R.id.vip_name_txtview);
        phone = (TextView) view.findViewById(R.id.vip_phone);
        Email = (TextView) view.findViewById(R.id.vip_email);
        other_info = (TextView) view.findViewById(R.id.vip_message_txtview);
        code_account = (TextView) view.findViewById(R.id.vip_account_code);
        Add = (Button) view.findViewById(R.id.vip_add_add);
        type = (TextView) view.findViewById(R.id.vip_type);

        Name_ed = (EditText) view.findViewById(R.id.vip_name_edit);
        phone_ed = (EditText) view.findViewById(R.id.vip_phone_ed);
        email_ed = (EditText) view.findViewById(R.id.vip_email_ed);
        // other_ed reads R.id.vip_message and pairs with the label at vip_message_txtview.
        other_ed = (EditText) view.findViewById(R.id.vip_message);
        type_ed = (EditText) view.findViewById(R.id.vip_type_ed);
        code_account_ed = (EditText) view.findViewById(R.id.vip_account_code_ed);
        // getActivity() must be non-null here, which holds once the fragment is attached.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");
        Name.setTypeface(typeface);
        phone.setTypeface(typeface);
        Email.setTypeface(typeface);
        type.setTypeface(typeface);
        code_account.setTypeface(typeface);
        other_info.setTypeface(typeface);
        Add.setTypeface(typeface);
        // object is set in onAttach, which runs before onCreateView; called after styling so the
        // button arrives with the font.
        object.vip_info_register(Name_ed,phone_ed,email_ed,type_ed,code_account_ed,other_ed,Add);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
try{
    // A cast failure is swallowed, so a host lacking the interface leaves object null.
    object = (vip_send_register_data)activity ;
}
catch (ClassCastException e)
{
    e.getMessage() ;
}
    }
}
