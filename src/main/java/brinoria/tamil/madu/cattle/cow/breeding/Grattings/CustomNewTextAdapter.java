/*
 * Shows a list of stored text messages as RecyclerView rows and lets the user share or copy each
 * one. Each row shows its URL-decoded text in a random colour, with a user tag and share and copy
 * buttons. The first bind opens the database helpers, and the click handlers then use them. A
 * share click reads the MAINTAB row for the message's UID, adds one to its share count and opens a
 * dialog listing the apps that accept plain text. That list is built by showAllShareApp, drawn by
 * the inner MyAdapter and sent on by share. The keyboard methods uptofun and change_tamil relabel
 * key TextViews that must be assigned first, and send_count posts a type and id to a server.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.ColorGenerator;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds each Items_GetSet entry to a like_text_viewer row. All rows share the fields below, so
 * state set by one bind or click can be seen by the next.
 */
public class CustomNewTextAdapter extends RecyclerView.Adapter<CustomNewTextAdapter.MyViewHolder> {

    /**
     * Key labels used only by uptofun and change_tamil; they must be assigned before either method
     * runs, or the setText calls throw NullPointerException.
     */
    TextView consonantKa, consonantNa, consonantCha, consonantJha, consonantGna, consonantNya,
            consonantNna, consonantTa, consonantPa, consonantNnna, consonantTha, consonantRa, consonantLa,
            consonantSha, consonantLla, consonantYa, consonantSa, consonantHa, consonantRra, consonantLllaMark,
            vowelA, vowelAa, vowelE, vowelEe, vowelAi, vowelAu, vowelI, vowelO, vowelOo, consonantMa;
    TextView compoundOh, compoundOhh, compoundOw, consonantVa, consonantAk;
    ImageView spacebut, nxt_btn, uptobutt;
    Button backspacebut;
    EditText ed1;
    Typeface tf1, tf2;
    /**
     * db is the readable database from the first LoginDataBaseAdapter and serves the three count
     * queries in each bind.
     */
    SQLiteDatabase db1, db;

    /**
     * db2 runs the MAINTAB queries and the share-count update inside the share and copy click
     * handlers.
     */
    DataBaseHelper db2;
    LoginDataBaseAdapter adapter, dbadapter;

    /**
     * Shared by every row: each bind overwrites tam_msg, and so does each share click, which the
     * share list's item listener then reads at click time.
     */
    String tam_msg = "";
    String tam_msgs = "";

    Context context;
    LayoutInflater inflater;
    MyViewHolder holder;
    ArrayList<Items_GetSet> imgList;
    SharedPreference sp;
    /**
     * uptoflag only ever holds 0 or 1 and is flipped by uptofun; color1 holds the random colour of
     * the most recently bound short message.
     */
    int uptoflag = 0, otherflag = 0, color1;
    ClipboardManager myClipboard;
    ClipData myClip;
    String text = "";
    String letchange = "";
    /**
     * Refilled on each share click and read later by MyAdapter and the share list's item listener,
     * so both always see the latest query.
     */
    private List<ResolveInfo> listApp;

