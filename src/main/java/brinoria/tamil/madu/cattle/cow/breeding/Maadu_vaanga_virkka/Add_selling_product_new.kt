/*
 * Runs a form screen for listing livestock or goods for sale, and posts the filled form to a
 * remote endpoint. On start it chains three steps: load() refreshes the category and product
 * tables in a local database, load_cities() then refreshes the district and taluk tables, and only
 * then does display() fill the spinners and attach every listener. Choosing a category fetches its
 * units through load_units(), and for category position 1 also breeds and colours through
 * load_inam() and load_niram(). A cropped photo is resized, written to one fixed file and kept
 * Base64-encoded in strImg1, and the submit handler checks the fields in order before a worker
 * thread sends them.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import brinoria.milkmanagement.Utils
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView
import brinoria.milkmanagement.crop_image.ImageLoadingUtils
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference
import brinoria.tamil.madu.cattle.cow.breeding.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps every view, list and selection in mutable fields shared between the main thread and the
 * worker threads it starts; views are bound in onCreate and used with !! afterwards, so nothing
 * may touch them before setContentView has run.
 */
class Add_selling_product_new :AppCompatActivity() {
	var toolbar: Toolbar? = null
	var head_title: TextView? = null
	var backarrow: ImageView? = null
	var search: ImageView? = null
	var id: TextView? = null
	var input_detail: EditText? = null
	var input_rate: EditText? = null
	var ads_lay: LinearLayout? = null
	var input_district: EditText? = null
	var spinner_distict: AppCompatSpinner? = null
	var input_taluk: EditText? = null
	var spinner_taluk: AppCompatSpinner? = null
	var input_category: EditText? = null
	var spinner_category: AppCompatSpinner? = null
	var input_subcategory: EditText? = null
	var inam_spinner: AppCompatSpinner? = null
	var input_inam: EditText? = null
	var alavu_spinner: AppCompatSpinner? = null
	var alavu_spinner_adapter: ArrayAdapter<*>? = null
	var input_unit: EditText? = null
	var porul_spinner_add: EditText? = null
	var input_place: EditText? = null
	var input_mobile: EditText? = null
	var input_discount: EditText? = null
	var niram_spinner: AppCompatSpinner? = null
	var input_niram: EditText? = null
	/**
	 * Skip flag for the product spinner: 0 means the next onItemSelected call is the automatic one
	 * a spinner makes for a new adapter, and that call is swallowed. The category listener resets
	 * it to 0 each time it installs a new product adapter.
	 */
	var veryfirst_pro = 0
	/**
	 * Holds the chosen colour's server id taken from niram_list_id, not a spinner position; 0
	 * means none picked, and the value is sent as the colors field.
	 */
	var niram_selected = 0
	/**
	 * Holds the chosen breed's server id from inam_list_id rather than its position; 0 means none
	 * picked, and it is reset to 0 whenever a category other than position 1 is chosen.
	 */
	var inam_selected = 0
	/**
	 * Skip flag for the first onItemSelected call of the unit listener set in display(); the
	 * listener that load_units() installs later has no such flag.
	 */
	var veryfirst_alavu = 0
	/**
	 * Position in unit_list, where 0 is the placeholder; submit requires it to be non-zero and
	 * sends unit_list[unit_selected] after the typed quantity.
	 */
	var unit_selected = 0
	var plusbutton: ImageView? = null
	/**
	 * Layout of the free-text product field; its visibility, not a separate flag, decides whether
	 * submit checks the typed name or the product spinner.
	 */
	var porul_addcategory: TextInputLayout? = null
	var spinner_porul: AppCompatSpinner? = null
	var phone_add: ImageView? = null
	var re91: RelativeLayout? = null
	var input_mobile2: TextInputLayout? = null
	var input_mobile_adition: EditText? = null
	var submit_text: TextView? = null
	var per_rate: TextView? = null
	/**
	 * Position in district_list and district_list_id, 0 being the placeholder; submit sends
	 * district_list[distict_selected], which is the name, not the id.
	 */
	var distict_selected = 0
	/**
	 * Position in taluk_list; stays 0 when the chosen district has no taluk rows, because
	 * taluk_list then stays empty with no placeholder, so submit stops at the taluk check.
	 */
	var taluk_selected = 0
	/**
	 * Position in category_list, not the category id; the id is looked up through
	 * category_list_id. Position 1 switches on the breed, colour and age fields, and load_units()
	 * compares each unit's type_id with this position.
	 */
	var cat_selected = 0
	/**
	 * Position in porul_list; it stays 0 while the typed product field is shown, since showing
	 * that field resets it and rebinds the product adapter.
	 */
	var porul_selected = 0
	/**
	 * Skip flag for the category spinner's automatic first callback; set to 1 once and never
	 * reset, as the category adapter is installed only once, in display().
	 */
	var veryfirst_cat = 0
	/**
	 * Skip flag for the district spinner's automatic first callback; set once, because the
	 * district adapter is installed only in display().
	 */
	var veryfirst = 0
	/**
	 * Skip flag for the taluk spinner; the district listener resets it to 0 before each new taluk
	 * adapter so that the adapter's automatic callback does not count as a choice.
	 */
	var veryfirst_2 = 0
	/**
	 * Source of the district and taluk rows read in display() and the district listener, through
	 * getQry.
	 */
	var dbHandlerClass: DataBaseHelper? = null
	var images = ArrayList<Image>()
	var c1: Cursor? = null
	/**
	 * Shared progress dialog: first the loading dialog shown in onCreate and dismissed once
	 * load_cities() ends, later replaced by the upload dialog at submit; load_units() also
	 * dismisses whichever dialog the field holds at that moment.
	 */
	var pDialog: ProgressDialog? = null
	/**
	 * Database named myDB holding sale_buy_category_table and sale_buy_product_table; written by
	 * load()'s worker thread and read on the main thread by display() and the category listener.
	 */
	var myDB: SQLiteDatabase? = null
	/**
	 * Handle on Cow.db; load_cities() clears and refills district_list_table and taluk_list_table
	 * through it. Those two tables are not created in this class, so they must already exist in
	 * that file for the refresh to succeed.
	 */
	var myDB1: SQLiteDatabase? = null
	/**
	 * Names shown in the district spinner; index 0 is a placeholder and the list runs parallel to
	 * district_list_id, whose entry 0 is 0. The taluk, category, product, breed and colour lists
	 * keep the same placeholder-at-0 layout.
	 */
	var district_list = ArrayList<String>()
	var district_list_id = ArrayList<Int>()
	var taluk_list = ArrayList<String>()
	var taluk_list_id = ArrayList<Int>()
	var category_list = ArrayList<String>()
	var category_list_id = ArrayList<Int>()
	var porul_list = ArrayList<String>()
	var porul_list_id = ArrayList<Int>()
	var inam_list = ArrayList<String>()
	var inam_list_id = ArrayList<Int>()
	var niram_list = ArrayList<String>()
	var niram_list_id = ArrayList<Int>()
	/**
	 * Unit names for the unit spinner; load_units() fills it with a placeholder at 0 followed by
	 * the names whose type_id matches the category. It is empty until a category is chosen.
	 */
	var unit_list = ArrayList<String>()
	var district_adapter: ArrayAdapter<*>? = null
	var taluk_adapter: ArrayAdapter<*>? = null
	var category_list_adapter: ArrayAdapter<*>? = null
	var porul_list_adapter: ArrayAdapter<*>? = null
	var utils: ImageLoadingUtils? = null
	var upload_Image: LinearLayout? = null
	var upload_Image1: ImageView? = null
	private val RESULT_LOAD_IMAGE = 2000
	var picturePath = ""
	var picturePath_list = ArrayList<String>()
	var sp = SharedPreference()
	/**
	 * Base64 text of the chosen photo, set once the compressed file is shown; sent as the strImg1
	 * field and left empty if no photo was picked.
	 */
	var strImg1 = ""
	var serverResponseCode = 0
	var imm: InputMethodManager? = null
	var color_name: String? = ""
	/**
	 * Age entry; required only for category position 1 and sent as typed in the age field.
	 */
	var cow_teeth: EditText? = null
	var age_relay: RelativeLayout? = null
	var niram_ralay: RelativeLayout? = null
	var inam_relay: RelativeLayout? = null
	var info_details: ImageView? = null
	var info_discount: ImageView? = null

