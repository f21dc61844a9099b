/*
 * Builds list rows showing a bitmap, name, date, city and body text from parallel arrays, plus a
 * label button holding the row's second_names entry and an action button. flag chooses the action
 * button's caption: 2 gives one caption and any other value the other. Tapping the action button
 * builds a web URI from the row's second_names entry and opens it with an ACTION_VIEW intent.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row adapter over parallel arrays indexed by position. names sets the count, so city, images,
 * date, content and second_names must be at least as long.
 */
public class snap_buy_adapter extends ArrayAdapter {
    /**
     * These view fields are overwritten on each getView call, so after a list pass they hold the
     * last built row's views, not any particular row.
     */
    ImageView image;
    TextView name , date , city , body , getName ;
    LinearLayout bttn ;
    /**
     * Refers to the button of whichever row this adapter built last.
     */
    public Button button;
    /**
     * Fixed at construction; 2 selects the first caption in getView.
     */
    private int flag  = 0 ;
    int i =0;
    Bitmap  bitmap2;
    private final Activity context;
    private final String[] names;
    private  String [] second_names ;
    private final String[] cities;
    Typeface typeface , typeface2;
    private final String[] dates;
    private String [] content;
    private final Bitmap[] images;
    public snap_buy_adapter(@NonNull Activity context, String[] Name, String[] city
            , Bitmap[] images, String[] date , String[] content ,String[] second_names,int flag   ) {
        super(context, R.layout.snap_custom_adapter, Name);
        this.context = context;
        this.names = Name;
        this.cities = city;
        this.dates = date;
        this.images = images;
        this.content = content;
        this.second_names = second_names;
        this.flag = flag ;
        // The font is loaded once here and reused by every row.
        typeface = Typeface.createFromAsset(context.getAssets(),"NeoSans-regular.ttf") ;

    }


    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // A new row is inflated on each call and the recycled view is ignored, so each row gets
        // its own listener bound to position.
        View rowView = layoutInflater.inflate(R.layout.snap_custom_adapter, null, true);
        Button fb = (Button) rowView.findViewById(R.id.fbutton_content_snap);
        button=(Button) rowView.findViewById(R.id.snap_publish);

        image =(ImageView) rowView. findViewById(R.id.content_image_snap);
        name = (TextView) rowView.findViewById(R.id.name_content_snap);
        date = (TextView) rowView.findViewById(R.id.date_content_snap);
        city = (TextView)rowView. findViewById(R.id.city_content_snap);
        body = (TextView)rowView. findViewById(R.id.content_content_snap);
        bttn = (LinearLayout) rowView.findViewById(R.id.big_content_snap);

        // A null entry in images leaves the ImageView empty.
        image.setImageBitmap(images[position]);
        if (flag == 2)
            button.setText("إضافة");
        else
            button.setText("تواصل");
        fb.setTypeface(typeface);
        button.setTypeface(typeface);
        name.setTypeface(typeface);
        date.setTypeface(typeface);
        city.setTypeface(typeface);
        body.setTypeface(typeface);
        name.setText(names[position]);
        date.setText(dates[position]);
        city.setText(cities[position]);
        body.setText(content[position]);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is appended as-is to a fixed add path, so second_names[position] =
                // "abc" gives that path ending in "abc"; context is an Activity, so startActivity
                // needs no new-task flag.
                Uri uri =Uri.parse("https://www.snapchat.com/add/"+second_names[position]) ;
                Intent snap = new Intent(Intent.ACTION_VIEW,uri) ;
                context.startActivity(snap);
            }
        });

// fb displays the same entry that the action button's URI is built from.
fb.setText(second_names[position]);

        return  rowView ;
    }

}
