/*
 * Builds list rows from parallel arrays of text and bitmaps, in one of two row layouts chosen by a
 * flag. With flag 0 a row opens an Instagram profile when tapped. Any other flag value uses the
 * bin_cod layout, whose tap opens a bbmi: link. In both modes the same views are then filled from
 * names, dates, cities, content, second_names and images at the row's position.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * All arrays are indexed by the row position taken from names, so each must be at least as long as
 * names.
 */
public class content_row_adapter extends ArrayAdapter {

    private final Activity context;
    private final String[] names;
    private final String[] cities;
    private final String[] dates;
    private final Bitmap[] images;
    private String[] content;
    private String[] second_names;

    TextView name,city,date,body,getName;

    ImageView image;
    Bitmap bitmap2;

    LinearLayout bttn;

    instgram instgrams;

    Typeface typeface,typeface2;

    /**
     * The flag is 0 for the content_row layout with the Instagram link; any other value selects
     * the bin_cod_content_row layout with the bbmi: link.
     */
    private int flag;

    public content_row_adapter(Activity context,
                               String[] names,String[] cities,Bitmap[] images, String[] date,String[] content,
                               String[] second_names,int flagg){
        // The layout id is computed by a static helper because instance fields cannot be used
        // inside the super call. The layout passed here matches the one getView inflates for the
        // same flag.
        super(context, flags(flagg), names);
        this.context   = context;
        this.names     = names;
        this.cities    = cities;
        this.dates     = date;
        this.images = images;
        this.content = content;
        this.second_names = second_names;

        typeface = Typeface.createFromAsset(context.getAssets(), "NeoSans-regular.ttf");

        flag = flagg;
    }

    /**
     * The helper maps 0 to content_row and every other value to bin_cod_content_row. For example,
     * flags(0) returns content_row, while flags(1) and flags(-1) both return bin_cod_content_row.
     */
    private static int flags(int i) {
        if (i == 0) {
            return R.layout.content_row;
        }else{
            return R.layout.bin_cod_content_row;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        View rowView;

        if(flag == 0){
            // With a null parent the attachToRoot argument is ignored, so true here and false in
            // the other branch behave the same.
            rowView=inflater.inflate(R.layout.content_row, null,true);
            bttn = (LinearLayout)rowView.findViewById(R.id.big_content);
            bttn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Uri uri = Uri.parse("http://instagram.com/_u/" + second_names[position]);
                    Intent instagram = new Intent(Intent.ACTION_VIEW, uri);

                    // Restricting the intent to the Instagram package makes startActivity fail
                    // with ActivityNotFoundException when that app is absent. The catch below
                    // depends on that.
                    instagram.setPackage("com.instagram.android");

                    try {
                        context.startActivity(instagram);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + second_names[position])));
                    }
                }
            });
        }else{
            rowView = inflater.inflate(R.layout.bin_cod_content_row, null,false);
            bttn = (LinearLayout)rowView.findViewById(R.id.big_content_bin);
            bttn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // second_names[position] is appended to the bbmi: scheme. Any exception
                        // while starting the activity, including when no app handles the scheme,
                        // shows a long toast instead.
                        Uri uri = Uri.parse("bbmi://"+second_names[position]);

                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        context.startActivity(intent);
                    }catch (Exception e){

                        Toast.makeText(context,"لابد من تواجد تطبيق ال bbm على الهاتف"
                                ,Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        // Both row layouts must contain fbutton_content, content_image, name_content,
        // date_content, city_content, content_content and content_text, because these lookups are
        // shared by both branches.
        Button button2 = (Button)rowView.findViewById(R.id.fbutton_content);

        image     = (ImageView)rowView.findViewById(R.id.content_image);
        name     = (TextView)rowView.findViewById(R.id.name_content);
        date     = (TextView)rowView.findViewById(R.id.date_content);
        city     = (TextView)rowView.findViewById(R.id.city_content);

        body     = (TextView)rowView.findViewById(R.id.content_content);
        getName  = (TextView)rowView.findViewById(R.id.content_text);

        // images[position] is set directly on the image view; the array must hold a bitmap, or
        // null, at every row index.
        image.setImageBitmap(images[position]);

        button2.setTypeface(typeface);
        getName.setTypeface(typeface);
        name.setTypeface(typeface);
        date.setTypeface(typeface);
        city.setTypeface(typeface);
        body.setTypeface(typeface);

        name.setText(names[position]);
        date.setText(dates[position]);
        city.setText(cities[position]);
        body.setText(content[position]);
        // The button shows second_names[position], the same value the row's click handler uses to
        // build its link.
        button2.setText(second_names[position]);

        return rowView;
    }
}