	/**
	 * Binds the views, shows a non-cancellable wait dialog and opens both databases before calling
	 * load(); the dialog stays up until load_cities() finishes and calls display().
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_add_selling_product_new)
		val mContext: Context = this
		utils = ImageLoadingUtils(this)
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		window.statusBarColor = ContextCompat.getColor(applicationContext, brinoria.milkmanagement.R.color.statusBarColor)
		// The launching intent must carry extras; a start with no extras fails on the !! here.
		color_name = intent.extras!!.getString("color")
		toolbar = findViewById(R.id.toolbar);
		head_title = toolbar!!.findViewById(R.id.subtitle)
		backarrow = toolbar!!.findViewById(R.id.backarrow)
		search = toolbar!!.findViewById(R.id.searchbutton)
		search!!.setImageResource(R.drawable.information_outline)
		backarrow!!.setOnClickListener { onBackPressed() }
		head_title!!.setText("விற்கும் கால்நடைகள் மற்றும் பொருட்கள் விபரம்")
		spinner_distict = findViewById(R.id.distict_spinner)
		spinner_taluk = findViewById(R.id.taluk_spinner)
		spinner_category = findViewById(R.id.porul_category_spinner)
		spinner_porul = findViewById(R.id.porul_spinner)
		alavu_spinner = findViewById(R.id.alavu_spinner)
		inam_spinner = findViewById(R.id.inam_spinner)
		niram_spinner = findViewById(R.id.niram_spinner)
		porul_spinner_add = findViewById(R.id.porul_spinner_add)
		plusbutton = findViewById(R.id.add_porul)
		phone_add = findViewById(R.id.phone_add)
		per_rate = findViewById(R.id.per_rate)
		input_mobile_adition = findViewById(R.id.input_mobile_adition)
		submit_text = findViewById(R.id.submit_text)
		upload_Image1 = findViewById(R.id.upload_Image1)
		upload_Image = findViewById(R.id.upload_Image)
		input_unit = findViewById(R.id.input_unit)
		input_rate = findViewById(R.id.input_rate)
		input_category = findViewById(R.id.input_category)
		input_detail = findViewById(R.id.input_detail)
		input_mobile = findViewById(R.id.input_mobile)
		input_place = findViewById(R.id.input_place)
		input_subcategory = findViewById(R.id.input_subcategory)
		input_district = findViewById(R.id.input_district)
		input_taluk = findViewById(R.id.input_taluk)
		input_discount = findViewById(R.id.input_offer)
		cow_teeth = findViewById(R.id.cow_teeth)
		input_inam = findViewById(R.id.input_inam)
		input_niram = findViewById(R.id.input_niram)
		porul_addcategory = findViewById(R.id.porul_spinner_add1)
		input_mobile2 = findViewById(R.id.input_mobile2)
		re91 = findViewById(R.id.re91)
		info_details = findViewById(R.id.qus_details)
		info_discount = findViewById(R.id.qus_discount)
		inam_relay = findViewById(R.id.inam_relay)
		niram_ralay = findViewById(R.id.niram_relay)
		age_relay = findViewById(R.id.age_relay)
		ads_lay = findViewById(R.id.ads_lay)

		input_rate!!.requestFocus()
		pDialog = ProgressDialog(mContext)
		pDialog!!.setMessage("காத்திருக்கவும்...")
		pDialog!!.setCancelable(false)
		pDialog!!.show()
		dbHandlerClass = DataBaseHelper(mContext)
		// Creating both tables when missing lets a first run, before any download succeeds, still
		// query them in display() and get lists holding only the placeholder.
		myDB = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null)
		myDB!!.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_category_table (id INTEGER, category TEXT)")
		myDB!!.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_product_table (id INTEGER, product TEXT, cid TEXT, imgurl TEXT)")
		myDB1 = this.openOrCreateDatabase("Cow.db", MODE_PRIVATE, null)
		imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

		// The toolbar's search icon is repurposed as an info button that opens the general help
		// text.
		search!!.setOnClickListener{
			info_dialog("main")
		}

		info_details!!.setOnClickListener{
			info_dialog("details")
		}

		info_discount!!.setOnClickListener{
			info_dialog("discount")
		}

		// Starts the chain load(), then load_cities(), then display(); no spinner has data or
		// listeners until that chain ends.
		load()

	}

	/**
	 * Fills the spinners from the local tables and attaches every listener and click handler; it
	 * runs once, on the main thread, after load_cities() has refreshed the tables.
	 */
	fun display(){

		// unit_list is still empty here, so the unit spinner shows nothing until a category is
		// chosen and load_units() fills it.
		alavu_spinner_adapter =
			ArrayAdapter(
				applicationContext, R.layout.spinner,
				unit_list
			)
		alavu_spinner!!.adapter = alavu_spinner_adapter
		alavu_spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?, view: View, position: Int,
				id: Long
			) {
				// A spinner calls onItemSelected by itself once an adapter is set; this first call
				// is skipped so it does not count as a user choice.
				if (veryfirst_alavu == 1) {
					input_unit!!.requestFocus()
					input_unit!!.error = null
					unit_selected = position

					if (position != 0) {
						// With a unit named X at position 2, per_rate reads " / 1 X", and submit
						// appends this text to the typed rate.
						per_rate!!.text = " / 1 " + unit_list[position]
						per_rate!!.visibility = View.VISIBLE
					} else {
						per_rate!!.text = ""
					}

				} else {
					veryfirst_alavu = 1
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}
		}

		// Builds the district lists with the placeholder first, so spinner position p maps to
		// district_list_id[p]; a table with 3 rows gives two lists of length 4.
		c1 = dbHandlerClass!!.getQry("select * from district_list_table");
		district_list.add("மாவட்டத்தை தேர்வு செய்க")
		district_list_id.add(0)
		val count = c1!!.count
		for (i in 0 until count) {
			c1!!.moveToPosition(i)
			district_list.add(c1!!.getString(c1!!.getColumnIndexOrThrow("district_name")))
			district_list_id.add(c1!!.getInt(c1!!.getColumnIndexOrThrow("id")))
		}
		c1!!.close()

		district_adapter =
			ArrayAdapter(applicationContext, R.layout.spinner,
				district_list
			)
		spinner_distict!!.adapter = district_adapter
		// Prefills the first mobile number from the stored mobile_no preference; the user can
		// still edit it.
		input_mobile!!.setText("" + sp.getString(this@Add_selling_product_new, "mobile_no"))

		// Category rows come from the table load() refreshed; an empty table leaves only the
		// placeholder, so no category can be chosen and submit stops at the category check.
		val c = myDB!!.rawQuery("select * from sale_buy_category_table", null)
		category_list.add("கால்நடை / பொருள் தேர்வு செய்க")
		category_list_id.add(0)
		val count1 = c.count
		for (i in 0 until count1) {
			c.moveToPosition(i)
			category_list.add(c.getString(c.getColumnIndexOrThrow("category")))
			category_list_id.add(c.getInt(c.getColumnIndexOrThrow("id")))
		}
		c.close()

		category_list_adapter =
			ArrayAdapter(applicationContext, R.layout.spinner,
				category_list
			)
		spinner_category!!.adapter = category_list_adapter

