package app.download

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar

object LoadingDialogHelper {
    var dialog: AlertDialog? = null

    fun show(activity: Activity) {
        dialog = AlertDialog.Builder(activity).setView(ProgressBar(activity)).show()
    }
}
