/*
 * Shows a contact form and passes its input fields, send button and three contact-channel text
 * views to the host activity. onAttach stores the activity as send_con. onCreateView inflates
 * contact_us, finds the labels, the four edit fields, the button, a heading and the twitter, phone
 * and instagram text views, calls the host, then sets a font from assets on the labels, button and
 * heading. Sending and opening the contact channels are handled by the host.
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

public class contact_fragment extends Fragment {

    TextView name_txt,othe_text,id_txt,email;
    EditText name,ID,other,emai_ed;

    Button add_;
    TextView textt;
    Typeface typeface;

    send_con object;

    /**
     * The order is name, ID, other, email, button, then twitter, phone and instagram text views.
     * onCreateView passes them in exactly that order.
     */
    public interface send_con{
        public void send_contact(EditText nam,EditText id,EditText other,EditText email,Button Add_,
        TextView twitter,TextView phone,TextView ins);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.contact_us, container, false);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "NeoSans-regular.ttf");

        name_txt  = (TextView)view.findViewById(R.id.contact_name_txtview);
        id_txt   = (TextView)view.findViewById(R.id.contact_id_txtview);
        othe_text = (TextView)view.findViewById(R.id.contact_other_txtview);
        email     = (TextView)view.findViewById(R.id.email_txtview);

        name     = (EditText)view.findViewById(R.id.contact_name_edit);
        ID       = (EditText)view.findViewById(R.id.contact_id_edit);
        other    = (EditText)view.findViewById(R.id.contact_other_edit);
        emai_ed  = (EditText)view.findViewById(R.id.email_edit);

        add_     = (Button)view.findViewById(R.id.contact_button);

        textt   = (TextView)view.findViewById(R.id.contact_us_txt);

        // These three views are locals, not fields, so after this method only the host holds
        // references to them. They are not given the custom typeface here.
        TextView twitter = (TextView)view.findViewById(R.id.contact_twitter);
        TextView phone   = (TextView)view.findViewById(R.id.contact_phone);
        TextView instgram = (TextView)view.findViewById(R.id.contact_ins);

        // The host is called before the typefaces are applied below. Any font the host sets on the
        // labels, button or heading would therefore be overwritten by the later setTypeface calls.
        object.send_contact(name,ID,other,emai_ed,add_,twitter,phone,instgram);

        id_txt.setTypeface(typeface);
        name_txt.setTypeface(typeface);
        othe_text.setTypeface(typeface);
        add_.setTypeface(typeface);
        textt.setTypeface(typeface);
        email.setTypeface(typeface);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement send_con, because onCreateView calls through this
            // reference without checking it.
            object = (send_con)activity;
        } catch (ClassCastException e) {
            e.getMessage();
        }
    }
}
