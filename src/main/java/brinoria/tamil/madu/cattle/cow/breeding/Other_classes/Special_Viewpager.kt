/*
 * Holds one item's nullable string fields, each starting null and set by callers.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

class Special_Viewpager {
    var id: String? = null
    var title: String? = null
    var imageurl: String? = null
    var action_url: String? = null
    var in_out: String? = null
    var cdate: String? = null
}
