/*
 * Builds an account-registration form, styling its labels and add button with the NeoSans font.
 * The name field, gender and country spinners, message and account fields, and the add button are
 * passed to the host activity through inst_send_register_data. The fragment only wires views;
 * reading and submitting the input happen in whatever implements the interface.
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

public class instgram_acc_acount extends Fragment {
    Spinner Gender_ed , Country_ed ;
    TextView Gender , Country  , Message , account ,Name;
    Button Add ;
    EditText Name_ed  , Message_ed , account_ed;
    Typeface typeface ;
    inst_send_register_data object ;
    /**
     * Argument order is name, gender, country, message, account, add, so the spinners come second
     * and third and an implementation must match that order.
     */
    public interface inst_send_register_data
    {
        public void inst_info_register(EditText name , Spinner gender , Spinner country  , EditText message , EditText account  ,Button add);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
   View view = inflater.inflate(R.layout.instgram_add_account,container,false);
        Name = (TextView) view.findViewById(R.id.instgram_name_txtview) ;
        Gender = (TextView)view.findViewById(R.id.instgram_type_txtview) ;
        Country = (TextView)view.findViewById(R.id.instgram_country_txtview) ;
        Message = (TextView) view.findViewById(R.id.instgram_message_txtview);
        account = (TextView) view.findViewById(R.id.instgram_acount_txtview);
        Add = (Button)view.findViewById(R.id.instgram_add_add);
        Name_ed = (EditText) view.findViewById(R.id.instgram_name_edit) ;
        Country_ed = (Spinner) view.findViewById(R.id.instgram_country_edit);
        Gender_ed=(Spinner) view.findViewById(R.id.instgram_type_edit);
        Message_ed = (EditText)view.findViewById(R.id.instgram_message);
        account_ed = (EditText) view.findViewById(R.id.instgram_account_edit) ;
        // Needs the fragment attached, since getActivity() supplies the assets.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf") ;
        // Only the label TextViews and the add button get the font; the inputs keep their default
        // typeface.
        Name.setTypeface(typeface);
        Gender.setTypeface(typeface);
        Country.setTypeface(typeface);
        Message.setTypeface(typeface);
        account.setTypeface(typeface);
        Add.setTypeface(typeface);
        // Runs after the font is applied, so the add button reaches the activity already styled.
        object.inst_info_register(Name_ed,Gender_ed,Country_ed,Message_ed,account_ed,Add);
        return  view ;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // A host lacking the interface leaves object null, because the cast exception is
            // swallowed.
            object = (inst_send_register_data)activity ;
        }
        catch (ClassCastException e)
        {
            e.getMessage() ;
        }
    }
}
