package brinoria.milkmanagement.activites;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import java.util.Calendar;

/**
 * Date pickers for the two range dates and the check that compares them.
 */
public class Buyer_milkreport_new extends Fragment {
    int day, month, year;
    TextView txt_getdate1, txt_getdate2;
    Calendar calendar;
    DatePickerDialog datePickerDialog;

    public void dpic_datebetweenone() {
        // Clearing the from date first means a cancelled dialog leaves it empty, so datebetween
        // skips the comparison.
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = day + "";
                // DatePicker months are zero-based, so month index 5 becomes "6".
                String date1 = (month + 1) + "";
                // Pads to two digits. Day 7 with month index 5 gives "07-06-" followed by the
                // year.
                String date2 = date.length() == 1 ? "0" + date : date;
                String date3 = date1.length() == 1 ? "0" + date1 : date1;
                String date4 = date2 + "-" + date3 + "-" + year;
                txt_getdate1.setText(date4);
                datebetween();
            }
        }, year, month, day);
        Calendar cal = Calendar.getInstance();
        // Caps both pickers at 23:59:59 today, so today stays selectable and future days do not.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        long endDate = cal.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(endDate);
        datePickerDialog.show();
    }

    /**
     * Same picker for the to date. It writes txt_getdate2 and leaves it uncleared before showing.
     */
    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = day + "";
                String date1 = (month + 1) + "";
                String date2 = date.length() == 1 ? "0" + date : date;
                String date3 = date1.length() == 1 ? "0" + date1 : date1;
                String date4 = date2 + "-" + date3 + "-" + year;
                txt_getdate2.setText(date4);
                datebetween();
            }
        }, year, month, day);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        long endDate = cal.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(endDate);
        datePickerDialog.show();
    }

    public void datebetween() {
        // Runs after every pick, but compares only once both views hold a date.
        if (txt_getdate1.getText().toString().length() != 0 && txt_getdate2.getText().toString().length() != 0) {
            String receivedDate = txt_getdate1.getText().toString();
            // Splits on "-" and relies on the dd-MM-yyyy text the pickers write here; any other
            // format in these views breaks the index and parse steps below.
            String[] spiltArray1 = receivedDate.split("\\-");
            String rfromday = spiltArray1[0];
            String rfrommonth = spiltArray1[1];
            String rfromyear = spiltArray1[2];
            String receivedDate1 = txt_getdate2.getText().toString();
            String[] spiltArray = receivedDate1.split("\\-");
            String rtoday = spiltArray[0];
            String rtomonth = spiltArray[1];
            String rtoyear = spiltArray[2];
            // Compares year, then month, then day. The same date in both views goes to date(), a
            // later to date goes to datebw(), and an earlier one shows the toast.
            if (Integer.parseInt(rfromday) == Integer.parseInt(rtoday) && Integer.parseInt(rfrommonth) == Integer.parseInt(rtomonth) && Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                date();
            } else if (Integer.parseInt(rfrommonth) == Integer.parseInt(rtomonth) && Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                if (Integer.parseInt(rfromday) < Integer.parseInt(rtoday)) {
                    datebw();
                } else {
                    Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    ts.setGravity(Gravity.CENTER, 0, 0);
                    ts.show();
                }
            } else if (Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                if (Integer.parseInt(rfrommonth) < Integer.parseInt(rtomonth)) {
                    datebw();
                } else {
                    Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    ts.setGravity(Gravity.CENTER, 0, 0);
                    ts.show();
                }
            } else if (Integer.parseInt(rfromyear) < Integer.parseInt(rtoyear)) {
                datebw();
            } else {
                Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                ts.setGravity(Gravity.CENTER, 0, 0);
                ts.show();
            }
        }
    }

}
