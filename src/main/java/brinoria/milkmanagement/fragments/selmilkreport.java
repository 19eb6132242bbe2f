package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import brinoria.milkmanagement.SharedPreference;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.Toast;
import brinoria.milkmanagement.R;
import brinoria.milkmanagement.others.IconizedMenu;
import java.text.SimpleDateFormat;
import android.widget.DatePicker;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.TableRow;

public class selmilkreport extends Fragment {
    Spinner spin_milk;
    TextView txt_disp1, txt_getdate1, txt_getdate2;
    ImageView img_sort, filter;
    SearchableSpinner spin_client;
    String[] types;
    DateFormat dateFormat;
    DatePickerDialog datePickerDialog;
    TextView txt_singleclient, seller_address;
    String seller_address_string;
    String singleclientname;
    int singleclientid;
    /**
     * Public static fields belong to the class, not to one fragment, so every instance and any
     * other class share these values, and they stay set after the fragment is destroyed until
     * something overwrites them.
     */
    public static String my1, tot_amt, dt11, dt22;
    String tot_quan, bb_sort1;
    /**
     * Being static, this database reference stays reachable after the fragment's view is gone.
     */
    public static SQLiteDatabase milkdb;
    /**
     * Unassigned int fields start at 0 in Java, so these flags read as 0 until set.
     */
    int flg_d, flg_t, selectedclientid, flag1, flagc1;
    /**
     * This is the report filter read by yesterdayrecords. 0 selects all rows, 1 and 2 each select
     * one milktype, and 3 and 4 each select one session. Any other value runs no query.
     */
    public static int Cl1, No_r1, pdfi, ch1;
    // c44: listed records, c33: sum of amount, c22: sum of quantity
    Cursor c2, c22, c33, c44;
    LinearLayout lin_tab, lin_spin, lin_client, lin1, lin_singleclient, lini, lindate;
    public static DecimalFormat format;
    TableLayout tab, tablelayout1;
    ArrayAdapter<String> adapter, cadapter;
    ArrayList<String> type = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    int hide_mul1 = 0;
    CardView card_view2;
    String Litre = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();
    ImageView datepic2, datepic1;
    Calendar cal, cal1, calendar;
    int year, month, day;
    /**
     * Compared against a fixed literal. When it matches, the queries span every client; otherwise
     * they filter on selectedclientid. It must be non-null before a report runs, since equals is
     * called on it directly.
     */
    String strclient, str_day, str_year, str_month, str;

