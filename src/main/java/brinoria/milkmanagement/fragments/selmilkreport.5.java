package brinoria.milkmanagement.fragments;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that lists today's sel_addmilk rows with quantity and amount totals. Rows are filtered
 * by the category in ch1 and optionally by one client, and ordered by the "sort" preference. The
 * static fields are shared with other code, so the last call's values are the ones others see.
 */
public class selmilkreport extends Fragment {
	public static SQLiteDatabase milkdb;
	public static int No_r1;
	public static int ch1;
	public static String my1;
	public static String dt11, dt22;
	public static DecimalFormat format;
	TextView txt_disp1;
	TextView seller_address;
	SharedPreference sp = new SharedPreference();
	CardView card_view2;
	LinearLayout lin_tab;
	int selectedclientid;
	String strclient;
	Cursor c44, c22, c33;
	DateFormat dateFormat;
	Calendar cal;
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
}
