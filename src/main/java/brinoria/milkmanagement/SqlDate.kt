package brinoria.milkmanagement

/**
 * A date as the payment dialogs show it, day-month-year, turned into the year-month-day form that
 * sel_payment stores; toString gives that form. The text needs three dash-separated parts.
 */
class SqlDate(shownDate: String) {
    private val parts = shownDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    override fun toString(): String {
        return parts[2] + "-" + parts[1] + "-" + parts[0]
    }
}
