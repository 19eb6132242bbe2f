/*
 * Routes a tap on a main-menu item to the screen for that item. The listener is built with the
 * host Main_Activitys and the item's position. On click it reads passval_type at that position and
 * compares the string against a fixed chain of type keys, starting the matching activity. Some
 * keys need a network check first and show a Tamil toast asking to check the internet service when
 * offline. Any key not in the chain falls through to Main_activitys_two, with the key passed in
 * the "url" string list extra.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.content.Intent
import android.view.View
import android.widget.Toast

import brinoria.milkmanagement.Main_milk
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.content_viewer
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Vanga_Virka
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Buffalo
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_inaperugam
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_karuvigal
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_muthaluthavi
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_noigal
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_paramaripu
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_porulgal
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_suligal
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigal
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Feed_calculator
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Hospital_sandhai_Activity
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Kanru_kutty
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Karavai_maadu
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Mattu_pannai
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Other_place_cow
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Pongal_madu
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Thivana_urpathi
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.kallnadai_kappidu
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Forum_Activity
import brinoria.tamil.madu.cattle.cow.breeding.R
import brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari

/**
 * One instance exists per menu position, and pos is fixed at construction. passval_type is read
 * only when the tap happens, so the listener resolves to whatever the list holds at that index at
 * that moment.
 */
class PosClickListener(private val activity: Main_Activitys, private val pos: Int) : View.OnClickListener {

