package brinoria.milkmanagement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.DecimalFormat;

/**
 * Fragment that lays out a milk report as a heading row in tablelayout1, followed by one row per
 * record and a totals row in tab. The static cursors and format must be set before get_values1
 * runs.
 */
public class selmilkreport extends Fragment {
    TableLayout tablelayout1, tab;
    public static Cursor c4_s, c2_s, c3_s;
    String tot_quan;
    String Litter = " (\u2113)";
    public static DecimalFormat format;
    public static String tot_amt_s;
    String str_day, str_month, str_year;
    String currency, curencytab;

    /**
     * Rebuilds the whole report from c2_s, c3_s and c4_s. The heading lives in a different
     * TableLayout from the detail rows, so the two don't share column widths. Each cell is
     * therefore forced with setWidth to the widest cell seen for its column.
     */
    public void get_values1() {
        // Both tables are cleared first, so a repeat call replaces the report rather than
        // appending a second copy.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TextView slno, date, sess,qun,remark, rate, amount_total, quantity_total, remark_total;
        TextView slno_total, date_total, milk_total, session_total, milk;
        slno = new TextView(getActivity());
        date = new TextView(getActivity());
        sess = new TextView(getActivity());
        qun = new TextView(getActivity());
        rate = new TextView(getActivity());
        remark = new TextView(getActivity());
        slno_total = new TextView(getActivity());
        date_total = new TextView(getActivity());
        milk_total = new TextView(getActivity());
        session_total = new TextView(getActivity());
        amount_total = new TextView(getActivity());
        quantity_total = new TextView(getActivity());
        remark_total = new TextView(getActivity());
        milk = new TextView(getActivity());
        TableRow total = new TableRow(getActivity());
        TableRow heading = new TableRow(getActivity());
        slno.setPadding(5, 5, 5, 5);
        date.setPadding(10, 10, 10, 10);
        sess.setPadding(10, 10, 10, 10);
        remark.setPadding(10, 10, 10, 10);
        milk.setPadding(10, 10, 10, 10);
        rate.setPadding(10, 10, 10, 10);
        qun.setPadding(10, 10, 10, 10);
        slno_total.setPadding(10, 10, 10, 10);
        date_total.setPadding(10, 10, 10, 10);
        session_total.setPadding(10, 10, 10, 10);
        milk_total.setPadding(10, 10, 10, 10);
        amount_total.setPadding(10, 10, 10, 10);
        quantity_total.setPadding(10, 10, 10, 10);

        amount_total.setGravity(Gravity.RIGHT);
        qun.setGravity(Gravity.RIGHT);
        rate.setGravity(Gravity.RIGHT);
        quantity_total.setGravity(Gravity.RIGHT);

        // The total is read from the first column of the first row. On an empty cursor, tot_quan
        // and tot_amt_s keep whatever they held before this call. tot_amt_s is static, so that
        // value can come from another instance.
        if (c2_s.getCount() != 0) {
            c2_s.moveToFirst();
            tot_quan = format.format(c2_s.getDouble(0));
        }
        if (c3_s.getCount() != 0) {
            c3_s.moveToFirst();
            tot_amt_s = format.format(c3_s.getDouble(0));
        }
        slno.setText("வ.எண்");
        date.setText("தேதி");
        sess.setText("நேரம்");
        milk.setText("பால் வகை");
        qun.setText("அளவு" + Litter);
        rate.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remark.setText("குறிப்புகள்");
        slno_total.setText("");
        date_total.setText("");
        session_total.setText("");
        milk_total.setText("மொத்தம் :");
        quantity_total.setText(tot_quan + Litter);
        amount_total.setText(currency + tot_amt_s);
        slno.setTextColor(Color.parseColor("#ffffff"));
        date.setTextColor(Color.parseColor("#ffffff"));
        sess.setTextColor(Color.parseColor("#ffffff"));
        milk.setTextColor(Color.parseColor("#ffffff"));
        qun.setTextColor(Color.parseColor("#ffffff"));
        rate.setTextColor(Color.parseColor("#ffffff"));
        remark.setTextColor(Color.parseColor("#ffffff"));
        milk_total.setTextColor(Color.parseColor("#740995"));
        quantity_total.setTextColor(Color.parseColor("#004d38"));
        amount_total.setTextColor(Color.parseColor("#ff0080"));
        slno.setTypeface(null, Typeface.BOLD);
        date.setTypeface(null, Typeface.BOLD);
        sess.setTypeface(null, Typeface.BOLD);
        milk.setTypeface(null, Typeface.BOLD);
        rate.setTypeface(null, Typeface.BOLD);
        qun.setTypeface(null, Typeface.BOLD);
        remark.setTypeface(null, Typeface.BOLD);
        milk_total.setTypeface(null, Typeface.BOLD);
        milk_total.setTextSize(16);
        quantity_total.setTypeface(null, Typeface.BOLD);
        quantity_total.setTextSize(16);
        amount_total.setTypeface(null, Typeface.BOLD);
        amount_total.setTextSize(16);
        heading.addView(slno);
        heading.addView(date);
        heading.addView(sess);
        heading.addView(milk);
        heading.addView(qun);
        heading.addView(rate);
        heading.addView(remark);
        heading.setBackgroundColor(Color.parseColor("#f2752d"));
        total.addView(slno_total);
        total.addView(date_total);
        total.addView(session_total);
        total.addView(milk_total);
        total.addView(quantity_total);
        total.addView(amount_total);
        total.addView(remark_total);
        tablelayout1.addView(heading);

        // total
        slno_total.measure(0, 0);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED, so each view reports the natural width of
        // its text plus padding, even though nothing has been laid out yet.
        date_total.measure(0, 0);
        session_total.measure(0, 0);
        milk_total.measure(0, 0);
        quantity_total.measure(0, 0);
        amount_total.measure(0, 0);
        remark_total.measure(0, 0);

        // These are the starting widths of the total cells for the first row's comparison. After
        // each row, 388 replaces three of them with remeasured values.
        int total_sldate = date_total.getMeasuredWidth();
        int total_session = session_total.getMeasuredWidth();
        int total_milkType = milk_total.getMeasuredWidth();
        int total_quan = quantity_total.getMeasuredWidth();
        int total_amount = amount_total.getMeasuredWidth();

        int actual_quan = 0, actual_amount = 0, actual_remark = 0;
        int slno_width = 0, date_width = 0, session_width = 0, milkType_width = 0, qun_width = 0, amount_width = 0, remark_width = 0;
        // With no records, neither detail rows nor the totals row are added, and tab stays empty
        // under the heading.
        if (c4_s.getCount() != 0) {

            for (int i = 0; i < c4_s.getCount(); i++) {

                c4_s.moveToPosition(i);
                TableRow detail = new TableRow(getActivity());
                TextView sldate_det = new TextView(getActivity());
                TextView date_det = new TextView(getActivity());
                TextView sess_det = new TextView(getActivity());
                TextView rate_det = new TextView(getActivity());
                TextView qun_det = new TextView(getActivity());
                TextView amount_det = new TextView(getActivity());
                TextView remark_det = new TextView(getActivity());
                // Even rows (0, 2, 4...) are grey and odd rows are white.
                if (i % 2 == 0) {

                    detail.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    detail.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                sldate_det.setPadding(5, 5, 5, 5);
                date_det.setPadding(10, 10, 10, 10);
                sess_det.setPadding(10, 10, 10, 10);
                rate_det.setPadding(10, 10, 10, 10);
                qun_det.setPadding(10, 10, 10, 10);
                amount_det.setPadding(10, 10, 10, 10);
                remark_det.setPadding(10, 10, 10, 10);

                rate_det.setGravity(Gravity.RIGHT);
                amount_det.setGravity(Gravity.RIGHT);

                sldate_det.setTextColor(Color.parseColor("#FF0000"));
                date_det.setTextColor(Color.parseColor("#116212"));
                sess_det.setTextColor(Color.parseColor("#F204C6"));
                qun_det.setTextColor(Color.parseColor("#740995"));
                rate_det.setTextColor(Color.parseColor("#004d38"));
                amount_det.setTextColor(Color.parseColor("#ff0080"));
                remark_det.setTextColor(Color.parseColor("#F9760A"));

                // Serial numbers start at 1, not at the cursor position.
                sldate_det.setText("" + (i + 1));

                String p = c4_s.getString(c4_s.getColumnIndex("date"));
                // stored as year-month-day, shown as day-month-year
                String[] separatedByDash = p.split("\\-");
                str_day = separatedByDash[2];
                str_month = separatedByDash[1];
                str_year = separatedByDash[0];
                date_det.setText(str_day + "-" + str_month + "-" + str_year);
                // getColumnIndex returns -1 for a name the cursor lacks. So c4_s must carry date,
                // session, milktype, quantity, amount and remarks.
                sess_det.setText(c4_s.getString(c4_s.getColumnIndex("session")));
                // The view names don't match their content: qun_det shows the milk type, rate_det
                // the quantity and amount_det the amount. The addView order below sets the column,
                // and it follows the heading order of milk type, quantity, then the currency
                // column.
                qun_det.setText(c4_s.getString(c4_s.getColumnIndex("milktype")));

                rate_det.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("quantity"))));
                amount_det.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("amount"))));
                remark_det.setText(c4_s.getString(c4_s.getColumnIndex("remarks")));

                detail.addView(sldate_det);
                detail.addView(date_det);
                detail.addView(sess_det);
                detail.addView(qun_det);
                detail.addView(rate_det);
                detail.addView(amount_det);
                detail.addView(remark_det);

                // Measured before any setWidth on these new cells, so the running maxima use the
                // natural text widths.
                sldate_det.measure(0, 0);
                date_det.measure(0, 0);
                sess_det.measure(0, 0);
                qun_det.measure(0, 0);
                rate_det.measure(0, 0);
                amount_det.measure(0, 0);
                remark_det.measure(0, 0);

                int detail_slno = sldate_det.getMeasuredWidth();
                int detail_date = date_det.getMeasuredWidth();
                int detail_session = sess_det.getMeasuredWidth();
                int detail_milkType = qun_det.getMeasuredWidth();
                int detail_qun = rate_det.getMeasuredWidth();
                int detail_rate = amount_det.getMeasuredWidth();
                int detail_amount = remark_det.getMeasuredWidth();

                // These hold the largest width among the rows built so far, including this one.
                // Rows already added to tab keep the width they were given.
                if (detail_slno > slno_width) {
                    slno_width = detail_slno;
                }
                if (detail_date > date_width) {
                    date_width = detail_date;
                }
                if (detail_session > session_width) {
                    session_width = detail_session;
                }
                if (detail_milkType > milkType_width) {
                    milkType_width = detail_milkType;
                }
                if (detail_qun > qun_width) {
                    qun_width = detail_qun;
                }
                if (detail_rate > amount_width) {
                    amount_width = detail_rate;
                }
                if (detail_amount > remark_width) {
                    remark_width = detail_amount;
                }

                // Once setWidth has been applied on an earlier row, it pins these cells' measured
                // width. From then on, the value read here is the width set on the previous row.
                slno.measure(0, 0);
                date.measure(0, 0);
                sess.measure(0, 0);
                milk.measure(0, 0);
                rate.measure(0, 0);
                remark.measure(0, 0);

                int heading_slno = slno.getMeasuredWidth();
                int heading_date = date.getMeasuredWidth();
                int heading_session = sess.getMeasuredWidth();
                int heading_milkType = milk.getMeasuredWidth();
                actual_quan = qun.getMeasuredWidth();
                actual_amount = rate.getMeasuredWidth();
                actual_remark = remark.getMeasuredWidth();

                // give each detail cell the widest of its column's detail, heading and total widths
                if (slno_width > heading_slno) {
                    sldate_det.setWidth(slno_width);
                } else {
                    sldate_det.setWidth(heading_slno);
                }
                if (date_width > heading_date) {
                    date_det.setWidth(date_width);
                } else {
                    date_det.setWidth(heading_date);
                }
                if (session_width > heading_session) {
                    sess_det.setWidth(session_width);
                } else {
                    sess_det.setWidth(heading_session);
                }
                // All three comparisons are strict. If two widths tie for largest, no branch runs
                // and this cell keeps its natural width. For example, detail 120, heading 120 and
                // total 80 leave it unsized.
                if ((milkType_width > heading_milkType) && (milkType_width > total_milkType)) {
                    qun_det.setWidth(milkType_width);
                } else if ((heading_milkType > milkType_width) && (heading_milkType > total_milkType)) {
                    qun_det.setWidth(heading_milkType);
                } else if ((total_milkType > milkType_width) && (total_milkType > heading_milkType)) {
                    qun_det.setWidth(total_milkType);
                }

                if ((qun_width > actual_quan) && (qun_width > total_quan)) {
                    rate_det.setWidth(qun_width);
                } else if ((actual_quan > qun_width) && (actual_quan > total_quan)) {
                    rate_det.setWidth(actual_quan);
                } else if ((total_quan > qun_width) && (total_quan > actual_quan)) {
                    rate_det.setWidth(total_quan);
                }

                if ((amount_width > actual_amount) && (amount_width > total_amount)) {
                    amount_det.setWidth(amount_width);
                } else if ((actual_amount > amount_width) && (actual_amount > total_amount)) {
                    amount_det.setWidth(actual_amount);
                } else if ((total_amount > amount_width) && (total_amount > actual_amount)) {
                    amount_det.setWidth(total_amount);
                }
                if (remark_width > actual_remark) {
                    remark_det.setWidth(remark_width);
                } else {
                    remark_det.setWidth(actual_remark);
                }
                tab.addView(detail);

                // Re-measured after this row's detail cells are sized, so the widths read here
                // include anything set on the previous row.
                slno.measure(0, 0);
                date.measure(0, 0);
                sess.measure(0, 0);
                milk.measure(0, 0);
                qun.measure(0, 0);
                rate.measure(0, 0);

                int slno_widt = slno.getMeasuredWidth();
                int date_widt = date.getMeasuredWidth();
                int sess_width = sess.getMeasuredWidth();
                int milk_widt = milk.getMeasuredWidth();
                int qun_widt = qun.getMeasuredWidth();
                int rate_widt = rate.getMeasuredWidth();
                int amount_widt = remark.getMeasuredWidth();

                slno_total.measure(0, 0);
                date_total.measure(0, 0);
                session_total.measure(0, 0);
                milk_total.measure(0, 0);
                quantity_total.measure(0, 0);
                amount_total.measure(0, 0);
                remark_total.measure(0, 0);

                int slno_tot_wdt = slno_total.getMeasuredWidth();
                int date_tot_wdt = date_total.getMeasuredWidth();
                int session_tot_wdt = session_total.getMeasuredWidth();
                int milkType_tot_wdt = milk_total.getMeasuredWidth();
                int qun_tot_wdt = quantity_total.getMeasuredWidth();
                int amount_tot_wdt = amount_total.getMeasuredWidth();

                // widen heading and total cells to match the detail columns
                if (slno_width > slno_widt) {
                    slno.setWidth(slno_width);
                } else {
                    slno.setWidth(slno_widt);
                }
                if (date_width > date_widt) {
                    date.setWidth(date_width);
                } else {
                    date.setWidth(date_widt);
                }
                if (session_width > sess_width) {
                    sess.setWidth(session_width);
                } else {
                    sess.setWidth(sess_width);
                }
                // The milk-type heading and its total cell are always given the same width, as are
                // the quantity and currency pairs below, so heading and totals line up over the
                // column. On a tie for largest, neither is changed.
                if ((milkType_width > milk_widt) && (milkType_width > milkType_tot_wdt)) {
                    milk.setWidth(milkType_width);
                    milk_total.setWidth(milkType_width);
                } else if ((milk_widt > milkType_width) && (milk_widt > milkType_tot_wdt)) {
                    milk.setWidth(milk_widt);
                    milk_total.setWidth(milk_widt);
                } else if ((milkType_tot_wdt > milkType_width) && (milkType_tot_wdt > milk_widt)) {
                    milk.setWidth(milkType_tot_wdt);
                    milk_total.setWidth(milkType_tot_wdt);
                }

                if ((qun_width > qun_widt) && (qun_width > qun_tot_wdt)) {
                    qun.setWidth(qun_width);
                    quantity_total.setWidth(qun_width);
                } else if ((qun_widt > qun_width) && (qun_widt > qun_tot_wdt)) {
                    qun.setWidth(qun_widt);
                    quantity_total.setWidth(qun_widt);
                } else if ((qun_tot_wdt > qun_width) && (qun_tot_wdt > qun_widt)) {
                    qun.setWidth(qun_tot_wdt);
                    quantity_total.setWidth(qun_tot_wdt);
                }

                if ((amount_width > rate_widt) && (amount_width > amount_tot_wdt)) {
                    rate.setWidth(amount_width);
                    amount_total.setWidth(amount_width);
                } else if ((rate_widt > amount_width) && (rate_widt > amount_tot_wdt)) {
                    rate.setWidth(rate_widt);
                    amount_total.setWidth(rate_widt);
                } else if ((amount_tot_wdt > amount_width) && (amount_tot_wdt > rate_widt)) {
                    rate.setWidth(amount_tot_wdt);
                    amount_total.setWidth(amount_tot_wdt);
                }
                if (remark_width > amount_widt) {
                    remark.setWidth(remark_width);
                } else {
                    remark.setWidth(amount_widt);
                }

                // Carried into the next row's comparison, so detail cells are measured against the
                // widened total cells.
                total_milkType = milkType_tot_wdt;
                total_quan = qun_tot_wdt;
                total_amount = amount_tot_wdt;

            }
            // The totals row is added after every detail row, so it is always the last row of tab.
            // Its widths come from the final iteration.
            tab.addView(total);
        }
    }
}
