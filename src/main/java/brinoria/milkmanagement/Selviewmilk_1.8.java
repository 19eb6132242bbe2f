package brinoria.milkmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;

public class Selviewmilk_1 extends AppCompatActivity implements OnClickListener {
	public static SQLiteDatabase milkdb;
	public static ArrayList<Integer> alst_id;
	public static boolean[] checkBoxState;
	public static String str_m;
	public static String str_y;
	static public LinearLayout lintab, lin;
	public static CardView card_view1;
	public static Button btn_delete;
	ArrayList<String> alst_amt;
	ArrayList<String> alst_date;
	ArrayList<String> alst_milktype;
	ArrayList<String> alst_quat;
	ArrayList<String> alst_rmk;
	ArrayList<String> alst_session;
	SharedPreference sp = new SharedPreference();
	TextView title;
	Dialog d1;
	String strclient;
	RelativeLayout rel_totquan;
	String tag;
	Button btn_ok;
	SearchableSpinner spin_client;
	ArrayAdapter<String> cadapter;
	ArrayList<String> ctype = new ArrayList<String>();
	ArrayList<Integer> cid = new ArrayList<Integer>();
	Cursor c2;

	public void Spinadap_client() {
		ctype.clear();
		cid.clear();
		// Positions 0 and 1 are fixed entries with id 0. viewmodes compares strclient against
		// these same two strings, so the texts must stay identical in both places.
		ctype.add("பயனாளரை தேர்வு செய்க");
		ctype.add("அனைத்தும்");
		cid.add(0);
		cid.add(0);
		// cid and ctype are filled side by side, and the spinner position indexes both. An id is
		// added to cid for every distinct cid, but a name goes into ctype only when a sel_client
		// row matches.
		c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);

