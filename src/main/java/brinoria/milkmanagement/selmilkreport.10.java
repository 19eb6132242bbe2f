package brinoria.milkmanagement;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import java.util.Calendar;

/**
 * Lets the user pick a start and an end date, neither later than today, and checks their order
 * once both are set.
 */
public class selmilkreport extends Fragment {
    TextView txt_getdate1, txt_getdate2;
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    int day, month, year;

    public void dpic_datebetweenone() {
        // Clearing the start date first means a cancelled picker leaves datebetween with nothing
        // to compare.
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mo, int da) {
                String date, month1;
                date = String.valueOf(da);
                // The picker's month is zero-based, so mo=0 becomes "01".
                month1 = String.valueOf(mo + 1);
                if (date.length() == 1) {
                    date = "0" + date;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                // Stored as dd-MM-yyyy with a two-digit day and month. For example, da=5 and mo=2
                // give "05-03-" plus the year, and datebetween splits on this format.
                txt_getdate1.setText(date + "-" + (month1) + "-" + yr);
                datebetween();
            }
        }, year, month, day);
        // No date after the end of today can be picked
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mo, int da) {
                String date, month1;
                date = String.valueOf(da);
                month1 = String.valueOf(mo + 1);
                if (date.length() == 1) {
                    date = "0" + date;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                // Uses the same dd-MM-yyyy format as the start date, which datebetween relies on.
                txt_getdate2.setText(date + "-" + (month1) + "-" + yr);
                datebetween();
            }
        }, year, month, day);
        // No date after the end of today can be picked
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void datebetween() {
        // Does nothing until both dates are set, so picking only one date starts no report.
        if (txt_getdate1.getText().toString().length() != 0 && txt_getdate2.getText().toString().length() != 0) {
            String[] asr = txt_getdate1.getText().toString().split("\\-");
            String da = asr[0];
            String ma = asr[1];
            String ya = asr[2];

            String[] asr2 = txt_getdate2.getText().toString().split("\\-");
            String da2 = asr2[0];
            String ma2 = asr2[1];
            String ya2 = asr2[2];

            // Parsing to int makes "05" and "5" equal. Identical dates call date() rather than
            // datebw().
            if (Integer.parseInt(da) == Integer.parseInt(da2) && Integer.parseInt(ma) == Integer.parseInt(ma2) && Integer.parseInt(ya) == Integer.parseInt(ya2)) {

                date();

            } else if (Integer.parseInt(ma) == Integer.parseInt(ma2) && Integer.parseInt(ya) == Integer.parseInt(ya2)) {

                // Within the same month the end day must be strictly later, since equal days were
                // handled above.
                if (Integer.parseInt(da) < Integer.parseInt(da2)) {
                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (Integer.parseInt(ya) == Integer.parseInt(ya2)) {
                // Within the same year a later month is enough, whatever the days are.
                if (Integer.parseInt(ma) < Integer.parseInt(ma2)) {
                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (Integer.parseInt(ya) < Integer.parseInt(ya2)) {
                datebw();
            } else {
                Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }
}
