package brinoria.milkmanagement.activites;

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
 * Fragment that shows one buyer's milk entries as a table. The header row lives in tablelayout1,
 * and the body rows and totals row live in tab. The two tables share no layout, so columns line up
 * only through the explicit setWidth calls in get_values1.
 */
public class Buyer_milkreport_new extends Fragment {


    /**
     * tablelayout1 only ever gets the header row. tab gets one row per entry and then the totals
     * row.
     */
    TableLayout tablelayout1, tab;
    String Litter = " (\u2113)";
    /**
     * Shared by every cell and total, so all quantities and amounts use the same number format.
     */
    public static DecimalFormat format;
    public static String tot_amt;
    /**
     * c44 supplies the rows through the columns date, session, milktype, quantity, amount and
     * remarks. c22 and c33 are read only at their first row and first column, for the quantity and
     * amount totals.
     */
    public static Cursor c44, c33, c22;
    String str_day, str_year, str_month, currency, curencytab, tot_quan;

    /**
     * Rebuilds both tables from scratch, so calling it again replaces the rows instead of adding
     * to them. The cursors, format, currency and curencytab must be set first, and the fragment
     * must be attached, because every view is built from getActivity().
     */
    public void get_values1() {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tbrow = new TableRow(getActivity());
        TableRow tbrow1 = new TableRow(getActivity());
        TextView headerSno = new TextView(getActivity());
        TextView headerDate = new TextView(getActivity());
        TextView headerSession = new TextView(getActivity());
        TextView headerMilkType = new TextView(getActivity());
        TextView headerAmount = new TextView(getActivity());
        TextView headerQuantity = new TextView(getActivity());
        TextView headerRemarks = new TextView(getActivity());
        TextView footerBlank1 = new TextView(getActivity());
        TextView footerBlank2 = new TextView(getActivity());
        TextView footerBlank3 = new TextView(getActivity());
        TextView footerTotalLabel = new TextView(getActivity());
        TextView footerTotalQuantity = new TextView(getActivity());
        TextView footerTotalAmount = new TextView(getActivity());
        TextView footerBlank4 = new TextView(getActivity());
        headerSno.setPadding(5, 5, 5, 5);
        headerDate.setPadding(10, 10, 10, 10);
        headerSession.setPadding(10, 10, 10, 10);
        headerMilkType.setPadding(10, 10, 10, 10);
        headerQuantity.setPadding(10, 10, 10, 10);
        headerAmount.setPadding(10, 10, 10, 10);
        headerRemarks.setPadding(10, 10, 10, 10);
        footerBlank1.setPadding(10, 10, 10, 10);
        footerBlank2.setPadding(10, 10, 10, 10);
        footerBlank3.setPadding(10, 10, 10, 10);
        footerTotalLabel.setPadding(10, 10, 10, 10);
        footerTotalQuantity.setPadding(10, 10, 10, 10);
        footerTotalAmount.setPadding(10, 10, 10, 10);
        footerTotalAmount.setGravity(Gravity.RIGHT);
        footerTotalQuantity.setGravity(Gravity.RIGHT);
        headerQuantity.setGravity(Gravity.RIGHT);
        headerAmount.setGravity(Gravity.RIGHT);
        // An empty c22 leaves tot_quan at whatever it held before, and that value is then shown in
        // the totals row.
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        // An empty c33 likewise leaves tot_amt unchanged. It is static, so that earlier value may
        // come from another instance.
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        headerSno.setText("வ.எண்.");
        headerDate.setText("தேதி");
        headerSession.setText("நேரம்");
        headerMilkType.setText("பால் வகை");
        headerQuantity.setText("அளவு" + Litter);
        headerAmount.setText("தொகை" + curencytab);
        headerRemarks.setText("கருத்துக்கள்");

        footerBlank1.setText("");
        footerBlank2.setText("");
        footerBlank3.setText("");
        footerTotalLabel.setText("மொத்தம் :");
        footerTotalQuantity.setText(tot_quan + Litter);
        // currency goes in front of the total amount, while curencytab is appended to the amount
        // header text.
        footerTotalAmount.setText(currency + tot_amt);
        headerSno.setTextColor(Color.parseColor("#ffffff"));
        headerDate.setTextColor(Color.parseColor("#ffffff"));
        headerSession.setTextColor(Color.parseColor("#ffffff"));
        headerMilkType.setTextColor(Color.parseColor("#ffffff"));
        headerQuantity.setTextColor(Color.parseColor("#ffffff"));
        headerAmount.setTextColor(Color.parseColor("#ffffff"));
        headerRemarks.setTextColor(Color.parseColor("#ffffff"));
        footerTotalLabel.setTextColor(Color.parseColor("#740995"));
        footerTotalQuantity.setTextColor(Color.parseColor("#004d38"));
        footerTotalAmount.setTextColor(Color.parseColor("#ff0080"));
        headerSno.setTypeface(null, Typeface.BOLD);
        headerDate.setTypeface(null, Typeface.BOLD);
        headerSession.setTypeface(null, Typeface.BOLD);
        headerMilkType.setTypeface(null, Typeface.BOLD);
        headerAmount.setTypeface(null, Typeface.BOLD);
        headerQuantity.setTypeface(null, Typeface.BOLD);
        headerRemarks.setTypeface(null, Typeface.BOLD);
        footerTotalLabel.setTypeface(null, Typeface.BOLD);
        footerTotalLabel.setTextSize(16);
        footerTotalQuantity.setTypeface(null, Typeface.BOLD);
        footerTotalQuantity.setTextSize(16);
        footerTotalAmount.setTypeface(null, Typeface.BOLD);
        footerTotalAmount.setTextSize(16);

        tbrow.addView(headerSno);
        tbrow.addView(headerDate);
        tbrow.addView(headerSession);
        tbrow.addView(headerMilkType);
        tbrow.addView(headerQuantity);
        tbrow.addView(headerAmount);
        tbrow.addView(headerRemarks);
        tbrow.setBackgroundColor(Color.parseColor("#f2752d"));

        // Seven cells, matching the seven columns. The total label sits under the milk type
        // column, and the quantity and amount totals sit under their own columns.
        tbrow1.addView(footerBlank1);
        tbrow1.addView(footerBlank2);
        tbrow1.addView(footerBlank3);
        tbrow1.addView(footerTotalLabel);
        tbrow1.addView(footerTotalQuantity);
        tbrow1.addView(footerTotalAmount);
        tbrow1.addView(footerBlank4);

        // Only the header goes into tablelayout1. The totals row is added to tab after the body
        // rows.
        tablelayout1.addView(tbrow);

        // measure(0, 0) passes an UNSPECIFIED spec, so each measured width is the text's natural
        // width plus padding.
        footerBlank1.measure(0, 0);
        footerBlank2.measure(0, 0);
        footerBlank3.measure(0, 0);
        footerTotalLabel.measure(0, 0);
        footerTotalQuantity.measure(0, 0);
        footerTotalAmount.measure(0, 0);
        footerBlank4.measure(0, 0);
        footerBlank1.getMeasuredWidth();
        footerBlank2.getMeasuredWidth();
        footerBlank3.getMeasuredWidth();
        // These starting footer widths take part in the comparisons for the first body row.
        int totalLabelWidth = footerTotalLabel.getMeasuredWidth();
        int totalQuantityWidth = footerTotalQuantity.getMeasuredWidth();
        int totalAmountWidth = footerTotalAmount.getMeasuredWidth();
        footerBlank4.getMeasuredWidth();

        // With no entries, only the header is shown. No body rows and no totals row are added.
        if (c44.getCount() != 0) {
            // widest cell seen so far in each column
            int maxRemarks = 0, maxAmount = 0, maxQuantity = 0, maxMilkType = 0, maxSession = 0, maxSno = 0, maxDate = 0;

            // Positions the cursor by index, so k matches both the serial number and the stripe
            // colour.
            for (int k = 0; k < c44.getCount(); k++) {

                c44.moveToPosition(k);

                TableRow tbrow0 = new TableRow(getActivity());
                TextView cellSno = new TextView(getActivity());
                TextView cellDate = new TextView(getActivity());
                TextView cellSession = new TextView(getActivity());
                TextView cellMilkType = new TextView(getActivity());
                TextView cellQuantity = new TextView(getActivity());
                TextView cellAmount = new TextView(getActivity());
                TextView cellRemarks = new TextView(getActivity());

                // Alternates stripes by index: k = 0 is grey, k = 1 is white, and so on.
                if (k % 2 == 0) {
                    tbrow0.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tbrow0.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                cellSno.setPadding(5, 5, 5, 5);
                cellDate.setPadding(10, 10, 10, 10);
                cellSession.setPadding(10, 10, 10, 10);
                cellMilkType.setPadding(10, 10, 10, 10);
                cellQuantity.setPadding(10, 10, 10, 10);
                cellAmount.setPadding(10, 10, 10, 10);
                cellRemarks.setPadding(10, 10, 10, 10);
                cellQuantity.setGravity(Gravity.RIGHT);
                cellAmount.setGravity(Gravity.RIGHT);

                cellSno.setTextColor(Color.parseColor("#FF0000"));
                cellDate.setTextColor(Color.parseColor("#116212"));
                cellSession.setTextColor(Color.parseColor("#F204C6"));
                cellMilkType.setTextColor(Color.parseColor("#740995"));
                cellQuantity.setTextColor(Color.parseColor("#004d38"));
                cellAmount.setTextColor(Color.parseColor("#ff0080"));
                cellRemarks.setTextColor(Color.parseColor("#F9760A"));
                // Serial numbers start at 1.
                cellSno.setText(k + 1 + "");
                // The stored date is split on '-' as year, month, day and shown as day-month-year,
                // so "yyyy-MM-dd" becomes "dd-MM-yyyy". A value with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String std_date_obj[] = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = std_date_obj[2];
                str_month = std_date_obj[1];
                str_year = std_date_obj[0];
                cellDate.setText(str_day + "-" + str_month + "-" + str_year);
                cellSession.setText(c44.getString(c44.getColumnIndex("session")));
                cellMilkType.setText(c44.getString(c44.getColumnIndex("milktype")));
                cellQuantity.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                cellAmount.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                cellRemarks.setText(c44.getString(c44.getColumnIndex("remarks")));

                tbrow0.addView(cellSno);
                tbrow0.addView(cellDate);
                tbrow0.addView(cellSession);
                tbrow0.addView(cellMilkType);
                tbrow0.addView(cellQuantity);
                tbrow0.addView(cellAmount);
                tbrow0.addView(cellRemarks);

                // Natural widths of this row's cells, fed into the running per-column maxima.
                cellSno.measure(0, 0);
                cellDate.measure(0, 0);
                cellSession.measure(0, 0);
                cellMilkType.measure(0, 0);
                cellQuantity.measure(0, 0);
                cellAmount.measure(0, 0);
                cellRemarks.measure(0, 0);
                int snoWidth = cellSno.getMeasuredWidth();
                int dateWidth = cellDate.getMeasuredWidth();
                int sessionWidth = cellSession.getMeasuredWidth();
                int milkTypeWidth = cellMilkType.getMeasuredWidth();
                int quantityWidth = cellQuantity.getMeasuredWidth();
                int amountWidth = cellAmount.getMeasuredWidth();
                int remarksWidth = cellRemarks.getMeasuredWidth();
                // Each max holds the widest cell among rows 0..k.
                if (snoWidth > maxSno) {
                    maxSno = snoWidth;
                }
                if (dateWidth > maxDate) {
                    maxDate = dateWidth;
                }
                if (sessionWidth > maxSession) {
                    maxSession = sessionWidth;
                }
                if (milkTypeWidth > maxMilkType) {
                    maxMilkType = milkTypeWidth;
                }
                if (quantityWidth > maxQuantity) {
                    maxQuantity = quantityWidth;
                }
                if (amountWidth > maxAmount) {
                    maxAmount = amountWidth;
                }
                if (remarksWidth > maxRemarks) {
                    maxRemarks = remarksWidth;
                }

                // After the first pass the headers carry a width set by setWidth, so these
                // measurements return that width rather than the bare text width.
                headerSno.measure(0, 0);
                headerDate.measure(0, 0);
                headerSession.measure(0, 0);
                headerMilkType.measure(0, 0);
                headerAmount.measure(0, 0);
                headerRemarks.measure(0, 0);
                int snoHeaderWidth = headerSno.getMeasuredWidth();
                int dateHeaderWidth = headerDate.getMeasuredWidth();
                int sessionHeaderWidth = headerSession.getMeasuredWidth();
                int milkTypeHeaderWidth = headerMilkType.getMeasuredWidth();
                int quantityHeaderWidth = headerQuantity.getMeasuredWidth();
                int amountHeaderWidth = headerAmount.getMeasuredWidth();
                int remarksHeaderWidth = headerRemarks.getMeasuredWidth();

                // widen the body cells to the wider of column and header
                if (maxSno > snoHeaderWidth) {
                    cellSno.setWidth(maxSno);
                } else {
                    cellSno.setWidth(snoHeaderWidth);
                }
                if (maxDate > dateHeaderWidth) {
                    cellDate.setWidth(maxDate);
                } else {
                    cellDate.setWidth(dateHeaderWidth);
                }
                if (maxSession > sessionHeaderWidth) {
                    cellSession.setWidth(maxSession);
                } else {
                    cellSession.setWidth(sessionHeaderWidth);
                }
                // The milk type column also holds the total label, so three widths compete here:
                // the widest cell, the header and the label.
                if (maxMilkType > milkTypeHeaderWidth && maxMilkType > totalLabelWidth) {
                    cellMilkType.setWidth(maxMilkType);
                } else if (milkTypeHeaderWidth > maxMilkType && milkTypeHeaderWidth > totalLabelWidth) {
                    cellMilkType.setWidth(milkTypeHeaderWidth);
                } else if (totalLabelWidth > maxMilkType && totalLabelWidth > milkTypeHeaderWidth) {
                    cellMilkType.setWidth(totalLabelWidth);
                }
                // The quantity column also holds the quantity total, so that width takes part as
                // well.
                if (maxQuantity > quantityHeaderWidth && maxQuantity > totalQuantityWidth) {
                    cellQuantity.setWidth(maxQuantity);
                } else if (quantityHeaderWidth > maxQuantity && quantityHeaderWidth > totalQuantityWidth) {
                    cellQuantity.setWidth(quantityHeaderWidth);
                } else if (totalQuantityWidth > maxQuantity && totalQuantityWidth > quantityHeaderWidth) {
                    cellQuantity.setWidth(totalQuantityWidth);
                }
                // The amount column also holds the amount total.
                if (maxAmount > amountHeaderWidth && maxAmount > totalAmountWidth) {
                    cellAmount.setWidth(maxAmount);
                } else if (amountHeaderWidth > maxAmount && amountHeaderWidth > totalAmountWidth) {
                    cellAmount.setWidth(amountHeaderWidth);
                } else if (totalAmountWidth > maxAmount && totalAmountWidth > amountHeaderWidth) {
                    cellAmount.setWidth(totalAmountWidth);
                }
                if (maxRemarks > remarksHeaderWidth) {
                    cellRemarks.setWidth(maxRemarks);
                } else {
                    cellRemarks.setWidth(remarksHeaderWidth);
                }

                // The row is added only after its widths are fixed.
                tab.addView(tbrow0);

                headerSno.measure(0, 0);
                headerDate.measure(0, 0);
                headerSession.measure(0, 0);
                headerMilkType.measure(0, 0);
                headerQuantity.measure(0, 0);
                headerAmount.measure(0, 0);
                int snoTitleWidth = headerSno.getMeasuredWidth();
                int dateTitleWidth = headerDate.getMeasuredWidth();
                int sessionTitleWidth = headerSession.getMeasuredWidth();
                int milkTypeTitleWidth = headerMilkType.getMeasuredWidth();
                int quantityTitleWidth = headerQuantity.getMeasuredWidth();
                int amountTitleWidth = headerAmount.getMeasuredWidth();
                int remarksTitleWidth = headerRemarks.getMeasuredWidth();

                // Measuring the totals again picks up any width set on the previous pass, so the
                // totals widths can only grow from row to row.
                footerBlank1.measure(0, 0);
                footerBlank2.measure(0, 0);
                footerBlank3.measure(0, 0);
                footerTotalLabel.measure(0, 0);
                footerTotalQuantity.measure(0, 0);
                footerTotalAmount.measure(0, 0);
                footerBlank4.measure(0, 0);
                footerBlank2.getMeasuredWidth();
                footerBlank2.getMeasuredWidth();
                footerBlank3.getMeasuredWidth();
                totalLabelWidth = footerTotalLabel.getMeasuredWidth();
                totalQuantityWidth = footerTotalQuantity.getMeasuredWidth();
                totalAmountWidth = footerTotalAmount.getMeasuredWidth();

                // widen the header and total cells to match the columns
                if (maxSno > snoTitleWidth) {
                    headerSno.setWidth(maxSno);
                } else {
                    headerSno.setWidth(snoTitleWidth);
                }
                if (maxDate > dateTitleWidth) {
                    headerDate.setWidth(maxDate);
                } else {
                    headerDate.setWidth(dateTitleWidth);
                }
                if (maxSession > sessionTitleWidth) {
                    headerSession.setWidth(maxSession);
                } else {
                    headerSession.setWidth(sessionTitleWidth);
                }
                // Header and total label get the same width so they stay aligned with the body
                // cells beneath them.
                if (maxMilkType > milkTypeTitleWidth && maxMilkType > totalLabelWidth) {
                    headerMilkType.setWidth(maxMilkType);
                    footerTotalLabel.setWidth(maxMilkType);
                } else if (milkTypeTitleWidth > maxMilkType && milkTypeTitleWidth > totalLabelWidth) {
                    headerMilkType.setWidth(milkTypeTitleWidth);
                    footerTotalLabel.setWidth(milkTypeTitleWidth);
                } else if (totalLabelWidth > maxMilkType && totalLabelWidth > milkTypeTitleWidth) {
                    headerMilkType.setWidth(totalLabelWidth);
                    footerTotalLabel.setWidth(totalLabelWidth);
                }
                // The quantity header and the quantity total share one width.
                if (maxQuantity > quantityTitleWidth && maxQuantity > totalQuantityWidth) {
                    headerQuantity.setWidth(maxQuantity);
                    footerTotalQuantity.setWidth(maxQuantity);
                } else if (quantityTitleWidth > maxQuantity && quantityTitleWidth > totalQuantityWidth) {
                    headerQuantity.setWidth(quantityTitleWidth);
                    footerTotalQuantity.setWidth(quantityTitleWidth);
                } else if (totalQuantityWidth > maxQuantity && totalQuantityWidth > quantityTitleWidth) {
                    headerQuantity.setWidth(totalQuantityWidth);
                    footerTotalQuantity.setWidth(totalQuantityWidth);
                }
                // The amount header and the amount total share one width.
                if (maxAmount > amountTitleWidth && maxAmount > totalAmountWidth) {
                    headerAmount.setWidth(maxAmount);
                    footerTotalAmount.setWidth(maxAmount);
                } else if (amountTitleWidth > maxAmount && amountTitleWidth > totalAmountWidth) {
                    headerAmount.setWidth(amountTitleWidth);
                    footerTotalAmount.setWidth(amountTitleWidth);
                } else if (totalAmountWidth > maxAmount && totalAmountWidth > amountTitleWidth) {
                    headerAmount.setWidth(totalAmountWidth);
                    footerTotalAmount.setWidth(totalAmountWidth);
                }
                if (maxRemarks > remarksTitleWidth) {
                    headerRemarks.setWidth(maxRemarks);
                } else {
                    headerRemarks.setWidth(remarksTitleWidth);
                }
            }
            // Added once after the loop, so the totals row is always the last row in tab.
            tab.addView(tbrow1);
        }

    }
}
