package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import java.util.Calendar;

public class selmilkreport extends Fragment {

    TextView txt_getdate1, txt_getdate2;
    String str;
    int day, month, year;
    Calendar calendar;
    DatePickerDialog datePickerDialog;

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

}