    String set_dt1, set_mfun1, set_filfun1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.selmilkreport, container,
				false);
		// With no grouping and at most two fraction digits, 12.0 prints as "12" and 3.456 as
		// "3.46".
		format = new DecimalFormat("##########");
		format.setMaximumFractionDigits(2);
		// Opens the same "cow management" database, private to the app. The handle is static, so
		// other code shares this connection.
		milkdb = getActivity().openOrCreateDatabase("cow management",
				Context.MODE_PRIVATE, null);

		card_view2 = (CardView) rootview.findViewById(R.id.card_view2);
		spin_milk = (Spinner) rootview.findViewById(R.id.spin_milk);
		filter = (ImageView) rootview.findViewById(R.id.filter);
		lini = (LinearLayout) rootview.findViewById(R.id.lini);
		lin1 = (LinearLayout) rootview.findViewById(R.id.lin1);
		lin_tab = (LinearLayout) rootview.findViewById(R.id.lin_tab);
		lindate = (LinearLayout) rootview.findViewById(R.id.lindate);
		tablelayout1 = (TableLayout) rootview.findViewById(R.id.table_layout1);
		tab = (TableLayout) rootview.findViewById(R.id.tab);
		txt_disp1 = (TextView) rootview.findViewById(R.id.txt_disp1);
		txt_getdate1 = (TextView) rootview.findViewById(R.id.txt_getdate1);
		txt_getdate2 = (TextView) rootview.findViewById(R.id.txt_getdate2);
		seller_address = (TextView) rootview.findViewById(R.id.seller_address);
		datepic1 = (ImageView) rootview.findViewById(R.id.datepic1);
		datepic2 = (ImageView) rootview.findViewById(R.id.datepic2);
		img_sort = (ImageView) rootview.findViewById(R.id.img_sort);

		lin_client = (LinearLayout) rootview.findViewById(R.id.lin_client);
		lin_singleclient = (LinearLayout) rootview
				.findViewById(R.id.lin_singleclient);
		lin_spin = (LinearLayout) rootview.findViewById(R.id.lin_spin);
		txt_singleclient = (TextView) rootview
				.findViewById(R.id.txt_singleclient);
		spin_client = (SearchableSpinner) rootview
				.findViewById(R.id.spin_client);


		seller_address_string = sp.getString(getActivity(), "company_name")
				+ "\n" + sp.getString(getActivity(), "company_address") + "\n"
				+ sp.getString(getActivity(), "company_place");

		seller_address.setText(seller_address_string);

		// Counts the distinct clients that have milk entries. The count picks one of three
		// layouts: a fixed single client, a client spinner, or the empty card.
		Cursor d1cursor = milkdb.rawQuery(
				"select distinct cid from sel_addmilk", null);
		// Cl1 is public and static, so this count is visible beyond this fragment.
		Cl1 = d1cursor.getCount();

		if (d1cursor.getCount() == 1) {
			cid.clear();
			ctype.clear();
			// This loop runs exactly once, because this branch only runs when the count is 1.
			for (int i = 0; i < d1cursor.getCount(); i++) {
				d1cursor.moveToPosition(i);
				singleclientid = d1cursor.getInt(d1cursor
						.getColumnIndex("cid"));
				cid.add(singleclientid);
				int clientid = d1cursor.getInt(d1cursor.getColumnIndex("cid"));
				c2 = milkdb.rawQuery(
						"select * from sel_client where id='" + clientid + "'",
						null);
				// A name is added to ctype only when sel_client has a row for this id. Otherwise
				// singleclientname keeps its earlier value.
				if (c2.getCount() != 0) {
					c2.moveToFirst();
					singleclientname = c2.getString(c2
							.getColumnIndex("name"));
					ctype.add(singleclientname);
				}
			}
			strclient = singleclientname;
			// With a single client there is no spinner, so the selection is fixed to that client
			// here.
			selectedclientid = singleclientid;
			txt_singleclient.setText(" " + strclient);
			lin_singleclient.setVisibility(View.VISIBLE);
			lin_client.setVisibility(View.GONE);
			lini.setVisibility(View.VISIBLE);
		} else if (d1cursor.getCount() > 1) {

			Spinadap_client();
			lin_client.setVisibility(View.VISIBLE);
			lin_singleclient.setVisibility(View.GONE);
		} else {
			lini.setVisibility(View.GONE);
			card_view2.setVisibility(View.VISIBLE);
			lini.setVisibility(View.VISIBLE);
		}

		spin_client
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parentView,
							View view, int position, long id) {
						// cid.get(position) below assumes cid holds the spinner's entries in the
						// same order, one per position, as filled by Spinadap_client().
						strclient = parentView.getItemAtPosition(position)
								.toString();
						((TextView) parentView.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
						// The prompt label loads nothing.
						if (strclient.equals("பயனாளரை தேர்வு செய்க")) {
							// prompt entry selected: nothing to show
						} else {
							// This label covers every row of sel_addmilk, with no client filter.
							if (strclient.equals("அனைத்தும்")) {
								Cursor alxcursor = milkdb.rawQuery(
										"select * from sel_addmilk", null);
								if (alxcursor.getCount() == 0) {
									lini.setVisibility(View.GONE);
									card_view2.setVisibility(View.VISIBLE);
								} else {
									lini.setVisibility(View.VISIBLE);
									retrieve();
								}
							} else {
								Cursor alxcursor = milkdb.rawQuery(
										"select * from sel_addmilk where cid='"
												+ cid.get(position) + "' ",
										null);
								if (alxcursor.getCount() == 0) {
									lini.setVisibility(View.GONE);
									card_view2.setVisibility(View.VISIBLE);
								} else {
									// selectedclientid changes only when the chosen client has
									// entries. A client without entries leaves the previous id and
									// shows the empty card.
									selectedclientid = cid.get(position);
									lini.setVisibility(View.VISIBLE);
									retrieve();
								}
							}
						}
					}// onItemSelected

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// set_mfun1 holds the category code "0" to "4" from spin_milk. set_filfun1 adds a letter
		// for the date filter: a custom, b today, c yesterday, d last seven, e this month, f last
		// month, g this year. For example, "2d" is code 2 with the last-seven filter.
		set_mfun1 = "0";
		set_filfun1 = "0";

		img_sort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Cursor gcursor;

				gcursor = milkdb.rawQuery("select distinct cid from sel_addmilk", null);

				// The sort menu is offered only when sel_addmilk has at least one client.
				// Otherwise a toast is shown.
				if (gcursor.getCount() != 0) {
					IconizedMenu popup = new IconizedMenu(getActivity(), v);
					Menu menu = popup.getMenu();
					MenuInflater mi = getActivity().getMenuInflater();
					mi.inflate(R.menu.nwsortmenu, menu);

					// flg_d is 0 at start and after the today or yesterday filters. In that state,
					// the first two entries of nwsortmenu are disabled.
					if (flg_d == 0) {
						menu.getItem(0).setEnabled(false);
						menu.getItem(1).setEnabled(false);
					} else {
						menu.getItem(0).setEnabled(true);
						menu.getItem(1).setEnabled(true);
					}

					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

						@Override
						public boolean onMenuItemClick(MenuItem item) {
							int id = item.getItemId();
							if (id == R.id.asort_date) {

								// The sort choice is stored under "sort" before sortcondition()
								// runs. Codes: 0 and 1 for dsort_date and asort_date, 2 and 3 for
								// dsort_quan and asort_quan, 4 and 5 for dsort_price and
								// asort_price.
								sp.putString(getActivity(), "sort", "1");

								sortcondition();
							} else if (id == R.id.dsort_date) {

								sp.putString(getActivity(), "sort", "0");

								sortcondition();
							} else if (id == R.id.dsort_quan) {

								sp.putString(getActivity(), "sort", "2");

								sortcondition();
							} else if (id == R.id.asort_quan) {

								sp.putString(getActivity(), "sort", "3");

								sortcondition();
							} else if (id == R.id.dsort_price) {

								sp.putString(getActivity(), "sort", "4");

								sortcondition();
							} else if (id == R.id.asort_price) {

								sp.putString(getActivity(), "sort", "5");

								sortcondition();
							}
							return false;
						}
					});
					popup.show();
				} else {
					Toast tst = Toast.makeText(getActivity(),
							"வரிசைப்படுத்த தகவல்கள் இல்லை",
							Toast.LENGTH_SHORT);
					tst.setGravity(Gravity.CENTER, 0, 0);
					tst.show();
				}
			}
		});
		// The category spinner's listener is attached only when entries exist. With no data,
		// spin_milk and the filter icon stay inactive.
		if (d1cursor.getCount() != 0) {
			retrieve();
			spin_milk.setSelection(0);

			spin_milk
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(
								AdapterView<?> parentView,
								final View selectedView, int position, long id) {
							str = parentView.getItemAtPosition(position)
									.toString();
							((TextView) parentView.getChildAt(0)).setTextColor(Color.WHITE);
							lindate.setVisibility(View.GONE);
							card_view2.setVisibility(View.GONE);
							// Each label both loads its records and sets ch1 and set_mfun1 to the
							// matching code 0 to 4. These must stay paired with the branches in
							// the filter popup below.
							if (str.equals("அனைத்தும்")) {

								allrecords1();
								ch1 = 0;
								set_mfun1 = "0";
								set_filfun1 = "0";
								flg_d = 1;
							} else if (str.equals("பசு மாடு")) {

								cowrecords();
								ch1 = 1;
								set_mfun1 = "1";
								set_filfun1 = "1";
								flg_d = 1;
							} else if (str.equals("எருமை மாடு")) {
								buffrecords();
								ch1 = 2;
								set_mfun1 = "2";
								set_filfun1 = "2";
								flg_d = 1;
							} else if (str.equals("காலை வேளை")) {
								mornrecords();
								ch1 = 3;
								set_mfun1 = "3";
								set_filfun1 = "3";
								flg_d = 1;
							} else if (str.equals("மாலை வேளை")) {
								evenrecords();
								ch1 = 4;
								set_mfun1 = "4";
								set_filfun1 = "4";
								flg_d = 1;
							}
							// The filter click listener is replaced on every category change, so
							// it always sees the current str and set_mfun1. The popup is anchored
							// to the selected spinner view, not the icon.
							filter.setVisibility(View.VISIBLE);
							filter.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									IconizedMenu popup = new IconizedMenu(getActivity(), selectedView);

									Menu menu = popup.getMenu();
									MenuInflater mi = getActivity().getMenuInflater();
									mi.inflate(R.menu.milkfilter, menu);
									popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

										@Override
										public boolean onMenuItemClick(MenuItem item) {

											int id = item.getItemId();

											if (id == R.id.custom) {

												// A custom range loads nothing here. It clears the
												// old dates and shows the two date pickers.
												txt_getdate1.setText("");
												txt_getdate2.setText("");
												txt_disp1.setText("");
												lindate.setVisibility(View.VISIBLE);

												card_view2
														.setVisibility(View.GONE);

												if (set_mfun1.equals("0")) {
													set_filfun1 = "0a";
													flg_d = 1;
												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1a";
													flg_d = 1;
												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2a";
													flg_d = 1;
												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3a";
													flg_d = 1;
												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4a";
													flg_d = 1;
												}

											} else if (id == R.id.today) {
												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												// Single-day filters set flg_d to 0, which disables
												// the first two sort entries.
												flg_d = 0;
												todayrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0b";

												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1b";
												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2b";

												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3b";

												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4b";

												}
											} else if (id == R.id.yesterday) {
												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 0;
												yesterdayrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0c";

												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1c";
												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2c";

												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3c";

												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4c";

												}
											} else if (id == R.id.lastseven) {
												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 1;
												lastsevenrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0d";
												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1d";
												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2d";
												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3d";
												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4d";
												}
											} else if (id == R.id.thismonth) {

												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 1;
												currentmonthrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0e";

												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1e";

												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2e";

												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3e";

												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4e";

												}
											} else if (id == R.id.lastmonth) {

												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 1;
												lastmonthrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0f";

												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1f";

												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2f";

												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3f";

												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4f";

												}
											} else if (id == R.id.thisyear) {

												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 1;
												currentyearrecords();
												if (set_mfun1.equals("0")) {
													set_filfun1 = "0g";

												} else if (set_mfun1
														.equals("1")) {
													set_filfun1 = "1g";

												} else if (set_mfun1
														.equals("2")) {
													set_filfun1 = "2g";

												} else if (set_mfun1
														.equals("3")) {
													set_filfun1 = "3g";

												} else if (set_mfun1
														.equals("4")) {
													set_filfun1 = "4g";

												}
											} else if (id == R.id.all) {
												// No_r1 is set to 1 only by the all filter.
												No_r1 = 1;
												lindate.setVisibility(View.GONE);

												card_view2
														.setVisibility(View.GONE);
												flg_d = 1;

												// The all filter reloads by the current category
												// label in str, not by set_mfun1.
												if (str.equals("அனைத்தும்")) {

													allrecords1();
													ch1 = 0;
													// pdfi is reset to 0 only in this branch.
													pdfi = 0;
													set_filfun1 = "0h";
												} else if (str.equals("பசு மாடு")) {
													cowrecords();
													set_filfun1 = "1f";
												} else if (str
														.equals("எருமை மாடு")) {
													buffrecords();
													set_filfun1 = "2h";
												} else if (str.equals("காலை வேளை")) {
													mornrecords();
													set_filfun1 = "3h";
												} else if (str.equals("மாலை வேளை")) {
													evenrecords();
													set_filfun1 = "4h";
												}
											}

											return false;
										}
									});
									popup.show();
								}
							});
						}// onItemSelected

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});

		} else {
			lini.setVisibility(View.GONE);
			card_view2.setVisibility(View.VISIBLE);
		}

		datepic1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The old date is cleared before the picker opens.
				txt_getdate1.setText("");
				dpic_datebetweenone();
			}
		});

		txt_getdate1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				txt_getdate1.setText("");// old date clear
				dpic_datebetweenone();
			}
		});

		datepic2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The old end date is cleared before the second picker opens.
				txt_getdate2.setText("");
				dpic_datebetweentwo();
			}
		});
		txt_getdate2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				txt_getdate2.setText("");// old date clear
				dpic_datebetweentwo();
			}
		});

		return rootview;
	}

    // set_mfun1 picks the record group, set_filfun1 the date filter inside that group
    public void sortcondition() {
        // There is no default branch, so a group or filter code that matches nothing leaves the
        // current display unchanged. The bare group code and its "h" suffix run the same method.
        if (set_mfun1.equals("0")) {
            // Filter suffixes a to g call the same date methods in every group, so those methods
            // have to work out the group themselves.
            switch (set_filfun1) {
                case "0":
                    allrecords1();
                    break;
                case "0a":
                    datebetween();
                    break;
                case "0b":
                    todayrecords();
                    break;
                case "0c":
                    yesterdayrecords();
                    break;
                case "0d":
                    lastsevenrecords();
                    break;
                case "0e":
                    currentmonthrecords();
                    break;
                case "0f":
                    lastmonthrecords();
                    break;
                case "0g":
                    currentyearrecords();
                    break;
                case "0h":
                    allrecords1();
                    break;
            }
        } else if (set_mfun1.equals("1")) {
            switch (set_filfun1) {
                case "1":
                    cowrecords();
                    break;
                case "1a":
                    datebetween();
                    break;
                case "1b":
                    todayrecords();
                    break;
                case "1c":
                    yesterdayrecords();
                    break;
                case "1d":
                    lastsevenrecords();
                    break;
                case "1e":
                    currentmonthrecords();
                    break;
                case "1f":
                    lastmonthrecords();
                    break;
                case "1g":
                    currentyearrecords();
                    break;
                case "1h":
                    cowrecords();
                    break;
            }
        } else if (set_mfun1.equals("2")) {
            switch (set_filfun1) {
                case "2":
                    buffrecords();
                    break;
                case "2a":
                    datebetween();
                    break;
                case "2b":
                    todayrecords();
                    break;
                case "2c":
                    yesterdayrecords();
                    break;
                case "2d":
                    lastsevenrecords();

                    break;
                case "2e":
                    currentmonthrecords();
                    break;
                case "2f":
                    lastmonthrecords();
                    break;
                case "2g":
                    currentyearrecords();
                    break;
                case "2h":
                    buffrecords();
                    break;
            }
        } else if (set_mfun1.equals("3")) {
            switch (set_filfun1) {
                case "3":
                    mornrecords();
                    break;
                case "3a":
                    datebetween();
                    break;
                case "3b":
                    todayrecords();
                    break;
                case "3c":
                    yesterdayrecords();
                    break;
                case "3d":
                    lastsevenrecords();
                    break;
                case "3e":
                    currentmonthrecords();
                    break;
                case "3f":
                    lastmonthrecords();
                    break;
                case "3g":
                    currentyearrecords();
                    break;
                case "3h":
                    mornrecords();
                    break;
            }


        } else if (set_mfun1.equals("4")) {
            switch (set_filfun1) {
                case "4":
                    evenrecords();
                    break;
                case "4a":
                    datebetween();
                    break;
                case "4b":
                    todayrecords();
                    break;
                case "4c":
                    yesterdayrecords();
                    break;
                case "4d":
                    lastsevenrecords();
                    break;
                case "4e":
                    currentmonthrecords();
                    break;
                case "4f":
                    lastmonthrecords();
                    break;
                case "4g":
                    currentyearrecords();
                    break;
                case "4h":
                    evenrecords();
                    break;
            }
        }
    }

      /**
       * Lists every sel_addmilk row, or only the selected client's rows, in the saved sort order.
       * Then it fills or hides the table.
       */
      public void allrecords1() {
        // Cleared first so a rerun does not show text left over from the previous report.
        txt_disp1.setText("");
        // Sort codes: 0/1 date desc/asc, 2/3 quantity desc/asc, 4/5 amount desc/asc. Needs an
        // attached fragment, because getActivity() is passed in.
        String sort = sp.getString(getActivity(), "sort");

          // Only this exact literal skips the client filter. Any other strclient value filters on
          // selectedclientid.
          if (strclient.equals("அனைத்தும்")) {
              if (sort.equals("0")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
              } else if (sort.equals("1")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date asc", null);
              } else if (sort.equals("2")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by quantity desc", null);
              } else if (sort.equals("3")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by quantity asc", null);
              } else if (sort.equals("4")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by amount desc", null);
              } else if (sort.equals("5")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by amount asc", null);
              } else {
                  // Any sort code other than 0 to 5 falls back to newest date first.
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
              }
          }else {

              if (sort.equals("0")) {
                  // cid is compared as a quoted string built from the int selectedclientid.
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date desc", null);
              } else if (sort.equals("1")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date asc", null);
              } else if (sort.equals("2")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by quantity desc", null);
              } else if (sort.equals("3")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by quantity asc", null);
              } else if (sort.equals("4")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by amount desc", null);
              } else if (sort.equals("5")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by amount asc", null);
              } else {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date desc", null);
              }
          }
          // Totals are queried only when at least one row matched. An empty result never touches
          // c33 or c22.
          if (c44.getCount() != 0) {
              if (strclient.equals("அனைத்தும்")) {

                  // The sums use the same filter as the list but no ordering, so the totals match
                  // the rows shown whatever the sort.
                  c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
                  c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk", null);
              } else {

                  c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk  where cid = '"+selectedclientid+"'", null);
                  c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '"+selectedclientid+"'", null);
              }
              c33.moveToFirst();
              c22.moveToFirst();

              // All three cursors sit on their first row before the fill methods run.
              c44.moveToFirst();
              // The card view and the table are mutually exclusive: the card shows only when
              // nothing matched.
              card_view2.setVisibility(View.GONE);
              if (strclient.equals("அனைத்தும்")) {
                  // The client filter picks the fill method, so it must agree with the filter used
                  // for c44.
                  get_valuesall1();
              } else {
                  get_values1();
              }
              lin_tab.setVisibility(View.VISIBLE);
              seller_address.setVisibility(View.VISIBLE);
          } else {
              // On no rows, the table and seller address are hidden and only the card view is
              // shown.
              lin_tab.setVisibility(View.GONE);
              card_view2.setVisibility(View.VISIBLE);
              seller_address.setVisibility(View.GONE);
          }


    }

    /**
     * Same flow as allrecords1, but every query is limited to rows whose milktype equals this
     * literal.
     */
    public void cowrecords() {txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {

            if (sort.equals("0")) {
                // The milktype literal must match the stored value exactly. Any other spelling
                // returns no rows and shows the empty card.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            }
        }else {

            if (sort.equals("0")) {
                // This adds the quoted cid condition to the milktype filter, as in allrecords1.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {

                // The sums repeat the milktype filter, so the totals cover only the listed milk
                // type and not the whole table.
                c33=milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'",null);
                c22=milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'",null);
            }else {
                c33=milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"'",null);
                c22=milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();

            // The cursor is moved after the totals, so all three start on their first row for the
            // fill methods.
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }

    }

    /**
     * Lists rows with milktype 'எருமை மாடு'. When there are none it shows card_view2 in place of
     * the table.
     */
    public void buffrecords() {
        // Cleared first so text from an earlier result does not stay on screen after a reload.
        txt_disp1.setText("");
        // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
        // amount desc and "5" amount asc. The code must be non-null, because equals is called on
        // it.
        String sort=sp.getString(getActivity(),"sort");

        // strclient must be set before this call. The exact value "அனைத்தும்" drops the cid
        // condition, and any other value filters by selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount asc", null);
            }else{
                // An unrecognised sort code gets the same order as "0", newest date first.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }
        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        // Empty result: the table and seller_address are hidden and card_view2 is shown. The
        // totals are not queried, so c33 and c22 keep whatever the previous call left.
        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // The totals use the same filter as the list but no ordering. Each returns a
                // single aggregate row.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
            }
            // All three cursors are moved to their first row before the value helpers run, since
            // those helpers run right after this step.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            // card_view2 is hidden before the values are filled. The table and seller_address are
            // shown only after the values are filled.
            card_view2.setVisibility(View.GONE);
            // The helper is chosen by the same "அனைத்தும்" test that built the queries, so the
            // list and the helper always agree on all clients versus one client.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as buffrecords, but it selects rows whose session contains 'காலை'. There is no
     * milktype condition, so rows of every milk type are included.
     */
    public void mornrecords() {
        txt_disp1.setText("");
        String sort=sp.getString(getActivity(),"sort");
        // As in buffrecords, sort codes "0" to "5" pick the order and any other code falls back to
        // date desc.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date desc", null);
            }
        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date desc", null);
            }

        }
        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // These totals also ignore milktype, which keeps them consistent with the
                // session-only list above.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' ", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' ", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as mornrecords for rows whose session contains 'மாலை', again with no milktype
     * condition.
     */
    public void evenrecords() {
        txt_disp1.setText("");
        String sort=sp.getString(getActivity(),"sort");
        // Sort handling and the all-clients test match mornrecords.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date asc ", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity desc ", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity asc ", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount desc ", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }

        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date asc ", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity desc ", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity asc ", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount desc ", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }

        }

        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // The totals use the same session-only filter as the listed rows. Only the
                // selected client's rows are summed when a client is chosen.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' ", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' ", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Builds today's report. milkdb must be open, strclient must be non-null, the views must
	 * already be bound and the fragment must be attached, since getActivity() is read for the
	 * preference. Each branch does the same four steps: choose the list query, count its rows,
	 * load the totals, then switch the views.
	 */
	public void todayrecords() {
		
		// "Today" comes from the device clock in the default time zone, so the day boundary
		// follows the phone's setting.
		cal = Calendar.getInstance();
		
		// Rows match only by exact text equality on date, so this pattern has to match how dates
		// are stored in sel_addmilk. Changing it to another layout would make every query below
		// return nothing.
		dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");

		String datetime = dateFormat
				.format(cal.getTime()); // Find todays date

		// Splitting the yyyy-MM-dd text on "-" gives three parts: year, month, day. A value shaped
		// yyyy-MM-dd becomes dd-MM-yyyy for display, and the zero padding is kept.
		String[] dateArray = datetime.split("\\-");

		String datePrint = dateArray[2] + "-" + dateArray[1] + "-"
				+ dateArray[0]; // insert date according to pattern in text view like this - day month year

		// dt11 keeps the same label as the text view so other readers of the static field get the
		// displayed date.
		dt11 = "Date : " + datePrint;
		// Only a single day is reported here. dt22 and my1 are cleared so they don't keep values
		// from an earlier call.
		dt22 = null;
		my1 = null;
		txt_disp1.setText("Date : " + datePrint);

		// ch1 selects the category: 0 is all rows, 1 and 2 filter by milktype, 3 and 4 filter by
		// session. Any other value skips every branch. The date label still changes, but the
		// cursors, No_r1 and the view visibility are left as they were.
		if (ch1 == 0) { // total selected report

			// The preference is read on every call, so a new sort choice applies the next time
			// this method runs.
			String sort = sp.getString(getActivity(), "sort");
			// When strclient equals this label, no cid filter is applied and every client's rows
			// are included. Any other value restricts the report to selectedclientid.
			if (strclient.equals("அனைத்தும்")) {

				// Sort codes: "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc,
				// "4" amount desc, "5" amount asc.
				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime + "' order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime + "' order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime
											+ "' order by quantity desc", null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime
											+ "' order by quantity asc", null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime + "' order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime + "' order by amount asc",
									null);
				} else {
					// Any code outside "0" to "5" gets the same order as "0".
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where date='"
											+ datetime + "' order by date desc",
									null);
				}
			} else {
				// Same six sort codes as above, with cid matched against selectedclientid written
				// as a quoted value.
				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by date desc", null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by date asc", null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by quantity desc", null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by quantity asc", null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by amount desc", null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by amount asc", null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk  where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime
											+ "' order by date desc", null);
				}
			}

			// An empty result switches to the no-record card instead of the table. The totals
			// below are not queried in that case.
			if (c44.getCount() != 0) // record present
			{
				// No_r1 is shared: 1 means today's list has rows, 0 means it is empty.
				No_r1 = 1;

				if (strclient.equals("அனைத்தும்")) {

					// Totals use exactly the list's filter without ordering. They only run after
					// the list proved non-empty, so each sum covers at least one row.
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where date='"
											+ datetime + "'", null);

				} else {

					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime + "'",
									null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and date='" + datetime + "'",
									null);
				}
				// All three cursors are put on their first row before the values methods are
				// called.
				c22.moveToFirst();
				c33.moveToFirst();
				c44.moveToFirst();

				// card_view2 is shown only in the empty branch. It is hidden here before the table
				// is filled and made visible.
				card_view2.setVisibility(View.GONE);
				if (strclient.equals("அனைத்தும்")) {
					get_valuesall1();
				} else {
					get_values1();
				}
				lin_tab.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.VISIBLE);
			} else // record not present
			{

				// The empty state hides the table and the seller address and shows card_view2 in
				// their place.
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.GONE);

			}
		} else if (ch1 == 1) // patchimaadu milk selected view
		{

			// Same sort codes and fallback as the ch1 == 0 branch.
			String sort = sp.getString(getActivity(), "sort");
			if (strclient.equals("அனைத்தும்")) {

				if (sort.equals("0")) {

					// milktype is matched by exact equality, so a row whose milktype text differs
					// in any character is left out of both the list and the totals.
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by quantity desc",
									null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by quantity asc",
									null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by amount asc",
									null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			} else {

				// Client-specific version of the milktype filter, combining cid, milktype and
				// date.
				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'"
											+ "order by quantity desc", null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'"
											+ "order by quantity asc", null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'"
											+ "order by amount desc", null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'"
											+ "order by amount asc", null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and  milktype='பசு மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			}

			// Same flow as the ch1 == 0 branch, with the milktype condition added to the totals.
			if (c44.getCount() != 0) // record present
			{
				No_r1 = 1;

				if (strclient.equals("அனைத்தும்")) {
					// The totals repeat the list's milktype and date conditions so the sums
					// describe the same rows the table shows.
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='"
											+ datetime + "'", null);

				} else {
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='பசு மாடு' and date='"
											+ datetime + "'", null);
				}
				c22.moveToFirst();
				c33.moveToFirst();
				c44.moveToFirst();

				card_view2.setVisibility(View.GONE);
				if (strclient.equals("அனைத்தும்")) {
					get_valuesall1();
				} else {
					get_values1();
				}
				lin_tab.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.VISIBLE);
			} else // record not present
			{

				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.GONE);

			}

		} else if (ch1 == 2) // erumai milk selected report
		{

			// Same structure as the ch1 == 1 branch, with the other milktype value.
			String sort = sp.getString(getActivity(), "sort");
			if (strclient.equals("அனைத்தும்")) {

				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by quantity desc",
									null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by quantity asc",
									null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by amount asc",
									null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			} else {

				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by quantity desc",
									null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by quantity asc",
									null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by amount asc",
									null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			}

			// Same flow as the other branches. Only the milktype condition differs.
			if (c44.getCount() != 0) // record present
			{
				No_r1 = 1;

				if (strclient.equals("அனைத்தும்")) {
					// The totals use the same milktype condition as the list query above.
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='"
											+ datetime + "'", null);

				} else {
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and milktype='எருமை மாடு' and date='"
											+ datetime + "'", null);
				}
				c22.moveToFirst();
				c33.moveToFirst();
				c44.moveToFirst();

				card_view2.setVisibility(View.GONE);
				if (strclient.equals("அனைத்தும்")) {
					get_valuesall1();
				} else {
					get_values1();
				}
				lin_tab.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.VISIBLE);
			} else // record not present
			{

				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.GONE);

			}

		} else if (ch1 == 3) // kaalai milk selected report
		{

			// Branches 3 and 4 filter by session instead of milktype, so rows of both milk types
			// are included.
			String sort = sp.getString(getActivity(), "sort");
			if (strclient.equals("அனைத்தும்")) {

				if (sort.equals("0")) {

					// LIKE with % on both sides matches session text that contains this word
					// anywhere. A session value containing both words would appear in both branch
					// 3 and branch 4.
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%' "
											+ " and date='" + datetime + "'"
											+ "order by date desc", null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by date asc", null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by quantity desc", null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by quantity asc", null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by amount desc", null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by amount asc", null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by date desc", null);
				}
			} else {
				// The client-specific session filter adds cid ahead of the session and date
				// conditions.
				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by date desc", null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by date asc", null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by quantity desc", null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by quantity asc", null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by amount desc", null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by amount asc", null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'"
											+ "order by date desc", null);
				}
			}

			// Same flow as the other branches, with the session condition used in the totals.
			if (c44.getCount() != 0) // record present
			{
				No_r1 = 1;

				if (strclient.equals("அனைத்தும்")) {
					// The totals use the same LIKE pattern as the list so the sums match the
					// listed rows.
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where session like '%காலை%' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where session like '%காலை%' and date='"
											+ datetime + "'", null);

				} else {
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'",
									null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%காலை%'"
											+ " and date='" + datetime + "'",
									null);
				}
				c22.moveToFirst();
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				if (strclient.equals("அனைத்தும்")) {
					get_valuesall1();
				} else {
					get_values1();
				}
				lin_tab.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.VISIBLE);
			} else // record not present
			{

				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.GONE);

			}
		} else if (ch1 == 4) // mallai milk selected report
		{
			// Same structure as the ch1 == 3 branch, with the other session word.
			String sort = sp.getString(getActivity(), "sort");

			if (strclient.equals("அனைத்தும்")) {

				if (sort.equals("0")) {

					// This is also a substring match on session, like branch 3.
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by quantity desc",
									null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by quantity asc",
									null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by amount asc",
									null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			} else {
				if (sort.equals("0")) {

					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				} else if (sort.equals("1")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date asc",
									null);

				} else if (sort.equals("2")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by quantity desc",
									null);

				} else if (sort.equals("3")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by quantity asc",
									null);

				} else if (sort.equals("4")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by amount desc",
									null);

				} else if (sort.equals("5")) {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by amount asc",
									null);
				} else {
					c44 = milkdb
							.rawQuery(
									"select * from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'" + "order by date desc",
									null);
				}
			}

			// Same flow as the other branches. Only the session word differs.
			if (c44.getCount() != 0) // record present
			{
				No_r1 = 1;

				if (strclient.equals("அனைத்தும்")) {

					// The totals repeat the list's session and date conditions.
					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where session like '%மாலை%' "
											+ " and date='" + datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where session like '%மாலை%'"
											+ " and date='" + datetime + "'", null);

				} else {

					c22 = milkdb
							.rawQuery(
									"select sum(quantity) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'", null);
					c33 = milkdb
							.rawQuery(
									"select sum(amount) from sel_addmilk where cid = '"
											+ selectedclientid
											+ "' and session like '%மாலை%' and date='"
											+ datetime + "'", null);
				}
				c22.moveToFirst();
				c33.moveToFirst();
				c44.moveToFirst();

				card_view2.setVisibility(View.GONE);
				if (strclient.equals("அனைத்தும்")) {
					get_valuesall1();
				} else {
					get_values1();
				}
				lin_tab.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.VISIBLE);
			} else // record not present
			{

				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
				seller_address.setVisibility(View.GONE);

			}

		}

	}

    /**
     * Builds the report for the day before the device's current date. The views, milkdb, strclient
     * and an attached activity must all be in place first, because each is used without a null
     * check.
     */
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar rolls the day back across month and year boundaries, so the first day of a
        // month gives the last day of the month before.
        cal.add(Calendar.DATE, -1);
        // The query text uses this yyyy-MM-dd form because the date column is compared by exact
        // text. This pattern must match the way dates are stored, or no rows are found.
        String dateDesired = dateFormat.format(cal.getTime());
        // The formatter always produces three hyphen-separated parts, in the order year, month,
        // day.
        String[] d = dateDesired.split("\\-");
        // The parts are reversed to dd-MM-yyyy for display only; queries keep using dateDesired.
        // Parts 0, 1 and 2 come out in the order 2-1-0.
        String yesterday_date = d[2] + "-" + d[1] + "-" + d[0];
        txt_disp1.setText("Date : " + yesterday_date);
        // dt11 is set before any query, so it names the displayed day even when no rows are found
        // or ch1 matches no branch.
        dt11 = yesterday_date;
        // Clearing these leaves dt11 as the only period value after a single-day report.
        dt22 = null;
        my1 = null;
        // Every branch below has the same shape. It picks the ordered row query, then runs the
        // matching sum queries and shows the table only if rows came back; otherwise it shows the
        // empty card. When ch1 is outside 0 to 4, the date label and dt11 have already changed,
        // but the views and cursors keep the state of the previous call.
        if (ch1 == 0) {

            // The sort preference is used without a null check, so it must be non-null. "0" and
            // "1" order by date, "2" and "3" by quantity, and "4" and "5" by amount; even values
            // sort descending and odd values ascending. Any other value falls back to date
            // descending.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // Every row here shares one date, so ordering by date does not rank rows against
                // each other. With sorts 0 and 1 and the fallback, rows come back in whatever
                // order SQLite returns.
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                }
            } else {
                // These are the same six orderings, narrowed to the selected client through cid.
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                }
            }
            // Totals and the table are built only when the row query found something. On no
            // matching rows, a sum query still returns one row holding NULL rather than an empty
            // cursor.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The sum queries must keep exactly the row query's filter, minus the
                    // ordering, so the totals always match the listed rows.
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where date='"
                                            + dateDesired + "' ", null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where date='"
                                            + dateDesired + "' ", null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' ", null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' ", null);
                }
                // Aggregate cursors start before their single row. Without moveToFirst, reading
                // the total would fail.
                c22.moveToFirst();
                c33.moveToFirst();
                // The empty card and the table are never visible together. The card is hidden
                // here, and the table and seller_address are shown after the values are filled in.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // On an empty day the table and seller_address are hidden and card_view2 is shown.
                // c22 and c33 keep whatever an earlier call left in them.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            // This branch works like the ch1 0 branch, but every query, including both sums, also
            // fixes milktype to one literal value.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // The missing space before order by is accepted by SQLite, because the closing
                    // quote already ends the string token.
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // The sums repeat the milktype condition so the totals cover the same rows as c44. If
            // the literal is changed in one query and not the others, the totals stop matching the
            // table.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    // The sum cursors are positioned before the values are read, just as in the
                    // ch1 0 branch.
                    c22.moveToFirst();
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {

            // This branch is the ch1 1 branch with the other milktype literal. The same rule
            // applies: every row query and both sums must use the identical value.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }

            // As in the other branches, the totals are queried only when c44 has rows, and they
            // use the same cid, milktype and date conditions.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb.rawQuery(
                            "select sum(amount) from sel_addmilk where cid = '"
                                    + selectedclientid
                                    + "' and milktype='எருமை மாடு' and date='"
                                    + dateDesired + "'",
                            null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) {
            // This branch filters on session with LIKE and wildcards on both sides. Any session
            // value containing the literal anywhere matches, not only an exact one.
            String sort = sp.getString(getActivity(), "sort");

            // The client split works as in the earlier branches: no cid condition for the
            // all-clients literal, and selectedclientid otherwise.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // The sums keep the same LIKE pattern as the row query. If one pattern changes without
            // the other, the totals disagree with the listed rows.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                }
                // All three cursors are placed on their first row before get_valuesall1 or
                // get_values1 reads them.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {
            // This branch is the ch1 3 branch with the other session literal, again matched
            // anywhere in the session value.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // Totals are queried only when rows exist, using the same cid, session pattern and
            // date as c44.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                }
                // The aggregate cursors each hold a single row and must be moved onto it before
                // the totals are read.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the seven-day date range, sets the date label, queries the rows and totals for the
     * current ch1, strclient and sort, and switches between the table and the no-data card.
     * milkdb, txt_disp1, card_view2, lin_tab, seller_address and strclient must be set before this
     * runs.
     */
    public void lastsevenrecords() {

        // Range: from seven days ago up to yesterday
        cal = Calendar.getInstance();
        // Zero-padded year-month-day strings sort the same way as the dates they name. The plain
        // string comparisons on the date column below rely on that, so they only work if the
        // stored dates use this same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add carries across month and year boundaries, so going back seven days from
        // early in a month still gives a valid earlier date.
        cal.add(Calendar.DATE, -7);
        String  sevendaysdate = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // The queries use both bounds inclusively with >= and <=. The window is therefore seven
        // calendar days, from today minus 7 through today minus 1, and today's entries never
        // appear.
        cal1.add(Calendar.DATE, -1);
        String  lastday = dateFormat.format(cal1.getTime());

        String from = sevendaysdate;
        // The yyyy-MM-dd string is split on "-" and reassembled in reverse, so index 2 (day) comes
        // first. The label then reads dd-MM-yyyy, while the queries keep the original strings.
        String str[] = from.split("\\-");
        String s1=str[2]+"-"+str[1]+"-"+str[0];

        String to = lastday;
        String str1[] = to.split("\\-");
        String s2=str1[2]+"-"+str1[1]+"-"+str1[0];

        txt_disp1.setText("Date : "+s1+"  To  "+s2);
        // dt11 keeps the "Date : " prefix but dt22 holds only the end date, matching the two
        // halves of the label text.
        dt11 = "Date : "+s1;
        dt22 = s2;
        // my1 is reset to null on every call to this method.
        my1 = null;

        // ch1 picks the extra filter. 0 adds none, 1 and 2 match milktype exactly against their
        // literals, and 3 and 4 match session by substring. For any other value no branch runs, so
        // the cursors, No_r1 and view visibility keep their previous state. The date label and
        // dt11/dt22 above are still updated.
        if (selmilkreport.ch1 == 0) {
            // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
            // amount desc and "5" amount asc. Any other value falls back to date desc, the same as
            // "0".
            String sort=sp.getString(getActivity(), "sort");

            // The literal "அனைத்தும்" selects the queries without a cid condition. Any other
            // strclient value filters on selectedclientid. equals is called on strclient and on
            // sort, so both must be non-null here.
            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    // The closing quote of each date literal separates it from the following "and"
                    // or "order by", so SQLite parses the query even without a space there.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }
            }else {
                if(sort.equals("0")){
                    // The client id is compared as a quoted text literal, not as a bare number.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }
            }

            // The sum queries and the rendering run only when the listing query returned rows. An
            // empty result just switches the views to the no-data layout.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("அனைத்தும்")){
                    // Each sum query repeats the listing query's WHERE clause without its ORDER
                    // BY, so the totals cover exactly the rows listed. An aggregate without GROUP
                    // BY always returns one row, so moveToFirst on c22 and c33 always lands on a
                    // row.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                // Cursors from rawQuery start before the first row. All three are moved onto their
                // first row before get_valuesall1 or get_values1 is called.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The table and seller_address are shown and card_view2 hidden only when rows
                // exist. The empty branch sets the reverse, so each call replaces whatever the
                // previous call left visible.
                card_view2.setVisibility(View.GONE);

                // This repeats the strclient test used to build the queries. The all-clients
                // queries always go to get_valuesall1 and the per-client ones to get_values1.
                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 is 0 when the chosen range and filter matched no rows and 1 otherwise.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (selmilkreport.ch1 == 1) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (selmilkreport.ch1 == 2) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (selmilkreport.ch1 == 3) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    // LIKE with % on both sides matches the word anywhere in session, not only an
                    // exact value. A session text that holds both words would appear under ch1 3
                    // and under ch1 4.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (selmilkreport.ch1 == 4) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the previous month's range, writes the header, then runs the listing query and, only
     * if it has rows, the two total queries. strclient must be non-null, because every branch
     * calls equals on it. selectedclientid is used only when strclient is not the all-clients
     * value.
     */
    public void lastmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The month is stepped back before the day is set to 1. If add() lands past the end of a
        // shorter month, the Calendar clamps it to that month's last day, and setting day 1
        // afterwards still yields the 1st of the previous month.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = dateFormat.format(cal.getTime());
        // getActualMaximum reads the length of the month now held in cal, so the end date is 28,
        // 29, 30 or 31 as that month and year require.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Both bounds are yyyy-MM-dd with zero-padded fields, ordered from largest to smallest.
        // The plain text comparisons in the queries therefore order the same way as the calendar.
        // Both bounds are inclusive.
        String endDate = dateFormat.format(cal.getTime());
        // MMM gives the abbreviated month name in the device's default locale. After splitting on
        // "-", index 1 is that name, index 0 the year and index 2 the day.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // The day is reset to 1 only for this formatted string. Only the month name from it
        // reaches the header.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String date = dateFormat.format(cal.getTime());
        String date1[] = date.split("\\-");
        String day = date1[2];
        String months = date1[1];
        String year = date1[0];

        // queries keep yyyy-MM-dd, the display uses dd-MM-yyyy
        String slfromdate[] = startDate.split("\\-");
        // Reverses yyyy-MM-dd field by field into dd-MM-yyyy for display. The query bounds keep
        // their original order.
        String displayFromDate = slfromdate[2] + "-" + slfromdate[1] + "-" + slfromdate[0];

        String sltodate[] = endDate.split("\\-");
        String displayToDate = sltodate[2] + "-" + sltodate[1] + "-" + sltodate[0];

        // Header text is written before any query runs, so it updates even when ch1 matches no
        // branch or the listing comes back empty.
        String str = "Month : " + months + "\nDate    : " + displayFromDate + " To " + displayToDate;

        txt_disp1.setText(str);

        my1 = "Month : " + months;
        dt11 = "Date    : " + displayFromDate;
        dt22 = displayToDate;

        // All five branches share one shape. They choose the listing query by client and sort key,
        // check its row count, and only then run the quantity and amount sums with the same WHERE
        // clause and no ORDER BY.
        if (ch1 == 0) {
            // Read fresh on every call, so a changed sort preference takes effect on the next call
            // without rebuilding the fragment.
            String sortKey = sp.getString(getActivity(), "sort");


            // This literal acts as the all-clients choice. When it matches, the cid condition is
            // dropped from every query in the branch.
            if (strclient.equals("அனைத்தும்")) {
                // Sort key mapping: "0" is date descending, "1" date ascending, "2" and "3"
                // quantity descending and ascending, "4" and "5" amount descending and ascending.
                // Any other value falls back to date descending, the same as "0".
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {

                // The per-client variants add cid = selectedclientid ahead of the date range and
                // otherwise match the all-clients queries clause for clause.
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            }
            // The sums run only when the listing has rows, so the totals always describe a
            // non-empty set. An empty listing skips them and leaves c22 and c33 holding whatever
            // an earlier call assigned.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // c22 and c33 each return a single aggregate row whose column 0 holds the
                    // total.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
                // All three cursors are placed on their first row before the rendering call below.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // card_view2 and lin_tab are shown in opposite states. The card is visible only
                // when the listing is empty, and the table and seller_address only when it has
                // rows.
                card_view2.setVisibility(View.GONE);


                // The all-clients view and the single-client view are rendered by separate
                // methods. The choice follows the same strclient test that shaped the queries.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 records the empty result, and the visibility below swaps to the
                // empty-state card.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) {
            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    // The milktype comparison is exact equality, so stored values must match this
                    // literal character for character, including the space.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }
            } else {
                get_values1();
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // The row count check, the sums and the visibility handling mirror the ch1 == 0
            // branch, with the milktype condition kept in the sum queries too.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {
            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    // SQLite matches column names case-insensitively, so Quantity here orders by
                    // the same column as quantity elsewhere.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {

                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // Totals use the same milktype and date conditions as the listing, so they agree with
            // the rows shown.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                }
                c22.moveToFirst();
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) {

            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            } else {

                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            }
            // The sum queries repeat the LIKE pattern so the totals cover exactly the rows the
            // listing returned.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {

            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {


                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // Same empty and non-empty handling as the other branches. No_r1 and the three views
            // are set together on both paths.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the date range from the first of the current month to today, writes the header, then
     * queries rows and totals according to ch1, strclient and the "sort" preference. The list or
     * the empty card is shown depending on the result.
     */
    public void currentmonthrecords() {
        // Calendar.getInstance uses the device's default time zone, so "first of the month" and
        // "today" follow local time. cal is set to day 1 while cal1 stays on today.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // first day of the current month
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // The range bounds are zero-padded yyyy-MM-dd text. Text comparison orders them by date
        // only in this format, so the stored date column must use the same format for the >= and
        // <= tests to select the right rows.
        String fromdate = dateFormat.format(cal.getTime());

        // today
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is today, inclusive, not the month's last day. Rows dated later in the
        // current month fall outside the range.
        String todate = dateFormat.format(cal1.getTime());

        // The MMM pattern yields the month's short name in the default locale. Splitting on "-"
        // gives year, month name and day at indexes 0, 1 and 2.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getmonthname = dateFormat.format(cal.getTime());
        String mn[] = getmonthname.split("\\-");
        String date = mn[2];
        String month = mn[1];
        String year = mn[0];

        // convert yyyy-MM-dd to dd-MM-yyyy for display
        String Frmdate_[] = fromdate.split("\\-");
        String fdate = Frmdate_[2] + "-" + Frmdate_[1] + "-" + Frmdate_[0];
        String Todate_[] = todate.split("\\-");
        String ldate = Todate_[2] + "-" + Todate_[1] + "-" + Todate_[0];
        // These statics keep the header text after the fragment is gone and are shared by all
        // instances. dt22 holds only the end date, without a label.
        my1 = "Month: " + month;
        dt11 = "Date    : " + fdate;
        dt22 = ldate;
        // The header shows the month's short name and the range in dd-MM-yyyy order, for example
        // "Month : <name>" followed by "Date    : 01-MM-yyyy  To  dd-MM-yyyy".
        txt_disp1.setText("Month : " + month + "\n" + "Date    : " + fdate + "  To  " + ldate);

        // ch1 picks one extra filter on top of the date range and optional client. 0 adds none, 1
        // and 2 match milktype exactly, and 3 and 4 match session as a substring. Any other value
        // runs no query and leaves No_r1, the cursors and the views unchanged, with only the
        // header text updated.
        if (ch1 == 0) {
            // The "sort" preference selects the ORDER BY. "0" and "1" sort by date descending and
            // ascending, "2" and "3" by quantity, and "4" and "5" by amount. Any other value falls
            // back to date descending. equals() is called on sortid directly, so the stored value
            // must not be null.
            String sortid = sp.getString(getActivity(), "sort");
            // This exact string is the value that drops the cid filter. Any other strclient value
            // filters on selectedclientid. strclient must be non-null, because equals() is called
            // on it.
            if (strclient.equals("அனைத்தும்")) {
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date desc", null);
            } else {
                // selectedclientid goes into the SQL as a quoted value, and the cid test comes
                // before the date range.
                if (sortid.equals("0"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by amount asc", null);
                else
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date desc", null);
            }
            // The totals are queried only when at least one row matches, so c22 and c33 never hold
            // a SUM over an empty set, which SQLite returns as NULL. When no rows match, c22 and
            // c33 are not touched and keep whatever an earlier call left in them.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The sum queries must repeat the exact filters of the c44 query, without the
                    // ORDER BY, so the totals describe the listed rows. Any filter added to the
                    // list query has to be added here too, in every branch.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'", null);

                } else {
                    c22 = milkdb.rawQuery(
                            "select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'" + "and date<='" + todate + "'",
                            null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'" + "and date<='" + todate + "'",
                            null);
                }
                // The aggregate cursors return a single row. They must be moved onto it before a
                // column can be read. c44 is placed on its first row so reading starts from the
                // top of the sorted list.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                // The choice between get_valuesall1 and get_values1 follows the same strclient
                // test that chose the queries. The cursors must already be positioned before
                // either is called.
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 is 0 only when the last query in a handled ch1 branch returned no rows.
                // Because it is static, other code reading it sees the outcome of the most recent
                // call from any instance.
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                // card_view2 is shown exactly when the list and seller_address are hidden. Each
                // branch must set all three views, or stale visibility from an earlier call
                // remains.
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {
            String sortid = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // milktype is compared with =, so only rows whose value is exactly this string,
                // with no extra spaces or variants, are listed and summed.
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {
            String sortsel = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sortsel.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortsel.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortsel.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortsel.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortsel.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortsel.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortsel.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortsel.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortsel.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate + "'"
                                    + " order by quantity desc", null);
                else if (sortsel.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortsel.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortsel.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {
            String sortows = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // LIKE with surrounding % matches this text anywhere in session, so a session
                // value that only contains it is also counted. SQLite's built-in LIKE folds case
                // only for ASCII letters, which has no effect on this text.
                if (sortows.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortows.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortows.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortows.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortows.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortows.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortows.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortows.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortows.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                                    + "'" + " order by quantity desc", null);
                else if (sortows.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortows.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortows.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%காலை%'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and session like '%காலை%'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {
            String sortmal = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sortmal.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortmal.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortmal.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortmal.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortmal.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortmal.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortmal.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortmal.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortmal.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                                    + "'" + " order by quantity desc", null);
                else if (sortmal.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortmal.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortmal.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%மாலை%'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and session like '%மாலை%'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }

    // Loads the records from 1 January of this year up to today for the chosen filter and sort order.
    public void currentyearrecords() {
        // Calendar.getInstance uses the device's default time zone, so both "today" and the year
        // are local to the device.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The day is set before the month, and January has 31 days, so the result is 1 January of
        // the current year whatever today's day is. The time of day stays, but the pattern drops
        // it.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        // The range bounds are compared as text against the date column. This works only because
        // yyyy-MM-dd is zero-padded and year-first, so string order matches calendar order. Stored
        // dates must use this same format or they fall outside the range.
        String janFromDate = (dateFormat.format(cal.getTime()));

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todaysDate = (dateFormat.format(cal1.getTime()));

        // MMM gives a month name that depends on the default locale. The year is read from index
        // 0, ahead of that name, so its position does not depend on how the month is spelled.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String dateString = dateFormat.format(cal.getTime());
        String[] dateParts = dateString.split("\\-");
        String day = dateParts[2];
        String monthName = dateParts[1];
        String year = dateParts[0];


        // Reorders janFromDate into dd-MM-yyyy for display, so "yyyy-01-01" becomes "01-01-yyyy".
        String[] dtParameters = janFromDate.split("\\-");
        String mnth = dtParameters[1];
        String dd = dtParameters[2];
        String years = dtParameters[0];
        String displayFromDate = dd + "-" + mnth + "-" + years;

        String[] dtParameters1 = todaysDate.split("\\-");
        String mnth1 = dtParameters1[1];
        String dd1 = dtParameters1[2];
        String years1 = dtParameters1[0];
        // The same reordering for today, so "yyyy-03-05" becomes "05-03-yyyy".
        String displayToDate = dd1 + "-" + mnth1 + "-" + years1;


        // These fields are static, so every instance of this class shares them and each call
        // overwrites the previous header text. dt22 holds the end date without the "Date : "
        // prefix that dt11 carries.
        my1 = "Year : " + year;
        dt11 = "Date : " + displayFromDate;
        dt22 = displayToDate;
        // The label reads start To end in dd-MM-yyyy, for example "01-01-yyyy  To  05-03-yyyy"
        // when today is the 5th of March.
        txt_disp1.setText("Year :" + year + "\n" + "Date : " + displayFromDate + "  To  " + displayToDate);

        // ch1 picks the filter: 0 all rows, 1 and 2 one milktype value each, 3 and 4 one session
        // word each. Any other value runs no query and leaves the cursors, No_r1 and visibility
        // unchanged, although the header text above has already been updated.
        switch (ch1) {
            case 0:
                // Sort codes: 0 date newest first, 1 date oldest first, 2 and 3 quantity high then
                // low, 4 and 5 amount high then low. Any other stored value falls back to date
                // newest first, the same as code 0.
                String sort = sp.getString(getActivity(), "sort");
                // Only this exact label drops the cid condition. Any other strclient value filters
                // by selectedclientid. strclient must be set before this method runs, since
                // calling equals on null throws.
                if (strclient.equals("அனைத்தும்")) {
                    if (sort.equals("0")) {
                        // No space is needed before "and" or "order by". The closing quote of each
                        // date literal already ends that token, so SQLite parses "'...'and" and
                        // "'...'order by" correctly.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                // Totals are queried only when at least one row matched. Over zero rows SQL sum()
                // returns NULL, so this branch never has to display that.
                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        // The sum queries repeat the row query's WHERE conditions without ORDER
                        // BY. Any filter added to the row queries has to be added here too, or the
                        // totals will stop matching the listed rows.
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    // A fresh cursor sits before its first row, so each must be moved to row 0
                    // before any column is read. The sum cursors always hold exactly one row.
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    // LinearLayout.GONE is the View.GONE constant inherited by LinearLayout, so
                    // this matches the View.GONE calls in the empty branch.
                    card_view2.setVisibility(LinearLayout.GONE);

                    // The helper is chosen by the same strclient test as the queries, so it always
                    // reads cursors built with the matching filter.
                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }

                    // Results show the table and seller details, while the empty branch shows
                    // card_view2 instead. After each case, exactly one of lin_tab and card_view2
                    // is visible.
                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    // No_r1 records whether the last run found rows: 1 with results, 0 without.
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;
            case 1:
                String sort1 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort1.equals("0")) {
                        // milktype is matched exactly. Rows whose stored text differs at all, even
                        // by spacing, are left out of both the list and the totals.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort1.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort1.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort1.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort1.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort1.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort1.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort1.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort1.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort1.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort1.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort1.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                // Cases 1 to 4 repeat the case 0 flow. Only the WHERE condition differs between
                // them.
                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        // The two string pieces join as "...'and date>=...", which parses the same
                        // way as the other queries.
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'" + "and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு'" + "and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);
                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }

                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;
            case 2:
                String sort2 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort2.equals("0")) {
                        // Same shape as case 1 with the other milktype value. The lack of a space
                        // before "and" parses fine, as the closing quote ends the literal.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort2.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort2.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort2.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort2.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort2.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort2.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort2.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort2.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort2.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort2.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort2.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);
                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }

                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;
            case 3:
                String sort3 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort3.equals("0")) {
                        // The session test uses LIKE with wildcards on both sides, so any session
                        // text containing this word matches. This is looser than the exact
                        // milktype test.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort3.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort3.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort3.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort3.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort3.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort3.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort3.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort3.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort3.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort3.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort3.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);

                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }
                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;

            case 4:
                String sort4 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort4.equals("0")) {
                        // Same shape as case 3 with the other session word. A session value
                        // containing both words would be counted in both cases.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort4.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort4.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort4.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort4.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort4.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort4.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort4.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort4.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort4.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort4.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort4.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);


                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }
                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;
        }


    }

    /**
     * Clears the From date first, so if the picker is cancelled the range stays incomplete and
     * datebetween() does nothing.
     */
    public void dpic_datebetweenone()
    {

        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                // DatePicker months are zero-based, so add 1 for display. January arrives as 0 and
                // is shown as "01".
                String month = String.valueOf(monthOfYear + 1);

                // Zero-padding keeps the text in dd-MM-yyyy form, which datebetween() splits on
                // "-" into exactly three parts.
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String s = day + "-" + month + "-" + year;
                txt_getdate1.setText(s);
                // The range is rechecked each time either end changes. It only proceeds once both
                // fields hold text.
                datebetween();
            }
        }, year, month, day);
        // Setting the limit to the end of today blocks future dates while still allowing today at
        // any hour.
        Calendar cal_max = Calendar.getInstance();
        cal_max.set(Calendar.HOUR_OF_DAY, 23);
        cal_max.set(Calendar.MINUTE, 59);
        cal_max.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal_max.getTimeInMillis());
        datePickerDialog.show();

    }

    public void dpic_datebetweentwo()
    {

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);

                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String s = day + "-" + month + "-" + year;
                txt_getdate2.setText(s);
                datebetween();
            }
        }, year, month, day);
        Calendar cal_max = Calendar.getInstance();
        cal_max.set(Calendar.HOUR_OF_DAY, 23);
        cal_max.set(Calendar.MINUTE, 59);
        cal_max.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal_max.getTimeInMillis());
        datePickerDialog.show();
    }

    //Date between Validation and call report
    public void datebetween() {
        if (!(txt_getdate1.getText().toString().length() == 0) && !(txt_getdate2.getText().toString().length() == 0) && str != "Choose Income Category") {

            String get1 = txt_getdate1.getText().toString();
            // This expects the dd-MM-yyyy text written by the pickers. Any other text would make
            // the index or parse calls throw.
            String st1[] = get1.split("\\-");
            String dd1 = st1[0];
            String mm1 = st1[1];
            String yyyy1 = st1[2];

            String get2 = txt_getdate2.getText().toString();
            String st2[] = get2.split("\\-");
            String dd2 = st2[0];
            String mm2 = st2[1];
            String yyyy2 = st2[2];


            // Fields are compared from day to year. An identical date calls date(), and a later To
            // date calls datebw(). For example, day 5 to day 10 of the same month goes to
            // datebw().
            if ((Integer.parseInt(dd1) == Integer.parseInt(dd2)) && (Integer.parseInt(mm1) == Integer.parseInt(mm2)) && (Integer.parseInt(yyyy1) == Integer.parseInt(yyyy2))) {
                date();
            } else if ((Integer.parseInt(mm1) == Integer.parseInt(mm2)) && (Integer.parseInt(yyyy1) == Integer.parseInt(yyyy2))) {
                if (Integer.parseInt(dd1) < Integer.parseInt(dd2)) {
                    datebw();
                } else {
                    Toast t2 = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    t2.setGravity(Gravity.CENTER, 0, 0);
                    t2.show();
                }

            } else if ((Integer.parseInt(yyyy1) == Integer.parseInt(yyyy2))) {
                // This branch is reached only when the months differ, so "less than" means a later
                // To month.
                if (Integer.parseInt(mm1) < Integer.parseInt(mm2)) {
                    datebw();
                } else {
                    Toast t2 = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    t2.setGravity(Gravity.CENTER, 0, 0);
                    t2.show();
                }
            } else if (Integer.parseInt(yyyy1) < Integer.parseInt(yyyy2)) {
                datebw();
            } else {
                Toast t2 = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                t2.setGravity(Gravity.CENTER, 0, 0);
                t2.show();
            }
        }
    }

    /**
     * Reads both date fields, rebuilds the range, runs the listing query chosen by ch1, strclient
     * and the sort preference, and on a non-empty result fetches totals and fills the table.
     * milkdb must be open, strclient non-null, and getActivity() is passed as the context for the
     * preference read.
     */
    public void datebw() {
        // The date fields are reordered (first and last parts swapped) before querying
        String dt1 = txt_getdate1.getText().toString();
        // The pattern matches a single hyphen. Text with fewer than two hyphens, including empty
        // text, leaves s1 too short, so s1[1] or s1[2] throws ArrayIndexOutOfBoundsException. Any
        // parts after the third are dropped.
        String s1[] = dt1.split("\\-");
        String d1 = s1[0];
        String m1 = s1[1];
        String y1 = s1[2];

        // Worked example: parts p-q-r become r-q-p; nothing checks what each part holds.
        String fdate = y1 + "-" + m1 + "-" + d1;


        String dt2 = txt_getdate2.getText().toString();
        String s2[] = dt2.split("\\-");
        String d2 = s2[0];
        String m2 = s2[1];
        String y2 = s2[2];

        String tdate = y2 + "-" + m2 + "-" + d2;
        // dt11 and dt22 are static, so the rebuilt range stays readable by other code after this
        // call. my1 and txt_disp1 are cleared before any query runs.
        dt11 = fdate;
        dt22 = tdate;
        my1 = null;
        txt_disp1.setText("");


        // set_dt1 and flg_d are set before the ch1 dispatch, so they change even when ch1 matches
        // no branch.
        set_dt1 = "two";


        flg_d = 1;

        // ch1 selects the extra row filter: 0 adds none, 1 and 2 require milktype to equal a
        // literal, and 3 and 4 require session to contain a literal. Any other value runs no
        // query. The cursors, No_r1 and the view visibility then keep their earlier state, even
        // though dt11, dt22, my1 and txt_disp1 have already been reset above.
        if (ch1 == 0) {

            // The stored "sort" value picks the ORDER BY: "0" date desc, "1" date asc, "2"
            // quantity desc, "3" quantity asc, "4" amount desc, "5" amount asc. Any other value
            // falls back to date desc. This mapping is repeated in all ten chains below (five ch1
            // values times two client cases), so a new sort key has to be added to every one.
            String sort = sp.getString(getActivity(), "sort");
            // When strclient equals this literal, the cid condition is left out and every client's
            // rows are listed. Otherwise only rows whose cid equals selectedclientid are listed.
            // The comparison is exact, so any other text takes the per-client branch.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Both bounds are inclusive and compare the date column as text. A row matches
                    // only if its stored date string sorts between fdate and tdate, so stored
                    // dates must use the same part order as these rebuilt strings. No space is
                    // needed after the closing quote, because the quote ends the literal token.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                }
            }


            // Totals are fetched only when the listing has at least one row, so the SUM queries
            // never run over an empty set. Having no GROUP BY, each of them returns exactly one
            // row, which the moveToFirst calls below rely on. No_r1 records whether the range
            // produced rows.
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {

                    // These WHERE clauses must match the listing query's filter, without the ORDER
                    // BY. If they drift apart, the totals stop agreeing with the rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);

                }


                // All three cursors are moved to their first row before the display helper is
                // called.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // The three views switch together. With rows, the empty-state card is hidden and
                // the table and seller_address are shown; the else branch does the reverse.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // c22 and c33 are not requeried on an empty result, so they still hold whatever an
                // earlier call left in them.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // milktype uses exact equality, so a stored value with extra spaces or other
                    // text is left out of both ch1 1 and ch1 2.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // LIKE with % on both sides matches any session containing the literal
                    // anywhere, not only an exact value. A session text holding both this literal
                    // and the ch1 4 literal appears under both filters.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Rebuilds the report for the date shown in txt_getdate1. It needs milkdb open, strclient and
     * the "sort" preference non-null, and the date text in three dash-separated parts. With fewer
     * parts, parts[2] throws ArrayIndexOutOfBoundsException.
     */
    public void date() {


        // The argument to split is a regex. "\\-" is an escaped dash and splits the same way as a
        // plain "-".
        String[] parts = txt_getdate1.getText().toString().split("\\-");

        // dd-MM-yyyy from the view becomes yyyy-MM-dd for the query
        String dateText = parts[2] + "-" + parts[1] + "-" + parts[0];
        // dt11 gets the reordered yyyy-MM-dd form, not the text as displayed. It is then compared
        // directly against the stored date column.
        dt11 = dateText;
        dt22 = null;
        my1 = null;
        // The display text and the two mode fields are reset on every call, before any query runs.
        // This happens even when ch1 matches no branch.
        txt_disp1.setText("");
        set_dt1 = "one";
        flg_d = 0;
        if (ch1 == 0) {
            // Sort keys: "0" and "1" order by date desc and asc, "2" and "3" by quantity desc and
            // asc, "4" and "5" by amount desc and asc. Any other stored value falls back to date
            // desc. Each ch1 branch repeats this same mapping.
            String sort = sp.getString(getActivity(), "sort");

            // Only an exact match with this literal drops the cid condition. Any other strclient
            // value filters by selectedclientid, which is read at this moment.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // selectedclientid is written into the SQL as quoted text. The comparison
                    // therefore depends on how the cid column is stored.
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date desc", null);
                }
            }

            // Totals are only queried when the list has rows. When it is empty, c22 and c33 keep
            // the cursors from the previous call.
            if (c44.getCount() != 0) {
                if (strclient.equals("அனைத்தும்")) {
                    // The WHERE clause here must stay identical to the one used for c44, so the
                    // totals cover exactly the rows in the list. If a filter changes in one query
                    // and not the other, the sums and the list disagree.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'", null);
                }
                No_r1 = 1;
                // SUM with no GROUP BY always returns exactly one row, so moveToFirst succeeds
                // here. c44 is known to be non-empty at this point. All three cursors must be
                // positioned before the value readers below use them.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // card_view2 is visible only when nothing matches. lin_tab and seller_address are
                // its opposite, and every branch sets all three.
                card_view2.setVisibility(View.GONE);

                // get_valuesall1 runs for the unfiltered-client case and get_values1 for a single
                // client. The test matches the one used to build the queries, so the reader always
                // fits the cursor contents.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // On an empty result only the visibility changes. Rows already placed in lin_tab
                // stay in it while it is hidden.
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }


        } else if (ch1 == 1) {
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {

                    // ch1 1 uses an exact milktype match, so a stored value with different spacing
                    // or spelling does not match.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                // In this branch No_r1 is set before the totals are queried, while ch1 0 sets it
                // after. Nothing in between reads it, so the outcome is the same.
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // This uses the same milktype and date condition as the c44 query above, minus
                    // the ORDER BY.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // ch1 2 is the same as ch1 1 except for the milktype literal. The list query
                    // and the sum query must use the same literal.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                    // This query has one fewer space than its neighbour on the line above, but
                    // SQLite tokenizes both the same way.
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) {
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // ch1 3 and 4 match session with LIKE '%…%', so any session text containing
                    // the word is included, not only an exact value. For ASCII letters SQLite LIKE
                    // ignores case, but these Tamil characters are compared exactly.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The session substring test is repeated here so the totals cover the same
                    // rows as c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // ch1 4 mirrors ch1 3 with a different session word. If a stored session
                    // contains both words, that row appears under both filters.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // These are the totals for the ch1 4 rows. They use the same condition as the
                    // list query above.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }


    }

    /**
     * getColumnIndex returns -1 for a missing column, which the Range lint check flags. The
     * annotation silences it, so a missing column is not caught at build time.
     */
    @SuppressLint("Range")
    public void get_values1() {
        // Both tables are cleared first, so calling this again rebuilds the report instead of
        // stacking a second copy.
        tablelayout1.removeAllViews(); // remove previous rows
        tab.removeAllViews();

        TableRow newRow = new TableRow(getActivity());
        TableRow newRow1 = new TableRow(getActivity());

        // ===== Milk Report =====

        TextView c = new TextView(getActivity());
        TextView d1 = new TextView(getActivity());
        TextView d2 = new TextView(getActivity());
        TextView d3 = new TextView(getActivity());
        TextView e1 = new TextView(getActivity());
        TextView e2 = new TextView(getActivity());
        TextView e3 = new TextView(getActivity());

        c.setPadding(5, 5, 5, 5);
        d1.setPadding(10, 10, 10, 10);
        d2.setPadding(10, 10, 10, 10);
        d3.setPadding(10, 10, 10, 10);
        e2.setPadding(10, 10, 10, 10);
        e1.setPadding(10, 10, 10, 10);
        e3.setPadding(10, 10, 10, 10);

        TextView fineRow = new TextView(getActivity());
        TextView fineRow1 = new TextView(getActivity());
        TextView fineRow2 = new TextView(getActivity());
        TextView fineRow3 = new TextView(getActivity());

        TextView fineRow4 = new TextView(getActivity());
        TextView fineRow5 = new TextView(getActivity());
        TextView fineRow6 = new TextView(getActivity());


        fineRow.setPadding(10, 10, 10, 10);
        fineRow1.setPadding(10, 10, 10, 10);
        fineRow2.setPadding(10, 10, 10, 10);
        fineRow3.setPadding(10, 10, 10, 10);
        fineRow5.setPadding(10, 10, 10, 10);
        fineRow6.setPadding(10, 10, 10, 10);

        // The quantity and amount cells line up at their right edge.
        fineRow6.setGravity(Gravity.RIGHT);
        fineRow5.setGravity(Gravity.RIGHT);
        e1.setGravity(Gravity.RIGHT);
        e3.setGravity(Gravity.RIGHT);

        // We will now set the values.
        if (c22.getCount() != 0) {
            // A cursor starts before its first row and must be moved there before getDouble(0).
            // When the cursor is empty, tot_quan keeps its previous value.
            c22.moveToFirst();


            tot_quan = format.format(c22.getDouble(0));

        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();


            tot_amt = format.format(c33.getDouble(0));

        }

        c.setText("வ.எண்.");
        d1.setText("தேதி");
        d2.setText("நேரம்");
        d3.setText("பாலின் வகை");
        e1.setText("அளவு" + Litre);

        e3.setText("தொகை" + curencytab);
        e2.setText("கருத்துக்கள்");

        fineRow.setText("");
        fineRow1.setText("");
        fineRow2.setText("");
        fineRow3.setText("மொத்தம் :");
        fineRow5.setText(tot_quan + Litre);
        fineRow6.setText(currency + tot_amt);

        c.setTextColor(Color.parseColor("#FF0000"));
        d1.setTextColor(Color.parseColor("#116212"));
        d2.setTextColor(Color.parseColor("#F204C6"));
        d3.setTextColor(Color.parseColor("#740995"));
        e1.setTextColor(Color.parseColor("#004d38"));
        e3.setTextColor(Color.parseColor("#ff0080"));
        e2.setTextColor(Color.parseColor("#F9760A"));

        fineRow3.setTextColor(Color.parseColor("#740995"));
        fineRow5.setTextColor(Color.parseColor("#004d38"));
        fineRow6.setTextColor(Color.parseColor("#ff0080"));

        c.setTypeface(null, Typeface.BOLD);
        d1.setTypeface(null, Typeface.BOLD);
        d2.setTypeface(null, Typeface.BOLD);
        d3.setTypeface(null, Typeface.BOLD);
        e3.setTypeface(null, Typeface.BOLD);
        e1.setTypeface(null, Typeface.BOLD);
        e2.setTypeface(null, Typeface.BOLD);
        fineRow3.setTypeface(null, Typeface.BOLD);
        fineRow3.setTextSize(16);

        fineRow5.setTypeface(null, Typeface.BOLD);
        fineRow5.setTextSize(16);
        fineRow6.setTypeface(null, Typeface.BOLD);
        fineRow6.setTextSize(16);

        newRow.addView(c);
        newRow.addView(d1);
        newRow.addView(d2);
        newRow.addView(d3);
        newRow.addView(e1);
        newRow.addView(e3);
        newRow.addView(e2);

        newRow.setBackgroundResource(R.drawable.tab_line);

        // Totals cells follow the header's column order. The label sits under milk type, the
        // totals sit under quantity and amount, and fineRow4 is the empty seventh cell under
        // remarks.
        newRow1.addView(fineRow);
        newRow1.addView(fineRow1);
        newRow1.addView(fineRow2);
        newRow1.addView(fineRow3);
        newRow1.addView(fineRow5);
        newRow1.addView(fineRow6);
        newRow1.addView(fineRow4);

        // The header is in a separate TableLayout from the data, so column widths are not shared.
        // The measure and setWidth code below keeps the columns aligned by hand.
        tablelayout1.addView(newRow);

        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports its natural width of text
        // plus padding.
        fineRow.measure(0, 0);
        fineRow1.measure(0, 0);
        fineRow2.measure(0, 0);
        fineRow3.measure(0, 0);
        fineRow5.measure(0, 0);
        fineRow6.measure(0, 0);
        fineRow4.measure(0, 0);

        fineRow.getMeasuredWidth();
        fineRow1.getMeasuredWidth();
        fineRow2.getMeasuredWidth();
        // Taken before the loop so the first data row can already be as wide as the totals label
        // and values.
        int fine3 = fineRow3.getMeasuredWidth();

        int fine4 = fineRow5.getMeasuredWidth();
        int fine5 = fineRow6.getMeasuredWidth();
        fineRow4.getMeasuredWidth();


        // From here it is table
        if (c44.getCount() != 0) {
            int tLen = c44.getCount();
            int id = 0;

            int maxWidth1 = 0;
            int maxWidth2 = 0;
            int maxWidth3 = 0;
            int maxWidth4 = 0;
            int maxWidth5 = 0;
            int maxWidth6 = 0;
            int maxWidth7 = 0;

            // Before the increment, id is the cursor position. After it, id is the 1-based serial
            // number shown in the first column.
            while (id < tLen) {
                c44.moveToPosition(id);
                Cursor cursor = c44;
                // For each entry, we are creating row
                TableRow newRow22 = new TableRow(getActivity());

                // Create a textview to add inside a column
                TextView A = new TextView(getActivity());
                TextView c1 = new TextView(getActivity());
                TextView d = new TextView(getActivity());
                TextView e = new TextView(getActivity());
                TextView f = new TextView(getActivity());
                TextView g = new TextView(getActivity());
                TextView h = new TextView(getActivity());

                // Rows alternate between two background colours, starting with the first colour on
                // the first row.
                if (id % 2 == 0) {
                    newRow22.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    newRow22.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }
                A.setPadding(5, 5, 5, 5);
                c1.setPadding(10, 10, 10, 10);
                d.setPadding(10, 10, 10, 10);
                e.setPadding(10, 10, 10, 10);
                f.setPadding(10, 10, 10, 10);
                g.setPadding(10, 10, 10, 10);
                h.setPadding(10, 10, 10, 10);

                f.setGravity(Gravity.RIGHT);
                g.setGravity(Gravity.RIGHT);


                //=============Setting the valuses =================================
                A.setTextColor(Color.parseColor("#FF0000"));
                c1.setTextColor(Color.parseColor("#116212"));
                d.setTextColor(Color.parseColor("#F204C6"));
                e.setTextColor(Color.parseColor("#740995"));
                f.setTextColor(Color.parseColor("#004d38"));
                g.setTextColor(Color.parseColor("#ff0080"));
                h.setTextColor(Color.parseColor("#F9760A"));
                id++;
                A.setText("" + id);
                String format_date = cursor.getString(cursor.getColumnIndex("date"));
                // The stored date is split on '-' and shown in reverse order, e.g. "a-b-c" becomes
                // "c-b-a". A value with fewer than two dashes throws
                // ArrayIndexOutOfBoundsException at parts[2].
                String[] parts = format_date.split("\\-");
                str_day = parts[2];
                str_month = parts[1];
                str_year = parts[0];
                c1.setText(str_day + "-" + str_month + "-" + str_year);
                d.setText(cursor.getString(cursor.getColumnIndex("session")));
                e.setText(cursor.getString(cursor.getColumnIndex("milktype")));
                f.setText(format.format(cursor.getDouble(cursor.getColumnIndex("quantity"))));
                g.setText(format.format(cursor.getDouble(cursor.getColumnIndex("amount"))));
                h.setText(cursor.getString(cursor.getColumnIndex("remarks")));
                //======================================================================

                newRow22.addView(A);
                newRow22.addView(c1);
                newRow22.addView(d);
                newRow22.addView(e);
                newRow22.addView(f);
                newRow22.addView(g);
                newRow22.addView(h);

                A.measure(0, 0);
                c1.measure(0, 0);
                d.measure(0, 0);
                e.measure(0, 0);
                f.measure(0, 0);
                g.measure(0, 0);
                h.measure(0, 0);
                int width1 = A.getMeasuredWidth();
                int width2 = c1.getMeasuredWidth();
                int width3 = d.getMeasuredWidth();
                int width4 = e.getMeasuredWidth();
                int width5 = f.getMeasuredWidth();
                int width6 = g.getMeasuredWidth();
                int width7 = h.getMeasuredWidth();

                // Each maxWidth value is a running maximum over the rows placed so far, not over
                // the whole cursor.
                if (width1 > maxWidth1) {
                    maxWidth1 = width1;
                }

                if (width2 > maxWidth2) {
                    maxWidth2 = width2;
                }

                if (width3 > maxWidth3) {
                    maxWidth3 = width3;
                }

                if (width4 > maxWidth4) {
                    maxWidth4 = width4;
                }
                if (width5 > maxWidth5) {
                    maxWidth5 = width5;
                }
                if (width6 > maxWidth6) {
                    maxWidth6 = width6;
                }
                if (width7 > maxWidth7) {
                    maxWidth7 = width7;
                }

                // Header widths, used to widen the cells of the new row
                c.measure(0, 0);
                d1.measure(0, 0);
                d2.measure(0, 0);
                d3.measure(0, 0);
                e3.measure(0, 0);
                e2.measure(0, 0);

                int headSnoWidth = c.getMeasuredWidth();
                int headDateWidth = d1.getMeasuredWidth();
                int headSessionWidth = d2.getMeasuredWidth();
                int headMilktypeWidth = d3.getMeasuredWidth();
                int headQuantityWidth = e1.getMeasuredWidth();
                int headAmountWidth = e3.getMeasuredWidth();
                int headRemarksWidth = e2.getMeasuredWidth();

                // Each cell takes the larger of its column's running maximum and the header width,
                // so a cell is never narrower than its header.
                if (maxWidth1 > headSnoWidth) {
                    A.setWidth(maxWidth1);
                } else {
                    A.setWidth(headSnoWidth);
                }

                if (maxWidth2 > headDateWidth) {
                    c1.setWidth(maxWidth2);
                } else {
                    c1.setWidth(headDateWidth);
                }

                if (maxWidth3 > headSessionWidth) {
                    d.setWidth(maxWidth3);
                } else {
                    d.setWidth(headSessionWidth);
                }


                // The milk type, quantity and amount columns also hold totals cells, so those
                // widths are compared against the totals widths as well.
                if (maxWidth4 > headMilktypeWidth && maxWidth4 > fine3) {
                    e.setWidth(maxWidth4);
                } else if (headMilktypeWidth > maxWidth4 && headMilktypeWidth > fine3) {
                    e.setWidth(headMilktypeWidth);
                } else if (fine3 > maxWidth4 && fine3 > headMilktypeWidth) {
                    e.setWidth(fine3);
                }

                if (maxWidth5 > headQuantityWidth && maxWidth5 > fine4) {
                    f.setWidth(maxWidth5);
                } else if (headQuantityWidth > maxWidth5 && headQuantityWidth > fine4) {
                    f.setWidth(headQuantityWidth);
                } else if (fine4 > maxWidth5 && fine4 > headQuantityWidth) {
                    f.setWidth(fine4);
                }

                if (maxWidth6 > headAmountWidth && maxWidth6 > fine5) {
                    g.setWidth(maxWidth6);
                } else if (headAmountWidth > maxWidth6 && headAmountWidth > fine5) {
                    g.setWidth(headAmountWidth);
                } else if (fine5 > maxWidth6 && fine5 > headAmountWidth) {
                    g.setWidth(fine5);
                }

                if (maxWidth7 > headRemarksWidth) {
                    h.setWidth(maxWidth7);
                } else {
                    h.setWidth(headRemarksWidth);
                }

                tab.addView(newRow22);

                // Widen the header and total cells to the column widths
                c.measure(0, 0);
                d1.measure(0, 0);
                d2.measure(0, 0);
                d3.measure(0, 0);
                e1.measure(0, 0);
                e3.measure(0, 0);

                headSnoWidth = c.getMeasuredWidth();
                headDateWidth = d1.getMeasuredWidth();
                headSessionWidth = d2.getMeasuredWidth();
                headMilktypeWidth = d3.getMeasuredWidth();
                headQuantityWidth = e1.getMeasuredWidth();
                headAmountWidth = e3.getMeasuredWidth();
                headRemarksWidth = e2.getMeasuredWidth();

                fineRow.measure(0, 0);
                fineRow1.measure(0, 0);
                fineRow2.measure(0, 0);
                fineRow3.measure(0, 0);
                fineRow5.measure(0, 0);
                fineRow6.measure(0, 0);
                fineRow4.measure(0, 0);

                fineRow1.getMeasuredWidth();
                fineRow1.getMeasuredWidth();
                fineRow2.getMeasuredWidth();
                fine3 = fineRow3.getMeasuredWidth();

                fine4 = fineRow5.getMeasuredWidth();
                fine5 = fineRow6.getMeasuredWidth();

                if (maxWidth1 > headSnoWidth) {
                    c.setWidth(maxWidth1);
                } else {
                    c.setWidth(headSnoWidth);
                }

                if (maxWidth2 > headDateWidth) {
                    d1.setWidth(maxWidth2);
                } else {
                    d1.setWidth(headDateWidth);
                }

                if (maxWidth3 > headSessionWidth) {
                    d2.setWidth(maxWidth3);
                } else {
                    d2.setWidth(headSessionWidth);
                }

                // The totals cell gets the same width as its header cell, so the totals row in tab
                // lines up with the header table.
                if (maxWidth4 > headMilktypeWidth && maxWidth4 > fine3) {
                    d3.setWidth(maxWidth4);
                    fineRow3.setWidth(maxWidth4);
                } else if (headMilktypeWidth > maxWidth4 && headMilktypeWidth > fine3) {
                    d3.setWidth(headMilktypeWidth);
                    fineRow3.setWidth(headMilktypeWidth);
                } else if (fine3 > maxWidth6 && fine3 > headMilktypeWidth) {
                    d3.setWidth(fine3);
                    fineRow3.setWidth(fine3);
                }


                if (maxWidth5 > headQuantityWidth && maxWidth5 > fine4) {
                    e1.setWidth(maxWidth5);
                    fineRow5.setWidth(maxWidth5);
                } else if (headQuantityWidth > maxWidth5 && headQuantityWidth > fine4) {
                    e1.setWidth(headQuantityWidth);
                    fineRow5.setWidth(headQuantityWidth);
                } else if (fine4 > maxWidth5 && fine4 > headQuantityWidth) {
                    e1.setWidth(fine4);
                    fineRow5.setWidth(fine4);
                }


                if (maxWidth6 > headAmountWidth && maxWidth6 > fine5) {
                    e3.setWidth(maxWidth6);
                    fineRow6.setWidth(maxWidth6);
                } else if (headAmountWidth > maxWidth6 && headAmountWidth > fine5) {
                    e3.setWidth(headAmountWidth);
                    fineRow6.setWidth(headAmountWidth);
                } else if (fine5 > maxWidth6 && fine5 > headAmountWidth) {
                    e3.setWidth(fine5);
                    fineRow6.setWidth(fine5);
                }

                if (maxWidth7 > headRemarksWidth) {
                    e2.setWidth(maxWidth7);
                } else {
                    e2.setWidth(headRemarksWidth);
                }
            }

            // Added once, after every data row, and only when c44 has rows. With an empty c44 the
            // report shows only the header.
            tab.addView(newRow1);

        }

    }

    /**
     * Rebuilds the whole report from c44, c22 and c33. Cell widths are copied between the separate
     * tables so their columns line up.
     */
    public void get_valuesall1() {

        // Clearing first lets this run again without piling up rows from an earlier call.
        tablelayout1.removeAllViews();
        tab.removeAllViews();


        TableRow SNO = new TableRow(getActivity());
        TableRow SNO_t = new TableRow(getActivity());

        TextView textv = new TextView(getActivity());
        TextView textviewpurchaser = new TextView(getActivity());
        TextView textviewdate = new TextView(getActivity());
        TextView textviewsession = new TextView(getActivity());
        TextView textviewQuantity = new TextView(getActivity());
        TextView textviewmilktype = new TextView(getActivity());
        TextView textviewtotal = new TextView(getActivity());
        TextView textviewremarks = new TextView(getActivity());


        TextView textv_t = new TextView(getActivity());
        TextView textviewpurchaser_t = new TextView(getActivity());
        TextView textviewdate_t = new TextView(getActivity());
        TextView textviewsession_t = new TextView(getActivity());
        TextView textviewQuantity_t = new TextView(getActivity());
        TextView textviewmilktype_t = new TextView(getActivity());
        TextView textviewtotal_t = new TextView(getActivity());
        TextView textviewremarks_t = new TextView(getActivity());

        textv.setPadding(5, 5, 5, 5);
        textviewpurchaser.setPadding(10, 10, 10, 10);
        textviewdate.setPadding(10, 10, 10, 10);
        textviewsession.setPadding(10, 10, 10, 10);
        textviewmilktype.setPadding(10, 10, 10, 10);
        textviewQuantity.setPadding(10, 10, 10, 10);
        textviewtotal.setPadding(10, 10, 10, 10);
        textviewremarks.setPadding(10, 10, 10, 10);

        textv_t.setPadding(10, 10, 10, 10);
        textviewpurchaser_t.setPadding(10, 10, 10, 10);
        textviewdate_t.setPadding(10, 10, 10, 10);
        textviewsession_t.setPadding(10, 10, 10, 10);
        textviewQuantity_t.setPadding(10, 10, 10, 10);
        textviewmilktype_t.setPadding(10, 10, 10, 10);
        textviewtotal_t.setPadding(10, 10, 10, 10);
        textviewremarks_t.setPadding(10, 10, 10, 10);

        textviewQuantity_t.setGravity(Gravity.RIGHT);
        textviewtotal_t.setGravity(Gravity.RIGHT);
        textviewremarks_t.setGravity(Gravity.RIGHT);
        textviewQuantity.setGravity(Gravity.RIGHT);
        textviewtotal.setGravity(Gravity.RIGHT);

        textv.setText("வ.எண்.");
        textviewpurchaser.setText("பயனாளர் பெயர்");
        textviewdate.setText("தேதி");
        textviewsession.setText("நேரம்");
        textviewmilktype.setText("பாலின் வகை");

        textviewQuantity.setText("அளவு" + Litre);
        textviewtotal.setText("தொகை" + curencytab);
        textviewremarks.setText("கருத்துக்கள்");

        // If c22 or c33 has no rows, tot_quan or tot_amt keeps whatever it held before this call.
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        // Empty cells keep the totals row at the same eight columns as the header, so the label
        // and sums sit under the milk type, quantity and amount headings.
        textv_t.setText("");
        textviewpurchaser_t.setText("");
        textviewdate_t.setText("");
        textviewsession_t.setText("");

        textviewmilktype_t.setText("மொத்தம் :");
        textviewQuantity_t.setText(tot_quan + Litre);
        textviewtotal_t.setText(currency + tot_amt);

        textv.setTextColor(Color.parseColor("#FF0000"));
        textviewpurchaser.setTextColor(Color.parseColor("#116212"));
        textviewdate.setTextColor(Color.parseColor("#F204C6"));
        textviewsession.setTextColor(Color.parseColor("#740995"));
        textviewmilktype.setTextColor(Color.parseColor("#004d38"));
        textviewQuantity.setTextColor(Color.parseColor("#ff0080"));
        textviewtotal.setTextColor(Color.parseColor("#000080"));
        textviewremarks.setTextColor(Color.parseColor("#F9760A"));

        textviewmilktype_t.setTextColor(Color.parseColor("#004d38"));
        textviewQuantity_t.setTextColor(Color.parseColor("#ff0080"));
        textviewtotal_t.setTextColor(Color.parseColor("#000080"));

        textv.setTypeface(null, Typeface.BOLD);
        textviewpurchaser.setTypeface(null, Typeface.BOLD);
        textviewdate.setTypeface(null, Typeface.BOLD);
        textviewsession.setTypeface(null, Typeface.BOLD);
        textviewmilktype.setTypeface(null, Typeface.BOLD);
        textviewQuantity.setTypeface(null, Typeface.BOLD);
        textviewtotal.setTypeface(null, Typeface.BOLD);
        textviewremarks.setTypeface(null, Typeface.BOLD);

        textviewmilktype_t.setTypeface(null, Typeface.BOLD);
        textviewmilktype_t.setTextSize(16);
        textviewQuantity_t.setTypeface(null, Typeface.BOLD);
        textviewQuantity_t.setTextSize(16);
        textviewtotal_t.setTypeface(null, Typeface.BOLD);
        textviewtotal_t.setTextSize(16);

        SNO.addView(textv);
        SNO.addView(textviewpurchaser);
        SNO.addView(textviewdate);
        SNO.addView(textviewsession);
        SNO.addView(textviewmilktype);
        SNO.addView(textviewQuantity);
        SNO.addView(textviewtotal);
        SNO.addView(textviewremarks);
        SNO.setBackgroundResource(R.drawable.tab_line);
        SNO_t.addView(textv_t);
        SNO_t.addView(textviewpurchaser_t);
        SNO_t.addView(textviewdate_t);
        SNO_t.addView(textviewsession_t);
        SNO_t.addView(textviewmilktype_t);
        SNO_t.addView(textviewQuantity_t);
        SNO_t.addView(textviewtotal_t);
        SNO_t.addView(textviewremarks_t);

        tablelayout1.addView(SNO);

        // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth gives each cell's natural
        // text width. These are the totals cells' widths before any setWidth.
        textv_t.measure(0, 0);
        textviewpurchaser_t.measure(0, 0);
        textviewdate_t.measure(0, 0);
        textviewsession_t.measure(0, 0);
        textviewmilktype_t.measure(0, 0);
        textviewQuantity_t.measure(0, 0);
        textviewtotal_t.measure(0, 0);


        int w = textv_t.getMeasuredWidth();
        int mp = textviewpurchaser_t.getMeasuredWidth();
        int df = textviewdate_t.getMeasuredWidth();
        int ms = textviewsession_t.getMeasuredWidth();
        int sc = textviewmilktype_t.getMeasuredWidth();
        int k = textviewQuantity_t.getMeasuredWidth();
        int b = textviewtotal_t.getMeasuredWidth();

        // With no sale rows only the header is added. The totals row is not shown and no widths
        // are adjusted.
        if (c44.getCount() != 0) {

            int num = 0;

            int last_mp = 0;
            int last_ms = 0;
            int last_sc = 0;
            int last_k = 0;
            int last_b = 0;
            int last_r = 0, last_df = 0, last_w = 0;

            for (int i = 0; i < c44.getCount(); i++) {


                c44.moveToPosition(i);
                final TableRow Tr = new TableRow(getActivity());

                final TextView textview = new TextView(getActivity());
                final TextView textviewpurchaser_r = new TextView(getActivity());
                final TextView textviewdate_r = new TextView(getActivity());
                final TextView textviewsession_r = new TextView(getActivity());
                final TextView textviewmilktype_r = new TextView(getActivity());
                final TextView textviewquantity = new TextView(getActivity());
                final TextView textviewtotal_r = new TextView(getActivity());
                final TextView textviewremarks_r = new TextView(getActivity());


                // Rows alternate between two background colours by even and odd index.
                if (i % 2 == 0) {
                    Tr.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    Tr.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }
                textview.setPadding(5, 5, 5, 5);
                textviewpurchaser_r.setPadding(10, 10, 10, 10);
                textviewdate_r.setPadding(10, 10, 10, 10);
                textviewsession_r.setPadding(10, 10, 10, 10);
                textviewmilktype_r.setPadding(10, 10, 10, 10);
                textviewquantity.setPadding(10, 10, 10, 10);
                textviewtotal_r.setPadding(10, 10, 10, 10);
                textviewremarks_r.setPadding(10, 10, 10, 10);

                textviewquantity.setGravity(Gravity.RIGHT);
                textviewtotal_r.setGravity(Gravity.RIGHT);
                textview.setTextColor(Color.parseColor("#FF0000"));
                textviewpurchaser_r.setTextColor(Color.parseColor("#116212"));
                textviewdate_r.setTextColor(Color.parseColor("#F204C6"));
                textviewsession_r.setTextColor(Color.parseColor("#740995"));
                textviewmilktype_r.setTextColor(Color.parseColor("#004d38"));
                textviewquantity.setTextColor(Color.parseColor("#ff0080"));
                textviewtotal_r.setTextColor(Color.parseColor("#000080"));
                textviewremarks_r.setTextColor(Color.parseColor("#F9760A"));

                // Serial numbers start at 1 and always equal i + 1.
                num++;
                textview.setText(num + "");

                // Only the client id is stored on the sale. The name comes from sel_client, and if
                // no client matches, the purchaser cell stays blank.
                String temp = c44.getString(c44.getColumnIndex("cid"));

                Cursor purchsercursor = milkdb.rawQuery("select name from sel_client where id=?", new String[]{String.valueOf(temp)});

                if (purchsercursor.getCount() != 0) {
                    purchsercursor.moveToFirst();

                    textviewpurchaser_r.setText(purchsercursor.getString(purchsercursor.getColumnIndex("name")));

                }
                // The stored date is split on '-' as year-month-day and shown as day-month-year,
                // e.g. "YYYY-MM-DD" becomes "DD-MM-YYYY". It needs at least three parts, or the
                // index access throws.
                String[] separatedtime = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = separatedtime[2];
                str_month = separatedtime[1];
                str_year = separatedtime[0];
                textviewdate_r.setText(str_day + "-" + str_month + "-" + str_year);

                textviewsession_r.setText(c44.getString(c44.getColumnIndex("session")));


                textviewmilktype_r.setText(c44.getString(c44.getColumnIndex("milktype")));
                textviewquantity.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                textviewtotal_r.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                textviewremarks_r.setText(c44.getString(c44.getColumnIndex("remarks")));

                Tr.addView(textview);
                Tr.addView(textviewpurchaser_r);
                Tr.addView(textviewdate_r);
                Tr.addView(textviewsession_r);
                Tr.addView(textviewmilktype_r);
                Tr.addView(textviewquantity);
                Tr.addView(textviewtotal_r);
                Tr.addView(textviewremarks_r);

                // Measured after the text is set, so the widths reflect this row's content.
                textview.measure(0, 0);
                textviewpurchaser_r.measure(0, 0);
                textviewdate_r.measure(0, 0);
                textviewsession_r.measure(0, 0);
                textviewmilktype_r.measure(0, 0);
                textviewquantity.measure(0, 0);
                textviewtotal_r.measure(0, 0);
                textviewremarks_r.measure(0, 0);

                int m_w = textview.getMeasuredWidth();
                int m_mp = textviewpurchaser_r.getMeasuredWidth();
                int m_df = textviewdate_r.getMeasuredWidth();
                int m_ms = textviewsession_r.getMeasuredWidth();
                int m_sc = textviewmilktype_r.getMeasuredWidth();
                int m_k = textviewquantity.getMeasuredWidth();
                int m_b = textviewtotal_r.getMeasuredWidth();
                int m_r = textviewremarks_r.getMeasuredWidth();

                // widest cell seen so far in each column
                if (m_w > last_w) {
                    last_w = m_w;
                }
                if (m_mp > last_mp) {
                    last_mp = m_mp;
                }
                if (m_df > last_df) {
                    last_df = m_df;
                }
                if (m_ms > last_ms) {
                    last_ms = m_ms;
                }
                if (m_sc > last_sc) {
                    last_sc = m_sc;
                }
                if (m_k > last_k) {
                    last_k = m_k;
                }
                if (m_b > last_b) {
                    last_b = m_b;
                }
                if (m_r > last_r) {
                    last_r = m_r;
                }

                textv.measure(0, 0);
                textviewpurchaser.measure(0, 0);
                textviewdate.measure(0, 0);
                textviewsession.measure(0, 0);
                textviewQuantity.measure(0, 0);
                textviewtotal.measure(0, 0);
                textviewremarks.measure(0, 0);

                int s_w = textv.getMeasuredWidth();
                int s_mp = textviewpurchaser.getMeasuredWidth();
                int s_df = textviewdate.getMeasuredWidth();
                int s_ms = textviewsession.getMeasuredWidth();
                int s_sc = textviewmilktype.getMeasuredWidth();
                int s_k = textviewQuantity.getMeasuredWidth();
                int s_b = textviewtotal.getMeasuredWidth();
                int s_r = textviewremarks.getMeasuredWidth();

                // header, rows and totals sit in separate tables, so each cell gets the widest width
                if (last_w > s_w && last_w > w) {
                    textview.setWidth(last_w);

                } else if (s_w > last_w && s_w > w) {
                    textview.setWidth(s_w);

                } else if (w > last_w && w > s_w) {
                    textview.setWidth(w);
                }
                if (last_mp > s_mp && last_mp > mp) {
                    textviewpurchaser_r.setWidth(last_mp);

                } else if (s_mp > last_mp && s_mp > mp) {
                    textviewpurchaser_r.setWidth(s_mp);

                } else if (mp > last_mp && mp > s_mp) {
                    textviewpurchaser_r.setWidth(mp);
                }
                if (last_df > s_df && last_df > df) {
                    textviewdate_r.setWidth(last_df);

                } else if (s_df > last_df && s_df > df) {
                    textviewdate_r.setWidth(s_df);

                } else if (df > last_df && df > s_df) {
                    textviewdate_r.setWidth(df);
                }
                if (last_ms > s_ms && last_ms > ms) {
                    textviewsession_r.setWidth(last_ms);

                } else if (s_ms > last_ms && s_ms > ms) {
                    textviewsession_r.setWidth(s_ms);

                } else if (ms > last_ms && ms > s_ms) {
                    textviewsession_r.setWidth(ms);
                }
                if (last_sc > s_sc && last_sc > sc) {
                    textviewmilktype_r.setWidth(last_sc);

                } else if (s_sc > last_sc && s_sc > sc) {
                    textviewmilktype_r.setWidth(s_sc);

                } else if (sc > last_sc && sc > s_sc) {
                    textviewmilktype_r.setWidth(sc);
                }
                if (last_k > s_k && last_k > k) {
                    textviewquantity.setWidth(last_k);

                } else if (s_k > last_k && s_k > k) {
                    textviewquantity.setWidth(s_k);

                } else if (k > last_k && k > s_k) {
                    textviewquantity.setWidth(k);
                }
                if (last_b > s_b && last_b > b) {
                    textviewtotal_r.setWidth(last_b);

                } else if (s_b > last_b && s_b > b) {
                    textviewtotal_r.setWidth(s_b);

                } else if (b > last_b && b > s_b) {
                    textviewtotal_r.setWidth(b);
                }
                // The remarks column is compared only with the header, because the totals remarks
                // cell is never measured. This is a two-way choice with an else, so a width is
                // always set.
                if (last_r > s_r) {
                    textviewremarks_r.setWidth(last_r);

                } else {
                    textviewremarks_r.setWidth(s_r);
                }

                // Rows are added in cursor order, so the report order is whatever order the query
                // for c44 used.
                tab.addView(Tr);

            }

            // Added after the loop so the totals row comes last, below every sale row in the same
            // table.
            tab.addView(SNO_t);

            // The header is measured again here because widths applied to it earlier are kept.
            // last_* now holds the widest data cell in each column over all rows.
            textv.measure(0, 0);
            textviewpurchaser.measure(0, 0);
            textviewdate.measure(0, 0);
            textviewsession.measure(0, 0);
            textviewmilktype.measure(0, 0);
            textviewQuantity.measure(0, 0);
            textviewtotal.measure(0, 0);
            textviewremarks.measure(0, 0);

            int m_w = textv.getMeasuredWidth();
            int m_mp = textviewpurchaser.getMeasuredWidth();
            int m_df = textviewdate.getMeasuredWidth();
            int m_ms = textviewsession.getMeasuredWidth();
            int m_sc = textviewmilktype.getMeasuredWidth();
            int m_k = textviewQuantity.getMeasuredWidth();
            int m_b = textviewtotal.getMeasuredWidth();
            int m_r = textviewremarks.getMeasuredWidth();

            textv_t.measure(0, 0);
            textviewpurchaser_t.measure(0, 0);
            textviewdate_t.measure(0, 0);
            textviewsession_t.measure(0, 0);
            textviewmilktype_t.measure(0, 0);
            textviewQuantity_t.measure(0, 0);
            textviewtotal_t.measure(0, 0);

            int s1_w = textv_t.getMeasuredWidth();
            int s1_mp = textviewpurchaser_t.getMeasuredWidth();
            int s1_df = textviewdate_t.getMeasuredWidth();
            int s1_ms = textviewsession_t.getMeasuredWidth();
            int s1_sc = textviewmilktype_t.getMeasuredWidth();
            int s1_k = textviewQuantity_t.getMeasuredWidth();
            int s1_b = textviewtotal_t.getMeasuredWidth();

            // Header and totals cells get the same width, the largest of the header, totals and
            // widest data cell. The strict comparisons mean a tie leaves both cells at their
            // current widths.
            if (last_w > m_w && last_w > s1_w) {
                textv.setWidth(last_w);
                textv_t.setWidth(last_w);

            } else if (m_w > last_w && m_w > s1_w) {
                textv.setWidth(m_w);
                textv_t.setWidth(m_w);

            } else if (s1_w > last_w && s1_w > m_w) {
                textv.setWidth(s1_w);
                textv_t.setWidth(s1_w);
            }
            if (last_mp > m_mp && last_mp > s1_mp) {
                textviewpurchaser.setWidth(last_mp);
                textviewpurchaser_t.setWidth(last_mp);

            } else if (m_mp > last_mp && m_mp > s1_mp) {
                textviewpurchaser.setWidth(m_mp);
                textviewpurchaser_t.setWidth(m_mp);

            } else if (s1_mp > last_mp && s1_mp > m_mp) {
                textviewpurchaser.setWidth(s1_mp);
                textviewpurchaser_t.setWidth(s1_mp);
            }
            if (last_df > m_df && last_df > s1_df) {
                textviewdate.setWidth(last_df);
                textviewdate_t.setWidth(last_df);

            } else if (m_df > last_df && m_df > s1_df) {
                textviewdate.setWidth(m_df);
                textviewdate_t.setWidth(m_df);

            } else if (s1_df > last_df && s1_df > m_df) {
                textviewdate.setWidth(s1_df);
                textviewdate_t.setWidth(s1_df);
            }
            if (last_ms > m_ms && last_ms > s1_ms) {
                textviewsession.setWidth(last_ms);
                textviewsession_t.setWidth(last_ms);

            } else if (m_ms > last_ms && m_ms > s1_ms) {
                textviewsession.setWidth(m_ms);
                textviewsession_t.setWidth(m_ms);

            } else if (s1_ms > last_ms && s1_ms > m_ms) {
                textviewsession.setWidth(s1_ms);
                textviewsession_t.setWidth(s1_ms);
            }
            if (last_sc > m_sc && last_sc > s1_sc) {
                textviewmilktype.setWidth(last_sc);
                textviewmilktype_t.setWidth(last_sc);

            } else if (m_sc > last_sc && m_sc > s1_sc) {
                textviewmilktype.setWidth(m_sc);
                textviewmilktype_t.setWidth(m_sc);

            } else if (s1_sc > last_sc && s1_sc > m_sc) {
                textviewmilktype.setWidth(s1_sc);
                textviewmilktype_t.setWidth(s1_sc);
            }
            if (last_k > m_k && last_k > s1_k) {
                textviewQuantity.setWidth(last_k);
                textviewQuantity_t.setWidth(last_k);

            } else if (m_k > last_k && m_k > s1_k) {
                textviewQuantity.setWidth(m_k);
                textviewQuantity_t.setWidth(m_k);

            } else if (s1_k > last_k && s1_k > m_k) {
                textviewQuantity.setWidth(s1_k);
                textviewQuantity_t.setWidth(s1_k);
            }
            if (last_b > m_b && last_b > s1_b) {
                textviewtotal.setWidth(last_b);
                textviewtotal_t.setWidth(last_b);

            } else if (m_b > last_b && m_b > s1_b) {
                textviewtotal.setWidth(m_b);
                textviewtotal_t.setWidth(m_b);

            } else if (s1_b > last_b && s1_b > m_b) {
                textviewtotal.setWidth(s1_b);
                textviewtotal_t.setWidth(s1_b);
            }
            // No totals counterpart is set here. The remarks header takes the larger of its own
            // width and the widest remark, and on equal widths the else keeps m_r.
            if (last_r > m_r) {
                textviewremarks.setWidth(last_r);

            } else {
                textviewremarks.setWidth(m_r);

            }

        }

    }

    public void Spinadap_client() {
        ctype.clear();
        cid.clear();
        // Both header entries are paired with id 0 in cid, so positions 0 and 1 of the list hold
        // id 0.
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        cid.add(0);
        cid.add(0);

        // distinct lists each client once, however many milk rows it has.
        c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                int client_id = c2.getInt(c2.getColumnIndex("cid"));

                Cursor cursor = milkdb.rawQuery("select name from sel_client where id='" + client_id + "'", null);

                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor.getColumnIndex("name"));

                    cid.add(client_id);
                    ctype.add(name);
                }
                cursor.close();

            }
        }

        cadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ctype) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                // Builds the row from the adapter's item layout. setDropDownViewResource sets that
                // same layout, so the open and closed rows differ only in colour.
                View v = super.getView(position, cnvtView, prnt);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // The test for 3 comes first, so positions 0, 3, 6 and 9 are green. Of the rest,
                // even positions (2, 4, 8) are pink and odd ones (1, 5, 7) are orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLUE);
                return v;
            }
        };

        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);

    }

    public void retrieve() {
        type.clear();

        // These are five fixed choices, and their order sets each choice's position in the
        // spinner.
        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // The colour cycle matches the client dropdown: positions 0 and 3 are green, 2 and
                // 4 are pink, and 1 is orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));// green

                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));// pink

                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // The closed spinner shows white text, while the client spinner uses blue.
                tv.setTextColor(Color.WHITE);
                return v;
            }

        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_milk.setAdapter(adapter);
    }

}
