/*
 * Binds the section buttons on start and shows the first list. Each section fragment then calls
 * back one interface method with its widgets. List callbacks fetch JSON arrays through get and
 * turn them into adapters through users and rows. Form callbacks bind buttons that gather name and
 * value pairs into send, which posts to server plus "add" and swaps in the thanks fragment. The
 * page, image and server fields are shared across callbacks, and every Volley failure ends in the
 * failed toast.
 */
package galrotor.elnoor.com.galrotor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The host activity. It shows one section at a time in its container; each fragment hands its
 * widgets over through its interface, and this activity fills and drives them against the server
 * of R.string.server.
 */
public class instgram extends AppCompatActivity implements View.OnClickListener,
        all_frag.send_data_frag, snap_frag.send_data_fragg, bin_frag.send_data_fraggs,
        buy_snap_frag.send_data_fragg, filter_frag.send_filter_data,
        instgram_acc_acount.inst_send_register_data, add_snap_frag.send_register_data,
        bin_cod_add.bin_send_register_data, buy_and_sell.buy_send_register_data,
        vip.vip_send_register_data, contact_fragment.send_con, filter_publish.send_filter,
        thanks_frag.sen {

    /**
     * Request code that onActivityResult matches to recognise the gallery pick started by the
     * filter upload button.
     */
    static final int PICK_IMAGE = 1;
    /**
     * Every id here gets this activity as its click listener in onCreate, and onClick maps each
     * one to a fresh fragment.
     */
    static final int[] SECTIONS = {R.id.instgram_button, R.id.snap_button, R.id.bin_button,
            R.id.buy_button, R.id.filter_button, R.id.vip_button, R.id.contact_button_main};

    // The JSON fields that fill a user: names, gender, city, body and title (the date is "date").
    static final String[] ACCOUNT = {"name", "gender", "country", "message", "account"};
    /**
     * Read into the same user slots as ACCOUNT, so a buy entry's price lands in gender and its
     * contact in body.
     */
    static final String[] BUY = {"name", "price", "country", "contact", "account"};
    /**
     * For VIP rows, the other field fills body.
     */
    static final String[] VIP = {"name", "gender", "country", "other", "account"};
    /**
     * Filters keep their image in body and their title in title; the gender and city slots go
     * unused.
     */
    static final String[] FILTER = {"name", "gender", "country", "image", "title"};

    /**
     * Base address to which get and send append their paths; FormsTest replaces it to reach a
     * closed port.
     */
    String server;
    /**
     * Index 1 names the gender that gets the female picture in rows.
     */
    String[] gender_choices;
    Bitmap male, female;
    /**
     * Current page of the list that paging drives. One field serves every section because only one
     * section is shown at a time, and each paging call resets it.
     */
    int page;
    // The filter image picked from the gallery, in Base64.
    String image = "";

    /**
     * Shared by every request, so any network or HTTP error only shows the failed toast and leaves
     * the current screen in place.
     */
    final Response.ErrorListener failed = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            toast(R.string.failed);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instgram);
        server = getString(R.string.server);
        gender_choices = getResources().getStringArray(R.array.genders);
        male = BitmapFactory.decodeResource(getResources(), R.drawable.male);
        female = BitmapFactory.decodeResource(getResources(), R.drawable.female);
        for (int id : SECTIONS) {
            findViewById(id).setOnClickListener(this);
        }
        // After a recreation, the fragment manager brings back the shown section itself, so only a
        // fresh start shows the first list.
        if (savedInstanceState == null) {
            show(new all_frag());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instgram_button: show(new all_frag()); break;
            case R.id.snap_button: show(new snap_frag()); break;
            case R.id.bin_button: show(new bin_frag()); break;
            case R.id.buy_button: show(new buy_snap_frag()); break;
            case R.id.filter_button: show(new filter_frag()); break;
            case R.id.vip_button: show(new vip()); break;
            case R.id.contact_button_main: show(new contact_fragment()); break;
        }
    }

    void show(Fragment fragment) {
        // replace leaves exactly one section in the container. No back stack entry is added, so
        // Back does not return to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    void toast(int text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String choice(Spinner spinner) {
        // With nothing selected, String.valueOf gives the text "null" instead of throwing.
        return String.valueOf(spinner.getSelectedItem());
    }

    // ---- lists ----

    @Override
    public void send_all_data(TextView add, ListView content_listview, ExpandableHeightListView frags,
                              Button back_button, Button next_button, LinearLayout addd) {
        // Each list section routes to accounts with its section name on the server and the form
        // fragment that its add areas open.
        accounts("instgram", add, content_listview, frags, back_button, next_button, addd, new instgram_acc_acount());
    }

    @Override
    public void send_snap_data(TextView textView, ListView first, ExpandableHeightListView last,
                               Button button, Button button2, LinearLayout linearLayout) {
        accounts("snap", textView, first, last, button, button2, linearLayout, new add_snap_frag());
    }

    @Override
    public void bin_data(TextView add, ListView content_listview, ExpandableHeightListView frags,
                         Button back_button, Button next_button, LinearLayout addd) {
        accounts("bin", add, content_listview, frags, back_button, next_button, addd, new bin_cod_add());
    }

    @Override
    public void buy_snap_data(TextView add, ListView content_listview, ExpandableHeightListView frags,
                              Button back_button, Button next_button, LinearLayout addd) {
        accounts("buy", add, content_listview, frags, back_button, next_button, addd, new buy_and_sell());
    }

    /**
     * first gets the VIP entries of the section, last the section's current page; the add areas
     * open the section's form.
     */
    void accounts(final String section, TextView add, final ListView first, final ListView last,
                  Button back, Button next, LinearLayout addd, Fragment form) {
        // Both the add label and the add area open the same form instance.
        open(form, add, addd);
        get("list?section=vip&type=" + section, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Volley delivers responses on the main thread, so the adapter is set directly
                // here.
                first.setAdapter(rows(section, true, response));
            }
        });
        // paging resets page to 0 and loads it at once; back and next then reload into last.
        paging(back, next, new Runnable() {
            @Override
            public void run() {
                get("list?section=" + section + "&page=" + page, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        last.setAdapter(rows(section, false, response));
                    }
                });
            }
        });
    }

    /**
     * Maps the JSON entries to parallel arrays and picks an adapter by section. For example, a buy
     * page entry with name "x", price "150" and contact "0555" gets gender "150" and body "0555".
     * It then goes to buy_adapter, with the accounts in the place other adapters take pictures and
     * the prices last.
     */
    ArrayAdapter rows(String section, boolean vips, JSONArray json) {
        // VIP lists use the VIP fields whatever the section; otherwise buy pages use BUY and every
        // other section uses ACCOUNT.
        user[] users = users(json, vips ? VIP : section.equals("buy") ? BUY : ACCOUNT);
        int n = users.length;
        String[] names = new String[n], cities = new String[n], dates = new String[n],
                bodies = new String[n], genders = new String[n], accounts = new String[n];
        Bitmap[] pictures = new Bitmap[n];
        for (int i = 0; i < n; i++) {
            names[i] = users[i].getNames();
            cities[i] = users[i].getCity();
            dates[i] = users[i].getDate();
            bodies[i] = users[i].getBody();
            genders[i] = users[i].getGender();
            accounts[i] = users[i].getTitle();
            // optString yields empty text for a missing field, so anything other than the second
            // gender choice, including no gender at all, shows the male picture.
            pictures[i] = genders[i].equals(gender_choices[1]) ? female : male;
        }
        // Any section other than the three named, which here is buy, falls to default.
        switch (section) {
            case "instgram": return new content_row_adapter(this, names, cities, pictures, dates, bodies, accounts, 0);
            case "bin": return new content_row_adapter(this, names, cities, pictures, dates, bodies, accounts, 1);
            case "snap": return new snap_buy_adapter(this, names, cities, pictures, dates, bodies, accounts, 2);
            default:
                // A buy offer's gender field holds its price, its body the contact.
                return vips ? new snap_buy_adapter(this, names, cities, pictures, dates, bodies, accounts, 0)
                        : new buy_adapter(this, names, cities, accounts, dates, bodies, genders);
        }
    }

    /**
     * Builds one user per array element, in order. fields gives the JSON names read into name,
     * gender, city, body and title, while date is always read by its fixed name. An empty array
     * yields an empty result.
     */
    static user[] users(JSONArray json, String[] fields) {
        user[] users = new user[json.length()];
        for (int i = 0; i < users.length; i++) {
            JSONObject o = json.optJSONObject(i);
            users[i] = new user();
            users[i].setNames(o.optString(fields[0]));
            users[i].setGender(o.optString(fields[1]));
            users[i].setCity(o.optString(fields[2]));
            users[i].setBody(o.optString(fields[3]));
            users[i].setTitle(o.optString(fields[4]));
            users[i].setDate(o.optString("date"));
        }
        return users;
    }

    /**
     * Binds every given view to show the same form instance; nothing happens until one of them is
     * clicked.
     */
    void open(final Fragment form, View... areas) {
        for (View area : areas) {
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(form);
                }
            });
        }
    }

    /**
     * Loads page 0, then next loads the following page and back the one before, never before the
     * first.
     */
    void paging(Button back, Button next, final Runnable load) {
        // Starting at 0 on each call keeps a previous section's page from carrying over.
        page = 0;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 0, back does nothing, so the page never goes negative.
                if (page > 0) {
                    page--;
                    load.run();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // next has no upper bound. For example, two clicks from 0 request page 2, and a
                // back click then requests page 1.
                page++;
                load.run();
            }
        });
        // The first page is requested at once, before any button is clicked.
        load.run();
    }

    void get(String query, Response.Listener<JSONArray> listener) {
        // Uses the shared queue from MySingleton, with failed handling every error.
        MySingleton.getInstance(this).addToRequestQueue(new JsonArrayRequest(server + query, listener, failed));
    }

    // ---- filters ----

    @Override
    public void send_filter(Button back, Button next, final ExpandableHeightListView listView, LinearLayout linearLayout) {
        // The add area opens the publishing form, and the list pages the same way the account
        // lists do.
        open(new filter_publish(), linearLayout);
        paging(back, next, new Runnable() {
            @Override
            public void run() {
                get("list?section=filter&page=" + page, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // FILTER puts each entry's image field in body, so images holds those
                        // values row by row, next to titles.
                        user[] filters = users(response, FILTER);
                        String[] titles = new String[filters.length], images = new String[filters.length];
                        for (int i = 0; i < filters.length; i++) {
                            titles[i] = filters[i].getTitle();
                            images[i] = filters[i].getBody();
                        }
                        listView.setAdapter(new filter_adapter(instgram.this, titles, images));
                    }
                });
            }
        });
    }

    @Override
    public void send_filter_img(Button upload, Button pub, final EditText title) {
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen picture comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
        pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the last picked image. If none was picked, image is still empty and
                // send refuses the form with the empty toast.
                send("filter", "title", text(title), "image", image);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves image unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy; up to 8192 bytes
                // move per pass.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // NO_WRAP keeps the Base64 text on one line, so it travels as a single form value.
                image = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (IOException | RuntimeException e) {
                toast(R.string.failed);
            }
        }
    }

    // ---- forms ----

    @Override
    public void inst_info_register(EditText name, Spinner gender, Spinner country, EditText message,
                                   EditText account, Button add) {
        account_form("instgram", name, gender, country, message, account, add);
    }

    @Override
    public void send_info_register(EditText name, Spinner gender, Spinner country, EditText msg,
                                   EditText acount, Button add) {
        account_form("snap", name, gender, country, msg, acount, add);
    }

    @Override
    public void bin_info_register(EditText name, Spinner gender, Spinner country, EditText msg,
                                  EditText acount, Button add) {
        account_form("bin", name, gender, country, msg, acount, add);
    }

    void account_form(final String section, final EditText name, final Spinner gender, final Spinner country,
                      final EditText message, final EditText account, Button add) {
        // Shared by the instgram, snap and bin forms. Values are read at click time, so edits made
        // after binding are the ones sent.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field names match ACCOUNT, so a stored entry reads back into the same user
                // slots it was sent from.
                send(section, "name", text(name), "gender", choice(gender), "country", choice(country),
                        "message", text(message), "account", text(account));
            }
        });
    }

    @Override
    public void buy_info_register(final EditText name, final EditText gender, final EditText country,
                                  final EditText acount, final EditText contact, Button add) {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed in as gender supplies the price field.
                send("buy", "name", text(name), "price", text(gender), "country", text(country),
                        "account", text(acount), "contact", text(contact));
            }
        });
    }

    @Override
    public void vip_info_register(final EditText name, final EditText phone, final EditText email,
                                  final EditText type, final EditText code_acount, final EditText other_inf,
                                  Button add) {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type value is what accounts later matches against a section's name when it
                // asks for VIP entries.
                send("vip", "name", text(name), "phone", text(phone), "email", text(email),
                        "type", text(type), "account", text(code_acount), "other", text(other_inf));
            }
        });
    }

    @Override
    public void send_contact(final EditText nam, final EditText id, final EditText other, final EditText email,
                             Button Add_, TextView twitter, TextView phone, TextView ins) {
        Add_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("contact", "name", text(nam), "id", text(id), "other", text(other), "email", text(email));
            }
        });
        // Each text view opens its own text appended to its prefix; for example, a phone text
        // becomes a tel: address for the dialer.
        link(twitter, Intent.ACTION_VIEW, "https://twitter.com/");
        link(phone, Intent.ACTION_DIAL, "tel:");
        link(ins, Intent.ACTION_VIEW, "https://instagram.com/");
    }

    void link(final TextView view, final String action, final String prefix) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's text is read at click time, not when the link is bound.
                startActivity(new Intent(action, Uri.parse(prefix + text(view))));
            }
        });
    }

    /**
     * Posts the fields (name, value, name, value...) as an entry of section, then shows the
     * thanks screen. A form with an empty field is not sent.
     */
    void send(String section, String... fields) {
        // Shared with getParams below, which Volley calls when it builds the POST body.
        final Map<String, String> params = new HashMap<>();
        params.put("section", section);
        // fields must come in name and value pairs; an odd count reaches past the end of the
        // array.
        for (int i = 0; i < fields.length; i += 2) {
            // trim makes a blank value such as " " count as empty. The check stops at the first
            // empty value, and nothing is queued.
            if (fields[i + 1].trim().isEmpty()) {
                toast(R.string.empty);
                return;
            }
            // A repeated name keeps only its last value in the map.
            params.put(fields[i], fields[i + 1]);
        }
        MySingleton.getInstance(this).addToRequestQueue(new StringRequest(Request.Method.POST, server + "add",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any reply body counts as success and swaps in the thanks screen.
                        show(new thanks_frag());
                    }
                }, failed) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these pairs as the request body.
                return params;
            }
        });
    }

    @Override
    public void send_than(TextView textView) {
        // Called back by the thanks fragment to fill its text.
        textView.setText(R.string.thanks);
    }
}
