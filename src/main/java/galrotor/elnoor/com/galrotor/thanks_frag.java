/*
 * Shows a thank-you screen whose single TextView is handed to the host activity through sen and
 * then styled with the NeoSans font.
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
import android.widget.TextView;

public class thanks_frag extends Fragment {
    Typeface typeface ;
    sen sender ;
    public interface sen
    {
        public void send_than(TextView textView) ;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.thanks_frag,container,false);
        TextView textView = (TextView) view.findViewById(R.id.textView5);
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"NeoSans-regular.ttf") ;

        // The activity gets the view before the font is set, so any typeface it applies there is
        // replaced by NeoSans.
        sender.send_than(textView);
        textView.setTypeface(typeface);
        return view ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // Every exception from the cast is ignored, leaving sender null if the host does not
            // implement sen.
            sender = (sen) activity ;
        }
        catch (Exception e)
        {

        }
    }
}