    /**
     * Keeps the caller's list by reference, so getItemCount and each bind read whatever that list
     * holds at the time.
     */
    public CustomNewTextAdapter(Context ctx, ArrayList<Items_GetSet> imageList) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.imgList = imageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because RecyclerView adds the returned row view
        // itself.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.like_text_viewer, parent, false);
        // The field also keeps the holder, but it only ever points at the last one created, not at
        // the row being bound.
        holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Runs for each visible row, and again whenever a row is recycled. The click handlers capture
     * the final position and holder of this bind.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder,  final int position) {
        // The helpers and connections are created on the first bind and reused, and the click
        // handlers below use them.
        if (db2 == null) {
            db2 = new DataBaseHelper(context);
            adapter = new LoginDataBaseAdapter(context);
            db = adapter.getReadableDatabase();
            dbadapter = new LoginDataBaseAdapter(context);
            dbadapter.open();
        }
        // A new SharedPreference is made on every bind, and the text click listeners read the
        // field sp when they run.
        sp = new SharedPreference();

        final Items_GetSet set = imgList.get(position);

        // URLDecoder turns %xx escapes into characters and '+' into spaces. If
        // UnsupportedEncodingException is caught, tam_msg keeps the previous row's value.
        try {
            tam_msg = URLDecoder.decode(set.getText(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The length test uses 120 but the cut uses 100. A 150-character message shows its first
        // 100 characters plus the hint, while a 110-character message is shown whole.
        if (tam_msg.length() > 120) {
            // Long messages show only their start, followed by a red "read more" hint
            int color3 = ColorGenerator.MATERIAL.getRandomColor();
            // The colour is applied as a span over the shortened part only, so the appended hint
            // keeps its own red span.
            String fst_line = tam_msg.substring(0, 100);
            String more_msg = "...மேலும் படிக்க";
            Spannable spcn = new SpannableString(fst_line);
            spcn.setSpan(new ForegroundColorSpan(color3), 0, spcn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.text.setText(spcn);
            Spannable spcnn = new SpannableString(more_msg);
            spcnn.setSpan(new ForegroundColorSpan(Color.RED), 0, spcnn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.text.append(spcnn);
        } else {
            // In the short branch the colour is set on the whole view, and color1 records it.
            holder.text.setText("" + tam_msg);
            color1 = ColorGenerator.MATERIAL.getRandomColor();
            holder.text.setTextColor(color1);
        }
        holder.user.setText("#" + set.getUser());

        // Each of the three count queries builds its UID into the SQL string, steps through the
        // matching rows and closes its cursor before the next query opens.
        Cursor cursor = db.rawQuery("SELECT * FROM LIKE_COUNT WHERE UID='"
                + set.getId() + "'", null);
        cursor.moveToFirst();

        if (cursor.getCount() != 0) {

            cursor.moveToFirst();

            while (cursor.moveToNext()) {
            }
        }

        cursor.close();

        Cursor cursor1 = db.rawQuery("SELECT * FROM UNLIKE_COUNT WHERE UID='"
                + set.getId() + "'", null);
        cursor1.moveToFirst();

        if (cursor1.getCount() != 0) {

            cursor1.moveToFirst();

            while (cursor1.moveToNext()) {
            }
        }

        cursor1.close();

        Cursor cursor2 = db.rawQuery("SELECT * FROM FAVS_COUNT WHERE UID='"
                + set.getId() + "'", null);
        cursor2.moveToFirst();

        if (cursor2.getCount() != 0) {

            cursor2.moveToFirst();

            while (cursor2.moveToNext()) {
            }
        }
        cursor2.close();

        // The stored VIEWS setting chooses what a tap on the text does. When it is 1, the tap
        // saves TEXTPOS and opens TextMsg_View; otherwise it only saves FAVTEXTPOS.
        if (sp.getInt(context, "VIEWS") == 1) {
            // The tag holds this bind's position and is read back at click time, so a recycled row
            // reports its newest position.
            holder.text.setTag(position);
            holder.text.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int Position = (Integer) holder.text.getTag();
                    sp.putInt(context, "TEXTPOS", Position);
                    Intent i = new Intent(context, TextMsg_View.class);
                    context.startActivity(i);
                }
            });
        } else {
            holder.text.setTag(position);
            holder.text.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int Position = (Integer) holder.text.getTag();
                    sp.putInt(context, "FAVTEXTPOS", Position);
                }
            });
        }

        // The tag holds the message id, but the listener looks the message up through the captured
        // position instead.
        holder.shr_btn.setTag(set.getId());
        holder.shr_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A non-cancelable waiting dialog stays on screen until the share dialog has been
                // shown.
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
                messageTextView.setText("தயவு செய்து காத்திருக்கவும்...");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogView);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();

                // position is the one captured at bind time, so this is the id of the item that
                // row showed when it was last bound.
                int uid = imgList.get(position).getId();

                // Increase the stored share count of this message
                Cursor csr = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                // The SHARE column is read, raised by one and written back as a quoted value. A
                // stored 4, for example, becomes 5.
                csr.moveToFirst();
                int share_count = csr.getInt(csr.getColumnIndexOrThrow("SHARE"));
                share_count = share_count + 1;
                db2.executeSql("UPDATE MAINTAB SET SHARE='" + share_count + "' WHERE UID='" + uid + "'");
                // The row is queried again after the update to fetch its TEXT column for sharing.
                Cursor csr1 = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                csr1.moveToFirst();
                String shr_msg = csr1.getString(csr1.getColumnIndexOrThrow("TEXT"));

                try {
                    // The decoded text goes into the shared field tam_msg, which the item listener
                    // below passes to share when an app is picked.
                    tam_msg = URLDecoder.decode(shr_msg, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                try {
                    final Dialog shareDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    shareDialog.setContentView(R.layout.share_dialog);
                    ListView list = shareDialog.findViewById(R.id.share_list);

                    // The list of target apps is queried again on every share click.
                    listApp = showAllShareApp();

                    // When the query returns null, no adapter is set, but the empty dialog is
                    // still shown.
                    if (listApp != null) {
                        list.setAdapter(new MyAdapter());
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                // position1 indexes the same listApp that MyAdapter draws from, so
                                // the tapped row and the chosen app always match.
                                share(listApp.get(position1), tam_msg);
                                shareDialog.dismiss();
                            }
                        });
                    }
                    shareDialog.show();
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Both cursors are closed after the try block, whether or not it threw, because
                // the catch does not return.
                csr.close();
                csr1.close();
            }
        });

        holder.copy_btn.setTag(set.getId());
        holder.copy_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The copied text is built as a fixed header, then the stored TEXT column for this
                // UID, then a fixed footer.
                int uid = imgList.get(position).getId();
                text = "பசுமை உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய:\n http://bit.ly/2JwvsVz \n\n";
                Cursor csr = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                if (csr != null) {
                    csr.moveToFirst();
                    String shr_msg = csr.getString(csr.getColumnIndexOrThrow("TEXT"));
                    text = text + shr_msg;
                }
                text = text + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd செய்யுங்கள்! செயலியை தரவிறக்கம் செய்ய:\n http://bit.ly/2JwvsVz \n\n";

                try {
                    // The whole combined string is URL-decoded, header and footer included, so any
                    // '+' in them would also become a space.
                    tam_msgs = URLDecoder.decode(text, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                // The clip is plain text with the label "text", and it replaces whatever was on
                // the clipboard before.
                myClip = ClipData.newPlainText("text", tam_msgs);
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(context, "நகல் எடுக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                csr.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count tracks the size of the shared list directly.
        return imgList.size();
    }

    /**
     * Each call flips uptoflag and then relabels twelve keys from string resources. Starting from
     * 0, the first call sets 1 and shows the second set, and the next call goes back to the first
     * set. Because the flag is only ever 0 or 1, one of the two branches always runs.
     */
    public void uptofun() {
        if (uptoflag == 0) {
            uptoflag = 1;

        } else if (uptoflag == 1) {
            uptoflag = 0;
        }

        if (uptoflag == 0) {

            vowelA.setText(context.getString(R.string.a));
            vowelAa.setText(context.getString(R.string.aa));
            vowelE.setText(context.getString(R.string.e));
            vowelEe.setText(context.getString(R.string.ee));
            vowelO.setText(context.getString(R.string.o));
            vowelOo.setText(context.getString(R.string.oo));
            vowelAi.setText(context.getString(R.string.ye));
            vowelAu.setText(context.getString(R.string.yea));
            vowelI.setText(context.getString(R.string.i));
            compoundOh.setText(context.getString(R.string.oh));
            compoundOhh.setText(context.getString(R.string.ohh));
            compoundOw.setText(context.getString(R.string.ow));

        } else if (uptoflag == 1) {

            vowelA.setText(context.getString(R.string.dot));
            vowelAa.setText(context.getString(R.string.umaa));
            vowelE.setText(context.getString(R.string.ume));
            vowelEe.setText(context.getString(R.string.umee));
            vowelO.setText(context.getString(R.string.umo));
            vowelOo.setText(context.getString(R.string.umoo));
            vowelAi.setText(context.getString(R.string.umye));
            vowelAu.setText(context.getString(R.string.umyea));
            vowelI.setText(context.getString(R.string.umai));
            // Three of the keys in this set have no single resource, so their labels are built by
            // joining two resource strings.
            compoundOh.setText(context.getString(R.string.umye) + context.getString(R.string.umaa));
            compoundOhh.setText(context.getString(R.string.umyea) + context.getString(R.string.umaa));
            compoundOw.setText(context.getString(R.string.umye) + context.getString(R.string.llla));
        }

    }

    // Shows the vowel-sign forms of the given consonant key on the vowel keys
    public void change_tamil(String value) {
        // The first four vowel keys convert with the BAMINI scheme and the rest with TYPED, each
        // feeding the consonant value plus a fixed suffix. For example, the value "k" gives the
        // inputs "k;", "kh", "kp" and "kP". A null value becomes the text "null" in these inputs.
        vowelA.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, value + ";"));
        vowelAa.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, value + "h"));
        vowelE.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, value + "p"));
        vowelEe.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, value + "P"));

        vowelAi.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "n"));
        vowelAu.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "N"));
        vowelI.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "i"));
        compoundOh.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "nh"));
        compoundOhh.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "Nh"));
        compoundOw.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, value + "ns"));
        // The O and OO keys take fixed inputs for each consonant rather than the value plus a
        // suffix. Any value without a case leaves those two keys as they were, and a null value
        // throws NullPointerException here, since switching on a null String does.
        switch (value) {
            case "a":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "A"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "a+"));
                break;
            case "Q":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Q{"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Q{h"));
                break;
            case "u":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "U"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "&"));
                break;
            case "q":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "q{"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "q+"));
                break;
            case "t":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "T"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "t+"));
                break;
            case "y":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Y"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Y}"));
                break;
            case "o":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "O"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "*"));
                break;
            case "g":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "G"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "g+"));
                break;
            case "e":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "E"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "E}"));
                break;
            case "r":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "R"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "#"));
                break;
            case "w":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "W"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "W}"));
                break;
            case "f":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "F"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "$"));
                break;
            case "d":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "D"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "D}"));
                break;

            case "]":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "]}"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "]_"));
                break;

            case "`":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "`{"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "`_"));
                break;

            case "\\":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "\\{"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "\\_"));
                break;

            case "[":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "[{"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "[_"));
                break;

            case "k":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "K"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "%"));
                break;
            case "s":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "S"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "s{h"));
                break;
            case "j":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "J"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "J}"));
                break;
            case "l":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "L"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "^"));
                break;
            case "z":
                vowelO.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Z"));
                vowelOo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Z}"));
                break;
        }
    }

    /**
     * Builds a JSON body with the given type and id and passes it to HttpHandler1.makeServiceCall
     * on the calling thread. The response is only printed, and the local handler1 is created on
     * the current thread's looper.
     */
    public void send_count(final int id, String type) {

        final Handler handler1 = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final Runnable handlerRunnable = new Runnable() {
                    @Override
                    public void run() {

                    }
                };

                ((Main_Activitys) context).runOnUiThread(handlerRunnable);
            }
        };

        HttpHandler1 httpHandler = new HttpHandler1();

        JSONObject postparam = new JSONObject();
        try {

            postparam.put("type", type);
            // The id is sent as a string, so 42 is posted as "42".
            postparam.put("uid", String.valueOf(id));

        } catch (JSONException jx) {
            // The debug prints run only when a JSONException is caught, and the request is still
            // sent afterwards with whatever the object holds.
            jx.printStackTrace();
            System.out.println("postparam == :" + "https://www.sms-server.example/tamilsms/updatesms.php");
            System.out.println("postparamdata == :" + postparam);
        }
        String response = httpHandler.makeServiceCall("https://www.sms-server.example/tamilsms/updatesms.php", postparam);
        System.out.println("response : " + response);
    }

    /**
     * Caches the three views of one share-list row, so that getView can skip the findViewById
     * calls when a row is recycled.
     */
    static class ViewHolder {
        TextView tvAppName;
        TextView tvPackageName;
        ImageView ivLogo;
    }

    /**
     * Only text, user, shr_btn, copy_btn and the two ad layouts are looked up; the other declared
     * views stay null in this holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text, user, like, unlike, favs, share;
        ImageButton edit_btn, fav_btn, like_btn, ul_btn, shr_btn, copy_btn;
        TextView more;
        RelativeLayout ads_layview;
        LinearLayout ads_lay;

        public MyViewHolder(View view) {
            super(view);

            text = view.findViewById(R.id.text_view);
            user = view.findViewById(R.id.txt_user_name);
            shr_btn = view.findViewById(R.id.share_text);
            copy_btn = view.findViewById(R.id.copy_text);
            ads_lay = view.findViewById(R.id.ads_lay);
            ads_layview = view.findViewById(R.id.ads_layview);
        }
    }

    /**
     * Asks the package manager for every activity that handles ACTION_SEND with type text/plain,
     * using flags 0. The extra text does not affect matching, which depends on action, type, data
     * and categories.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> listApp = new ArrayList<ResolveInfo>();

        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");

        return context.getPackageManager()
                .queryIntentActivities(sendIntent, 0);
    }

    /**
     * The app whose package is checked below gets a VIEW intent whose URI carries the header, the
     * message and the footer, and is aimed at that package. Every other app gets a SEND intent
     * aimed at its exact activity.
     */
    private void share(ResolveInfo app, String msg) {
        if (app.activityInfo.packageName.equals("com.whatsapp")) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை உழவன் மாடு");
            sendIntent.setType("text/*");

            String url = "whatsapp://send?text=" + "பசுமை உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: http://bit.ly/2JwvsVz" + "\n\n" + msg
                    + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd செய்யுங்கள்!\n\nhttp://bit.ly/2JwvsVz\n";
            // The second setAction replaces SEND with VIEW, and setData clears the type set
            // earlier. The intent goes out with action VIEW, the URI and the package only.
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            sendIntent.setPackage("com.whatsapp");

            context.startActivity(sendIntent);
        } else {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_SUBJECT, "பசுமை உழவன் மாடு");
            it.putExtra(Intent.EXTRA_TEXT, "பசுமை உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: http://bit.ly/2JwvsVz" + "\n\n" + msg
                    + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd செய்யுங்கள்!\n\nhttp://bit.ly/2JwvsVz\n");

            // Setting the ComponentName sends the intent straight to the activity picked in the
            // list, with no system chooser shown.
            it.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            it.setType("text/*");
            context.startActivity(it);
        }
    }

    /**
     * Reads the outer listApp on every call, so it always shows the result of the latest
     * showAllShareApp query. The PackageManager is fetched once, in the constructor.
     */
    class MyAdapter extends BaseAdapter {
        PackageManager pm;

        public MyAdapter() {
            pm = context.getPackageManager();
        }

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A row is inflated and tagged with a new ViewHolder only when no recycled view is
            // passed in; otherwise the cached holder is taken from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.layout_share_app, parent ,false);
                holder.ivLogo = convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = convertView
                        .findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResolveInfo app = listApp.get(position);

            // The icon and label are loaded through the PackageManager each time a row is drawn,
            // while the package name comes straight from the activity info.
            holder.ivLogo.setImageDrawable(app.loadIcon(pm));
            holder.tvAppName.setText(app.loadLabel(pm));
            holder.tvPackageName.setText(app.activityInfo.packageName);
            return convertView;
        }

    }
}