		if (c2.getCount() != 0) {
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);
				int id = c2.getInt(c2.getColumnIndexOrThrow("cid"));
				cid.add(c2.getInt(c2.getColumnIndexOrThrow("cid")));
				Cursor c2 = milkdb.rawQuery("select name from sel_client where id='" + id + "'", null);
				if (c2.getCount() != 0) {
					c2.moveToFirst();
					String name = c2.getString(c2.getColumnIndexOrThrow("name"));
					ctype.add(name);
				}
			}
		}

		cadapter = new ArrayAdapter<String>(Selviewmilk_1.this, android.R.layout.simple_spinner_dropdown_item, ctype) {
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);

				// The %3 test runs first, so positions 0, 3 and 6 are green, even positions left
				// over (2, 4, 8) are pink, and the rest (1, 5, 7) are orange.
				if (position % 3 == 0) {
					tv.setTextColor(Color.parseColor("#116212"));
				} else if (position % 2 == 0) {
					tv.setTextColor(Color.parseColor("#F204C6"));
				} else {
					tv.setTextColor(Color.parseColor("#F9760A"));
				}
				return view;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTextColor(Color.BLUE);
				return view;
			}

		};
		cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_client.setAdapter(cadapter);
	}

	public void dialog1() {
		d1 = new Dialog(Selviewmilk_1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d1.setContentView(R.layout.entry_alert);
		title = (TextView) d1.findViewById(R.id.title);
		btn_ok = (Button) d1.findViewById(R.id.btn_ok);

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				d1.dismiss();
			}
		});

		btn_ok.setText("சரி");
	}

	public void viewmodes(View v) {
		// The popup is offered only when sel_addmilk holds at least one row. Otherwise a toast is
		// shown instead.
		Cursor Cursor = milkdb.rawQuery("select * from sel_addmilk", null);
		if (Cursor.getCount() != 0) {
			final IconizedMenu popup = new IconizedMenu(Selviewmilk_1.this, v);
			Menu menu = popup.getMenu();
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.viewmodemenu1, menu);
			// viewmode 0 means the table view and 1 the list view. The tick icon marks whichever
			// mode is currently stored.
			if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
				menu.getItem(0).setIcon(ContextCompat.getDrawable(Selviewmilk_1.this, R.drawable.ic_ic_ic_action_tableview_tick));
			} else {
				menu.getItem(1).setIcon(ContextCompat.getDrawable(Selviewmilk_1.this, R.drawable.ic_ic_ic_action_listview_tick));
			}
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {

					int itemId = item.getItemId();
					if (itemId == R.id.view_tab) {
						btn_delete.setVisibility(View.INVISIBLE);
						sp.putInt(getApplicationContext(), "viewmode", 0);
						// With the placeholder entry still selected, no data is loaded and only
						// card_view1 is shown.
						if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
							// The "all" entry loads every client through get_valuesall, and any
							// other name goes through get_values. Both use the same table layout.
							if (strclient.equals("அனைத்தும்")) {
								lintab.setVisibility(View.VISIBLE);
								lin.setVisibility(View.GONE);
								card_view1.setVisibility(View.GONE);
								rel_totquan.setVisibility(View.GONE);
								get_valuesall(str_m, str_y);
							} else {
								lintab.setVisibility(View.VISIBLE);
								lin.setVisibility(View.GONE);
								card_view1.setVisibility(View.GONE);
								rel_totquan.setVisibility(View.GONE);
								get_values(str_m, str_y);
							}
						} else {
							lin.setVisibility(View.GONE);
							rel_totquan.setVisibility(View.GONE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.VISIBLE);
						}
					} else if (itemId == R.id.view_lis) {
						btn_delete.setVisibility(View.INVISIBLE);
						sp.putInt(getApplicationContext(), "viewmode", 1);
						if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
							lin.setVisibility(View.VISIBLE);
							rel_totquan.setVisibility(View.VISIBLE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.GONE);
							setlist(str_m, str_y);
						} else {
							lin.setVisibility(View.GONE);
							rel_totquan.setVisibility(View.GONE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.VISIBLE);
						}
					}
					// Returning false reports the click as not consumed by this listener.
					return false;
				}
			});

			popup.show();
		} else {
			Toast toast = Toast.makeText(Selviewmilk_1.this, "பார்க்க பால் விவரங்கள் இல்லை", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public void slideInFab(FloatingActionButton mFab) {
		// Offset of the button when it is slid out: its height plus its bottom margin
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
		// For example, a 56 px tall button with a 16 px bottom margin sits 72 px down when slid
		// out.
		float translationY = mFab.getHeight() + layoutParams.bottomMargin;

		// Only slide in when the button is fully slid out
		if (mFab.getTranslationY() != translationY) {
			return;
		}

		// Makes the floating action button visible for the animation in order for
		// it to be seen
		mFab.setVisibility(View.VISIBLE);
		mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
					}
				}).start(); // Starts the animation
	}

	public void slideOutFab(final FloatingActionButton mFab) {

		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
		// If the translationY of the floating action button is not 0, stop
		// running this method
		if (mFab.getTranslationY() != 0) {
			return;
		}
		mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(mFab.getHeight() + layoutParams.bottomMargin)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Hide the button once the animation ends
						mFab.setVisibility(View.INVISIBLE);
					}
				}).start(); // Starts the animation
	}
	@SuppressWarnings("deprecation")
	public void dialog2() {
		d1 = new Dialog(Selviewmilk_1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d1.setContentView(R.layout.entry_alert);
		d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		d1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		title = (TextView) d1.findViewById(R.id.title);
		btn_ok = (Button) d1.findViewById(R.id.btn_ok);
		// The dialog cannot be dismissed with back, so the OK button is the only way out.
		d1.setCancelable(false);

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// tag must be set before the button is pressed, because calling equals on a null
				// tag throws. Values other than "client" and "price" just close the dialog without
				// opening another screen.
				if (tag.equals("client")) {
					Intent intselclient1 = new Intent(Selviewmilk_1.this, selleraddclient.class);
					startActivity(intselclient1);
					overridePendingTransition(R.anim.slide, R.anim.slide1);
				} else if (tag.equals("price")) {
					Intent intselmilk1 = new Intent(Selviewmilk_1.this, Selsetmilkprice.class);
					startActivity(intselmilk1);
					overridePendingTransition(R.anim.slide, R.anim.slide1);
				}
				d1.dismiss();
			}
		});

	}

	/**
	 * The adapter holds parallel lists, where index i of each list describes the same milk entry.
	 */
	public class ViewmilkListAdapter extends BaseAdapter {

		Context context;
		LayoutInflater inflater;
		ArrayList<Integer> alst_id;
		ArrayList<String> alst_date;
		ArrayList<String> alst_session;
		ArrayList<String> alst_milktype;
		ArrayList<String> alst_quat;
		ArrayList<String> alst_amt;
		ArrayList<String> alst_rmk;
		EditText edtx_date;
		EditText edtx_qunan;
		RadioGroup rg_session, rg_milktype;
		EditText edtx_remarks;
		RadioButton rb_mor, rb_cow, rb_eve, rb_buffalo;
		Button btn_save, btn_clear;
		String str_year1;
		String str_month1;
		String str_day1;
		EditText txt_amt;
		Double qun;
		String Str;
		ImageView img_backarrow;
		String estr_day;
		String estr_month;
		String estr_year;
		SQLiteDatabase milkdb;
		String Str1;
		int mmonth;
		int mday;
		int myear;
		CheckBox cb_single;
		Double c_price;
		DatePickerDialog datePickerDialog;
		DecimalFormat format;

		public ViewmilkListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_session, ArrayList<String> alst_milktype,
				ArrayList<String> alst_quat, ArrayList<String> alst_amt, ArrayList<String> alst_rmk) {

			this.context = context;
			this.alst_id = alst_id;
			this.alst_date = alst_date;
			this.alst_session = alst_session;
			this.alst_milktype = alst_milktype;
			this.alst_quat = alst_quat;
			this.alst_amt = alst_amt;
			this.alst_rmk = alst_rmk;
			// This replaces the shared static array with one unchecked flag per row each time an
			// adapter is built. Any earlier selection state is lost.
			checkBoxState = new boolean[alst_id.size()];

		}

		String ed_amt, ed_quan, ed_rmk;

		String milkprice;
		Calendar calendar;
		int day, month, year;
		Button btn_ok;
		Double b_price;
		String str_day;
		String str_month;
		String str_year;
		TextView title;
		TextView titles;
		Dialog d1;
		int pos;

		@Override
		public int getCount() {
			// The row count comes from alst_id alone, so every other list passed in must be at
			// least this long.
			return alst_id.size();
		}
	}
}
