/*
 * Supplies list rows built from parallel string arrays, one row per entry in names. The
 * constructor stores the arrays and loads one typeface from assets. getView inflates a buy_ad row,
 * writes the price, contact, link, name, date and city text for that position, and applies the
 * typeface to every label. Row count comes from the names array handed to the superclass.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each array is read at the same index as names, so every array must be at least as long as names.
 * For example, names of length 3 gives positions 0 to 2, and each array must have those indices.
 */
public class buy_adapter extends ArrayAdapter {

    private final Activity context;
    private final String[] names;
    private final String[] cities;
    private final String[] dates;
    private final String[] link;
    private String[] content;
    private String[] second_names;

    /**
     * These view fields are reassigned on every getView call, so after a scroll they point only at
     * the most recently built row.
     */
    TextView name,city,date,body,getName,prices,contact,links,prices_data,contact_data,links_data;
    ImageView image;
    public static Button button;
    Bitmap bitmap2;
    LinearLayout bttn;
    Typeface typeface,typeface2;

    /**
     * The argument order is names, cities, link, date, content, second_names; link comes before
     * date. Mixing them up shows the wrong text in the wrong view.
     */
    public buy_adapter(Activity context,
                       String[] names,String[] cities,String[] link, String[] date,String[] content,
                        String[] second_names){
        // The superclass gets names as its item list, which fixes getCount to names.length.
        super(context, R.layout.snap_custom_adapter, names);
        this.context   = context;
        this.names     = names;
        this.cities    = cities;
        this.dates     = date;
        this.link      = link;
        this.content = content;
        this.second_names = second_names;

        // The font is loaded once per adapter and shared by every row.
        typeface = Typeface.createFromAsset(context.getAssets(), "NeoSans-regular.ttf");
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated from buy_ad on each call. With a null parent the third inflate
        // argument has no effect.
        View rowView=inflater.inflate(R.layout.buy_ad, null,true);

        name     = (TextView)rowView.findViewById(R.id.name_content_snap);
        date     = (TextView)rowView.findViewById(R.id.date_content_snap);
        city     = (TextView)rowView.findViewById(R.id.city_content_snap);

        contact  = (TextView) rowView.findViewById(R.id.buy_ad_contact_txt);
        links    = (TextView) rowView.findViewById(R.id.buy_ad_link_txt);
        prices   = (TextView) rowView.findViewById(R.id.buy_ad_price_txt);

        contact_data = (TextView)rowView.findViewById(R.id.buy_ad_contact);
        links_data   = (TextView)rowView.findViewById(R.id.buy_ad_links);
        prices_data  = (TextView)rowView.findViewById(R.id.buy_id_price);

        // The mapping is second_names to the price value, content to the contact value, and link
        // to the links value, all at the same position.
        prices_data.setText(second_names[position]);
        contact_data.setText(content[position]);
        links_data.setText(link[position]);

        contact_data.setTypeface(typeface);
        prices_data.setTypeface(typeface);
        links_data.setTypeface(typeface);

        contact.setTypeface(typeface);
        prices.setTypeface(typeface);
        links.setTypeface(typeface);

        name.setTypeface(typeface);
        date.setTypeface(typeface);
        city.setTypeface(typeface);

        // The name, date and city come from names, dates and cities at this position. For example,
        // position 1 shows names[1], dates[1] and cities[1].
        name.setText(names[position]);
        date.setText(dates[position]);
        city.setText(cities[position]);

        return rowView;
    }
}
