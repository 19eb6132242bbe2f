package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.DatePicker;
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
 * Fragment that lists buy_addmilk rows for a date range with quantity and amount totals. Its
 * static fields are shared by all instances, and milkdb must be open before any query here runs.
 */
public class reportmilk extends Fragment {

	/**
	 * Set to 1 when the last query returned rows and to 0 when it returned none.
	 */
	public static int No_r1;
	/**
	 * Selects the row filter: 0 shows all rows, 1 and 2 each match one fixed milktype value, and 3
	 * and 4 each match a fixed word inside session. Any other value runs no query and leaves the
	 * views unchanged.
	 */
	public static int ch1;
	public static String dt11;
	public static String dt22;
	public static DecimalFormat format;
	public static SQLiteDatabase milkdb;
	public static String my1;
	Cursor c22;
	Cursor c33;
	Cursor c44;
	Calendar cal;
	Calendar cal1;
	Calendar calendar;
	CardView card_view2;
	DateFormat dateFormat;
	DatePickerDialog datePickerDialog;
	int day;
	LinearLayout lin_tab;
	int month;
	TextView txt_disp1;
	TextView txt_getdate1;
	TextView txt_getdate2;
	int year;
	SharedPreference sp = new SharedPreference();

	// Shows the records from the first day of the current year up to today, filtered by ch1 and sorted by the saved "sort" preference.
	public void currentyearrecords() {
		cal = Calendar.getInstance();
		// The stored date column is compared as text. Zero-padded yyyy-MM-dd strings sort in the
		// same order as the dates, so >= and <= give a correct inclusive range only if rows are
		// stored in this same format.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Only the day and month are reset; the year is kept, so the start is day 1 of month 1 in
		// the current year.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		String startDate = dateFormat.format(cal.getTime());
		cal1 = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// The end is today's date with no time part, so rows dated today are still matched by <=.
		String endDate = dateFormat.format(cal1.getTime());
		dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
		cal.set(Calendar.DAY_OF_MONTH, 1);
		String startDateString = dateFormat.format(cal.getTime());
		// After the split, part 0 is the year no matter how the locale writes the MMM month name.
		String[] yearParts = startDateString.split("\\-");
		String dayOfMonth = yearParts[2];
		String monthName = yearParts[1];
		String year = yearParts[0];
		String[] displayStart = startDate.split("\\-");
		// Reorders yyyy-MM-dd into dd-MM-yyyy for display, which is the same layout the date
		// pickers write. For example, 2024-01-05 becomes 05-01-2024.
		String displayStartDate = displayStart[2] + "-" + displayStart[1] + "-" + displayStart[0];
		String[] displayEnd = endDate.split("\\-");
		String displayEndDate = displayEnd[2] + "-" + displayEnd[1] + "-" + displayEnd[0];
		// These statics keep the label texts for use outside this method. dt22 holds the bare end
		// date with no "Date : " prefix.
		my1 = "Year : " + year;
		dt11 = "Date : " + displayStartDate;
		dt22 = displayEndDate;
		txt_disp1.setText("Year :" + year + "\nDate : " + displayStartDate + "  To  " + displayEndDate);
		// The local copy has the same value as the static field; it only shadows the name.
		int ch1 = reportmilk.ch1;
		if (ch1 == 0) {
			// Sort codes: 0 is date desc, 1 date asc, 2 quantity desc, 3 quantity asc, 4 amount
			// desc and 5 amount asc. Any other value falls back to date desc.
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			// The totals are queried only when at least one row matches. Each sum uses the same
			// filter and range as the list query, so the totals cover exactly the listed rows.
			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				// All three cursors are moved to their first row before get_valuesall1 is called.
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 1) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு'and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 2) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();

				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 3) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}


			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();

				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 4) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		}

	}

	public void dpic_datebetweenone() {
		// The first date is cleared before picking, so a cancelled dialog leaves it empty. The
		// second picker does not clear its date.
		txt_getdate1.setText("");
		calendar = Calendar.getInstance();
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so no offset is
		// applied here.
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);

		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month_of_year, int day) {
				String dat = String.valueOf(day);
				// The picker's month is zero-based, so 1 is added. For example, a month index of 2
				// with day 5 becomes "05-03-" followed by the year.
				String mnt = String.valueOf(month_of_year + 1);

				if (dat.length() == 1) {
					dat = "0" + dat;
				}

				if (mnt.length() == 1) {
					mnt = "0" + mnt;
				}
				txt_getdate1.setText(dat + "-" + mnt + "-" + year);
				// The date range is recalculated every time either end is picked, even if the
				// other end has not been set yet.
				datebetween();
			}
		}, year, month, day);
		// Dates after the end of today cannot be picked.
		Calendar currentDate = Calendar.getInstance();
		// The end of today is used instead of the current time, so today stays selectable for the
		// whole day.
		currentDate.set(Calendar.HOUR_OF_DAY, 23);
		currentDate.set(Calendar.MINUTE, 59);
		currentDate.set(Calendar.SECOND, 59);

		long currentTimeInMillis = currentDate.getTimeInMillis();
		datePickerDialog.getDatePicker().setMaxDate(currentTimeInMillis);
		datePickerDialog.show();

	}

	public void dpic_datebetweentwo() {
		calendar = Calendar.getInstance();
		day = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month_of_year, int day) {
				String dat = String.valueOf(day);
				String mnt = String.valueOf(month_of_year + 1);

				if (dat.length() == 1) {
					dat = "0" + dat;
				}

				if (mnt.length() == 1) {
					mnt = "0" + mnt;
				}
				// Uses the same dd-MM-yyyy layout as the first picker, so both dates can be read
				// the same way by datebetween.
				txt_getdate2.setText(dat + "-" + mnt + "-" + year);
				datebetween();
			}
		}, year, month, day);

		// Dates after the end of today cannot be picked.
		Calendar currentDate = Calendar.getInstance();
		currentDate.set(Calendar.HOUR_OF_DAY, 23);
		currentDate.set(Calendar.MINUTE, 59);
		currentDate.set(Calendar.SECOND, 59);

		long currentTimeInMillis = currentDate.getTimeInMillis();
		datePickerDialog.getDatePicker().setMaxDate(currentTimeInMillis);
		datePickerDialog.show();
	}
}
