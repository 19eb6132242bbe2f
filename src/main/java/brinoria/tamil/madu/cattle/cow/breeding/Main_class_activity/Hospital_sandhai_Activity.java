/*
 * Shows veterinary hospital or cattle market addresses from the hospital_santhai table, narrowed
 * first by district and then by taluk. The "type" intent extra picks which kind: "1" means
 * hospitals and any other value means markets. onCreate fills the district spinner. Picking a
 * district loads every matching address into address_detail and fills the taluk spinner, and
 * picking a taluk replaces address_detail with that taluk's rows. Both spinner listeners share the
 * cursor field c, the two name lists and address_detail, and each rebuilds the RecyclerView with a
 * fresh Adapter that reads address_detail on every bind.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Hospital_sandhai_Activity extends AppCompatActivity {
    public static SharedPreference sp = new SharedPreference();
    DataBaseHelper dbHandlerClass;
    ImageView img_back,search;
    Toolbar toolbar;

    /**
     * Binds address_detail entries to rows and keeps no data of its own, so callers refill
     * address_detail before attaching a new instance.
     */
    private class Adapter extends RecyclerView.Adapter<Holder> {
        private Adapter() {
        }

        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_view_recycler, parent, false));
        }

        public void onBindViewHolder(Holder holder, final int pos) {
            // Hospital rows show only the address, while market rows put the market day text above
            // the address.
            if (Hospital_sandhai_Activity.this.type.equals("1")) {
                holder.mTitle.setText(address_detail.get(pos).getAddress());
            } else {
                String temp_day = "";
                String[] ss = address_detail.get(pos).getDay().split(",");
                System.out.println("=====hhh days" + days);
                for (int j = 0; j < ss.length; j++) {
                    System.out.println("=====hhh " + temp_day);
                    System.out.println("=====hhh temp_day" + ss[j]);
                    if (ss[j].length() == 1) {
                        temp_day = ss[j];
                    } else {
                        temp_day = ss[j];
                    }
                }
                holder.mTitle.setText("சந்தை கூடும் நாள் : " + temp_day + "\n\n" + address_detail.get(pos).getAddress());
            }
            // The listener captures pos, so the share button sends the entry at the position this
            // holder was last bound to.
            holder.mShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String share_data = "";
                    if (Hospital_sandhai_Activity.this.type.equals("1")) {
                        share_data = "கால்நடை மருத்துவமனை\n\n" + address_detail.get(pos).getAddress() + "\n\n";
                    } else {
                        String temp_day = "";
                        // For sharing, the stored day is split on spaces and rejoined with commas,
                        // so a day value "a b" appears as "a, b" in the shared text.
                        String[] ss = address_detail.get(pos).getDay().split(" ");
                        System.out.println("------ss " + address_detail.get(pos).getDay());
                        for (int i = 0; i < ss.length; i++) {
                            if (temp_day.equals("")) {
                                temp_day = ss[i];
                            } else {
                                temp_day = temp_day + ", " + ss[i];
                            }
                            System.out.println("------ss " + i + " : " + temp_day);
                            System.out.println("------ss " + i + " : " + ss[i]);
                        }
                        share_data = "கால்நடை சந்தை\n\n" + "சந்தை கூடும் நாள் : " + temp_day + "\n\n" + address_detail.get(pos).getAddress() + "\n\n";
                    }
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "அருவி உழவன் மாடு");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\nஅருவி உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://bit.ly/2JwvsVz \n\n" + share_data + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய அருவி உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n\nhttp://bit.ly/2JwvsVz\n");
                    // Wrapping the send intent in createChooser makes Android show the app picker
                    // with the given title on every share.
                    Hospital_sandhai_Activity.this.startActivity(Intent.createChooser(sendIntent, "பகிர்வு வழி"));
                }
            });
        }

        public int getItemCount() {
            return address_detail.size();
        }
    }

    /**
     * Looks up the row's text view and share control once per inflated row, so binding only sets
     * text and listeners.
     */
    private class Holder extends RecyclerView.ViewHolder {
        private TextView mShare,mTitle;

        public Holder(View itemView) {
            super(itemView);
            mTitle =  itemView.findViewById(R.id.recycle_text);
            mShare =  itemView.findViewById(R.id.share);
        }
    }

    /**
     * Holds, in turn, the district names from onCreate, the taluk names after a district pick, and
     * then a taluk's addresses. Each reassignment closes the cursor it replaces, and onDestroy
     * closes the last one.
     */
    Cursor c;
    /**
     * Index 0 is a prompt entry, so spinner position n is district row n-1 of the query, e.g.
     * position 1 is the first district in alphabetical order.
     */
    ArrayList<String> distict_list = new ArrayList<>();
    int taluk_selected;
    ArrayAdapter adapter;
    /**
     * Like distict_list, index 0 is a prompt, followed by the distinct taluks of the chosen
     * district.
     */
    ArrayList<String> taluk_list = new ArrayList<>();
    RecyclerView recycularview;
    AppCompatSpinner spinner_main, spinner_taluk;
    TextView textview;
    int main_selected;
    ArrayList<String> days = new ArrayList<>(Arrays.asList("கிழமை தேர்வு செய்யவும்", "ஞாயிறு", "திங்கள்", "செவ்வாய்", "புதன்", "வியாழன்", "வெள்ளி", "சனி"));

    ArrayList<Address> address_detail = new ArrayList<>();
    // Set to 1 once the initial automatic spinner selection has been ignored
    int veryfirst = 0, veryfirst_2 = 0;
    /**
     * Holds the "type" extra, which decides the headings and row text and is also the id value
     * every query filters on.
     */
    String type = "";

    /**
     * Back, from the system or from img_back, simply closes this screen.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);


        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        getOnBackPressedDispatcher().addCallback(this, callback);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        textview = findViewById(R.id.textview);
        img_back = findViewById(R.id.img_back);
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and this call would then throw.
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            textview.setText("கால்நடை மருத்துவமனை");
        } else {
            textview.setText("மாட்டுச்சந்தை");
        }

        spinner_main = (AppCompatSpinner) findViewById(R.id.spinner_main);
        spinner_taluk = (AppCompatSpinner) findViewById(R.id.spinner_distict);

        recycularview = (RecyclerView) findViewById(R.id.recycler_view);

        dbHandlerClass = new DataBaseHelper(this);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
        // sqlEscapeString wraps the value in single quotes and escapes quotes inside it, so type 1
        // becomes the SQL literal '1'.
        c = dbHandlerClass.getQry("select distinct district from hospital_santhai where id=" + DatabaseUtils.sqlEscapeString(type) + " order by district asc");


        // The prompt is added only when at least one district exists; with none the spinner list
        // stays empty.
        if (c.getCount() > 0) {
            distict_list.add("மாவட்டத்தை தேர்வு செய்க...");
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                distict_list.add(c.getString(c.getColumnIndexOrThrow("district")));

            }
        }


        adapter = new ArrayAdapter<>(this, R.layout.spinner, distict_list);
        spinner_main.setAdapter(adapter);

        spinner_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                main_selected = position;
                taluk_list.clear();
                address_detail.clear();
                // The spinner reports its initial position once after the adapter is set. That
                // first call only sets veryfirst, so no query or toast happens when the screen
                // opens.
                if (veryfirst == 1) {
                    // Resetting veryfirst_2 makes the taluk listener ignore the automatic
                    // selection it receives after the new taluk adapter is set below.
                    veryfirst_2 = 0;
                    if (main_selected != 0) {
                        // Addresses for the whole district are listed straight away, before any
                        // taluk is chosen.
                        Cursor c3 = dbHandlerClass.getQry("select * from hospital_santhai where district=" + DatabaseUtils.sqlEscapeString(distict_list.get(position)) + " and id=" + DatabaseUtils.sqlEscapeString(type));
                        // The previous cursor is closed before c is pointed at the new taluk
                        // query.
                        c.close();
                        c = dbHandlerClass.getQry("select distinct taluk from hospital_santhai where district=" + DatabaseUtils.sqlEscapeString(distict_list.get(position)) + " and id=" + DatabaseUtils.sqlEscapeString(type));
                        if (c3.getCount() > 0) {
                            for (int i = 0; i < c3.getCount(); i++) {
                                c3.moveToPosition(i);
                                Address address = new Address();
                                address.setAddress(c3.getString(c3.getColumnIndexOrThrow("address")));
                                // The market branches of the adapter read the day back through getDay.
                                address.setDay(c3.getString(c3.getColumnIndexOrThrow("day")));
                                address_detail.add(address);
                            }
                        }

                        c3.close();

                        if (c.getCount() > 0) {
                            taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                            for (int i = 0; i < c.getCount(); i++) {
                                c.moveToPosition(i);
                                taluk_list.add(c.getString(c.getColumnIndexOrThrow("taluk")));
                                // The taluk spinner becomes visible only when the district has at
                                // least one taluk.
                                spinner_taluk.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter = new ArrayAdapter<>(Hospital_sandhai_Activity.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(adapter);
                        recycularview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        // A new Adapter is attached so the recycler redraws from the rebuilt
                        // address_detail.
                        recycularview.setAdapter(new Adapter());
                    } else {

                        // Position 0 is the prompt. The cleared lists give the taluk spinner an
                        // empty adapter and the recycler a blank list, and the taluk spinner is
                        // hidden until a real district is picked.
                        adapter = new ArrayAdapter<>(Hospital_sandhai_Activity.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(adapter);
                        recycularview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recycularview.setAdapter(new Adapter());
                        spinner_taluk.setVisibility(View.GONE);
                        Toast.makeText(Hospital_sandhai_Activity.this, "தயவுசெய்து உங்கள் மாவட்டத்தைத் தேர்ந்தெடுக்கவும்...",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    veryfirst = 1;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The taluk spinner stays hidden until a district with taluks is chosen.
        spinner_taluk.setVisibility(View.GONE);
        spinner_taluk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                taluk_selected = position;
                if (veryfirst_2 == 1) {
                    // Addresses loaded by the district pick are dropped, so the list shows only
                    // the chosen taluk or nothing.
                    address_detail.clear();
                    if (taluk_selected != 0) {
                        System.out.println("select * from hospital_santhai where district='" + distict_list.get(main_selected) + "' and taluk='" + taluk_list.get(position) + "' and id='" + type + "'");
                        c.close();
                        // The district comes from main_selected, the index still chosen in the
                        // district spinner, and the taluk from this position. For example,
                        // district position 2 and taluk position 1 query distict_list[2] with
                        // taluk_list[1].
                        c = dbHandlerClass.getQry("select * from hospital_santhai where district=" + DatabaseUtils.sqlEscapeString(distict_list.get(main_selected)) + " and taluk=" + DatabaseUtils.sqlEscapeString(taluk_list.get(position)) + " and id=" + DatabaseUtils.sqlEscapeString(type));

                        if (c.getCount() > 0) {
                            for (int i = 0; i < c.getCount(); i++) {
                                Address address = new Address();
                                c.moveToPosition(i);
                                address.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                                address.setDay(c.getString(c.getColumnIndexOrThrow("day")));
                                address_detail.add(address);


                            }
                        }

                        recycularview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recycularview.setAdapter(new Adapter());
                    } else {
                        // Choosing the taluk prompt leaves the list empty and asks the user to
                        // pick a taluk.
                        recycularview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recycularview.setAdapter(new Adapter());
                        Toast.makeText(Hospital_sandhai_Activity.this, "தயவுசெய்து உங்கள் வட்டத்தைத் தேர்ந்தெடுக்கவும்...",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    veryfirst_2 = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through the dispatcher reaches the registered callback, which finishes
                // the activity.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


    }

    protected void onResume() {
        super.onResume();

    }

    protected void onDestroy() {
        super.onDestroy();
        // Only the cursor c holds at this point still needs closing, since each earlier one was
        // closed when replaced.
        if (c != null) {
            c.close();
        }

    }
}
