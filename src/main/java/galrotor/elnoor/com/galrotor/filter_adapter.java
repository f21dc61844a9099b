/*
 * Supplies list rows that each show a filter image loaded by Glide from image_urls and its title
 * from titles, with a download button and a view button. The download button shows a progress
 * dialog and fetches the same URL as a Bitmap through a Volley ImageRequest queued on MySingleton.
 * On success the bitmap is inserted into the device's MediaStore images; the view button instead
 * opens an AlertDialog that loads the image again through Glide. Both click handlers capture the
 * row position, so each acts on its own row's URL.
 */
package galrotor.elnoor.com.galrotor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * List adapter for filter rows. titles and image_urls are parallel arrays indexed by position.
 * titles sets the row count, so image_urls must be at least as long.
 */
public class filter_adapter extends ArrayAdapter {

    /**
     * Reassigned on every getView call and shared by the row's title and both buttons.
     */
    Typeface typeface;
    int finalHeight;
    int finalWidth;
    ViewTreeObserver vto;
    SharedPreferences sharedPreferences;
    Button back , Next;
    Typeface typeface2;
    private final String[] titles;
    private final String[] image_urls;
    private final Activity context;

    public filter_adapter(@NonNull Activity context, String[] titles, String[] image_urls) {
        super(context, R.layout.filter_row_listview, titles);
        this.context = context;
        this.titles = titles;
        this.image_urls = image_urls;
        // The file is opened through the application context rather than the activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {
    LayoutInflater   layoutInflater = context.getLayoutInflater();
    // Each call inflates a new row and ignores the recycled view argument, so the listeners set
    // below always belong to this position.
    View   rowView = layoutInflater.inflate(R.layout.filter_row_listview, null, true);
    Button download = (Button) rowView.findViewById(R.id.filter_download_bttn);
    Button view_bttn = (Button) rowView.findViewById(R.id.filter_view_bttn);
    TextView title = (TextView) rowView.findViewById(R.id.filter_tilte);
    ImageView images = (ImageView) rowView.findViewById(R.id.filter_image);
    // The font is read from the asset file on each call, not once per adapter.
    typeface = Typeface.createFromAsset(context.getAssets(), "NeoSans-regular.ttf");
        // DiskCacheStrategy.SOURCE keeps the original download on disk, so the view dialog's load
        // of the same URL can be served from that cache.
        Glide.with(context).load(image_urls[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(images);
        title.setText(titles[position]);
        view_bttn.setTypeface(typeface);
        download.setTypeface(typeface);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // pd is shown before the request is queued and is closed either by the error
                // listener at once or by mHandler after a delay on success.
                final ProgressDialog pd = new ProgressDialog(context, R.style.MyTheme);
                pd.show();
                // Created inside onClick on the UI thread, so handleMessage also runs there and
                // can dismiss pd safely.
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (pd.isShowing())
                            pd.dismiss();
                    }
                };

                // Downloads the image and saves it to the gallery
                ImageRequest ir = new ImageRequest(image_urls[position],
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap response) {
                                pd.setMessage("");
                                // On success the dialog stays up for 1000 ms before mHandler
                                // dismisses it, while the toast appears immediately.
                                mHandler.sendMessageDelayed(new Message(), 1000);
                                Toast.makeText(context, "لقد تم تحميل الصورة بنجاح", Toast.LENGTH_LONG).show();
                                // The bitmap is written with an empty title and description.
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), response, "", "");
                            }
                        }, 0, 0, null, null,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.getMessage();
                                // Failure dismisses pd directly, without the 1000 ms delay used on
                                // success.
                                pd.dismiss();
                                Toast.makeText(context, "تعذر تحميل الصورة", Toast.LENGTH_LONG).show();
                            }
                        });
                // The request was built with max width and height 0, which Volley treats as no
                // downscaling, and null scale type and decode config.
                MySingleton.getInstance(context).addToRequestQueue(ir);



            }
        });

        view_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and a new R.layout.image view are built on every tap.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View views = LayoutInflater.from(context).inflate(R.layout.image, null);
                ImageView img = (ImageView) views.findViewById(R.id.setimage);
                Glide.with(context).load(image_urls[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
                dialog.setView(views);
                dialog.show();
            }
        });
        title.setTypeface(typeface);
        return  rowView ;
    }
}
