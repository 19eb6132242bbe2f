/*
 * Routes a tap on one main menu item to the screen for that item. Each listener is bound to one
 * activity and one fixed position. On click it resets the activity's shared passval list, stores
 * the position in preferences, and then compares the item's key from activity.passval_type against
 * a chain of fixed strings. Most keys start a dedicated activity with a slide animation. Some keys
 * first check the network and only show a short toast when offline. Any key not matched is wrapped
 * in passval and handed to Main_activitys_two.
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

// Opens the screen that belongs to the tapped main menu item.
class PositionClickListener(private val activity: Main_Activitys, private val pos: Int) :
    View.OnClickListener {

    /**
     * pos is expected to address an entry of activity.passval_type. That entry is read again for
     * each comparison in the chain, and the first equal key wins. Matching is exact and
     * case-sensitive, so a key with a different spelling or case falls through to the final else
     * branch.
     */
    override fun onClick(view: View) {
        // passval is a field on the activity, so it outlives this listener and is reused across
        // taps. Clearing it here means the fallback branch sends a list holding only this tap's
        // key. Without the clear, keys from earlier taps would pile up in the "url" extra.
        activity.passval.clear()
        // The position is saved under "main_pos" before any branch runs. It is therefore recorded
        // even when a network check fails and no screen opens.
        Main_Activitys.sp.putInt(activity.applicationContext, "main_pos", pos)
        // Writes the chosen key to standard output. It has no effect on which branch is taken.
        println("----passval_type.get(pos) : " + activity.passval_type[pos])

        if (activity.passval_type[pos] == "pasu_vakaigal") {
            val i = Intent(activity, Cow_vakaigal::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "vanga_virka") {
            // This branch and "karuthugal" use the activity's own isNetworkAvailable property.
            // Most other online-only branches call Utils.isNetworkAvailable(activity) instead.
            // Changing one of these checks does not affect the other.
            if (activity.isNetworkAvailable) {
                val i = Intent(activity, Activity_Vanga_Virka::class.java)
                // The target screen receives the string extra "ver_type" set to "new"; this is the
                // only branch that adds that extra.
                i.putExtra("ver_type", "new")
                activity.startActivity(i)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                // When offline, only a toast is shown and nothing is started. The earlier
                // preference write and the clear of passval have already happened by this point.
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "mattu_pannai") {
            // Branches like this one have no precondition. Each builds an explicit intent for one
            // activity class, starts it, and then applies the shared slide-in-left /
            // slide-out-left transition.
            val i = Intent(activity, Mattu_pannai::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "kalnadai_paramaripu") {
            val i = Intent(activity, Cow_paramaripu::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "karavai_madu_valarpu") {
            val i = Intent(activity, Karavai_maadu::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "kanru_kutty_valarpu") {
            val i = Intent(activity, Kanru_kutty::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "kelvi_pathigal") {
            if (Utils.isNetworkAvailable(activity)) {
                // click_type is set to 1 on the activity only when online and only for the forum
                // entry. It is assigned before startActivity, so the activity field already holds
                // 1 when the forum screen is requested.
                activity.click_type=1
                val i = Intent(activity, Forum_Activity::class.java)
                // This branch calls no overridePendingTransition after startActivity. The same
                // holds for several other online-only branches below.
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "mattu_viyaparigal") {
            if (Utils.isNetworkAvailable(activity)) {
                val i = Intent(activity, MainActivity_Viyapari::class.java)
                // Starts the screen with no extras and no custom transition. If the network check
                // fails, the same toast text as the forum branch is shown instead.
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "madu_seithigal") {
            if (Utils.isNetworkAvailable(activity)) {
                val i = Intent(activity, Agri_News_Activity::class.java)
                // Requires a network connection, like the branches around it. Starts the screen
                // with the default transition.
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }  else if (activity.passval_type[pos] == "kanoligal") {
            if (Utils.isNetworkAvailable(activity)) {
                val i = Intent(activity, Odagam_Kanoli_Activity::class.java)
                // Uses the same online gate and toast as the branches just above.
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "kalnadai_santhai") {
            // Hospital_sandhai_Activity also serves "kalnadai_hospital" further down. Only the
            // "type" string extra differs between the two: "2" here and "1" there.
            val i = Intent(activity, Hospital_sandhai_Activity::class.java)
            i.putExtra("type", "2")
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "thivana_urpathi") {
            val i = Intent(activity, Thivana_urpathi::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "noigal") {
            val i = Intent(activity, Cow_noigal::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "muthaluthavigal") {
            val i = Intent(activity, Cow_muthaluthavi::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "inaperugam") {
            val i = Intent(activity, Cow_inaperugam::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "enthirangal") {
            val i = Intent(activity, Cow_karuvigal::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "maniyam_kadangal") {
            val i = Intent(activity, kallnadai_kappidu::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "kalnadai_hospital") {
            val i = Intent(activity, Hospital_sandhai_Activity::class.java)
            // Same target as the "kalnadai_santhai" branch, but with "type" set to "1". Keeping
            // the two values distinct is what lets one activity serve two menu entries.
            i.putExtra("type", "1")
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "madu_suligal") {
            val i = Intent(activity, Cow_suligal::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "palkanaku") {
            val i = Intent(activity, Main_milk::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "porulgal") {
            val i = Intent(activity, Cow_porulgal::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "munthaiya_pathivugal") {
            if (Utils.isNetworkAvailable(activity)) {
                // old_noti is started without a custom transition, and only after the Utils
                // network check passes.
                val i = Intent(activity, old_noti::class.java)
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "semitha_arivipugal") {
            // Unlike the other branches around it, this one has no network gate before starting
            // its screen.
            val i = Intent(activity, Noti_Bookmark::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "vanilai_arikai") {
            if (Utils.isNetworkAvailable(activity)) {
                // Counts online opens of the weather screen under "new_count_weather" and stops at
                // 5. For example, a stored 3 becomes 4, a stored 4 becomes 5, and a stored 5 stays
                // 5. The value is read twice: once for the test and once for the increment.
                if (Main_Activitys.sp.getInt(activity.applicationContext, "new_count_weather") < 5) {
                    Main_Activitys.sp.putInt(
                        activity.applicationContext,
                        "new_count_weather",
                        Main_Activitys.sp.getInt(activity.applicationContext, "new_count_weather") + 1
                    )
                }

                // The weather screen is started whether or not the counter was raised, as long as
                // the device is online.
                val i = Intent(activity, Activity_weather_report::class.java)
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "valthugal") {

            if (Utils.isNetworkAvailable(activity)) {
                // content_viewer is started with no extras, so it gets no data from this listener.
                val i = Intent(activity, content_viewer::class.java)
                activity.startActivity(i)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "pongal_madu") {
            val i = Intent(activity, Pongal_madu::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "other_place_cow") {
            val i = Intent(activity, Other_place_cow::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "erumaimadu_vakaigal") {
            // The "erumaimadu_vakaigal" key opens Buffalo and has no network check, like the other
            // plain branches.
            val i = Intent(activity, Buffalo::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "karuthugal") {
            if (activity.isNetworkAvailable) {
                // This branch starts no intent here. It calls Feedback(1) on the activity, and
                // only when the activity's own network check passes.
                activity.Feedback(1)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "brinoria_apps") {
            // This branch also delegates to a method on the activity. The slide transition is
            // applied right after it returns, whatever that method did.
            activity.Brinoria_apps()
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "mattin_edai") {
            // The "mattin_edai" key opens Feed_calculator with no extras and no precondition.
            val i = Intent(activity, Feed_calculator::class.java)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else if (activity.passval_type[pos] == "training_class") {
            if (Utils.isNetworkAvailable(activity)) {
                // This online-only branch, unlike most others, also applies the slide transition
                // after starting its screen.
                val i = Intent(activity, Activity_Training_Class::class.java)
                activity.startActivity(i)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (activity.passval_type[pos] == "avasara_arivipugal") {
            if (Utils.isNetworkAvailable(activity)) {
                // Same shape as the training branch: network check, start, slide transition, or
                // else a toast.
                val i = Intent(activity, Avasara_Arivipugal_Activity::class.java)
                activity.startActivity(i)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            } else {
                Toast.makeText(
                    activity,
                    "\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // This is the fallback for every key not matched above. Because passval was cleared at
            // the start of onClick, it now holds exactly this one key.
            activity.passval.add(activity.passval_type[pos])
            val i = Intent(activity, Main_activitys_two::class.java)
            // The single-key list is passed as the string ArrayList extra "url" for
            // Main_activitys_two to read.
            i.putStringArrayListExtra("url", activity.passval)
            activity.startActivity(i)
            // Only this fallback path writes "pos", and it uses the same value as "main_pos". The
            // branches above leave "pos" at whatever was last stored.
            Main_Activitys.sp.putInt(activity.applicationContext, "pos", pos)
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

    }

}
