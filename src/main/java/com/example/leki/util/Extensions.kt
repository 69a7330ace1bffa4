/*
 * Shows a short toast from a Context or a Fragment; a detached fragment shows nothing.
 */
package com.example.leki.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    context?.showToast(message)
}