    /**
     * Each tap does the common bookkeeping first (clear passval, save main_pos, log), then runs
     * exactly one branch of the chain below.
     */
    override fun onClick(v: View) {
        // passval lives on the activity and is reused as the extra list. Clearing it first means
        // the fallback branch sends a list holding only this tap's key, not keys left over from
        // earlier taps.
        activity.passval.clear()

        // The tapped position is saved under "main_pos" through the activity's sp helper before
        // any branch runs. It is therefore written even when a branch later stops at the offline
        // toast.
        Main_Activitys.sp.putInt(activity.getApplicationContext(), "main_pos", pos)

        // Logs the resolved type key to standard output on every click.
        println("----passval_type.get(pos) : " + activity.passval_type.get(pos))

        // Kotlin == on strings compares content, and the first match wins. Each branch re-reads
        // passval_type.get(pos) rather than caching it. For example, if the position holds
        // "noigal", every earlier comparison fails and Cow_noigal is started with the slide
        // transition.
        if (activity.passval_type.get(pos) == "pasu_vakaigal") {

            val intent = Intent(activity, Cow_vakaigal::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "vanga_virka") {
            // This branch and "karuthugal" check connectivity through the activity's own
            // isNetworkAvailable. The other online-only branches call
            // Utils.isNetworkAvailable(activity) instead.
            if (activity.isNetworkAvailable()) {

                val intent = Intent(activity, Activity_Vanga_Virka::class.java)
                intent.putExtra("ver_type", "new")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                // An offline tap shows only this short toast. Nothing is launched, and the only
                // state changed is the main_pos value already saved.
                Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "mattu_pannai") {
            val intent = Intent(activity, Mattu_pannai::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "kalnadai_paramaripu") {
            val intent = Intent(activity, Cow_paramaripu::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "karavai_madu_valarpu") {
            val intent = Intent(activity, Karavai_maadu::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "kanru_kutty_valarpu") {
            val intent = Intent(activity, Kanru_kutty::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "kelvi_pathigal") {
            if (Utils.isNetworkAvailable(activity)) {
                // click_type is set to 1 on the activity only when online, right before the forum
                // opens. An offline tap leaves it unchanged.
                activity.click_type=1
                val forumactivity = Intent(activity, Forum_Activity::class.java)
                // This launch, and the online-only launches for mattu_viyaparigal, madu_seithigal,
                // kanoligal, munthaiya_pathivugal, vanilai_arikai and valthugal, have no
                // overridePendingTransition call after them. Those screens do not get the slide
                // animation used elsewhere.
                activity.startActivity(forumactivity)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "mattu_viyaparigal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, MainActivity_Viyapari::class.java)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "madu_seithigal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, Agri_News_Activity::class.java)
                activity.startActivity(intent)
                // This is the only branch that calls finish() on the menu activity after starting
                // the next screen.
                activity.finish()
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "kanoligal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, Odagam_Kanoli_Activity::class.java)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "kalnadai_santhai") {
            val sandhai = Intent(activity, Hospital_sandhai_Activity::class.java)
            // Hospital_sandhai_Activity serves two menu keys and is told which one by the "type"
            // string extra. The value is "2" here for kalnadai_santhai and "1" further down for
            // kalnadai_hospital.
            sandhai.putExtra("type", "2")
            activity.startActivity(sandhai)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "thivana_urpathi") {
            val intent = Intent(activity, Thivana_urpathi::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "noigal") {
            val intent = Intent(activity, Cow_noigal::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "muthaluthavigal") {
            val intent = Intent(activity, Cow_muthaluthavi::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "inaperugam") {
            val intent = Intent(activity, Cow_inaperugam::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "enthirangal") {
            val intent = Intent(activity, Cow_karuvigal::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "maniyam_kadangal") {
            val intent = Intent(activity, kallnadai_kappidu::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "kalnadai_hospital") {
            val hospital = Intent(activity, Hospital_sandhai_Activity::class.java)
            // Same target activity as kalnadai_santhai, distinguished only by this "1" value.
            hospital.putExtra("type", "1")
            activity.startActivity(hospital)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "madu_suligal") {
            val intent = Intent(activity, Cow_suligal::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "palkanaku") {
            val intent = Intent(activity, Main_milk::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "porulgal") {
            val intent = Intent(activity, Cow_porulgal::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "munthaiya_pathivugal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, old_noti::class.java)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "semitha_arivipugal") {
            // semitha_arivipugal opens Noti_Bookmark with no network check, unlike
            // munthaiya_pathivugal just above.
            val intent = Intent(activity, Noti_Bookmark::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "vanilai_arikai") {
            if (Utils.isNetworkAvailable(activity)) {
                // new_count_weather counts weather openings but stops growing at 5. A stored 3
                // becomes 4, a stored 4 becomes 5, and from 5 on the value is left as it is. The
                // count is raised only when online, because this check sits inside the network
                // branch.
                if (Main_Activitys.sp.getInt(activity.getApplicationContext(), "new_count_weather") < 5) {
                    Main_Activitys.sp.putInt(activity.getApplicationContext(), "new_count_weather", Main_Activitys.sp.getInt(activity.getApplicationContext(), "new_count_weather") + 1)
                }
                val intent = Intent(activity, Activity_weather_report::class.java)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "valthugal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, content_viewer::class.java)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "pongal_madu") {
            val intent = Intent(activity, Pongal_madu::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "other_place_cow") {
            val intent = Intent(activity, Other_place_cow::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "erumaimadu_vakaigal") {
            val intent = Intent(activity, Buffalo::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "karuthugal") {
            if (activity.isNetworkAvailable()) {
                // Instead of starting an activity, this branch calls Feedback(1) on the activity.
                // It runs only when the activity reports network access.
                activity.Feedback(1)
            } else {
                Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "brinoria_apps") {

            // Brinoria_apps handles the launch itself; the slide transition is applied afterwards.
            activity.Brinoria_apps()

            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "mattin_edai") {
            val intent = Intent(activity, Feed_calculator::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type.get(pos) == "training_class") {
            if (Utils.isNetworkAvailable(activity)) {
                // training_class and avasara_arivipugal are the only online-only branches that
                // still apply the slide transition after launching.
                val intent = Intent(activity, Activity_Training_Class::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show()
            }
        } else if (activity.passval_type.get(pos) == "avasara_arivipugal") {
            if (Utils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, Avasara_Arivipugal_Activity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show()

            }
        } else {

            // This is the fallback for any key not listed above. passval was cleared at the top,
            // so after this add it holds exactly one element, the key itself. For example, a key
            // "abc" sends the list ["abc"] as the "url" extra to Main_activitys_two.
            activity.passval.add(activity.passval_type.get(pos))
            val intent = Intent(activity, Main_activitys_two::class.java)
            intent.putStringArrayListExtra("url", activity.passval)
            activity.startActivity(intent)

            // The position is stored under "pos" only on this fallback path, after the launch
            // call. This is separate from "main_pos", which is written at the start of every
            // click.
            Main_Activitys.sp.putInt(activity.getApplicationContext(), "pos", pos)

            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }
}