		spinner_category!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?, view: View, position: Int,
				id: Long
			) {

				// Focus moves to the category field on every call, including the skipped first
				// one, so its error can be shown and cleared there.
				input_category!!.requestFocus()
				input_category!!.isFocusable = true

				// Each real category choice resets the product choice, clears the product lists
				// and sets veryfirst_pro to 0 so the new product adapter's automatic callback is
				// skipped.
				if (veryfirst_cat == 1) {
					cat_selected = position
					porul_selected = 0
					porul_list.clear()
					porul_list_id.clear()
					veryfirst_pro = 0

					// Position 0 is the placeholder; picking it gives an empty, hidden product
					// spinner instead of a query.
					if (cat_selected != 0) {
						// Units are fetched in the background and arrive after this listener
						// returns, so until then unit_list still holds the previous category's
						// units.
						load_units()

						// Only position 1 gets breed and colour lists, each cleared first because
						// load_inam() and load_niram() append to them; together the two blocks
						// leave the age row visible for position 1 and hidden otherwise.
						if (position == 1) {
							inam_list_id.clear()
							inam_list.clear()
							load_inam()
						} else {
							inam_relay!!.visibility = View.GONE
							inam_selected = 0
							age_relay!!.visibility = View.GONE
						}

						if (position == 1) {
							niram_list_id.clear()
							niram_list.clear()
							load_niram()
							age_relay!!.visibility = View.VISIBLE
						} else {
							niram_ralay!!.visibility = View.GONE
							niram_selected = 0
						}

						input_category!!.error = null
						input_category!!.clearFocus()
						// Products are filtered by the chosen category's id from category_list_id,
						// not by its spinner position.
						val c = myDB!!.rawQuery(
							"select * from sale_buy_product_table where cid='" + category_list_id[cat_selected] + "'", null
						)
						porul_list.add("வகையை தேர்வு செய்க")
						porul_list_id.add(0)
						val count = c.count
						for (i in 0 until count) {
							c.moveToPosition(i)
							porul_list.add(c.getString(c.getColumnIndexOrThrow("product")))
							porul_list_id.add(c.getInt(c.getColumnIndexOrThrow("id")))
						}
						c.close()

						porul_list_adapter =
							ArrayAdapter(applicationContext, R.layout.spinner, porul_list)
						spinner_porul!!.adapter = porul_list_adapter
						// While the product spinner is in use its field is enabled and given a
						// single space; the else branch below empties and disables it.
						input_subcategory!!.setText(" ")
						input_subcategory!!.isEnabled = true
						// The spinner appears 300 ms later through a Handler bound to this
						// thread's looper.
						val handler1 = Handler()

						handler1.postDelayed({
							spinner_porul!!.visibility = View.VISIBLE
						}, 300)

					} else {

						// porul_list was cleared above, so this adapter is empty, the spinner is
						// hidden and porul_selected stays 0.
						porul_list_adapter =
							ArrayAdapter(applicationContext, R.layout.spinner, porul_list)
						spinner_porul!!.adapter = porul_list_adapter
						input_subcategory!!.setText("")
						input_subcategory!!.isEnabled = false
						spinner_porul!!.visibility = View.GONE
					}
				} else {
					veryfirst_cat = 1
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}
		}

		spinner_porul!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?, view: View, position: Int,
				id: Long
			) {

				// Only records the position; the first call after each new adapter is skipped
				// through veryfirst_pro.
				input_subcategory!!.requestFocus()

				if (veryfirst_pro == 1) {
					input_subcategory!!.error = null
					porul_selected = position
				} else {
					veryfirst_pro = 1
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}
		}

		spinner_distict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?, view: View, position: Int,
				id: Long
			) {

				// Each real district choice rebuilds the taluk lists from rows whose district_id
				// matches the chosen id, and resets veryfirst_2 so the new taluk adapter's
				// automatic callback is skipped.
				if (veryfirst == 1) {
					distict_selected = position
					taluk_selected = 0
					taluk_list.clear()
					taluk_list_id.clear()
					veryfirst_2 = 0

					if (distict_selected != 0) {

						input_district!!.error = null
						input_district!!.clearFocus()
						val c =
							dbHandlerClass!!.getQry("select * from taluk_list_table where district_id='" + district_list_id[position] + "' ");
						// The placeholder is added only when rows exist; with none, taluk_list
						// stays empty, the spinner shows nothing and taluk_selected stays 0.
						if (c.count > 0) {
							taluk_list.add("வட்டத்தை தேர்வு செய்க...")
							taluk_list_id.add(0)
							val count = c.count
							for (i in 0 until count) {
								c.moveToPosition(i)
								taluk_list.add(c.getString(c.getColumnIndexOrThrow("taluk_name")))
								taluk_list_id.add(c.getInt(c.getColumnIndexOrThrow("id")))
							}
						}
						c.close()

						taluk_adapter =
							ArrayAdapter(this@Add_selling_product_new, R.layout.spinner,
								taluk_list
							)
						spinner_taluk!!.adapter = taluk_adapter
						input_taluk!!.setText(" ")
						input_taluk!!.isEnabled = true
						val handler1 = Handler()

						handler1.postDelayed({
							spinner_taluk!!.visibility = View.VISIBLE
						}, 300)
					} else {

						taluk_adapter =
							ArrayAdapter(this@Add_selling_product_new, R.layout.spinner,
								taluk_list
							)
						spinner_taluk!!.adapter = taluk_adapter
						input_taluk!!.setText("")
						input_taluk!!.isEnabled = false
						spinner_taluk!!.visibility = View.GONE
					}

				} else {
					veryfirst = 1
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}

		}

		spinner_taluk!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?, view: View, position: Int,
				id: Long
			) {

				// Focus and error clearing happen on every call, including the skipped first one.
				input_taluk!!.requestFocus()
				input_taluk!!.error = null

				if (veryfirst_2 == 1) {
					taluk_selected = position
				} else {
					veryfirst_2 = 1
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}

		}

		// Toggles between picking a product from the spinner and typing a new product name; which
		// of the two is visible decides what submit checks.
		plusbutton!!.setOnClickListener {

			if (porul_addcategory!!.visibility == View.GONE) {
				porul_addcategory!!.visibility = View.VISIBLE
				// Resetting porul_selected and rebinding the adapter returns the spinner to its
				// placeholder, so no earlier product choice is kept alongside the typed name.
				porul_selected = 0

				porul_list_adapter =
					ArrayAdapter(applicationContext, R.layout.spinner,
						porul_list
					)
				spinner_porul!!.adapter = porul_list_adapter
				plusbutton!!.setImageResource(R.drawable.ic_remove_black_24dp)
			} else {
				// Hiding clears the typed name, so the product field sent is empty once the
				// spinner is used again.
				porul_addcategory!!.visibility = View.GONE
				porul_addcategory!!.isFocusable = false
				porul_spinner_add!!.setText("")
				plusbutton!!.setImageResource(brinoria.milkmanagement.R.drawable.pluswhite)
			}
		}

		// Toggles the second mobile field; hiding it also empties its text, so submit then sends
		// the first number followed by a bare comma.
		phone_add!!.setOnClickListener {

			if (re91!!.visibility == View.VISIBLE) {
				re91!!.visibility = View.GONE
				input_mobile2!!.visibility = View.GONE
				input_mobile_adition!!.clearFocus()
				input_mobile_adition!!.setText("")
				phone_add!!.setImageResource(R.drawable.addphn)
			} else if (re91!!.visibility == View.GONE) {
				re91!!.visibility = View.VISIBLE
				input_mobile2!!.visibility = View.VISIBLE
				input_mobile_adition!!.requestFocus()
				phone_add!!.setImageResource(R.drawable.ic_remove_black_24dp)
			}

		}

		// Each spinner touch focuses its paired text field and hides the soft keyboard; returning
		// false leaves the touch to the spinner, so it still opens its list.
		spinner_category!!.setOnTouchListener { v, event ->
			input_category!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_category!!.windowToken, 0)
			false
		}

		spinner_porul!!.setOnTouchListener { v, event ->
			input_subcategory!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_subcategory!!.windowToken, 0)
			false
		}

		spinner_distict!!.setOnTouchListener { v, event ->
			input_district!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_district!!.windowToken, 0)
			false
		}

		spinner_taluk!!.setOnTouchListener { v, event ->
			input_taluk!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_taluk!!.windowToken, 0)
			false
		}


		alavu_spinner!!.setOnTouchListener { v, event ->
			input_unit!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_unit!!.windowToken, 0)
			false
		}


		// The breed and colour spinners get the same touch handling, although their lists are only
		// loaded after category position 1 is chosen.
		inam_spinner!!.setOnTouchListener { v, event ->
			input_inam!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_inam!!.windowToken, 0)
			false
		}

		niram_spinner!!.setOnTouchListener { v, event ->
			input_niram!!.requestFocus()
			imm!!.hideSoftInputFromWindow(input_niram!!.windowToken, 0)
			false
		}

		// Opens the crop screen with guidelines on; the result comes back through onActivityResult
		// with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
		upload_Image1!!.setOnClickListener {

			try {
				CropImage.activity(null)
					.setGuidelines(CropImageView.Guidelines.ON)
					.start(this@Add_selling_product_new)
			} catch (e: ActivityNotFoundException) {
				e.printStackTrace()
				println("====crop error " + e.message)
			}

		}

		// Creates the upload thread up front but starts it only after every check below passes;
		// each failed check focuses a field, sets its error and returns.
		submit_text!!.setOnClickListener {
			val submit_tread = object : Thread() {
				override fun run() {
					var accepted = false
					// Any exception while building or sending, or a reply whose status is not
					// success, leaves accepted false.
					try {
						val multipart = MultipartUtility("https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php", "UTF-8")
						// Named as the seller lists name them; category, product, breed and colour
						// go as ids (0 when none), the typed product as its name.
						multipart.addFormField("action", "insert")
						multipart.addFormField("mode", "seller")
						multipart.addFormField("userid", sp.getString(this@Add_selling_product_new, "user_id"))
						multipart.addFormField("cid", "" + category_list_id[cat_selected])
						multipart.addFormField("pid", "" + porul_list_id[porul_selected])
						multipart.addFormField("product", porul_spinner_add!!.text.toString().trim())
						// Quantity and unit are joined with a space; typing 5 with a unit named X
						// sends "5 X".
						multipart.addFormField("qnt", input_unit!!.text.toString() + " " + unit_list[unit_selected])
						// per_rate already starts with " / 1 ", so a rate of 500 with unit X sends
						// "500 / 1 X".
						multipart.addFormField("rate", input_rate!!.text.toString() + per_rate!!.text.toString())
						multipart.addFormField("discount", input_discount!!.text.toString())
						// District and taluk go as names looked up by position, unlike the
						// category and product ids above.
						multipart.addFormField("district", district_list[distict_selected])
						multipart.addFormField("taluk", taluk_list[taluk_selected])
						multipart.addFormField("details", input_detail!!.text.toString())
						// Both numbers share one field joined by a comma; with no second number
						// the value ends in a comma.
						multipart.addFormField("mobile", input_mobile!!.text.toString() + "," + input_mobile_adition!!.text.toString().trim())
						multipart.addFormField("place", input_place!!.text.toString())
						multipart.addFormField("cow_category", "" + inam_selected)
						multipart.addFormField("colors", "" + niram_selected)
						multipart.addFormField("age", cow_teeth!!.text.toString())
						// Empty when no photo was chosen; otherwise the Base64 WEBP text set after
						// imageCompress() finishes.
						multipart.addFormField("strImg1", strImg1)
						// The last element of what finish() returns is parsed as a JSON object,
						// and only a status of success counts as accepted.
						accepted = JSONObject(multipart.finish().last()).getString("status") == "success"
					} catch (e: Exception) {
						e.printStackTrace()
					}
					// Both outcomes dismiss the upload dialog on the main thread; success shows
					// the submit notice, whose OK button leaves this screen.
					runOnUiThread {
						pDialog!!.dismiss()
						if (accepted) {
							info_dialog("submit")
						} else {
							Toast.makeText(this@Add_selling_product_new, "தகவல்கள் பதிவேறவில்லை...", Toast.LENGTH_SHORT).show()
						}
					}
				}
			}
			val mContext: Context = this@Add_selling_product_new
			// Checks run in this order: network, category, product (typed or picked), breed,
			// colour and age for category 1, then quantity, unit, rate, district, taluk, details
			// and place; only the first failure is reported.
			if (Utils.isNetworkAvailable(mContext)) {
				if (cat_selected != 0) {
					// With the typed product field shown, only the typed name is checked; breed,
					// colour and age are then not required, even for category 1.
					if (porul_addcategory!!.visibility == View.VISIBLE) {
						val trimmedString1: String =
							porul_spinner_add!!.text.toString().trim { it <= ' ' }
						if (trimmedString1.isEmpty()) {
							porul_spinner_add!!.requestFocus()
							porul_spinner_add!!.error = "வகையை உள்ளிடுக"
							return@setOnClickListener
						}
					} else {

						if (porul_selected == 0) {
							input_subcategory!!.requestFocus()
							input_subcategory!!.error = "வகையை தேர்வுசெய்க"
							return@setOnClickListener
						} else if (cat_selected == 1){
							if (inam_selected == 0) {
								input_inam!!.requestFocus()
								input_inam!!.error = "மாட்டின் இனத்தை தேர்வுசெய்க"
								return@setOnClickListener
							} else if (niram_selected == 0) {
								input_niram!!.requestFocus()
								input_niram!!.error = "மாட்டின் நிறத்தை தேர்வுசெய்க"
								return@setOnClickListener
							} else if (cow_teeth!!.text.toString().length == 0) {
								cow_teeth!!.requestFocus()
								cow_teeth!!.error = "மாட்டின் பல்லை உள்ளிடுக"
								return@setOnClickListener
							}
						}
					}
					val trimmedString1: String =
						input_unit!!.text.toString().trim { it <= ' ' }
					if (trimmedString1.isEmpty()) {
						input_unit!!.requestFocus()
						input_unit!!.error = "எண்ணிக்கையை உள்ளிடுக"
						return@setOnClickListener
					} else if (unit_selected == 0) {
						input_unit!!.requestFocus()
						input_unit!!.error = "இருப்பை உள்ளிடுக"
						return@setOnClickListener
					}

					val trimmedString2: String =
						input_rate!!.text.toString().trim { it <= ' ' }
					if (trimmedString2.isEmpty()) {
						input_rate!!.requestFocus()
						input_rate!!.error = "விலையை உள்ளிடுக"
						return@setOnClickListener
					}

					if (distict_selected == 0) {
						input_district!!.requestFocus()
						input_district!!.error = "மாவட்டத்தை தேர்ந்தேடுக்க"
						return@setOnClickListener
					}else if (taluk_selected == 0) {
						input_taluk!!.requestFocus()
						input_taluk!!.error = "வட்டத்தை தேர்ந்தேடுக்க"
						return@setOnClickListener
					} else if (taluk_selected == 0) {
						input_taluk!!.requestFocus()
						input_taluk!!.error = "வட்டத்தை தேர்ந்தேடுக்க"
						return@setOnClickListener
					}
					val trimmedString3: String =
						input_detail!!.text.toString().trim { it <= ' ' }
					if (trimmedString3.isEmpty()) {
						input_detail!!.requestFocus()
						input_detail!!.error = "மற்ற விவரத்தை உள்ளிடவும்"
						return@setOnClickListener
					}
					val trimmedString4: String =
						input_place!!.text.toString().trim { it <= ' ' }
					if (trimmedString4.isEmpty()) {
						input_place!!.requestFocus()
						input_place!!.error = "கிடைக்குமிடம் உள்ளிடவும்"
						return@setOnClickListener
					}

					// A new upload dialog replaces the field's earlier one; the worker thread
					// dismisses this one when it handles the reply.
					pDialog = ProgressDialog(mContext)
					pDialog!!.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...")
					pDialog!!.setCancelable(false)
					pDialog!!.show()
					submit_tread.start()

				} else {
					// Category position 0 means nothing was picked; no other field is checked
					// until one is.
					input_category!!.requestFocus()
					input_category!!.error = "கால்நடை / பொருள் உள்ளிடுக"
				}

			} else {
				// Without a network nothing is validated or sent.
				Toast.makeText(mContext, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show()
			}
		}

	}

	/**
	 * Refreshes the sale category and product tables from the server on a worker thread, then
	 * hands over to load_cities() whether or not the refresh worked.
	 */
	fun load() {

		// This Handler is created in onCreate on the main thread, so its messages are handled
		// there and load_cities() starts from the main thread.
		val h1: Handler = object : Handler() {
			override fun handleMessage(msg: Message) {
				this@Add_selling_product_new.runOnUiThread {
					println("onPostExecute")
					load_cities()
				}
			}
		}

		object : Thread() {
			override fun run() {

				try {
					println("feedback_update_thread starts")
					val sh = HttpHandler1()
					val url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php"

					val postparam = JSONObject()
					try {
						postparam.put("mode", "category")
						postparam.put("action", "search");
					} catch (e: JSONException) {
						e.printStackTrace();
						println("postparam == :$url")
						println("postparamdata == :$postparam")

					}

					// makeServiceCall gets the URL and the JSON parameters; its reply is expected
					// to be a JSON array.
					val jsonStr: String = sh.makeServiceCall(url, postparam)
					println("response : $jsonStr")

					try {
						// A reply that is not an array ends parsing here without touching the
						// tables; the outer catch takes any other Exception, so the chain still
						// continues.
						val myarr = JSONArray(jsonStr)
						println("Update===$jsonStr")
						println("Update===1 " + myarr.length())
						for (i in 0 until myarr.length()) {
							val myobj = myarr.getJSONObject(i)

							// Elements are mapped by position: index 0 holds categories and index
							// 1 holds products. Every later index is read as cow_category, and its
							// rows are added to sale_buy_product_table beside the products written
							// from index 1.
							when (i) {
								0 -> {
									val myarr_category = myobj.getJSONArray("category")

									// The table is emptied only when the new list is non-empty, so
									// an empty category list keeps the previous rows.
									if (myarr_category.length() > 0) {
										myDB!!.execSQL("DELETE from sale_buy_category_table")

										for (k in 0 until myarr_category.length()) {
											val CDetails = myarr_category.getJSONObject(k)
											val values = ContentValues()
											values.put("id", CDetails.getString("id"))
											values.put("category", CDetails.getString("cname"))
											myDB!!.insert("sale_buy_category_table", null, values)
											println("Update===2 " + myarr_category.length())
										}
									}


								}
								1 -> {
									val myarr_product = myobj.getJSONArray("product")

									if (myarr_product.length() > 0) {
										// Same rule for products: an empty list keeps the old
										// rows. The delete runs at index 1, and array order puts
										// every later index after it, so rows appended from those
										// indexes are not deleted by it.
										myDB!!.execSQL("DELETE from sale_buy_product_table")

										for (k in 0 until myarr_product.length()) {
											val CDetails = myarr_product.getJSONObject(k)
											val values = ContentValues()
											values.put("id", CDetails.getString("id"))
											values.put("product", CDetails.getString("pname"))
											values.put("cid", CDetails.getString("cid"))
											values.put("imgurl", CDetails.getString("imgurl"))
											myDB!!.insert("sale_buy_product_table", null, values)
											println("Update===3 " + myarr_product.length())
										}
									}
								}
								else -> {
									val myarr_product = myobj.getJSONArray("cow_category")

									// These rows are appended with no delete of their own, relying
									// on the delete at index 1 having run earlier in the same
									// loop.
									if (myarr_product.length() > 0) {

										for (k in 0 until myarr_product.length()) {
											val CDetails = myarr_product.getJSONObject(k)
											val values = ContentValues()
											values.put("id", CDetails.getString("id"))
											values.put("product", CDetails.getString("pname"))
											values.put("cid", CDetails.getString("cid"))
											values.put("imgurl", CDetails.getString("imgurl"))
											myDB!!.insert("sale_buy_product_table", null, values)
											println("Update===3 " + myarr_product.length())
										}
									}
								}
							}


						}
					} catch (e: JSONException) {
					}

					println("feedback_update_thread ends")

				} catch (e: Exception) {
				}
				// Sent outside both try blocks, so load_cities() runs even after a failed or
				// unparsable reply.
				h1.sendEmptyMessage(0)
			}
		}.start()
	}

	/**
	 * Handles only the crop result: a successful crop is copied to the fixed upload file and then
	 * compressed in place; a cancelled crop changes nothing.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			val result = CropImage.getActivityResult(data)
			if (resultCode == RESULT_OK) {
				val resultUri = result.uri
				savefile(resultUri)
				// getFilename() names the same file savefile() has just written, so the compressor
				// reads and overwrites that one file.
				imageCompress(getFilename())
			}
		}

	}

	/**
	 * Copies the file at the crop URI's path into filesDir/AppFiles/Maadu/user_upload_image.jpg,
	 * replacing any earlier copy; it reads the URI's path directly, so the crop result must be a
	 * file URI.
	 */
	private fun savefile(sourceuri: Uri) {
		var sourceFilename = sourceuri.path
		val path: String = filesDir.toString() + "/AppFiles/Maadu/"
		val destinationFile = File(path)
		destinationFile.mkdirs()
		val FinalPath = File(path, "user_upload_image.jpg")
		val destinationFilename = FinalPath.absolutePath
		var bis: BufferedInputStream? = null
		var bos: BufferedOutputStream? = null
		try {
			bis = BufferedInputStream(FileInputStream(sourceFilename))
			// Opened with append set to false, so each new photo overwrites the earlier file
			// rather than extending it.
			bos = BufferedOutputStream(FileOutputStream(destinationFilename, false))
			// Copies in 1 KB chunks until read returns -1 at the end of the file.
			val buf = ByteArray(1024)
			var len = bis.read(buf)
			while (len != -1) {
				bos.write(buf, 0, len)
				len = bis.read(buf)
			}
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			try {
				bis?.close()
				bos?.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Resizes the photo at the given path to fit 612x816, applies its EXIF rotation and writes it
	 * back as JPEG on a worker thread, then on the calling thread shows it and stores its Base64
	 * text in strImg1.
	 */
	private fun imageCompress(uri: String) {

		// Bound to the caller's looper, the main one when called from onActivityResult, so
		// handleMessage may touch views; it reads the file back rather than receiving the bitmap
		// from the worker.
		val handle: Handler = @SuppressLint("HandlerLeak")
		object : Handler(Looper.myLooper()!!) {
			override fun handleMessage(msg: Message) {
				// The Runnable is run at once, inline, and adds no thread switch.
				Runnable {
					if (msg.what == 0) {
						val path: String = filesDir.toString() + "/AppFiles/Maadu/user_upload_image.jpg"
						val imgFile = File(path)

						val myBitmap = BitmapFactory.decodeFile(imgFile.path)
						upload_Image1!!.visibility = View.VISIBLE
						upload_Image1!!.setImageBitmap(myBitmap)
						strImg1 = getStringImage(myBitmap)
					}
				}.run()
			}
		}

		val thread = object : Thread() {
			override fun run() {

				// Passes the plain file path through getRealPathFromURI, which returns a path from
				// the content query or, when the query yields no cursor, the parsed path itself.
				val filepath: String = getRealPathFromURI(uri)!!
				val options = BitmapFactory.Options()
				// This first decode only fills options with the image size and returns no bitmap,
				// so scaledBitmap is null until the real decode below.
				options.inJustDecodeBounds = true
				var scaledBitmap = BitmapFactory.decodeFile(filepath, options)
				var actualHeight = options.outHeight
				var actualWidth = options.outWidth
				val maxHeight = 816.0f
				val maxWidth = 612.0f
				// The ratio is computed in floating point. A 3000 wide by 4000 tall image gives
				// 0.75, equal to 612/816, so the target becomes 612x816. A 4000x3000 image gives
				// 1.33, so the scale is 612/4000 = 0.153 and the target becomes 612x459. Images
				// within 612x816 keep their size.
				var imgRatio = actualWidth.toFloat() / actualHeight
				val maxRatio = maxWidth / maxHeight

				//width and height values are set maintaining the aspect ratio of the image
				if (actualHeight > maxHeight || actualWidth > maxWidth) {
					if (imgRatio < maxRatio) {
						imgRatio = maxHeight / actualHeight
						actualWidth = (imgRatio * actualWidth).toInt()
						actualHeight = maxHeight.toInt()
					} else if (imgRatio > maxRatio) {
						imgRatio = maxWidth / actualWidth
						actualHeight = (imgRatio * actualHeight).toInt()
						actualWidth = maxWidth.toInt()
					} else {
						actualHeight = maxHeight.toInt()
						actualWidth = maxWidth.toInt()
					}
				}

				//setting inSampleSize value allows to load a scaled down version of the original image
				options.inSampleSize = utils!!.calculateInSampleSize(options, actualWidth, actualHeight)
				options.inJustDecodeBounds = false
				options.inDither = false
				// 16 KB temporary buffer for the decoder.
				options.inTempStorage = ByteArray(16 * 1024)
				try {
					scaledBitmap = BitmapFactory.decodeFile(filepath, options)
				} catch (e: OutOfMemoryError) {
					e.printStackTrace()
				}
				var bmp: Bitmap? = null
				try {
					bmp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
				} catch (e: OutOfMemoryError) {
					e.printStackTrace()
				}
				// After the real decode, options.outWidth and outHeight hold the sampled size, so
				// these ratios map it onto the target; a 750x1000 decode for a 612x816 target
				// gives 0.816 on both axes.
				val ratioX = actualWidth / options.outWidth.toFloat()
				val ratioY = actualHeight / options.outHeight.toFloat()
				val middleX = actualWidth / 2.0f
				val middleY = actualHeight / 2.0f
				val scaleMatrix = Matrix()
				scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
				val canvas = Canvas(bmp!!)
				canvas.matrix = scaleMatrix
				// The bitmap is drawn centred on the canvas and scaled about the centre, which
				// makes it fill the canvas: with 750x1000 into 612x816 the left edge sits at 306 -
				// 375 = -69 and maps to 306 + (-69 - 306) * 0.816 = 0.
				canvas.drawBitmap(
					scaledBitmap!!, middleX - scaledBitmap.width / 2,
					middleY - scaledBitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
				)

				//check the rotation of the image and display it properly
				val exif: ExifInterface
				// EXIF is read from the source path, which still holds the unrotated copy at this
				// point because the result is only written further down.
				try {
					exif = ExifInterface(filepath)
					val orientation: Int = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
					)
					Log.d("EXIF", "Exif: $orientation")
					val matrix = Matrix()
					if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
						matrix.postRotate(90f)
						Log.d("EXIF", "Exif: $orientation")
					} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
						matrix.postRotate(180f)
						Log.d("EXIF", "Exif: $orientation")
					} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
						matrix.postRotate(270f)
						Log.d("EXIF", "Exif: $orientation")
					}
					// A 90 or 270 degree rotation swaps the output size, so 612x816 becomes
					// 816x612; any other orientation value leaves the matrix unrotated and the
					// pixels unchanged.
					scaledBitmap = Bitmap.createBitmap(
						bmp, 0, 0, bmp.width, bmp
							.height, matrix, true
					)
				} catch (e: IOException) {
					// If EXIF cannot be read, the scaled but unrotated bitmap is used.
					scaledBitmap = bmp
					e.printStackTrace()
				}
				// Writes JPEG at quality 80 to getFilename(), the file that was passed in,
				// overwriting the copy made by savefile().
				val strMyImagePath: String = getFilename()
				var fos: FileOutputStream? = null
				try {
					fos = FileOutputStream(strMyImagePath)
					scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fos)
					fos.close()
				} catch (e: IOException) {
					e.printStackTrace()
				}

				// What value 0 is the only one the handler acts on; it is sent even when the write
				// above failed.
				val msg = Message()
				msg.what = 0
				handle.sendMessage(msg)
			}
		}
		thread.start()
	}

	/**
	 * Re-encodes the bitmap as WEBP at quality 100 and returns it Base64-encoded, so the upload is
	 * WEBP although the stored file is JPEG; Base64.DEFAULT inserts line breaks, so the text spans
	 * several lines.
	 */
	fun getStringImage(bmp: Bitmap): String {
		val baos = ByteArrayOutputStream()
		bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)
		val imageBytes = baos.toByteArray()
		return Base64.encodeToString(imageBytes, Base64.DEFAULT)
	}

	/**
	 * Returns the one fixed path used for the upload photo, creating its folder first; every new
	 * photo overwrites the same file.
	 */
	fun getFilename(): String {
		val file = File(filesDir.path, "AppFiles/Maadu/")
		if (!file.exists()) {
			file.mkdirs()
		}
		return file.absolutePath + "/" + "user_upload_image.jpg"
	}

	/**
	 * Looks up a file path for the given URI string through the content resolver; with a cursor it
	 * returns the first row's DATA column, otherwise the URI's own path.
	 */
	fun getRealPathFromURI(contentURI: String?): String? {
		val contentUri = Uri.parse(contentURI)
		val cursor: Cursor? = getContentResolver().query(contentUri, null, null, null, null)
		return if (cursor == null) {
			contentUri.path
		} else {
			cursor.moveToFirst()
			val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
			cursor.getString(index)
		}
	}

	/**
	 * The home item routes to onBackPressed, which opens the sale main screen instead of plain
	 * back navigation.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id: Int = item.itemId

		if (id == android.R.id.home) {
			onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()

	}

	/**
	 * For request code 132 with the first permission granted, opens the same crop screen as
	 * tapping the image; a denial is only logged.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	override fun onRequestPermissionsResult(requestCode: Int, permissions : Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == 132) {
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.i("", "Permission has been granted by user");

				try {
					CropImage.activity(null)
						.setGuidelines(CropImageView.Guidelines.ON)
						.start(this@Add_selling_product_new)
				} catch (e: ActivityNotFoundException) {
					e.printStackTrace()
					println("====crop error " + e.message)
				}

			} else {
				Log.i("", "Permission has been denied by user");
			}
		}
	}

	/**
	 * Shows a help or notice dialog whose HTML depends on type: submit, main, discount or details;
	 * any other type leaves the page empty.
	 */
	fun info_dialog(type: String) {

		val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
		dialog.setContentView(R.layout.terms_con_layout);
		val check_final = dialog.findViewById(R.id.check_final) as CheckBox
		val agreebtn = dialog.findViewById(R.id.agree) as TextView
		val terms_condition = dialog.findViewById(R.id.terms_condition) as WebView
		val check_final_relay = dialog.findViewById(R.id.check_final_relay) as RelativeLayout

		agreebtn.setText("சரி")
		var help_html = ""
		when {
			type.equals("submit") -> {
				help_html =  "<style>\n" +
						"#border{\n" +
						"border-radius: 10px;\n" +
						"padding-right: 7px;\n" +
						"padding-left: 7px;\n" +
						"border: 3px double gray;\n" +
						" }\n" +
						"</style>\n" +
						"<meta charset=\"UTF-8\">\n" +
						"<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>" +
						"சமர்பிக்க" +
						"</font></center><br><br>  \n\n" +
						"&#x1F449; " +
						"தாங்கள் சமர்பித்த தகவலானது எங்களது நிர்வாகத்தினரால் பரிசீலனை செய்யப்பட்டு, பின்பு அனுமதி அளிக்கப்படும்.<br><br>\n\n" +
						"&#x1F449; " +
						"எங்கள் நிர்வாகத்தினரால் அனுமதி அளிக்கப்பட்ட பின்னர் உங்கள் கால்நடைகள் மற்றும் பொருட்கள் பற்றிய தகவல்கள் &#39;விற்க&#39; பகுதியில் உள்ள &#39;விற்கும் கால்நடைகள் மற்றும்  பொருட்கள்&#39; பகுதியிலும், &#39;வாங்குமிடம்&#39; பகுதியிலும் காண்பிக்கப்படும்." +
						"</font></div></b><hr><br>"
			}
			type.equals("main") -> {
				help_html = "<style>\n" +
						"#border{\n" +
						"border-radius: 10px;\n" +
						"padding-right: 7px;\n" +
						"padding-left: 7px;\n" +
						"border: 3px double gray;\n" +
						" }\n" +
						"</style>\n" +
						"<meta charset=\"UTF-8\">\n" +
						"<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>" +
						"விற்கும் கால்நடைகள் மற்றும் பொருட்களின் விவரம் " +
						"</font></center><br><br>\n\n" +
						"<font color=black size=3>" +
						"&#x1F449; " +
						"இந்த படிவத்தில் நட்சத்திர குறியீடு (*) காட்டப்பட்டுள்ள பகுதிலுள்ள கட்டங்களில் கண்டிப்பாக விவரங்களை பதிவு செய்ய வேண்டும். <br><br>\n\n" +
						"&#x1F449; " +
						"கால்நடைகள் மற்றும் பொருட்கள் கட்டத்தில் உள்ள பட்டியலில் தங்களிடம் உள்ள கால்நடைகள் மற்றும் பொருட்கள் இல்லையென்றால் அதற்கு அருகில் உள்ள பிளஸ் பட்டனை கிளிக் செய்து தங்களின் கால்நடைகள் மற்றும் பொருட்களை பதிவு செய்து கொள்ளலாம்.   <br><br>\n\n" +
						"&#x1F449; " +
						"தொலைப்பேசி எண் என்ற கட்டத்திற்கு அருகில் உள்ள பிளஸ் பட்டனை கிளிக் செய்து மேலும் ஒரு எண்ணை பதிவு செய்து கொள்ளலாம்.<br><br> \n\n" +
						"&#x1F449; " +
						"கால்நடைகள் மற்றும் பொருட்களின் படங்களை சேர்க்க, அதன் அருகில் உள்ள கேமரா படத்தை கிளிக் செய்ய வேண்டும். தங்களின் படத்தை நீக்க வேண்டுமானால் தாங்கள் தேர்வு செய்த படத்தை மீண்டும் ஒரு முறை கிளிக் செய்து நீக்கி கொள்ளலாம். <br><br> \n\n" +
						"&#x1F449; " +
						"இந்த பகுதியில் தங்கள் கால்நடைகள் மற்றும் பொருட்களின் படங்கள் ஐந்து வரை பதிவு செய்து கொள்ளலாம்." +
						"</font>" +
						"</div></b><hr><br>"
			}
			type.equals("discount") -> {
				help_html = "<style>\n" +
						"#border{\n" +
						"border-radius: 10px;\n" +
						"padding-right: 7px;\n" +
						"padding-left: 7px;\n" +
						"border: 3px double gray;\n" +
						" }\n" +
						"</style>\n" +
						"<meta charset=\"UTF-8\">\n" +
						"<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>" +
						"தள்ளுபடி" +
						"</font></center><br><br> \n\n" +
						"&#x1F449; " +
						"தங்கள் கால்நடைகள் மற்றும் பொருளுக்கு தாங்கள் அளிக்கும் தள்ளுபடி பற்றிய விவரங்களை இதில் பதிவு செய்ய வேண்டும்.<br><br>\n\n" +
						"உதாரணமாக,<br><br>\n\n" +
						"&#x1F449; பொருளுக்கு 100 கிலோவிற்கு மேல் வாங்குபவர்களுக்கு கிலோவிற்கு 5 ரூபாய் தள்ளுபடி அளிக்கப்படும்.<br><br>\n" +
						"&#x1F449; மொத்தமாக கொள்முதல் செய்வர்களுக்கு 5 சதவீதம் தள்ளுபடி அளிக்கப்படும்." +
						"</font></div></b><hr><br>"
			}
			type.equals("details") -> {
				help_html = "<style>\n" +
						"#border{\n" +
						"border-radius: 10px;\n" +
						"padding-right: 7px;\n" +
						"padding-left: 7px;\n" +
						"border: 3px double gray;\n" +
						" }\n" +
						"</style>\n" +
						"<meta charset=\"UTF-8\">\n" +
						"<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>" +
						"கால்நடைகள் மற்றும் பொருட்களின் விவரம்" +
						"</font></center><br><br> \n\n" +
						"&#x1F449; " +
						"இதில் தங்களின் கால்நடைகள் மற்றும் பொருட்களை பற்றிய தகவல்களை பதிவு செய்யலாம். <br><br>\n\n" +
						"&#x1F449; " +
						"தங்களின் கால்நடைகள் மற்றும் பொருட்களை பற்றிய பிரத்யேக சிறப்பம்சங்களை தாங்கள் பட்டியலிடலாம்." +
						"<br><br>" +
						"</font>" +
						"</div></b><hr><br>"
			}
		}

		terms_condition.loadDataWithBaseURL("", help_html, "text/html", "utf-8", null);
		// Consuming long presses keeps the help page from starting text selection.
		terms_condition.setOnLongClickListener{ true }

		// the dialog is shown once its content has loaded
		terms_condition.setWebViewClient(object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				dialog.show()
			}
		});
		// Back presses and outside taps cannot close the dialog, so its OK button is the only way
		// out.
		dialog.setCancelable(false);

		// Hides the checkbox row that the shared dialog layout carries, leaving only the text and
		// the OK button.
		check_final_relay.visibility = View.GONE

		agreebtn.setOnClickListener {
			dialog.dismiss()

			// Only the submit notice leaves the screen; the help dialogs just close.
			if(type.equals("submit")){
				startActivity(Intent(this@Add_selling_product_new, Acticity_Virkka_Main::class.java))
				this@Add_selling_product_new.finish()
			}

		}

	}

	/**
	 * Refreshes the district and taluk tables in Cow.db from the server on a worker thread, then
	 * dismisses the loading dialog and calls display() on the main thread.
	 */
	fun load_cities(){

		// Created on the main thread, since load_cities() is called from load()'s handler, so
		// display() runs there.
		val h1: Handler = object : Handler() {
			override fun handleMessage(msg: Message) {
				this@Add_selling_product_new.runOnUiThread {
					println("onPostExecute")

					pDialog!!.dismiss()
					display()

				}
			}
		}

		object : Thread() {
			override fun run() {

				try {
					println("feedback_update_thread starts")
					val sh = HttpHandler1()
					val url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php"

					val postparam = JSONObject()
					try {
						postparam.put("action", "get_districts");
					} catch (e: JSONException) {
						e.printStackTrace();
						println("postparam == :$url")
						println("postparamdata == :$postparam")

					}

					val jsonStr: String = sh.makeServiceCall(url, postparam)
					println("response : $jsonStr")

					try {
						// The reply must be a JSON object; its District and Taluk values are each
						// read as a string and then parsed as an array.
						val jsonObj = JSONObject(jsonStr)
						println("Update===$jsonStr")

						// Both tables are emptied as soon as the reply parses as an object, before
						// either array is read.
						myDB1!!.execSQL("DELETE from district_list_table");
						myDB1!!.execSQL("DELETE from taluk_list_table");

						val district_arr = JSONArray(jsonObj.getString("District"))
						for (i in 0 until district_arr.length()) {
							val CDetails = district_arr.getJSONObject(i)
							val values = ContentValues()
							values.put("id", CDetails.getString("id"))
							values.put("district_name", CDetails.getString("district"))
							myDB1!!.insert("district_list_table", null, values)
						}

						val taluk_arr= JSONArray(jsonObj.getString("Taluk"))
						for (i in 0 until taluk_arr.length()) {
							val CDetails = taluk_arr.getJSONObject(i)

							val values = ContentValues()
							values.put("id", CDetails.getString("id"))
							// did links a taluk to its district; the district listener in
							// display() queries taluks by this district_id.
							values.put("district_id", CDetails.getString("did"))
							values.put("taluk_name", CDetails.getString("taluk"))
							myDB1!!.insert("taluk_list_table", null, values)
						}

					} catch (e: JSONException) {
					}

					println("feedback_update_thread ends")

				} catch (e: Exception) {
				}
				// Sent even after a failure, so the loading dialog always closes and display()
				// still runs with whatever rows the tables hold.
				h1.sendEmptyMessage(0)
			}
		}.start()
	}

	/**
	 * Fetches breeds and, on the main thread, appends them to inam_list and binds the breed
	 * spinner; the category listener clears the lists before calling it.
	 */
	fun load_inam(){

		// A local dialog, separate from the pDialog field, so this method shows and dismisses its
		// own.
		val pDialog = ProgressDialog(this@Add_selling_product_new)
		pDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...")
		pDialog.setCancelable(false)
		pDialog.show()

		val h2: Handler = object : Handler() {
			override fun handleMessage(msg: Message) {
				this@Add_selling_product_new.runOnUiThread {
					println("onPostExecute")
					pDialog.dismiss()

					val inam_adapter =
						ArrayAdapter(applicationContext, R.layout.spinner,
							inam_list
						)
					inam_spinner!!.adapter = inam_adapter
					inam_relay!!.visibility = View.VISIBLE

					inam_spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
						override fun onItemSelected(
							parent: AdapterView<*>,
							view: View,
							position: Int,
							id: Long
						) {

							input_inam!!.requestFocus()
							input_inam!!.error = null

							// Stores the breed's id, not its position; the placeholder at position
							// 0 gives 0. This listener has no first-call skip, so binding the
							// adapter sets 0 at once.
							inam_selected = if(position != 0){
								inam_list_id[position]
							} else {
								0
							}

						}

						override fun onNothingSelected(parent: AdapterView<*>?) {

						}

					}

				}
			}
		}

		object : Thread() {
			override fun run() {

				try {
					println("feedback_update_thread starts")
					val sh = HttpHandler1()
					val url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php"

					val postparam = JSONObject()
					try {
						postparam.put("action", "cow_category");
					} catch (e: JSONException) {
						e.printStackTrace();
						println("postparam == :$url")
						println("postparamdata == :$postparam")

					}

					val jsonStr: String = sh.makeServiceCall(url, postparam)
					println("response : $jsonStr")

					try {
						println("Update===$jsonStr")
						// The reply must be an array of objects with name and id; the lists are
						// built locally first, so a parse error appends nothing.
						val myarr = JSONArray(jsonStr)
						val names = ArrayList<String>()
						val ids = ArrayList<Int>()
						ids.add(0)
						names.add("இனத்தை தேர்வு செய்க")
						for (i in 0 until myarr.length()) {
							val myobj = myarr.getJSONObject(i)
							names.add(myobj.getString("name"))
							ids.add(myobj.getInt("id"))
						}
						// Appended on the main thread; this post is queued on the main looper
						// before h2's message, so the adapter bound in the handler already sees
						// the filled lists.
						this@Add_selling_product_new.runOnUiThread {
							inam_list_id.addAll(ids)
							inam_list.addAll(names)
						}
					} catch (e: JSONException) {
					}

					println("feedback_update_thread ends")

				} catch (e: Exception) {
				}
				// Sent even after a failure, so the dialog still closes and the breed row appears,
				// with an empty spinner.
				h2.sendEmptyMessage(0)
			}
		}.start()
	}

	/**
	 * Follows the same flow as load_inam() for colours, using action get_cow_colors and the niram
	 * lists.
	 */
	fun load_niram(){

		val pDialog = ProgressDialog(this@Add_selling_product_new)
		pDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...")
		pDialog.setCancelable(false)
		pDialog.show()

		val h2: Handler = object : Handler() {
			override fun handleMessage(msg: Message) {
				this@Add_selling_product_new.runOnUiThread {
					println("onPostExecute")
					pDialog.dismiss()

					val niram_adapter =
						ArrayAdapter(applicationContext, R.layout.spinner,
							niram_list
						)
					niram_spinner!!.adapter = niram_adapter
					niram_ralay!!.visibility = View.VISIBLE
					niram_spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
						override fun onItemSelected(
							parent: AdapterView<*>,
							view: View,
							position: Int,
							id: Long
						) {

							input_niram!!.requestFocus()
							input_niram!!.error = null

							// Stores the colour's id rather than its position, 0 for the
							// placeholder; with no skip flag the automatic first callback sets 0.
							niram_selected = if(position != 0){
								niram_list_id[position]
							} else {
								0
							}

						}


						override fun onNothingSelected(parent: AdapterView<*>?) {

						}

					}

				}
			}
		}

		object : Thread() {
			override fun run() {

				try {
					println("feedback_update_thread starts")
					val sh = HttpHandler1()
					val url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php"

					val postparam = JSONObject()
					try {
						postparam.put("action", "get_cow_colors");
					} catch (e: JSONException) {
						e.printStackTrace();
						println("postparam == :$url")
						println("postparamdata == :$postparam")

					}

					val jsonStr: String = sh.makeServiceCall(url, postparam)
					println("response : $jsonStr")

					try {
						println("Update===$jsonStr")
						val myarr = JSONArray(jsonStr)
						val names = ArrayList<String>()
						val ids = ArrayList<Int>()
						ids.add(0)
						names.add("நிறத்தை தேர்வு செய்க")
						for (i in 0 until myarr.length()) {
							val myobj = myarr.getJSONObject(i)
							names.add(myobj.getString("name"))
							ids.add(myobj.getInt("id"))
						}
						// Queued before h2's message, so the colour adapter is bound after these
						// names are in the list.
						this@Add_selling_product_new.runOnUiThread {
							niram_list_id.addAll(ids)
							niram_list.addAll(names)
						}
					} catch (e: JSONException) {
					}

					println("feedback_update_thread ends")

				} catch (e: Exception) {
				}
				h2.sendEmptyMessage(0)
			}
		}.start()
	}

	/**
	 * Fetches all measurement rows, keeps those whose type_id equals cat_selected as text, and
	 * rebuilds unit_list on the main thread before rebinding the unit spinner.
	 */
	fun load_units(){

		val h1: Handler = object : Handler() {
			override fun handleMessage(msg: Message) {
				this@Add_selling_product_new.runOnUiThread {
					println("onPostExecute")

					// Dismisses the shared pDialog field; this method shows no dialog of its own.
					pDialog!!.dismiss()

					alavu_spinner_adapter =
						ArrayAdapter(applicationContext, R.layout.spinner,
							unit_list
						)
					alavu_spinner!!.adapter = alavu_spinner_adapter
					// This replaces the listener set in display(). It has no first-call skip, so the
					// automatic call on the new adapter sets unit_selected to 0.
					alavu_spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
						override fun onItemSelected(
							parent: AdapterView<*>, view: View, position: Int,
							id: Long
						) {
							input_unit!!.requestFocus()
							input_unit!!.error = null
							unit_selected = position
							per_rate!!.text = if (position != 0) " / 1 " + unit_list[position] else ""
						}

						override fun onNothingSelected(parent: AdapterView<*>?) {

						}
					}

				}
			}
		}

		object : Thread() {
			override fun run() {

				try {
					println("feedback_update_thread starts")
					val sh = HttpHandler1()
					val url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php"

					val postparam = JSONObject()
					try {
						postparam.put("action", "get_measurement");
					} catch (e: JSONException) {
						e.printStackTrace();
						println("postparam == :$url")
						println("postparamdata == :$postparam")

					}

					val jsonStr: String = sh.makeServiceCall(url, postparam)
					println("response : $jsonStr")

					try {
						val myarr = JSONArray(jsonStr)
						val units = ArrayList<String>()
						units.add("இருப்பு...")
						for (i in 0 until myarr.length()) {

							val myobj = myarr.getJSONObject(i)

							// type_id is compared with the category's spinner position, read on
							// the worker thread as each row is checked; with cat_selected at 2,
							// only rows whose type_id is the text "2" are kept.
							if (myobj.getString("type_id").equals("" + cat_selected)) {
								units.add(myobj.getString("name"))
							}
						}
						// The list is replaced in place on the main thread so the adapter bound in
						// display() sees the change; the handler then binds a new adapter anyway.
						this@Add_selling_product_new.runOnUiThread {
							unit_list.clear()
							unit_list.addAll(units)
							alavu_spinner_adapter?.notifyDataSetChanged()
						}
					} catch (e: JSONException) {
					}

					println("feedback_update_thread ends")

				} catch (e: Exception) {
				}
				// Sent even after a failure, so the unit spinner is rebound with whatever
				// unit_list holds, possibly the previous category's units.
				h1.sendEmptyMessage(0)
			}
		}.start()
	}

	/**
	 * Every back path, including the toolbar arrow and the home item, opens the sale main screen
	 * and finishes this one, discarding the form's entries.
	 */
	override fun onBackPressed() {
		startActivity(Intent(this@Add_selling_product_new, Acticity_Virkka_Main::class.java))
		this@Add_selling_product_new.finish()
	}
}
