package brinoria.milkmanagement.fragments;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.text.DecimalFormat;
import java.util.ArrayList;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

public class selmilkreport extends Fragment {
	SharedPreference sp = new SharedPreference();

	public static SQLiteDatabase milkdb;

	ImageView filter, img_sort, datepic1, datepic2;

	LinearLayout lini, lin1, lin_tab, lindate, lin_singleclient,
			lin_client, lin_spin;

	TableLayout tablelayout1, tab;

	CardView card_view2;

	TextView txt_disp1, txt_getdate1, txt_getdate2, seller_address,
			txt_singleclient;

	int flg_d;

	int selectedclientid;
	public static int Cl1;

	ArrayList<String> ctype = new ArrayList<>();
	ArrayList<Integer> cid = new ArrayList<>();

	String str;
	public static int ch1;
	public static DecimalFormat format;
	String seller_address_string;
	public static int No_r1;
	public static int pdfi;
	int singleclientid;
	String singleclientname;
	Cursor c2;
	String strclient;
	SearchableSpinner spin_client;
	Spinner spin_milk;
	String set_mfun1, set_filfun1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.selmilkreport, container,
				false);
		// With no grouping and at most two fraction digits, 12.0 prints as "12" and 3.456 as
		// "3.46".
		format = new DecimalFormat("##########");
		format.setMaximumFractionDigits(2);
		// Opens the same "cow management" database in mode 0. The handle is static, so other code
		// shares this connection.
		milkdb = getActivity().openOrCreateDatabase("cow management",
				0, null);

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
				int pos = d1cursor.getInt(d1cursor.getColumnIndex("cid"));
				c2 = milkdb.rawQuery(
						"select * from sel_client where id='" + pos + "'",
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
						strclient = (String) parentView.getItemAtPosition(position)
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
				String qq = "select distinct cid from sel_addmilk";

				gcursor = milkdb.rawQuery(qq, null);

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
							str = (String) parentView.getItemAtPosition(position)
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
}
