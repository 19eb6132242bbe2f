/*
 * Searches stored notifications as the user types and lets the user open or delete a match. Each
 * change to the search box runs set_ada. With no "saved" option it queries table noti_cal by its
 * bm column; otherwise it queries table save_noti by title. It then refills the shared results
 * list and tells CustomListAdapter to redraw. A tap on a row does one of two things: it marks the
 * notification closed and hands it to gcmfun, which picks an activity or dialog from its type, or
 * it opens the saved item in ST_Activity_Bookmark. A long press goes through delet_fun, which
 * deletes after a confirmation and then re-runs the current search by writing search_str back into
 * the box.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Item_noti;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Noti_Search extends AppCompatActivity {
	AppCompatButton back_but, clr_but;

	AppCompatEditText clearable_edit;
	CustomKeyboard mCustomKeyboard;
	TextView textSearch1;

	ListView list;
	private CustomListAdapter adapter;
	/**
	 * Static, so the list outlives this activity, and a new instance shows the previous search's
	 * rows until set_ada finds matches. The adapter holds this same list object, so clearing and
	 * refilling it is what the ListView displays.
	 */
	public static List<Item_noti> results = new ArrayList<>();
	/**
	 * Only the search query reads this field; the closed-flag update and the deletes name noti_cal
	 * directly.
	 */
	String tablenew = "noti_cal";

	SQLiteDatabase myDB;
	SharedPreference sharedPreference;
	/**
	 * An empty option selects notification mode (noti_cal), and any other value selects saved mode
	 * (save_noti). search_str is the last typed text, restored on resume and after a delete.
	 * color_name is forwarded unchanged as the "color" extra.
	 */
	String option = "", search_str = "", color_name = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noti_search);
		Window window = this.getWindow();
		window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
				brinoria.milkmanagement.R.color.statusBarColor));
		sharedPreference = new SharedPreference();
		myDB = openOrCreateDatabase("myDB", SQLiteDatabase.OPEN_READWRITE, null);
		// The callback field is initialized when the activity is constructed, so it is already set
		// here even though it is declared further down.
		getOnBackPressedDispatcher().addCallback(this, callback);
		// The custom keyboard serves the search box; both the back button and system back close it
		// first before leaving the screen.
		mCustomKeyboard = new CustomKeyboard(this, R.id.keyboardview, R.xml.hexkbd);
		mCustomKeyboard.registerEditText(R.id.clearable_edit);
		clearable_edit = (AppCompatEditText) findViewById(R.id.clearable_edit);
		back_but = (AppCompatButton) findViewById(R.id.back_but);
		clr_but = (AppCompatButton) findViewById(R.id.clr_but);
		textSearch1 = (TextView) findViewById(R.id.textSearch1);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			option = extras.getString("saved");
			color_name = extras.getString("color");
		}

		list = (ListView) findViewById(R.id.list);
		adapter = new CustomListAdapter(this, results);
		list.setAdapter(adapter);

		// The clear button and the no-match text stay hidden until something has been typed.
		clr_but.setVisibility(View.GONE);
		textSearch1.setVisibility(View.GONE);

		AppCompatEditText editText = (AppCompatEditText) findViewById(R.id.clearable_edit);

		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Updated on every change, including to empty, so onResume restores exactly what
				// was last in the box.
				search_str = clearable_edit.getText().toString();
				// Any non-empty text triggers a search. Typing "ab" runs set_ada("ab"), which
				// matches '%ab%'. Clearing the box hides the list but leaves results untouched.
				if (clearable_edit.getText().toString().length() >= 1) {
					clr_but.setVisibility(View.VISIBLE);
					set_ada(clearable_edit.getText().toString());
				} else {
					list.setVisibility(View.GONE);
					clr_but.setVisibility(View.GONE);
					textSearch1.setVisibility(View.GONE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		back_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first press only hides a visible custom keyboard; the next press closes the
				// screen.
				if (mCustomKeyboard.isCustomKeyboardVisible())
					mCustomKeyboard.hideCustomKeyboard();
				else Noti_Search.this.finish();
			}
		});

		clr_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which hides the list, the clear button
				// and the no-match text.
				clearable_edit.setText("");
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Writing search_str back fires the text watcher, so coming back to this screen re-runs
		// the last search against the current database rows. The selection call then puts the
		// caret at the end.
		clearable_edit.setText(search_str);
		clearable_edit.setSelection(clearable_edit.getText().length());
	}

	OnBackPressedCallback callback = new OnBackPressedCallback(true) {
		@Override
		public void handleOnBackPressed() {
			if (mCustomKeyboard.isCustomKeyboardVisible())
				mCustomKeyboard.hideCustomKeyboard(); else Noti_Search.this.finish();
		}
	};

	/**
	 * Runs one LIKE query for the current mode, copies every matching row into results and
	 * notifies the adapter. With no match it swaps the list for the no-match text instead.
	 */
	public void set_ada(String str) {
		if (option.equals("")) {
			// Single quotes are doubled, so typing o'k searches for o''k and the apostrophe stays
			// inside the SQL literal. The test is a substring match on bm.
			Cursor cursor = myDB.rawQuery("select * from " + tablenew + " where bm like '%" + str.replace("'", "''") + "%' ", null);
			// With zero matches the list is only hidden and results is left as it was. The old
			// rows reappear only after a later search fills it again.
			if (cursor.getCount() != 0) {
				list.setVisibility(View.VISIBLE);
				results.clear();
				textSearch1.setVisibility(View.GONE);
				// The cursor is walked by index and each row becomes a new Item_noti;
				// getColumnIndexOrThrow throws if a named column is missing from the table.
				for (int ij = 0; ij < cursor.getCount(); ij++) {
					cursor.moveToPosition(ij);
					Item_noti item_noti = new Item_noti();
					item_noti.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
					item_noti.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
					item_noti.setmessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
					item_noti.setmsgType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
					item_noti.setisclose(cursor.getInt(cursor.getColumnIndexOrThrow("isclose")));
					item_noti.setbm(cursor.getString(cursor.getColumnIndexOrThrow("bm")));
					item_noti.seturl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
					item_noti.setntype(cursor.getString(cursor.getColumnIndexOrThrow("ntype")));
					results.add(item_noti);
				}
				adapter.notifyDataSetChanged();
			} else {
				list.setVisibility(View.GONE);
				textSearch1.setVisibility(View.VISIBLE);
			}
			cursor.close();
		} else {
			// In saved mode only id, title and message are read. The other fields are set to empty
			// strings or 0, and the adapter draws these rows white whatever their values.
			Cursor cursor = myDB.rawQuery("select * from save_noti where title like '%" + str.replace("'", "''") + "%' ", null);
			if (cursor.getCount() != 0) {
				list.setVisibility(View.VISIBLE);
				results.clear();
				textSearch1.setVisibility(View.GONE);
				for (int ik = 0; ik < cursor.getCount(); ik++) {
					cursor.moveToPosition(ik);
					Item_noti item_noti = new Item_noti();
					item_noti.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
					item_noti.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
					item_noti.setmessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
					item_noti.setmsgType("");
					item_noti.setisclose(0);
					item_noti.setbm("");
					item_noti.seturl("");
					item_noti.setntype("");
					results.add(item_noti);
				}
				adapter.notifyDataSetChanged();
			} else {
				list.setVisibility(View.GONE);
				textSearch1.setVisibility(View.VISIBLE);
			}
			cursor.close();
		}
	}

	/**
	 * Draws one row per item of the list passed in, which here is the static results list. Row
	 * clicks and long presses act on the item at the row's position.
	 */
	public class CustomListAdapter extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater;
		private List<Item_noti> items;

		public CustomListAdapter(Activity activity, List<Item_noti> items) {
			this.activity = activity;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int location) {
			return items.get(location);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id, so ids change with every search; clicks use
			// Item_noti.getId for the database id instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View convertView2 = convertView;
			// The inflater is looked up once, on the first row drawn, and then reused.
			if (inflater == null) inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Recycled views keep their old state, so every call hides the checkbox and sets a
			// background in both branches.
			if (convertView == null) {
				convertView2 = inflater.inflate(R.layout.notify_item1, null);
			}

			TextView textView1 = (TextView) convertView2.findViewById(R.id.textView1);
			TextView cunt = (TextView) convertView2.findViewById(R.id.cunt);
			AppCompatCheckBox checkk = (AppCompatCheckBox) convertView2.findViewById(R.id.checkk);
			checkk.setVisibility(View.GONE);
			Item_noti item_noti = items.get(position);

			// The counter is 1-based: the row at position 0 shows "1".
			cunt.setText("" + (position + 1));

			GradientDrawable gradientDrawable = (GradientDrawable) cunt.getBackground().getCurrent();

			if (option.equals("")) {
				textView1.setText("" + item_noti.getbm());

				// In notification mode, isclose 1 draws a white row and any other value draws
				// #B2DFDB. That marks rows whose closed flag has not yet been set by a tap.
				if (item_noti.getisclose() == 1) {
					convertView2.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					convertView2.setBackgroundColor(Color.parseColor("#B2DFDB"));
				}
			} else {
				textView1.setText("" + item_noti.getTitle());
				convertView2.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}

			convertView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (option.equals("")) {

						Item_noti item_noti = items.get(position);
						// The closed flag is written to the database only. The Item_noti in the
						// list keeps its old isclose, so the row colour changes on the next
						// set_ada run.
						myDB.execSQL("update noti_cal set isclose='1' where id='" + item_noti.getId() + "'");
						gcmfun(item_noti.getmessage(), item_noti.getTitle(), item_noti.getmsgType(), item_noti.getId(), item_noti.getntype());
					} else {
						// Saved mode opens the bookmark screen with the row's id, a Noti_add of 0
						// and the colour. It also stores the same id and flag in SharedPreference.
						Intent intent = new Intent(Noti_Search.this, ST_Activity_Bookmark.class);
						intent.putExtra("idd", items.get(position).getId());
						intent.putExtra("Noti_add", 0);
						intent.putExtra("color", color_name);
						startActivity(intent);

						sharedPreference.putInt(Noti_Search.this, "Noti_id", items.get(position).getId());
						sharedPreference.putInt(Noti_Search.this, "Noti_add", 0);
					}

				}
			});

			convertView2.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					Item_noti item_noti = items.get(position);
					delet_fun(item_noti.getId() + "", 0);
					// Returning true consumes the long press, so the tap handler does not also
					// run when the finger lifts.
					return true;
				}
			});

			return convertView2;
		}
	}

	/**
	 * Builds both a message dialog and a link dialog, then uses type and ntype to show one of them
	 * or start ST_Activity. For example, type "s" with ntype "bi" starts ST_Activity, and type "w"
	 * with ntype "x" shows the link dialog. A type other than s, st or w shows nothing.
	 */
	public void gcmfun(String msg, final String title, String type, final int id, String ntype) {

		final Dialog dialog_s = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog_s.setContentView(R.layout.cross_app);
		Button button1 = (Button) dialog_s.findViewById(R.id.button1);
		button1.setText("சரி");
		TextView version2 = (TextView) dialog_s.findViewById(R.id.version2);
		TextView textView2 = (TextView) dialog_s.findViewById(R.id.textView2);
		version2.setText(title + "");
		textView2.setText(msg + "");

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_s.dismiss();
			}
		});

		final Dialog dialog_w = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog_w.setContentView(R.layout.notification_url);
		TextView txtHeading = (TextView) dialog_w.findViewById(R.id.txtHeading);
		Button btnClkHere = (Button) dialog_w.findViewById(R.id.btnClkHere);
		txtHeading.setText(title);
		btnClkHere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page is loaded only when a network is available; the link dialog closes
				// either way.
				if (Utils.isNetworkAvailable(Noti_Search.this)) {

					// For these items the message text is passed to otfun, which loads it as the
					// page URL.
					otfun(title, msg);
				} else {
					Utils.toast_normal(Noti_Search.this, "இணைய சேவையை சரிபார்க்கவும்...");
				}
				dialog_w.dismiss();
			}
		});

		if (type.equals("s")) {

			if (ntype.equals("bt") || ntype.equals("bi")) {

				sharedPreference.putInt(Noti_Search.this, "Noti_add", 0);
				Intent intent = new Intent(Noti_Search.this, ST_Activity.class);
				sharedPreference.putInt(Noti_Search.this, "Noti_id", id);
				intent.putExtra("idd", id);
				intent.putExtra("Noti_add", 0);
				intent.putExtra("color", color_name);
				startActivity(intent);
			} else {

				dialog_s.show();
			}
		} else if (type.equals("st")) {
			sharedPreference.putInt(Noti_Search.this, "Noti_add", 0);
			Intent intent = new Intent(Noti_Search.this, ST_Activity.class);
			sharedPreference.putInt(Noti_Search.this, "Noti_id", id);
			intent.putExtra("idd", id);
			intent.putExtra("Noti_add", 0);
			intent.putExtra("color", color_name);
			startActivity(intent);
		} else if (type.equals("w")) {
			if (ntype.equals("bt") || ntype.equals("bi")) {

				sharedPreference.putInt(Noti_Search.this, "Noti_add", 0);
				Intent intent = new Intent(Noti_Search.this, ST_Activity.class);
				sharedPreference.putInt(Noti_Search.this, "Noti_id", id);
				intent.putExtra("idd", id);
				intent.putExtra("Noti_add", 0);
				intent.putExtra("color", color_name);
				startActivity(intent);
			} else {

				dialog_w.show();
			}
		}
	}
	/**
	 * Shows a dialog with the title and a WebView that has JavaScript enabled and loads msg as a
	 * URL.
	 */
	public void otfun(String title, String msg) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.otdia);
		TextView textview = (TextView) dialog.findViewById(R.id.title);
		textview.setText(title);
		final LinearLayout addview = (LinearLayout) dialog.findViewById(R.id.addview);
		WebView webView = (WebView) dialog.findViewById(R.id.webView2);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(msg);
		// Returning true consumes long presses, so the WebView gets no long-press handling of its
		// own, such as text selection.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			// Called from Android 7 on: a server redirect of the loaded page stays in the view,
			// and only other links go to shouldOverrideUrlLoading(WebView, String) below.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return !request.isRedirect() && super.shouldOverrideUrlLoading(view, request);
			}

			// Used on releases before Android 7 and, from Android 7 on, for the links the newer
			// overload passes along. The link goes to an external app through a browsable
			// ACTION_VIEW intent, and if no app can handle it the tap does nothing. Returning true
			// stops the WebView from loading the link itself.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ignored) {
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// A progress dialog appears at each page start, redirects included. onPageFinished
				// dismisses it through Utils.mProgress, and any exception there is caught and
				// ignored.
				Utils.mProgress(Noti_Search.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					Utils.mProgress.dismiss();
				} catch (Exception e) {
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}
		});
		dialog.show();
	}

	/**
	 * Asks for confirmation before deleting. In notification mode, type 0 deletes the one noti_cal
	 * row with this id and any other type empties noti_cal. In saved mode the type is ignored and
	 * only the save_noti row with this id is deleted. Callers in this class pass 0.
	 */
	public void delet_fun(final String id, final int type) {
		final Dialog no_datefun = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		no_datefun.setContentView(R.layout.nodate_dia);
		no_datefun.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		Button btnSet = (Button) no_datefun.findViewById(R.id.btnSet);
		Button btnok = (Button) no_datefun.findViewById(R.id.btnok);
		TextView head_txt = (TextView) no_datefun.findViewById(R.id.head_txt);
		TextView editText1 = (TextView) no_datefun.findViewById(R.id.editText1);

		btnSet.setText("ஆம்");
		btnok.setText("இல்லை");

		head_txt.setVisibility(View.GONE);

		if (type == 0) {
			editText1.setText("இந்த பதிவை நீக்க வேண்டுமா?");
		} else {
			editText1.setText("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?");
		}

		btnSet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (option.equals("")) {
					if (type == 0) {
						myDB.execSQL("delete from noti_cal where id = '" + id + "'");
					} else {
						myDB.execSQL("delete from noti_cal ");
					}

				} else {
					myDB.execSQL("delete from save_noti where id = '" + id + "'");
				}

				// Rewriting the same text fires the text watcher, so the search re-runs and the
				// deleted row drops out of the list.
				clearable_edit.setText(search_str);
				clearable_edit.setSelection(clearable_edit.getText().length());

				no_datefun.dismiss();
			}
		});

		// The second button only closes the dialog, with no database change.
		btnok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				no_datefun.dismiss();
			}
		});

		no_datefun.show();
	}

}
